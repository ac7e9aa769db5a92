/*
 * Handles the end of voice playback for one message. It marks playback finished in MessageAdapter,
 * releases the adapter's player and clears the reference, then calls stopVoicePlayback with the
 * message and holder held by the prepared listener.
 */
package com.lanveria.customer.service.message;

import android.media.MediaPlayer;
import android.util.Log;

class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    final MediaPreparedListener preparedListener;

    PlayerCompletionListener(MediaPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        Log.d("example_kefu", "player completed");
        MessageAdapter.isCompletedPlay = true;
        this.preparedListener.adapter.mediaPlayer.release();
        this.preparedListener.adapter.mediaPlayer = null;
        this.preparedListener.adapter.stopVoicePlayback(this.preparedListener.message, this.preparedListener.holder);
    }
}
