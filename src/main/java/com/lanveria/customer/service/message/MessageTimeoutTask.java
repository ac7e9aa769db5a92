/*
 * Fails a message whose send did not complete within the scheduled time. When the timer fires, it
 * cancels the adapter's timeout for the message, sets the action to FAIL and asks the adapter to
 * update the row and stored status.
 */
package com.lanveria.customer.service.message;

import com.lanveria.customer.service.transport.ChatMessage;

import java.util.TimerTask;

class MessageTimeoutTask extends TimerTask {
    final MessageAdapter           adapter;
    final ChatMessage message;
    final MessageAdapter.ViewHolder  holder;

    MessageTimeoutTask(MessageAdapter adapter, ChatMessage message, MessageAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Cancelling first clears the adapter's record of the pending timeout for this message
        // before it is marked failed.
        adapter.cancelSendTimeout(message);
        message.setAction(ChatMessage.MessageAction.FAIL);
        adapter.updateMessageStatus(message, holder);
    }
}
