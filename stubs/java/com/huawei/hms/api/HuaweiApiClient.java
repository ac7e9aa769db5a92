package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the HMS 2.x HuaweiApiClient: connect succeeds when HMS Core is available
 * (HuaweiMobileServicesUtil) and reports to the connection callbacks, else to the failure listener.
 */
public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final Context context;
    private final List<Api> apis;
    private final ConnectionCallbacks connectionCallbacks;
    private final OnConnectionFailedListener failedListener;
    private boolean connected;

    private HuaweiApiClient(Builder builder) {
        context = builder.context;
        apis = builder.apis;
        connectionCallbacks = builder.connectionCallbacks;
        failedListener = builder.failedListener;
    }

    /**
     * Both callbacks run inside connect itself, before it returns, unlike the HMS SDK, where
     * connect binds to the HMS Core service and reports the outcome later.
     */
    public void connect(Activity activity) {
        int code = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(activity != null ? activity : context);
        connected = code == ConnectionResult.SUCCESS;
        if (connected) {
            if (connectionCallbacks != null) {
                connectionCallbacks.onConnected();
            }
        } else if (failedListener != null) {
            failedListener.onConnectionFailed(new ConnectionResult(code));
        }
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean hasApi(Api api) {
        return apis.contains(api);
    }

    public static class Builder {
        private final Context context;
        private final List<Api> apis = new ArrayList<Api>();
        private ConnectionCallbacks connectionCallbacks;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks = callbacks;
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            failedListener = listener;
            return this;
        }

        public HuaweiApiClient build() {
            return new HuaweiApiClient(this);
        }
    }
}
