package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the HMS JosApps entry point.
 */
public class JosApps {
    public static JosAppsClient getJosAppsClient(Activity activity, SignInHuaweiId signInHuaweiId) {
        return new JosAppsClient(activity, signInHuaweiId);
    }

    /**
     * Ignores the activity; HMS binds its update client to it.
     */
    public static AppUpdateClient getAppUpdateClient(Activity activity) {
        return new AppUpdateClient();
    }
}
