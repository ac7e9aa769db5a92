/*
 * An ActionToken that is also a DeliveryToken, so publish can pass it as Paho's user context and
 * deliveryComplete can recognize it.
 */
package com.lanveria.customer.service.service;

import com.lanveria.customer.service.transport.ActionListener;
import com.lanveria.customer.service.transport.DeliveryToken;

/**
 * The token of a publish, which deliveryComplete receives.
 */
class DeliveryActionToken extends ActionToken implements DeliveryToken {

    DeliveryActionToken(MqttAndroidClient client, Object userContext, ActionListener callback) {
        super(client, userContext, callback);
    }
}
