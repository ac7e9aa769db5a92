package com.huawei.hms.support.api.location;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

/**
 * Stand-in for the HMS SDK's location service client, built by LocationClientBuilder.
 */
public class LocationApiClient extends BaseHmsClient {
    public LocationApiClient(Context context, com.huawei.hms.common.internal.ClientSettings clientSettings,
            BaseHmsClient.ConnectionCallbacks connectionCallbacks,
            BaseHmsClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
