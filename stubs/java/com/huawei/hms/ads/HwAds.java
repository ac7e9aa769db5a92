package com.huawei.hms.ads;

import android.content.Context;

/**
 * Stand-in for the HMS Ads SDK's entry point. There is no ad network here.
 */
public class HwAds {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static boolean isInited() {
        return appContext != null;
    }
}
