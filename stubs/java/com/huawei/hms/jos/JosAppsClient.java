package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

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
        TaskCompletionSource<String> source = new TaskCompletionSource<String>();
        if (inited) {
            // Empty when the property is unset; HMS takes the id from the app's own configuration,
            // not from a system property.
            source.setResult(System.getProperty("hms.appId", ""));
        } else {
            source.setException(new ApiException(new Status(7002, "init not called")));
        }
        return source.getTask();
    }
}
