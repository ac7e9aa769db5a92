/*
 * Handles the server reply to a rating sent from IMRateActivity. Unlike CommentRateCallback, every
 * path ends in finishRating(baseActivity): a network error, a parse failure, and any code,
 * including 0, which is only logged.
 */
package com.lanveria.customer.service.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class RateSubmitCallback extends ResponseCallback {
    final IMRateActivity activity;
    final BaseActivity baseActivity;
    final ProgressDialog dialog;

    RateSubmitCallback(IMRateActivity activity, ProgressDialog dialog, BaseActivity baseActivity)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.baseActivity = baseActivity;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity onError submitUserRating onError:" + e);
        dialog.dismiss();
        activity.finishRating(baseActivity);
    }

    @Override
    public void onResponse(Object response)
    {
        handleRateResponse((String)response);
    }

    public void handleRateResponse(String response)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse:" + response);
        // The dialog is cancelled before parsing, so it is closed whatever the reply holds.
        dialog.cancel();

        try
        {
            JSONObject json = new JSONObject(response);
            // A missing code reads as -1. For example, {} and {"code":2} both skip the success log
            // but still finish.
            int code = json.optInt("code", -1);
            Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse desc:" + json.optString("desc"));

            if (code == 0)
                Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating success");
        }
        catch (Exception e)
        {
            Log.d("IMFileUploadHelper", "Exception:" + e.getMessage());
        }
        finally
        {
            // The finally block runs after both the try and the catch, so finishRating is called
            // once per reply.
            this.activity.finishRating(baseActivity);
        }
    }
}
