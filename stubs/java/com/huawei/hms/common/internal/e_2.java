package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS SDK's BaseHmsClient (named e_2 in this app): a client of HMS Core with its
 * connection callbacks (c_2) and connection failure listener (a_2).
 */
public class e_2 implements b_2 {
    private final Context context;
    private final i clientSettings;
    private final c_2 connectionCallbacks;
    private final a_2 connectionFailedListener;

    public e_2(Context context, i clientSettings, c_2 connectionCallbacks, a_2 connectionFailedListener) {
        this.context = context;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    /**
     * ConnectionCallbacks.
     */
    public interface c_2 {
        void onConnected();
    }

    /**
     * OnConnectionFailedListener.
     */
    public interface a_2 {
        void onConnectionFailed(int errorCode);
    }
}
