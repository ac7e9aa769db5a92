package com.huawei.hms.support.api.location;

import android.content.Context;

/**
 * Builds LocationApiClient instances for the base builder.
 */
public class LocationClientBuilder extends com.huawei.hms.common.internal.a_2 {
    public LocationApiClient createClient(Context context, com.huawei.hms.common.internal.i requestHelper,
            com.huawei.hms.common.internal.e_2.c_2 connectionCallback,
            com.huawei.hms.common.internal.e_2.a_2 onConnectionFailListener) {
        return new LocationApiClient(context, requestHelper, connectionCallback, onConnectionFailListener);
    }

    /**
     * Delegates to createClient, so a subclass that overrides createClient also changes what
     * buildClient returns.
     */
    @Override
    public com.huawei.hms.common.internal.b_2 buildClient(Context context, com.huawei.hms.common.internal.i requestHelper,
            com.huawei.hms.common.internal.e_2.c_2 connectionCallback,
            com.huawei.hms.common.internal.e_2.a_2 onConnectionFailListener) {
        return createClient(context, requestHelper, connectionCallback, onConnectionFailListener);
    }
}
