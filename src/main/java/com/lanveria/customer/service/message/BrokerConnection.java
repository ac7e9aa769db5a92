/*
 * Ties one MqttAndroidClient to the handle, client id and URI it was made for, and keeps a status
 * that starts as NONE. setStatus records the new value and fires a "connectionStatus" property
 * change to the registered listeners. isConnected asks the client itself rather than this status,
 * so the two can disagree.
 */
package com.lanveria.customer.service.message;

import com.lanveria.customer.service.service.MqttAndroidClient;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * One client to the broker under its handle, and its status; a status change is announced as
 * the "connectionStatus" property.
 */
public class BrokerConnection {

    public enum ConnectionStatus {
        CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED, ERROR, NONE
    }

    private final String handle;
    private final String clientId;
    private final String uri;
    private final MqttAndroidClient client;
    private ConnectionStatus status = ConnectionStatus.NONE;
    /**
     * Events carry this connection as their source, and no event fires when the old and new values
     * are equal: setting CONNECTED twice notifies once.
     */
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    public BrokerConnection(String handle, String clientId, String uri, MqttAndroidClient client) {
        this.handle = handle;
        this.clientId = clientId;
        this.uri = uri;
        this.client = client;
    }

    public String getHandle() {
        return handle;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUri() {
        return uri;
    }

    public MqttAndroidClient getMqttClient() {
        return client;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public void setStatus(ConnectionStatus status) {
        ConnectionStatus old = this.status;
        this.status = status;
        // Listeners run synchronously on the thread that calls setStatus.
        changes.firePropertyChange("connectionStatus", old, status);
    }

    public void addStatusListener(PropertyChangeListener listener) {
        if (listener != null) {
            // Removing first means a listener added again, for example on each startSession, is
            // still registered once and hears each change once; null is ignored.
            changes.removePropertyChangeListener(listener);
            changes.addPropertyChangeListener(listener);
        }
    }

    public void removeStatusListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }
}
