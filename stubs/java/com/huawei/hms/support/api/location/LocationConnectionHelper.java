package com.huawei.hms.support.api.location;

import android.content.Context;

import com.huawei.hms.common.internal.BaseHmsClient;

/**
 * Stand-in for the HMS SDK's location connection helper: once the location service is connected,
 * its ConnectionCallback sends the cached requests again.
 */
public class LocationConnectionHelper {

    public static class ConnectionCallback implements BaseHmsClient.ConnectionCallbacks {
        final Context context;

        public ConnectionCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onConnected() {
            new CachedRequestFlusher(this).start();
        }
    }
}
