package com.lanveria.customer.service.activity;

import android.content.Context;

import com.lanveria.customer.service.message.BaseMessage;

class ReconnectListener extends BaseMessage {
    final BaseActivity activity;

    ReconnectListener(BaseActivity paramBaseActivity, Context paramContext, BaseMessage.ActionType paramActionType, String paramString1, String... paramArrayOfString)
    {
        super(paramContext, paramActionType, paramString1, paramArrayOfString);

        this.activity = paramBaseActivity;
    }

    /**
     * A retry runs the whole login again, not just a reconnect.
     */
    @Override
    public void onRetry()
    {
        this.activity.login();
    }
}
