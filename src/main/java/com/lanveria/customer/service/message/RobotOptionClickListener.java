/*
 * Handles a click on one option of a robot question message. It colors the option as clicked, then
 * stops with a toast if the chat controller reports the service unavailable. Otherwise it records
 * the chosen index on the question. It then either opens the comments screen or sends a robot
 * message whose packet carries the stored sessionId value and whose display text is the option
 * text.
 */
package com.lanveria.customer.service.message;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.transport.ChatMessage;


class RobotOptionClickListener implements View.OnClickListener {
    final TextView textView;

    /**
     * Compared with 11 to decide whether the question is marked as clicked.
     */
    final int           clickType;

    final ChatMessage robotQuestion;

    final int           index;

    /**
     * Compared with 21 to choose between opening comments and sending a message.
     */
    final int           actionType;

    /**
     * Sent as the packet's msg field, not as its session id.
     */
    final String        sessionId;

    final String        text;

    final MessageAdapter    adapter;

    RobotOptionClickListener(MessageAdapter adapter, TextView textView, int clickType, ChatMessage robotQuestion,
            int index, int actionType, String sessionId, String text) {
        this.adapter = adapter;
        this.textView = textView;
        this.clickType = clickType;
        this.robotQuestion = robotQuestion;
        this.index = index;
        this.actionType = actionType;
        this.sessionId = sessionId;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        // The clicked color is applied before the availability check, so it changes even when the
        // click is rejected.
        textView.setTextColor(adapter.activity.getResources().getColor(R.color.lanveria_kefu_robot_msg_clicked));
        if (adapter.chatController.isServiceUnavailable()) {
            ToastUtil.showToast(adapter.baseActivity,
                    adapter.baseActivity.getString(R.string.lanveria_kefy_self_service_not_available), Toast.LENGTH_SHORT);
            return;
        }
        if (clickType == 11) {
            robotQuestion.setClicked(true);
        }

        // Replaces any earlier selection with this single index.
        robotQuestion.setSelectedIndexes(new Integer[] { index });
        if (actionType == 21) {
            ((BaseActivity) adapter.activity).openComments();
        } else {
            ServiceDomainProto.SeqMessage.SeqMessageBuilder builder = ServiceDomainProto.SeqMessage.newBuilder();
            builder.setSessionId(adapter.chatController.getSessionId());
            builder.setHeader(ChatSession.getInstance(adapter.activity).getSessionInfo().getHeader());
            // The current time in milliseconds doubles as the sequence id, so two clicks in the
            // same millisecond get the same id.
            builder.setSeqId(System.currentTimeMillis());
            // The type string is the ROBOT ordinal plus one, so an ordinal of 2 would be sent as
            // "3".
            builder.setType("" + (ChatMessage.MessageType.ROBOT.ordinal() + 1));
            builder.setMsg(sessionId);
            ServiceDomainProto.SeqMessage packet = builder.build();
            // The serialized packet is the message payload; text, type, time and direction are set
            // on the object afterwards for local display.
            ChatMessage message = new ChatMessage(packet.toByteArray());
            message.setText(text);
            message.setType(ChatMessage.MessageType.ROBOT);
            message.setTime(System.currentTimeMillis());
            message.direction = ChatMessage.MessageDirection.SEND;
            // Sent with the adapter's client handle and chat topic and no extra callback.
            adapter.chatController.sendMessage(adapter.activity, adapter.clientHandle, adapter.chatTopic, message, null);

        }
    }
}
