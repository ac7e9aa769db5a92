/*
 * Marker subtype of Token with no members of its own.
 */
package com.lanveria.customer.service.transport;

public interface DeliveryToken extends Token {

}
