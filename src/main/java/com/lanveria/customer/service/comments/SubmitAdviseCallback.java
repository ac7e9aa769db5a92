package com.lanveria.customer.service.comments;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * 意见反馈表单提交响应回调
 */
class SubmitAdviseCallback extends ResponseCallback {

    final CommentFragment fragment;
    final ProgressDialog dialog;

    SubmitAdviseCallback(CommentFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        Log.d("MenuFragment", "submitUserAdvise onError:" + e);
        dialog.dismiss();
        // The fragment may be detached by the time the request fails; then nothing else is shown.
        if (fragment.getActivity() == null) {
            return;
        }
        Toast.makeText(fragment.getActivity(),
                fragment.getString(R.string.lanveria_kefu_submit_complain_fail),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is dismissed on every answer. Only code 0 clears the form and its draft, and calls
     * setVipMode(true) and setCurrentPage(1) on the host; any other answer shows the failure text.
     */
    @Override
    public void onResponse(String jsonStr) {
        Log.d("MenuFragment", "submitUserAdvise onResponse:" + jsonStr);
        dialog.dismiss();
        // Likewise a detached fragment takes no answer: there is no form or page left to update.
        if (fragment.getActivity() == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing or non-numeric code reads as -1 and counts as not accepted.
            int code = json.optInt("code", -1);
            String desc = json.optString("desc", "");
            if(code == 0) {
                Log.d("MenuFragment", "submitUserAdvise success desc="+desc);
                fragment.resetForm();
                ((BaseComponentActivity)fragment.getActivity()).setVipMode(true);
                ((BaseComponentActivity)fragment.getActivity()).setCurrentPage(1);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(fragment.getActivity(),
                fragment.getString(R.string.lanveria_kefu_submit_complain_fail),
                Toast.LENGTH_SHORT).show();
    }
}
