package com.lanveria.customer.service.transport;

import com.lanveria.customer.service.transport.client.core.packet.ResponseBody;

/**
 * A pending action: its completion callback and its response body.
 */
public interface Token {

    ActionListener getActionCallback();

    void setActionCallback(ActionListener callback);


    ResponseBody getResponse();

}
