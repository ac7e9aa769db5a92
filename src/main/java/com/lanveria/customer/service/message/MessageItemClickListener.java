/*
 * Handles a click on a voice message row. Any playback in progress is stopped first, using the
 * adapter's recorded selected message and holder. Unless the adapter reports that the clicked
 * position is the same voice item, the message is marked as listened, its unread icon is hidden
 * and playback starts. A click on the item already playing therefore only stops it.
 */
package com.lanveria.customer.service.message;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.transport.ChatMessage;

/**
 * 语音消息点击事件
 */
class MessageItemClickListener implements View.OnClickListener {
    final MessageAdapter           adapter;
    final ChatMessage message;
    final MessageAdapter.ViewHolder  holder;

    MessageItemClickListener(MessageAdapter adapter, ChatMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The view's tag must hold the row position as an integer string; any other tag throws
        // NumberFormatException.
        int position = Integer.parseInt(v.getTag().toString());
        Uri sourceUri = message.getSourceUri();
        Log.d("example_kefu", "do adapter OnClickListener sourceUri="+sourceUri + ";position=" +position + ";isPlaying="+MessageAdapter.isPlaying);
        
        // A message without a source URI is played from an empty path.
        String voicePath = sourceUri != null ? sourceUri.getPath() : "";
        if (MessageAdapter.isPlaying) {
            // Stopping uses the adapter's recorded selection rather than this listener's message,
            // because the playing item may be a different row.
            adapter.stopVoicePlayback(adapter.getSelectedMessage(), adapter.getViewHolder());
        }
        if(!adapter.isSameVoiceItem(position)){
            // The "listened" extra is set before playback starts, so it stays set even if playback
            // then fails.
            message.putExtra("listened", true);
            if (holder.unreadIcon != null) {
                holder.unreadIcon.setVisibility(View.GONE);
            }
            adapter.playVoice(voicePath, message, holder);
        }
    }
}
