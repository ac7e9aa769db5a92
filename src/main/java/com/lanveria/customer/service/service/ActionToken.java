package com.lanveria.customer.service.service;

import com.lanveria.customer.service.transport.ActionListener;
import com.lanveria.customer.service.transport.Token;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.internal.wire.MqttWireMessage;

/**
 * Token that wraps a delegate token, records success or failure and notifies waiters and the
 * action callback.
 */
class ActionToken implements Token {
   private Token delegate;

   private ActionListener callback;

   private MqttAndroidClient client;

   private Object userContext;

   private volatile boolean done = false;

   private Object lock = new Object();

   private MqttException wrappedFailure;

   private volatile MqttException failure;

   /**
    * Topics given when the token was created.
    */
   private String[] topics;

   ActionToken(MqttAndroidClient client, Object userContext,
               ActionListener callback) {
      this(client, userContext, callback, null);
   }

   ActionToken(MqttAndroidClient client, Object userContext,
               ActionListener callback, String[] topics) {
      this.client = client;
      this.userContext = userContext;
      this.callback = callback;
      this.topics = topics;
   }

    @Override
    public ActionListener getActionCallback() {

        return this.callback;
    }

    @Override
    public void setActionCallback(ActionListener callback) {
        this.callback = callback;
    }

    void setDelegate(Token delegate) {

        this.delegate = delegate;
    }

    /**
     * Marks the token done and stores the failure, always wrapped as an MqttException. Waiters
     * are woken before the callback runs. The callback then runs while the lock is held.
     */
    void markFailed(Throwable t) {

        synchronized (lock) {
            done = true;

            wrappedFailure = (t instanceof MqttException) ? (MqttException) t : new MqttException(t);
            lock.notifyAll();
            if (t instanceof MqttException) {

                // Filled only when the cause already was an MqttException. Other causes reach
                // only wrappedFailure.
                failure = (MqttException) t;
            }
            if (callback != null) {
                callback.onFailure(this, t);
            }
        }
    }

    @Override
    public MqttWireMessage getResponse() {

        // Needs setDelegate to have been called first.
        return delegate.getResponse();
    }

    void markComplete() {

        synchronized (lock) {

            done = true;
            lock.notifyAll();
            if (callback != null) {
                callback.onSuccess(this);
            }
        }
    }
}
