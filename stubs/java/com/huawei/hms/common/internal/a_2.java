package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS SDK's AbstractClientBuilder (named a_2 in this app): builds the client of
 * one HMS API.
 */
public abstract class a_2 {
    public abstract b_2 buildClient(Context context, i clientSettings, e_2.c_2 connectionCallback,
            e_2.a_2 onConnectionFailListener);
}
