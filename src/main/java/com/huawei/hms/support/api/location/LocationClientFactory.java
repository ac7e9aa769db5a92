package com.huawei.hms.support.api.location;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.utils.Checker;

public class LocationClientFactory {

    /**
     * Each factory method passes its argument to Checker.checkNonNull before it constructs the client, so that
     * call runs first for every client created here.
     */
    public static LocationApi newLocationClient(Activity activity, ClientSettings clientSettings) {
        Checker.checkNonNull(activity);
        return new LocationClientImpl(activity, clientSettings);
    }

    public static ActivityTransitionApi newActivityTransitionClient(Activity activity, ClientSettings clientSettings) {
        Checker.checkNonNull(activity);
        return new ActivityTransitionClientImpl(activity, clientSettings);
    }

    /**
     * CachedRequestFlusher uses this Context overload with null settings.
     */
    public static LocationApi newLocationClient(Context context, ClientSettings clientSettings) {
        Checker.checkNonNull(context);
        return new LocationClientImpl(context, clientSettings);
    }

    public static ActivityTransitionApi newActivityTransitionClient(Context context, ClientSettings clientSettings) {
        Checker.checkNonNull(context);
        return new ActivityTransitionClientImpl(context, clientSettings);
    }

}
