package com.huawei.hms.api;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the HMS SDK's HuaweiMobileServicesUtil. HMS Core counts as installed unless the
 * system property hms.core.available is "false".
 */
public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static int isHuaweiMobileServicesAvailable(Context context) {
        if (context == null && application == null) {
            return ConnectionResult.SERVICE_MISSING;
        }
        return Boolean.parseBoolean(System.getProperty("hms.core.available", "true"))
                ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }
}
