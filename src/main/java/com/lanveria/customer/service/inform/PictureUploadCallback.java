/*
 * Handles the server reply to a picture upload started by InformFragment.uploadPicture. A reply
 * with code 0 and a non-empty file name gives the full address rootUrl plus that name, which
 * becomes both the report mid and the single picture path. Any other reply, unparsable JSON or
 * transport error ends in onError. onError dismisses the progress dialog, shows a toast and puts
 * the form back to the empty picker.
 */
package com.lanveria.customer.service.inform;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class PictureUploadCallback extends ResponseCallback {

    final InformFragment fragment;
    final ProgressDialog dialog;

    PictureUploadCallback(InformFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        Log.e("MenuFragment", "uploadAppointImage onError:" + e);
        // Once the fragment is detached, nothing but the log is touched, as in handleResponse.
        if (fragment.getActivity() == null) {
            return;
        }
        dialog.dismiss();
        String data = fragment.getActivity().getResources().getString(R.string.lanveria_kefu_inform_upload_picture_failed);
        Toast.makeText(fragment.getActivity(), data, Toast.LENGTH_SHORT).show();
        fragment.screenshotLayout.setVisibility(View.VISIBLE);
        fragment.screenshotPictureLayout.setVisibility(View.GONE);
        // Only picPaths is cleared; the local uri that displayImage added to picUrls stays.
        fragment.picPaths.clear();
        fragment.updateSubmitButton();
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        Log.e("MenuFragment", "uploadAppointImage onResponse:" + response);
        // A detached fragment gets nothing but log lines; the dialog is not dismissed and the form
        // is not touched.
        if (fragment.getActivity() == null) {
            Log.d("MenuFragment", "------------uploadInformPicture activity is null");
        } else {
            dialog.dismiss();
            try {
                JSONObject object = new JSONObject(response);
                // A missing code reads as -1, so it fails like any other nonzero code.
                int code = object.optInt("code", -1);
                if (0 == code) {
                    String fileName = object.optString("file");
                    Log.d("MenuFragment", "uploadAppointImage onResponse desc:" + object.optString("desc") + ";fileShortPath=" + fileName);
                    if (!TextUtils.isEmpty(fileName)) {
                        String imgFile = UrlConfig.rootUrl + fileName;
                        fragment.setReportMid(imgFile);
                        fragment.setPicPath(imgFile);
                        fragment.updateSubmitButton();
                        return;
                    }
                    Log.e("MenuFragment", "uploadAppointImage filename is empty:");
                } else {
                    Log.e("MenuFragment", "uploadAppointImage return code :" + code);
                }
                // Failures found here reuse onError with null arguments, so its log line shows
                // null.
                onError(null, null);
            } catch (JSONException e) {
                Log.e("MenuFragment", "uploadAppointImage onError:" + e.getMessage());
                onError(null, null);
            }
        }
    }
}
