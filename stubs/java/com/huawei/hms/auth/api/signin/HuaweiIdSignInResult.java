package com.huawei.hms.auth.api.signin;

import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the HMS SDK's HuaweiIdSignInResult: the sign-in page's answer (a status and, on
 * success, the account), carried as JSON in the result Intent's HUAWEIID_SIGNIN_RESULT extra.
 */
public class HuaweiIdSignInResult {
    public static final String EXTRA_SIGN_IN_RESULT = "HUAWEIID_SIGNIN_RESULT";

    private Status status;
    private SignInHuaweiId signInHuaweiId;

    public HuaweiIdSignInResult() {
    }

    public HuaweiIdSignInResult(Status status, SignInHuaweiId signInHuaweiId) {
        this.status = status;
        this.signInHuaweiId = signInHuaweiId;
    }

    public HuaweiIdSignInResult fromJson(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject jsonStatus = root.getJSONObject("status");
        status = new Status(jsonStatus.getInt("statusCode"), jsonStatus.optString("statusMessage"));
        JSONObject account = root.optJSONObject("signInHuaweiId");
        signInHuaweiId = account == null ? null : new SignInHuaweiId(account.optString("openId"),
                account.optString("unionId"), account.optString("displayName"), account.optString("photoUriString"),
                account.optString("idToken"), account.optInt("gender", -1));
        return this;
    }

    public String toJson() throws JSONException {
        JSONObject root = new JSONObject();
        root.put("status", new JSONObject().put("statusCode", status.getStatusCode())
                .put("statusMessage", status.getStatusMessage()));
        if (signInHuaweiId != null) {
            root.put("signInHuaweiId", new JSONObject().put("openId", signInHuaweiId.getOpenId())
                    .put("unionId", signInHuaweiId.getUnionId()).put("displayName", signInHuaweiId.getDisplayName())
                    .put("photoUriString", signInHuaweiId.getPhotoUriString())
                    .put("idToken", signInHuaweiId.getIdToken()).put("gender", signInHuaweiId.getGender()));
        }
        return root.toString();
    }

    public Status getStatus() {
        return status;
    }

    public SignInHuaweiId getSignInHuaweiId() {
        return signInHuaweiId;
    }

    public boolean isSuccess() {
        return status != null && status.getStatusCode() == 0;
    }
}
