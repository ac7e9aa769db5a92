/*
 * Updates a message row to match its send state and writes that state back to the database. Runs
 * as a Runnable with the message, its view holder and the adapter. SUCCESS hides the progress bar
 * and status icon, and FAIL hides the progress bar and shows the status icon. File rows use
 * INVISIBLE, so the space stays reserved, and other rows use GONE. Any other action leaves the
 * views unchanged.
 */
package com.lanveria.customer.service.message;

import android.util.Log;
import android.view.View;

import com.lanveria.customer.service.domain.MessageRecord;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.MessageConverter;

class MessageStatusUpdater implements Runnable {
    final MessageAdapter           adapter;
    final ChatMessage message;
    final MessageAdapter.ViewHolder  holder;

    MessageStatusUpdater(MessageAdapter adapter, ChatMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (message.getType() == ChatMessage.MessageType.VIDEO) {
            // Video rows hide their content view on every status update, whatever the action.
            holder.contentView.setVisibility(View.GONE);
        }
        Log.d("MessageAdapter", "message status : " + message.action);
        if (message.action == ChatMessage.MessageAction.SUCCESS) {
            if (message.getType() == ChatMessage.MessageType.FILE) {
                holder.progressBar.setVisibility(View.INVISIBLE);
                holder.statusIcon.setVisibility(View.INVISIBLE);
            } else {
                holder.progressBar.setVisibility(View.GONE);
                holder.statusIcon.setVisibility(View.GONE);
            }
        } else if (message.action == ChatMessage.MessageAction.FAIL) {
            if (message.getType() == ChatMessage.MessageType.FILE) {
                holder.progressBar.setVisibility(View.INVISIBLE);
            } else {
                holder.progressBar.setVisibility(View.GONE);
            }
            holder.statusIcon.setVisibility(View.VISIBLE);
        }
        // Robot messages, and sessions whose flag is "1", are neither saved nor refreshed here.
        if (message.getType() != ChatMessage.MessageType.ROBOT) {
            if (!"1".equals(adapter.chatController.getSessionInfo().getFlag())) {
                MessageRecord msg = MessageConverter.toRecord(message);
                // The update runs only when the record already has a key, so an unsaved message is
                // never inserted here.
                Long key = adapter.messageDao.getKey(msg);
                if (key != null) {
                    adapter.messageDao.update(msg);
                }
                // The list is refreshed even when no database update happened, but only inside
                // these two conditions.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
