/*
 * Exposes the client id string of a transport client.
 */
package com.lanveria.customer.service.transport;

public interface ClientIdentifier {

    String getClientId();
}
