package com.lanveria.customer.service.transport.mqtt.internal;

import org.eclipse.paho.client.mqttv3.IMqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttPingSender;
import org.eclipse.paho.client.mqttv3.internal.ClientComms;
import org.eclipse.paho.client.mqttv3.internal.HighResolutionTimer;

import java.util.concurrent.ExecutorService;

/**
 * The client's communication engine (Paho's ClientComms); LogFormat logs under its name.
 */
public class InternalClient extends ClientComms {

    public InternalClient(IMqttAsyncClient client, MqttClientPersistence persistence, MqttPingSender pingSender,
            ExecutorService executorService, HighResolutionTimer highResolutionTimer) throws MqttException {
        super(client, persistence, pingSender, executorService, highResolutionTimer);
    }
}
