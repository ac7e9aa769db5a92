package com.huawei.hms.common.internal;

import android.content.Context;

/**
 * Stand-in for the HMS SDK's BaseHmsClient: a client of HMS Core with its connection callbacks and
 * connection failure listener.
 */
public class BaseHmsClient implements AnyClient {
    private final Context context;
    private final ClientSettings clientSettings;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener connectionFailedListener;

    public BaseHmsClient(Context context, ClientSettings clientSettings, ConnectionCallbacks connectionCallbacks,
            OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.clientSettings = clientSettings;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    public interface ConnectionCallbacks {
        void onConnected();
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(int errorCode);
    }
}
