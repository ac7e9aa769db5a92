package com.huawei.hms.jos;

import android.app.Activity;

import b.c.c.a.Task;
import b.c.c.a.f_2;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the HMS JosAppsClient: init registers the game with HMS; the app id is the system
 * property hms.appId.
 */
public class JosAppsClient {
    private final Activity activity;
    private boolean inited;

    JosAppsClient(Activity activity, SignInHuaweiId signInHuaweiId) {
        this.activity = activity;
    }

    public void init() {
        if (activity == null) {
            throw new IllegalStateException("JosAppsClient needs an activity");
        }
        inited = true;
    }

    public Task<String> getAppId() {
        f_2<String> source = new f_2<String>();
        if (inited) {
            source.a(System.getProperty("hms.appId", ""));
        } else {
            source.a(new ApiException(new Status(7002, "init not called")));
        }
        return source.getTask();
    }
}
