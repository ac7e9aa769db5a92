/*
 * Token implementation that forwards each call to a ProtocolClient. The ProtocolClient holds the
 * callback, user context, response, exception and completion state.
 */
package com.lanveria.customer.service.transport;

import com.lanveria.customer.service.transport.client.core.ProtocolClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

public class MqttToken implements Token {

    public ProtocolClient impl = null;

    public MqttToken() {

    }

    public MqttToken(String logContext) {
          // The log context string is passed on to the ProtocolClient. The no-argument constructor
          // leaves impl unset, so a caller must assign impl before calling the other methods.
          impl = new ProtocolClient(logContext);
    }


    @Override
    public ActionListener getActionCallback() {
        return impl.getActionCallback();
    }


    @Override
    public void setActionCallback(ActionListener listener) {
        impl.setActionCallback(listener);
    }


    public void setUserContext(Object userContext) {
        impl.setUserContext(userContext);
    }

    @Override
    public MqttWireMessage getResponse() {
        return impl.getResponse();
    }

    public ClientIdentifier getClient() {
        return impl.getClient();
    }

    public MqttException getException() {
        return impl.getException();
    }


    public boolean isComplete() {
        return impl.isComplete();
    }


}
