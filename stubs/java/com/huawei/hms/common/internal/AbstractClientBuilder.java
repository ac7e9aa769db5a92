package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS SDK's AbstractClientBuilder: builds the client of one HMS API.
 */
public abstract class AbstractClientBuilder {
    public abstract AnyClient buildClient(Context context, ClientSettings clientSettings,
            BaseHmsClient.ConnectionCallbacks connectionCallback,
            BaseHmsClient.OnConnectionFailedListener onConnectionFailListener);
}
