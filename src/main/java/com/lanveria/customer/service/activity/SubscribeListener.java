/*
 * A BaseMessage for a subscribe action that holds the chat activity and calls its login once the
 * subscription is confirmed.
 */
package com.lanveria.customer.service.activity;

import android.content.Context;

import com.lanveria.customer.service.message.BaseMessage;

class SubscribeListener extends BaseMessage {
    final BaseActivity activity;

    SubscribeListener(BaseActivity activity, Context context, BaseMessage.ActionType action, String clientHandle, String... topics)
    {
        super(context, action, clientHandle, topics);

        this.activity = activity;
    }

    /**
     * Subscribed to the answer topics: the player logs in.
     */
    @Override
    public void onSubscribed()
    {
        this.activity.login();
    }
}
