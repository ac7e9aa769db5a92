/*
 * Callback told whether the operation tracked by a Token succeeded or failed.
 */
package com.lanveria.customer.service.transport;

public interface ActionListener {

    void onSuccess(Token token);

    void onFailure(Token token, Throwable exception);
}
