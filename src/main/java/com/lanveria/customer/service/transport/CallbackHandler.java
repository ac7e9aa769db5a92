package com.lanveria.customer.service.transport;

import b.b.a.Y;

/**
 * Receives delivery completions, incoming messages by topic, and loss of the connection.
 */
public interface CallbackHandler {

    void deliveryComplete(DeliveryToken token);

    void messageArrived(String topic, ChatMessage message)
            throws Y;
    void connectionLost(Throwable cause);
}
