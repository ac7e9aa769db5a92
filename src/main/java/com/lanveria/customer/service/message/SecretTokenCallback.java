/*
 * Handles the HTTP response that carries the access token. A non-empty token is stored on the
 * owning ChatManager and appended to UrlConfig, and then the dynamic module info is requested with
 * it. An empty or missing token, a parse error or a network error is only logged.
 */
package com.lanveria.customer.service.message;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class SecretTokenCallback extends ResponseCallback {
    final ChatManager owner;

    SecretTokenCallback(final ChatManager chatManager) {
        this.owner = chatManager;
    }

    @Override
    public void onError(final okhttp3.Call request, final Exception e) {
        Log.d(ChatManager.TAG, "getSecretToken onError:" + e);
    }

    @Override
    public void onResponse(final Object response) {
        handleTokenResponse((String) response);
    }

    public void handleTokenResponse(final String response) {
        // 响应中含有密钥，不写入日志
        Log.d(ChatManager.TAG, "getSecretToken onResponse");
        try {
            final JSONObject object = new JSONObject(response);
            // A missing token key and an empty value are both treated as failure.
            final String token_str = object.optString("token", "");
            // Only whether a token is present is logged; its value is masked.
            Log.d(ChatManager.TAG, "getSecretToken onResponse token:" + ("".equals(token_str) ? "empty" : "***"));
            if (!"".equals(token_str)) {
                Log.d(ChatManager.TAG, "getSecretToken success");
                this.owner.token = token_str;
                // The token is applied to UrlConfig before the follow-up request is issued.
                UrlConfig.appendToken(this.owner.token);
                this.owner.getDynamicInfo(this.owner.token);
            } else {
                Log.d(ChatManager.TAG, "getSecretToken failed");
            }
        }
        catch (Exception e) {
            // Only the exception message is logged, so the owner's token stays unchanged.
            Log.d(ChatManager.TAG, "getSecretToken onResponse exception:" + e.getMessage());
        }
    }
}
