package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttPersistable;

/**
 * An entry of a PersistenceStore: header and payload bytes, read without failing.
 */
public interface Persistable extends MqttPersistable {

    @Override
    byte[] getHeaderBytes();

    @Override
    int getHeaderLength();

    @Override
    int getHeaderOffset();

    @Override
    byte[] getPayloadBytes();

    @Override
    int getPayloadLength();

    @Override
    int getPayloadOffset();
}
