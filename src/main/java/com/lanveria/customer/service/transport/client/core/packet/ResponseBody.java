package com.lanveria.customer.service.transport.client.core.packet;

import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * The MQTT packet that answers an action.
 */
public abstract class ResponseBody extends MqttWireMessage {

    protected ResponseBody(byte type) {
        super(type);
    }
}
