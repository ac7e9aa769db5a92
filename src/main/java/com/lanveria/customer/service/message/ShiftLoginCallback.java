/*
 * Reacts to a successful shift-login message by setting the MQTT manager's connection state to
 * SHIFTED. The context, action type, message id and senders go to BaseMessage, which calls
 * onSuccess.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.util.Log;

/**
 * 挤线回调
 */
class ShiftLoginCallback extends BaseMessage {
    final MqttChatHandler manager;

    /**
     * The sender list is a varargs array, so it may be passed as separate strings or as one array.
     */
    ShiftLoginCallback(MqttChatHandler manager, Context context, BaseMessage.ActionType type, String messageId, String... from) {
        super(context, type, messageId, from);

        this.manager = manager;
    }

    @Override
    public void onSuccess() {
        // 挤线
        Log.d("MqttCallbackHandler", "shift login message");
        manager.mqttManager.setConnectionState(ChatSession.ConnectionState.SHIFTED);
    }
}
