/*
 * Turns the result of an asynchronous transport action into status changes and hooks, with the
 * ActionType given at construction choosing the branch in onSuccess and onFailure. Status changes
 * go through ClientRegistry to the BrokerConnection registered under clientHandle, and nothing
 * happens if none is registered. Subclasses override the empty hooks. onConnected and disconnect
 * set the status themselves, so an override that should keep that behaviour must call super.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.util.Log;

import com.lanveria.customer.service.transport.ActionListener;
import com.lanveria.customer.service.transport.Token;

/**
 * The listener of one action (connect, disconnect, subscribe, publish) on the client of a handle.
 * It keeps the connection's status and calls the hook of the action: onConnected, disconnect,
 * onSubscribed, onMessage and onSuccess (published); a failure goes to onFailure.
 */
public class BaseMessage implements ActionListener {

    public enum ActionType {
        CONNECT, DISCONNECT, SUBSCRIBE, PUBLISH
    }

    protected final Context context;
    protected final ActionType action;
    protected final String clientHandle;
    /**
     * Stored for subclasses; this class never reads it.
     */
    protected final String[] topics;

    public BaseMessage(Context context, ActionType action, String clientHandle, String... topics) {
        this.context = context;
        this.action = action;
        this.clientHandle = clientHandle;
        this.topics = topics;
    }

    @Override
    public void onSuccess(Token token) {
        switch (action) {
            case CONNECT:
                onConnected();
                break;
            case DISCONNECT:
                disconnect();
                break;
            case SUBSCRIBE:
                onSubscribed();
                break;
            case PUBLISH:
                // A publish runs onMessage first, then onSuccess.
                onMessage();
                onSuccess();
                break;
        }
    }

    @Override
    public void onFailure(Token token, Throwable exception) {
        // Hands the failure to the one-argument overload, which subclasses can override without
        // dealing with the Token.
        onFailure(exception);
    }

    public void onConnected() {
        setStatus(BrokerConnection.ConnectionStatus.CONNECTED);
    }

    /**
     * Runs for both the success and the failure of DISCONNECT, so a failed disconnect still marks
     * the connection DISCONNECTED.
     */
    public void disconnect() {
        setStatus(BrokerConnection.ConnectionStatus.DISCONNECTED);
    }

    /** Subscribed: the session can log in (again). */
    public void onSubscribed() {
    }

    public void onMessage() {
    }

    public void onSuccess() {
    }

    /** A publish could not go out. */
    public void onDisconnect() {
    }

    public void onFailure(Throwable exception) {
        Log.d("MqttCallbackHandler", action + " failed: " + exception);
        switch (action) {
            case CONNECT:
                // The cause is stored before the status changes, so a status listener reacting to
                // ERROR can already read it; String.valueOf gives "null" for a null cause.
                ChatSession.getInstance().exceptionInfo = String.valueOf(exception);
                setStatus(BrokerConnection.ConnectionStatus.ERROR);
                break;
            case DISCONNECT:
                disconnect();
                break;
            case PUBLISH:
                onDisconnect();
                break;
            // A failed subscribe is only logged.
            default:
                break;
        }
    }

    private void setStatus(BrokerConnection.ConnectionStatus status) {
        // The connection is looked up on every call rather than cached, so this follows whatever
        // is registered under the handle at that moment.
        BrokerConnection connection = ClientRegistry.getInstance(context).getClient(clientHandle);
        if (connection != null) {
            connection.setStatus(status);
        }
    }
}
