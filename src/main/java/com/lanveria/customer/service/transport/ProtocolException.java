package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttException;

public class ProtocolException extends MqttException {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 300L;

    /**
     * Creates the exception with a reason code.
     */
    public ProtocolException(int reasonCode) {
        super(reasonCode);
    }

    /**
     * Creates the exception wrapping a cause.
     */
    public ProtocolException(Throwable cause) {
        super(cause);
    }

}
