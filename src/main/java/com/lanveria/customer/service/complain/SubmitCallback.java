/*
 * Handles the answer to submitting an appeal and closes the progress dialog it was given on every
 * path. A JSON reply with code 0 counts as success: the form goes back to step one and is cleared,
 * the activity's VIP flag is set, and the pager moves to the history page, where
 * AppealPageListener refetches the history. Any other code, an unparsable reply or a network error
 * shows a failure toast instead.
 */
package com.lanveria.customer.service.complain;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class SubmitCallback extends ResponseCallback {
    
    final ComplainFragment owner;
    final ProgressDialog progressDialog;
    
    SubmitCallback(ComplainFragment owner, ProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e) {
        Log.d("MenuFragment", "submitUserAppeal onError:" + e);
        progressDialog.dismiss();
        // The fragment may be detached by the time the request fails; then nothing else is shown.
        if (owner.getActivity() == null) {
            return;
        }
        Toast.makeText(owner.getActivity(), owner.getString(R.string.lanveria_kefu_submit_complain_fail), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Object obj) {
        handleSubmitResponse((String) obj);
    }

    public void handleSubmitResponse(String s) {
        Log.d("MenuFragment", "submitUserAppeal onResponse:" + s);
        // The fragment may be detached by the time the answer arrives; then only the dialog closes.
        if (owner.getActivity() == null) {
            progressDialog.dismiss();
            return;
        }
        JSONObject root;
        try {
            root = new JSONObject(s);
            // A missing or non-integer code reads as -1, which is handled as a failure.
            int code = root.optInt("code", -1);
            if (code == 0) {
                Log.d("MenuFragment", "submitUserAppeal success");
                progressDialog.dismiss();
                // The VIP flag is set before the switch to page 1, because the history page
                // listener reads the flag when that page is selected.
                owner.showStepOne();
                owner.resetForm();
                ((LanveriaKefuComlainActivity) owner.getActivity()).setVipMode(true);
                ((LanveriaKefuComlainActivity) owner.getActivity()).setCurrentPage(1);
            } else {
                progressDialog.dismiss();
                Toast.makeText(owner.getActivity(), owner.getString(R.string.lanveria_kefu_submit_complain_fail), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // This also catches exceptions from the success steps. In that case the toast appears
            // even though the submit succeeded, and dismiss is called a second time.
            e.printStackTrace();
            progressDialog.dismiss();
            Toast.makeText(owner.getActivity(), owner.getString(R.string.lanveria_kefu_submit_complain_fail), Toast.LENGTH_SHORT).show();
        }
    }

}
