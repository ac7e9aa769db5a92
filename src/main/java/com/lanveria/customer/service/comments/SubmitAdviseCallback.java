package com.lanveria.customer.service.comments;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.lanveria.customer.service.R;
import com.lanveria.customer.service.activity.BaseComponentActivity;
import com.lanveria.customer.service.net.callback.ResponseCallback;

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
    public void onError(e.i errorCode, Exception e) {
        Log.d("MenuFragment", "submitUserAdvise onError:" + e);
        dialog.dismiss();
        Toast.makeText(fragment.a(),
                fragment.a(R.string.lanveria_kefu_submit_complain_fail),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Only code 0 dismisses the dialog, clears the form and its draft, and calls setVipMode(true)
     * and setCurrentPage(1) on the host.
     */
    @Override
    public void onResponse(String jsonStr) {
        Log.d("MenuFragment", "submitUserAdvise onResponse:" + jsonStr);
        try {
            JSONObject json = new JSONObject(jsonStr);
            // A missing or non-numeric code reads as -1 and counts as not accepted.
            int code = json.optInt("code", -1);
            String desc = json.optString("desc", "");
            if(code == 0) {
                Log.d("MenuFragment", "submitUserAdvise success desc="+desc);
                dialog.dismiss();
                fragment.resetForm();
                ((BaseComponentActivity)fragment.a()).setVipMode(true);
                ((BaseComponentActivity)fragment.a()).setCurrentPage(1);
            }
        } catch (Exception e) {
            // Both JSON errors and a host that is not a BaseComponentActivity end up here, and are
            // only printed.
            e.printStackTrace();
        }
    }
}
