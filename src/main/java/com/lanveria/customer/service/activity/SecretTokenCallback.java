/*
 * Handles the reply to a secret token request for BaseActivity. A non-empty token is stored in the
 * session settings, passed to UrlConfig.appendToken and announced by posting message code 0x4000
 * to uiHandler. An empty or missing token, a parse failure or a network error is only logged.
 */
package com.lanveria.customer.service.activity;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.message.UrlConfig;

import org.json.JSONObject;

class SecretTokenCallback extends ResponseCallback {
    final BaseActivity activity;

    SecretTokenCallback(BaseActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e)
    {
        Log.d("BaseActivity", "getSecretToken onError:" + e);
    }

    @Override
    public void onResponse(Object response)
    {
        handleSecretTokenResponse((String)response);
    }

    public void handleSecretTokenResponse(String response)
    {
        // The response holds the secret token, so it is not logged.
        Log.d("BaseActivity", "getSecretToken onResponse");

        try
        {
            JSONObject json = new JSONObject(response);

            // A missing token key yields the empty default, so it takes the same failed path as an
            // explicit empty token.
            String token = json.optString("token", "");

            // Logs only whether a token arrived, never its value.
            Log.d("BaseActivity", "getSecretToken onResponse token:" + ("".equals(token) ? "empty" : "***"));

            if (!"".equals(token))
            {
                Log.d("BaseActivity", "getSecretToken success");
                // The token is in settings and appended before the 0x4000 message is posted.
                this.activity.session.getSettings().setToken(token);
                UrlConfig.appendToken(token);
                this.activity.uiHandler.obtainMessage(0x4000).sendToTarget();
            }
            else
            {
                Log.d("BaseActivity", "getSecretToken failed");
            }
        }
        catch (Exception e)
        {
            Log.d("BaseActivity", "getSecretToken onResponse exception:" + e.getMessage());
        }
    }
}
