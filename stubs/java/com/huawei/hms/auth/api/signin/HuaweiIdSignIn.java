package com.huawei.hms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONException;

/**
 * Stand-in for the HMS SDK's HuaweiIdSignIn. The device has one local HUAWEI ID whose fields are the
 * system properties hms.account.* (openId, unionId, displayName, photoUri, idToken, gender). It is
 * signed in unless hms.account.signedIn is "false"; the sign-in page (BridgeActivity) signs it in.
 */
public class HuaweiIdSignIn {
    /** Status code of a silent sign-in while the account is signed out: the sign-in page is needed. */
    public static final int SIGN_IN_REQUIRED = 2002;
    /** Status code of a call made while HMS Core is not available. */
    public static final int HMS_CORE_MISSING = 907135000;

    public static HuaweiIdSignInClient getClient(Activity activity, HuaweiIdSignInOptions options) {
        return new HuaweiIdSignInClient(activity, options);
    }

    /** Reads the sign-in page's answer from its result Intent. */
    public static Task<SignInHuaweiId> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<SignInHuaweiId> source = new TaskCompletionSource<SignInHuaweiId>();
        String json = data == null ? null : data.getStringExtra(HuaweiIdSignInResult.EXTRA_SIGN_IN_RESULT);
        try {
            HuaweiIdSignInResult result = json == null ? null : new HuaweiIdSignInResult().fromJson(json);
            if (result == null) {
                source.setException(new ApiException(new Status(2003, "no sign-in result")));
            } else if (result.isSuccess()) {
                source.setResult(result.getSignInHuaweiId());
            } else {
                source.setException(new ApiException(result.getStatus()));
            }
        } catch (JSONException e) {
            source.setException(new ApiException(new Status(2003, "bad sign-in result")));
        }
        return source.getTask();
    }

    public static boolean isSignedIn() {
        return Boolean.parseBoolean(System.getProperty("hms.account.signedIn", "true"));
    }

    /** Signs the local account in (what the sign-in page does) and returns it. */
    public static SignInHuaweiId signIn() {
        System.setProperty("hms.account.signedIn", "true");
        return localAccount();
    }

    public static SignInHuaweiId localAccount() {
        return new SignInHuaweiId(System.getProperty("hms.account.openId", "local-open-id"),
                System.getProperty("hms.account.unionId", "local-union-id"),
                System.getProperty("hms.account.displayName", "Local Player"),
                System.getProperty("hms.account.photoUri", ""),
                System.getProperty("hms.account.idToken", "local-id-token"),
                Integer.parseInt(System.getProperty("hms.account.gender", "0")));
    }
}
