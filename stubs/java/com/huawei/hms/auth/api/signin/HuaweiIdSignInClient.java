package com.huawei.hms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

/**
 * Stand-in for the HMS SDK's HuaweiIdSignInClient: silent sign-in answers with the local account
 * while it is signed in, else fails with 2002 (or HMS_CORE_MISSING without HMS Core); the sign-in
 * Intent opens the sign-in page.
 */
public class HuaweiIdSignInClient {
    private final Activity activity;
    private final HuaweiIdSignInOptions options;

    HuaweiIdSignInClient(Activity activity, HuaweiIdSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, BridgeActivity.class).putExtra(BridgeActivity.EXTRA_PAGE, BridgeActivity.PAGE_SIGN_IN);
    }

    /**
     * The returned task is already complete when silentSignIn returns, so listeners added to it
     * run at once, unlike the HMS SDK, whose silent sign-in answers later from HMS Core.
     */
    public Task<SignInHuaweiId> silentSignIn() {
        TaskCompletionSource<SignInHuaweiId> source = new TaskCompletionSource<SignInHuaweiId>();
        if (HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            source.setException(new ApiException(new Status(HuaweiIdSignIn.HMS_CORE_MISSING, "HMS Core not available")));
        } else if (HuaweiIdSignIn.isSignedIn()) {
            source.setResult(HuaweiIdSignIn.localAccount());
        } else {
            source.setException(new ApiException(new Status(HuaweiIdSignIn.SIGN_IN_REQUIRED, "sign in required")));
        }
        return source.getTask();
    }
}
