package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttPersistenceException;

/**
 * A failure of a PersistenceStore.
 */
public class PersistenceException extends MqttPersistenceException {

    public PersistenceException() {
        super();
    }

    public PersistenceException(int reasonCode) {
        super(reasonCode);
    }

    public PersistenceException(Throwable cause) {
        super(cause);
    }
}
