/*
 * Handles the server answer to a picture upload started by CommentFragment.uploadPicture. On code
 * 0 with a non-empty file name, it builds the full image URL, stores it as the fragment's single
 * picture path and rechecks the submit button. Any other outcome, including unparseable JSON, goes
 * through onError, which closes the progress dialog, shows a failure toast, brings back the pick
 * button and empties picturePaths.
 */
package com.lanveria.customer.service.comments;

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

/**
 * 图片上传回调，设置图片URL
 * @see FileUploadHelper#uploadAvatarImage
 */
class UploadImageCallback extends ResponseCallback{

    final CommentFragment fragment;
    final ProgressDialog dialog;

    UploadImageCallback(CommentFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        Log.e("MenuFragment", "uploadAppointImage onError:" + e);
        // Once the fragment is detached, nothing but the log is touched, as in onResponse.
        if (fragment.getActivity() == null) {
            return;
        }
        dialog.dismiss();
        String failedMsg = fragment.getActivity().getResources().getString(R.string.lanveria_kefu_inform_upload_picture_failed);
        Toast.makeText(fragment.getActivity(), failedMsg, Toast.LENGTH_SHORT).show();
        fragment.screenshotLayout.setVisibility(View.VISIBLE);
        fragment.picturePanel.setVisibility(View.GONE);
        // Emptying picturePaths keeps the URL of an earlier upload out of the next submit.
        fragment.picturePaths.clear();
    }

    @Override
    public void onResponse(String jsonStr) {
        Log.e("MenuFragment", "uploadAppointImage onResponse:" + jsonStr);
        // Returns before touching the dialog or views when getActivity() is null, because the
        // failure path below calls getActivity().
        if(fragment.getActivity() == null) {
            Log.d("MenuFragment", "------------uploadInformPicture activity is null");
            return;
        }
        dialog.dismiss();
        try {
            JSONObject json = new JSONObject(jsonStr);
            int code = json.optInt("code", -1);
            if(code == 0) {
                String filename = json.optString("file");
                String desc = json.optString("desc");
                Log.d("MenuFragment", "uploadAppointImage onResponse desc:"+desc+";fileShortPath="+filename);
                if(!TextUtils.isEmpty(filename)) {
                    String baseurl =  UrlConfig.rootUrl;
                    // The returned file value is a path relative to UrlConfig.rootUrl, and the two
                    // are joined as they are.
                    String imgurl = baseurl + filename;
                    fragment.setFileUrl(imgurl);
                    fragment.setPicturePath(imgurl);
                    // Re-runs validation so the draft records the new URL; pictureUrls already
                    // holds the local URI from showPreview.
                    fragment.refreshSubmitButton();
                    return;
                }
                Log.e("MenuFragment", "uploadAppointImage filename is empty:");
            } else {
                Log.e("MenuFragment", "uploadAppointImage return code :" + code);
            }
            // A non-zero code or an empty name reuses onError with null arguments, and its log
            // line then prints null.
            onError(null, null);
        } catch (JSONException e) {
            Log.e("MenuFragment", "uploadAppointImage onError:" + e.getMessage());
            onError(null, null);
        }
    }
}
