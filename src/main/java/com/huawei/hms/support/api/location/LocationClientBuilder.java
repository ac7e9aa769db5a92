/*
 * Gives the framework's client builder a LocationApiClient built from a context, client settings
 * and the connection listeners.
 */
package com.huawei.hms.support.api.location;

import android.content.Context;

public class LocationClientBuilder extends com.huawei.hms.common.internal.AbstractClientBuilder {
    public LocationApiClient createClient(Context context, com.huawei.hms.common.internal.ClientSettings clientSettings,
            com.huawei.hms.common.internal.BaseHmsClient.ConnectionCallbacks connectionCallback,
            com.huawei.hms.common.internal.BaseHmsClient.OnConnectionFailedListener onConnectionFailListener) {
        return new LocationApiClient(context, clientSettings, connectionCallback, onConnectionFailListener);
    }

    /**
     * buildClient only delegates to createClient, so a change to createClient changes what the
     * framework builds, while createClient returns the concrete LocationApiClient type instead of
     * AnyClient.
     */
    @Override
    public com.huawei.hms.common.internal.AnyClient buildClient(Context context, com.huawei.hms.common.internal.ClientSettings clientSettings,
            com.huawei.hms.common.internal.BaseHmsClient.ConnectionCallbacks connectionCallback,
            com.huawei.hms.common.internal.BaseHmsClient.OnConnectionFailedListener onConnectionFailListener) {
        return createClient(context, clientSettings, connectionCallback, onConnectionFailListener);
    }
}
