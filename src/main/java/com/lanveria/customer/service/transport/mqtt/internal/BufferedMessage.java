package com.lanveria.customer.service.transport.mqtt.internal;

import com.lanveria.customer.service.transport.Persistable;

import org.eclipse.paho.client.mqttv3.internal.MqttPersistentData;

/**
 * A stored entry: key, header bytes and payload bytes.
 */
public class BufferedMessage extends MqttPersistentData implements Persistable {

    public BufferedMessage(String key, byte[] header, int headerOffset, int headerLength, byte[] payload,
            int payloadOffset, int payloadLength) {
        super(key, header, headerOffset, headerLength, payload, payloadOffset, payloadLength);
    }
}
