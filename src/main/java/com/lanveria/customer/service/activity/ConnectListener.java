/*
 * Connection callback for the owning BaseActivity's message session, built on BaseMessage. A
 * successful connect moves the session from CONNECTING or DISCONNECTED to CONNECTED, subscribes to
 * topics and hides the network tip. A failure marks the session DISCONNECTED, clears the connect
 * flag in ImPreferences that ConnectTimeoutChecker reads, and schedules a reconnect.
 */
package com.lanveria.customer.service.activity;

import android.content.Context;
import android.util.Log;

import com.lanveria.customer.service.message.BaseMessage;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.util.ImPreferences;

class ConnectListener extends BaseMessage {
    final BaseActivity activity;

    ConnectListener(BaseActivity activity, Context context, BaseMessage.ActionType action, String clientHandle, String... topics)
    {
        super(context, action, clientHandle, topics);

        this.activity = activity;
    }

    @Override
    public void onConnected()
    {
        super.onConnected();
        Log.d("BaseActivity", "connect to broker successfully Status=" + this.activity.session.getState());

        // Only these two states move to CONNECTED, so a repeated onConnected while already
        // CONNECTED does not subscribe again.
        if ((this.activity.session.getState() == ChatSession.ConnectionState.CONNECTING) || (this.activity.session.getState() == ChatSession.ConnectionState.DISCONNECTED))
        {
            this.activity.session.setState(ChatSession.ConnectionState.CONNECTED);

            this.activity.subscribeToTopic();

            this.activity.dismissNetworkTip();
        }
    }


    @Override
    public void onFailure(Throwable exception)
    {
        Log.d("BaseActivity", " connect failed , reason： " + exception.getMessage());

        // The flag is written through BaseActivity.currentActivity rather than this.activity, the
        // same context ConnectTimeoutChecker reads it with.
        this.activity.session.setState(ChatSession.ConnectionState.DISCONNECTED);
        // 清楚链接成功的标记
        ImPreferences.setConnectCallbackRecorded(BaseActivity.currentActivity, false);

        this.activity.scheduleReconnect();
        super.onFailure(exception);
    }
}
