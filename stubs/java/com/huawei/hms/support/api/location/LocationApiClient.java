package com.huawei.hms.support.api.location;

import android.content.Context;

import com.huawei.hms.common.internal.e_2;
import com.huawei.hms.common.internal.i;

/**
 * Stand-in for the HMS SDK's location service client, built by LocationClientBuilder.
 */
public class LocationApiClient extends e_2 {
    public LocationApiClient(Context context, i clientSettings, e_2.c_2 connectionCallbacks, e_2.a_2 connectionFailedListener) {
        super(context, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
