/*
 * Acknowledges a batch of offline message sequence ids in one packet. run() lowers its thread to
 * background priority and puts the session id, the header and every id in the list into a
 * SeqIdList. It sends the serialized bytes through the ChatSession singleton on the handler's chat
 * id and topic, then clears the list.
 */
package com.lanveria.customer.service.message;

import android.os.Process;
import android.util.Log;

import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.transport.ChatMessage;

import com.google.protobuf.AbstractMessageLite;

import java.util.List;

/**
 * 发送离线消息回执
 */
class OfflineAckTask implements Runnable {
    final MqttChatHandler manager;

    /**
     * Raw List holding the sequence ids; the caller's list object is stored itself, not a copy.
     */
    final List            messages;

    OfflineAckTask(MqttChatHandler manager, List seqIds) {
        this.manager = manager;
        this.messages = seqIds;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // A null list sends nothing; an empty list still sends a packet with no ids.
        if (messages != null) {
            ServiceDomainProto.SeqIdList.SeqIdListBuilder builder = ServiceDomainProto.SeqIdList.newBuilder();
            builder.setSessionId(manager.mqttManager.getSessionId());
            builder.mergeHeader(manager.mqttManager.getSessionInfo().getHeader());
            builder.addAllSeqIds(messages);
            AbstractMessageLite packet = builder.build();
            ChatMessage message = new ChatMessage();
            message.setPayload(packet.toByteArray());

            ChatSession.getInstance(manager.activity).sendMessage(manager.activity, manager.mqttManager.getChatId(),
                    manager.mqttManager.getChatTopic(), message, null);

            Log.d("MqttCallbackHandler", "send ack successfully offsMsg :" + messages);
            
            // Clearing empties the caller's list, since it is the same object, so ids are not
            // acknowledged twice through it.
            messages.clear();
        }
    }
}
