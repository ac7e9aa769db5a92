/*
 * Receives transport events: delivery completion, incoming chat messages per topic, and loss of
 * the connection.
 */
package com.lanveria.customer.service.transport;

import com.google.protobuf.InvalidProtocolBufferException;

public interface CallbackHandler {

    void deliveryComplete(DeliveryToken token);

    void messageArrived(String topic, ChatMessage message)
            throws InvalidProtocolBufferException;
    void connectionLost(Throwable cause);
}
