/*
 * Receives the result of sending one chat message and updates its row. On success it cancels the
 * send timeout, marks the message SUCCESS, clears the chat controller's busy flag and refreshes
 * the row through the adapter. On failure it only marks FAIL and refreshes, which leaves the
 * timeout and the busy flag as they are.
 */
package com.lanveria.customer.service.message;

import android.content.Context;

import com.lanveria.customer.service.transport.ChatMessage;

/**
 * 消息发送回调
 */
class SendMessageCallback extends BaseMessage {
    final ChatMessage   message;

    final MessageAdapter.ViewHolder    holder;

    final MessageAdapter adapter;

    SendMessageCallback(MessageAdapter adapter, Context context, BaseMessage.ActionType type, String messageId, String[] from, ChatMessage message,
            MessageAdapter.ViewHolder holder) {
        // The action type, message id and sender array go to BaseMessage, which calls onSuccess or
        // onFailure.
        super(context, type, messageId, from);
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onFailure(Throwable exception) {
        message.setAction(ChatMessage.MessageAction.FAIL);
        adapter.updateMessageStatus(message, holder);
    }

    @Override
    public void onSuccess() {
        // Cancelling first stops MessageTimeoutTask from later turning this delivered message into
        // FAIL.
        adapter.cancelSendTimeout(message);
        message.setAction(ChatMessage.MessageAction.SUCCESS);
        adapter.chatController.setBusy(false);
        adapter.updateMessageStatus(message, holder);
    }
}
