/*
 * Holds the state of one pending client action: the listener to notify, the caller's context, the
 * reply wire message, the client, a failure and whether it finished. Every mutable field is
 * volatile, so a write on one thread is visible to reads on another without locking.
 */
package com.lanveria.customer.service.transport.client.core;

import com.lanveria.customer.service.transport.ActionListener;
import com.lanveria.customer.service.transport.ClientIdentifier;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * The state of one pending action behind an MqttToken: its callback, context, response, failure.
 */
public class ProtocolClient {
    /**
     * Final, so only the constructor sets it.
     */
    private final String logContext;
    private volatile ActionListener actionCallback;
    private volatile Object userContext;
    private volatile MqttWireMessage response;
    private volatile ClientIdentifier client;
    private volatile MqttException exception;
    /**
     * Reads false until assigned, since that is Java's default for a boolean field.
     */
    private volatile boolean complete;

    public ProtocolClient(String logContext) {
        this.logContext = logContext;
    }

    public ActionListener getActionCallback() {
        return actionCallback;
    }

    public void setActionCallback(ActionListener listener) {
        this.actionCallback = listener;
    }

    public void setUserContext(Object userContext) {
        this.userContext = userContext;
    }

    public MqttWireMessage getResponse() {
        return response;
    }

    public ClientIdentifier getClient() {
        return client;
    }

    public MqttException getException() {
        return exception;
    }

    public boolean isComplete() {
        return complete;
    }
}
