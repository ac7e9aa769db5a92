package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttException;

public class ProtocolException2 extends MqttException {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 300L;

    /**
     * Creates the exception with a reason code.
     */
    public ProtocolException2(int reasonCode) {
        super(reasonCode);
    }

    /**
     * Creates the exception wrapping a cause.
     */
    public ProtocolException2(Throwable cause) {
        super(cause);
    }

}
