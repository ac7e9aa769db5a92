/*
 * Tracks an operation through its result callback and the MQTT wire message that answers it.
 */
package com.lanveria.customer.service.transport;

import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

public interface Token {

    ActionListener getActionCallback();

    void setActionCallback(ActionListener callback);


    MqttWireMessage getResponse();

}
