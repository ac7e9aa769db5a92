package com.lanveria.customer.service.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class RateSubmitCallback extends ResponseCallback {
    final IMRateActivity activity;
    final BaseActivity baseActivity;
    final ProgressDialog dialog;

    RateSubmitCallback(IMRateActivity paramIMRateActivity, ProgressDialog paramProgressDialog, BaseActivity baseActivity)
    {
        activity = paramIMRateActivity;
        dialog = paramProgressDialog;
        this.baseActivity = baseActivity;
    }

    /**
     * Error and response paths both end in finishRating, so the screen always closes.
     */
    @Override
    public void onError(okhttp3.Call paramHttpCall, Exception paramException)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity onError submitUserRating onError:" + paramException);
        dialog.dismiss();
        activity.finishRating(baseActivity);
    }

    @Override
    public void onResponse(Object paramObject)
    {
        handleRateResponse((String)paramObject);
    }

    public void handleRateResponse(String paramString)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse:" + paramString);
        dialog.cancel();

        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);
            int code = localJSONObject.optInt("code", -1);
            Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse desc:" + localJSONObject.optString("desc"));

            if (code == 0)
                Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating success");
        }
        catch (Exception localException)
        {
            Log.d("IMFileUploadHelper", "Exception:" + localException.getMessage());
        }
        finally
        {
            // Runs after any outcome, including an unparsable body or a non-zero code.
            this.activity.finishRating(baseActivity);
        }
    }
}
