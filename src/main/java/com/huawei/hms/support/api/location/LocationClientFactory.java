package com.huawei.hms.support.api.location;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.utils.a_2;

public class LocationClientFactory {

    /**
     * Each factory method passes its argument to a_2.b before it constructs the client, so that
     * call runs first for every client created here.
     */
    public static LocationApi newLocationClient(Activity activity, ClientSettings clientSettings) {
        a_2.b(activity);
        return new LocationClientImpl(activity, clientSettings);
    }

    public static ActivityTransitionApi newActivityTransitionClient(Activity activity, ClientSettings clientSettings) {
        a_2.b(activity);
        return new ActivityTransitionClientImpl(activity, clientSettings);
    }

    /**
     * CachedRequestFlusher uses this Context overload with null settings.
     */
    public static LocationApi newLocationClient(Context context, ClientSettings clientSettings) {
        a_2.b(context);
        return new LocationClientImpl(context, clientSettings);
    }

    public static ActivityTransitionApi newActivityTransitionClient(Context context, ClientSettings clientSettings) {
        a_2.b(context);
        return new ActivityTransitionClientImpl(context, clientSettings);
    }

}
