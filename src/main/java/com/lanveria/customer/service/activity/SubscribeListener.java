package com.lanveria.customer.service.activity;

import android.content.Context;

import com.lanveria.customer.service.message.BaseMessage;

class SubscribeListener extends BaseMessage {
    final BaseActivity activity;

    SubscribeListener(BaseActivity paramBaseActivity, Context paramContext, BaseMessage.ActionType paramActionType, String paramString1, String... paramArrayOfString)
    {
        super(paramContext, paramActionType, paramString1, paramArrayOfString);

        this.activity = paramBaseActivity;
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
