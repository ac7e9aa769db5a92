package com.huawei.hms.support.api.iap.json;

import android.app.Activity;

/**
 * Stand-in for the HMS IAP entry point.
 */
public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClientImpl(activity);
    }
}
