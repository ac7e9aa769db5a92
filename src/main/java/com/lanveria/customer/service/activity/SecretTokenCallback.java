package com.lanveria.customer.service.activity;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.message.UrlConfig;

import org.json.JSONObject;

class SecretTokenCallback extends ResponseCallback {
    final BaseActivity activity;

    SecretTokenCallback(BaseActivity paramBaseActivity)
    {
        activity = paramBaseActivity;
    }

    /**
     * Only logs the failure; nothing here retries, so no token is stored and message 0x4000 is not
     * sent.
     */
    @Override
    public void onError(okhttp3.Call paramHttpCall, Exception paramException)
    {
        Log.d("BaseActivity", "getSecretToken onError:" + paramException);
    }

    @Override
    public void onResponse(Object paramObject)
    {
        handleSecretTokenResponse((String)paramObject);
    }

    /**
     * A missing or empty "token" field counts as failure and leaves the session unchanged. A
     * malformed body throws inside the try and is only logged.
     */
    public void handleSecretTokenResponse(String paramString)
    {
        // The response holds the secret token, so it is not logged.
        Log.d("BaseActivity", "getSecretToken onResponse");

        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);

            String str = localJSONObject.optString("token", "");

            Log.d("BaseActivity", "getSecretToken onResponse token:" + ("".equals(str) ? "empty" : "***"));

            if (!"".equals(str))
            {
                Log.d("BaseActivity", "getSecretToken success");
                // Order matters: the token is stored and added to the URLs before message 0x4000
                // is posted, so the handler sees the new token.
                this.activity.session.getSettings().setToken(str);
                UrlConfig.appendToken(str);
                this.activity.uiHandler.obtainMessage(0x4000).sendToTarget();
            }
            else
            {
                Log.d("BaseActivity", "getSecretToken failed");
            }
        }
        catch (Exception localException)
        {
            Log.d("BaseActivity", "getSecretToken onResponse exception:" + localException.getMessage());
        }
    }
}
