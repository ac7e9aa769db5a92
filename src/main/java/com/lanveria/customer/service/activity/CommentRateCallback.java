/*
 * Handles the server reply to a comment rating sent from IMCommentRateActivity, holding the
 * progress dialog to close and the adviseId to save. A network error, a parse failure or any code
 * other than 0 closes the dialog and finishes the activity. A code 0 reply instead passes adviseId
 * to saveRating and returns without calling finish here.
 */
package com.lanveria.customer.service.activity;

import android.app.ProgressDialog;
import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class CommentRateCallback extends ResponseCallback {
    final IMCommentRateActivity activity;
    final ProgressDialog dialog;
    /**
     * Id handed to saveRating when the server accepts the rating.
     */
    final int adviseId;

    CommentRateCallback(IMCommentRateActivity activity, ProgressDialog dialog, int adviseId)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.adviseId = adviseId;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e)
    {
        Log.d("IMFileUploadHelper", "IMCommentRateActivity onError submitUserRating onError:" + e);
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onResponse(Object response)
    {
        // Assumes the response object is a String; any other type would throw ClassCastException
        // at this cast.
        handleRateResponse((String)response);
    }

    public void handleRateResponse(String response)
    {
        Log.d("IMFileUploadHelper", "IMRateActivity submitUserRating onResponse:" + response);
        // The dialog is closed before parsing, so it goes away on every reply path, a parse
        // failure included.
        dialog.cancel();

        try
        {
            JSONObject json = new JSONObject(response);
            // The -1 default makes a missing "code" count as not successful. Only an accepted
            // rating is saved locally; otherwise the screen just closes, as on an error.
            int code = json.optInt("code", -1);
            Log.d("IMFileUploadHelper", "IMCommentRateActivity submitUserRating onResponse desc:" + json.optString("desc"));

            // Example: {"code":0} saves the rating and returns, while {"code":5} or {} falls
            // through to finish().
            if (code == 0) {
                Log.d("IMFileUploadHelper", "IMCommentRateActivity submitUserRating success");
                this.activity.saveRating(this.adviseId);
                return;
            }
        }
        catch (Exception e)
        {
            // Unparseable JSON is only logged, and control then reaches finish() below.
            Log.d("IMFileUploadHelper", "Exception:" + e.getMessage());
        }
        activity.finish();
    }
}
