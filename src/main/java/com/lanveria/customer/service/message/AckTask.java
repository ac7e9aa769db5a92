/*
 * Sends a delivery acknowledgement for one received message sequence id. run() lowers its own
 * thread to background priority, wraps the session id, the session header and the single id in a
 * SeqIdList, serializes it into a ChatMessage payload and sends it through the ChatSession
 * singleton on the handler's chat id and topic.
 */
package com.lanveria.customer.service.message;

import android.os.Process;
import android.util.Log;

import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.transport.ChatMessage;

import com.google.protobuf.AbstractMessageLite;

/**
 * 发送ack回执
 */
class AckTask implements Runnable {
    /**
     * Supplies the activity and the MQTT manager, which are read at run time for the session id,
     * header, chat id and topic.
     */
    final MqttChatHandler manager;

    /**
     * The one id placed in the acknowledgement; batches of ids go through OfflineAckTask instead.
     */
    final long            sequenceId;

    AckTask(MqttChatHandler manager, long sequenceId) {
        this.manager = manager;
        this.sequenceId = sequenceId;
    }

    @Override
    public void run() {
        // Background priority applies to whatever thread runs this task, so an executor thread
        // keeps it afterwards.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        ServiceDomainProto.SeqIdList.SeqIdListBuilder builder = ServiceDomainProto.SeqIdList.newBuilder();
        builder.setSessionId(manager.mqttManager.getSessionId());
        builder.mergeHeader(manager.mqttManager.getSessionInfo().getHeader());
        builder.addSeqIds(sequenceId);
        AbstractMessageLite packet = builder.build();
        ChatMessage message = new ChatMessage();
        // Only the serialized bytes are sent; the ChatMessage carries no text, type or direction.
        message.setPayload(packet.toByteArray());

        ChatSession.getInstance(manager.activity).sendMessage(manager.activity, manager.mqttManager.getChatId(),
                manager.mqttManager.getChatTopic(), message, null);

        // This is logged as soon as sendMessage returns, with no callback passed to confirm
        // delivery.
        Log.d("MqttCallbackHandler", "send ack successfully for:" + sequenceId);
    }
}
