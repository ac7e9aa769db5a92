package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.MqttException;

/**
 * A failure of the MQTT client, with Paho's reason code or the cause.
 */
public class ClientException extends MqttException {

    public ClientException(int reasonCode) {
        super(reasonCode);
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
