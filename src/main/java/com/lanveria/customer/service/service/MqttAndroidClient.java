package com.lanveria.customer.service.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanveria.customer.service.transport.ActionListener;
import com.lanveria.customer.service.transport.CallbackHandler;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.DeliveryToken;
import com.lanveria.customer.service.transport.Token;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * The app's MQTT client, over Paho's MqttAsyncClient (the engine). Every result and callback is
 * handed to the main thread, as the Android service does: action listeners through their token,
 * arriving messages, delivery and a lost connection through the CallbackHandler. An exception out
 * of messageArrived is logged and the message dropped; the connection stays.
 */
public class MqttAndroidClient {
    private static final String TAG = "MqttAndroidClient";

    private final Context context;
    private final String serverURI;
    private final String clientId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MqttAsyncClient client;
    private volatile CallbackHandler callback;
    private MqttConnectOptions connectOptions;
    private ActionToken connectToken;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        this.context = context;
        this.serverURI = serverURI;
        this.clientId = clientId;
    }

    public void setCallback(CallbackHandler callback) {
        this.callback = callback;
    }

    public boolean isConnected() {
        return client != null && client.isConnected();
    }

    public Token connect(MqttConnectOptions options, Object userContext, ActionListener listener) throws MqttException {
        ActionToken token = new ActionToken(this, userContext, listener);
        connectOptions = options;
        connectToken = token;
        try {
            if (client == null) {
                client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
                client.setCallback(new CallbackRelay(client));
            }
            client.connect(options, null, relay(token));
        } catch (MqttException e) {
            // Each call rethrows Paho's failure as the client's own (reason code 0) with Paho's as
            // its cause: a failed connect's text, so built, is what the connection statistics send.
            throw new MqttException(e);
        }
        return token;
    }

    /** Connects again after a lost connection; the first connect's listener hears the result. */
    public void reconnect() throws MqttException {
        if (client == null || connectOptions == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_CLOSED);
        }
        try {
            client.connect(connectOptions, null, relay(connectToken));
        } catch (MqttException e) {
            throw new MqttException(e);
        }
    }

    public Token subscribe(String[] topics, int[] qos, Object userContext, ActionListener listener) throws MqttException {
        ActionToken token = new ActionToken(this, userContext, listener, topics);
        try {
            client().subscribe(topics, qos, null, relay(token));
        } catch (MqttException e) {
            throw new MqttException(e);
        }
        return token;
    }

    public DeliveryToken publish(String topic, ChatMessage message, Object userContext, ActionListener listener) throws MqttException {
        DeliveryActionToken token = new DeliveryActionToken(this, userContext, listener);
        try {
            MqttMessage packet = new MqttMessage(message.getPayload());
            packet.setQos(message.getQos());
            packet.setRetained(message.isRetained());
            client().publish(topic, packet, token, relay(token));
        } catch (MqttException e) {
            throw new MqttException(e);
        }
        return token;
    }

    public Token disconnect(Object userContext, ActionListener listener) throws MqttException {
        ActionToken token = new ActionToken(this, userContext, listener);
        try {
            client().disconnect(null, relay(token));
        } catch (MqttException e) {
            throw new MqttException(e);
        }
        return token;
    }

    /**
     * Frees the engine, a connect still under way included; a later connect starts a new one.
     * Nothing the old engine reports reaches the listeners any more.
     */
    public void close() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                // the quiesce lets the acks of messages being delivered go before the DISCONNECT,
                // and none after it
                client.disconnectForcibly(100, 1000);
            } else {
                client.disconnectForcibly(0, 0, false);
            }
            client.close();
        } catch (MqttException e) {
            Log.d(TAG, "close " + clientId + ": " + e);
        }
        client = null;
    }

    private MqttAsyncClient client() throws MqttException {
        if (client == null) {
            throw new MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED);
        }
        return client;
    }

    private IMqttActionListener relay(final ActionToken token) {
        final MqttAsyncClient engine = client;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                post(engine, token::markComplete);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                post(engine, () -> token.markFailed(exception));
            }
        };
    }

    /** Runs what engine reported on the main thread, unless this client has closed it meanwhile. */
    private void post(final MqttAsyncClient engine, final Runnable report) {
        mainHandler.post(() -> {
            if (client == engine) {
                report.run();
            }
        });
    }

    /** Hands Paho's callbacks to the CallbackHandler on the main thread. */
    private class CallbackRelay implements MqttCallback {
        private final MqttAsyncClient engine;

        CallbackRelay(MqttAsyncClient engine) {
            this.engine = engine;
        }

        @Override
        public void connectionLost(Throwable cause) {
            post(engine, () -> {
                if (callback != null) {
                    callback.connectionLost(cause);
                }
            });
        }

        @Override
        public void messageArrived(String topic, MqttMessage mqttMessage) {
            ChatMessage message = new ChatMessage(mqttMessage.getPayload());
            message.setQos(mqttMessage.getQos());
            post(engine, () -> {
                try {
                    if (callback != null) {
                        callback.messageArrived(topic, message);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "message on " + topic + " dropped: " + e);
                }
            });
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            final Object ours = token.getUserContext();
            post(engine, () -> {
                if (callback != null && ours instanceof DeliveryToken) {
                    callback.deliveryComplete((DeliveryToken) ours);
                }
            });
        }
    }
}
