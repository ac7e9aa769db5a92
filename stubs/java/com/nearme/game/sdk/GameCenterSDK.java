package com.nearme.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the OPPO game center SDK. There is one local OPPO account: ssoid, user name and age
 * come from the system properties oppo.ssoid, oppo.userName and oppo.age (an empty age means not
 * verified). Login needs init; each login gets a fresh token. Payment answers unpaid (PAY_UNPAID).
 * Reports are kept in reports. Exit is confirmed at once.
 */
public class GameCenterSDK {
    public static final int NOT_INIT = 1001;
    public static final int NOT_LOGGED_IN = 1003;
    public static final int PAY_UNPAID = 1004;
    public static final int NOT_VERIFIED = 1012;

    private static GameCenterSDK sInstance;
    private String appSecret;
    private Context context;
    private String token;
    /** Every role report received, in order. */
    public final List<String> reports = new ArrayList<String>();

    public static synchronized void init(String appSecret, Context context) {
        getInstance().appSecret = appSecret;
        getInstance().context = context;
    }

    public static synchronized GameCenterSDK getInstance() {
        if (sInstance == null) {
            sInstance = new GameCenterSDK();
        }
        return sInstance;
    }

    private String ssoid() {
        return System.getProperty("oppo.ssoid", "local-ssoid");
    }

    public void doLogin(Context ctx, ApiCallback callback) {
        if (ctx == null || context == null || TextUtils.isEmpty(appSecret)) {
            callback.onFailure("SDK not initialised", NOT_INIT);
            return;
        }
        // No login screen is shown, unlike the OPPO SDK: once initialised every login succeeds at
        // once, and each login replaces the token, so doGetUserInfo then refuses a
        // ReqUserInfoParam built from an earlier login.
        token = UUID.randomUUID().toString();
        callback.onSuccess("login success");
    }

    public void doGetTokenAndSsoid(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", NOT_LOGGED_IN);
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("token", token).put("ssoid", ssoid()).toString());
        } catch (Exception e) {
            callback.onFailure(e.getMessage(), NOT_LOGGED_IN);
        }
    }

    public void doGetUserInfo(ReqUserInfoParam param, ApiCallback callback) {
        if (token == null || !token.equals(param.getToken()) || !ssoid().equals(param.getSsoid())) {
            callback.onFailure("not logged in", NOT_LOGGED_IN);
            return;
        }
        try {
            callback.onSuccess(new JSONObject().put("ssoid", ssoid())
                    .put("userName", System.getProperty("oppo.userName", "Local Player")).toString());
        } catch (Exception e) {
            callback.onFailure(e.getMessage(), NOT_LOGGED_IN);
        }
    }

    /** Anti-addiction: the verified age on success, else NOT_VERIFIED. */
    public void doGetVerifiedInfo(ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", NOT_LOGGED_IN);
            return;
        }
        String age = System.getProperty("oppo.age", "18");
        if (TextUtils.isEmpty(age)) {
            callback.onFailure("not verified", NOT_VERIFIED);
        } else {
            callback.onSuccess(age);
        }
    }

    public void doPay(Context ctx, PayInfo payInfo, ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", NOT_LOGGED_IN);
            return;
        }
        callback.onFailure("unpaid: " + payInfo.getOrder(), PAY_UNPAID);
    }

    public void doReportUserGameInfoData(ReportUserGameInfoParam param, ApiCallback callback) {
        if (token == null) {
            callback.onFailure("not logged in", NOT_LOGGED_IN);
            return;
        }
        reports.add(param.toString());
        callback.onSuccess("success");
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        callback.exitGame();
    }
}
