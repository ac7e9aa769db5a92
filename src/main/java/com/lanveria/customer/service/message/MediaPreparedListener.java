/*
 * Starts voice playback once the MediaPlayer is prepared. It sets the adapter's static isPlaying
 * flag and records the message and view holder as the adapter's selected pair, so a later click
 * can stop this playback. It then starts the voice animation and installs a completion listener
 * built from this listener.
 */
package com.lanveria.customer.service.message;

import android.media.MediaPlayer;

import com.lanveria.customer.service.transport.ChatMessage;

class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final ChatMessage message;
    final MessageAdapter.ViewHolder  holder;
    final MessageAdapter           adapter;

    MediaPreparedListener(MessageAdapter adapter, ChatMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The flag is static, so it is shared by every adapter instance, not only this one.
        MessageAdapter.isPlaying = true;
        mp.start();
        adapter.setSelectedMessage(message);
        adapter.setViewHolder(holder);
        adapter.startVoiceAnimation(message, holder);
        // The completion listener is set only after playback has started and receives this
        // listener, giving it the message, holder and adapter.
        mp.setOnCompletionListener(new PlayerCompletionListener(this));
    }
}
