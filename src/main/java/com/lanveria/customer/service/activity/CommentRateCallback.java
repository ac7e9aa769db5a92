package com.lanveria.customer.service.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class CommentRateCallback extends ResponseCallback {
    final IMCommentRateActivity activity;
    final ProgressDialog dialog;
    final int adviseId;

    CommentRateCallback(IMCommentRateActivity paramIMCommentRateActivity, ProgressDialog paramProgressDialog, int adviseId)
    {
        activity = paramIMCommentRateActivity;
        dialog = paramProgressDialog;
        this.adviseId = adviseId;
    }

    /**
     * On error the dialog is dismissed and the screen closes without saving the rating.
     */
    @Override
    public void onError(okhttp3.Call paramHttpCall, Exception paramException)
    {
        Log.d("IMFileUploadHelper", "IMCommentRateActivity onError submitUserRating onError:" + paramException);
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onResponse(Object paramObject)
    {
        handleRateResponse((String)paramObject);
    }

    public void handleRateResponse(String paramString)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse:" + paramString);
        // cancel() also dismisses the dialog and fires any cancel listener.
        dialog.cancel();

        try
        {
            JSONObject localJSONObject = new JSONObject(paramString);
            // The -1 default makes a missing "code" count as not successful. Only an accepted
            // rating is saved locally; otherwise the screen just closes, as on an error.
            int code = localJSONObject.optInt("code", -1);
            Log.d("IMFileUploadHelper", "IMCommentRateActivity submitUserRating onResponse desc:" + localJSONObject.optString("desc"));

            if (code == 0) {
                Log.d("IMFileUploadHelper", "IMCommentRateActivity submitUserRating success");
                this.activity.saveRating(this.adviseId);
                return;
            }
        }
        catch (Exception localException)
        {
            Log.d("IMFileUploadHelper", "Exception:" + localException.getMessage());
        }
        activity.finish();
    }
}
