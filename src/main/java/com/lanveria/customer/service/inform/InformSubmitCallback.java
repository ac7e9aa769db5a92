package com.lanveria.customer.service.inform;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Dismisses the progress dialog first on every outcome, so no path leaves it showing.
 */
class InformSubmitCallback extends ResponseCallback {
	final InformFragment owner;
	final ProgressDialog progressDialog;

	InformSubmitCallback(InformFragment owner,
			ProgressDialog progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onError(okhttp3.Call call,
			Exception exception) {
		Log.d("MenuFragment", "submitUserAppeal onError:" + exception);
		this.progressDialog.dismiss();
		// The fragment may be detached by the time the request fails; then nothing else is shown.
		if (this.owner.getActivity() == null) {
			return;
		}
		Resources res = this.owner.getActivity().getResources();
		String tips = res.getString(R.string.lanveria_kefu_inform_submit_failed);
		Activity activity = this.owner.getActivity();
		Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String str) {
		Log.d("MenuFragment", "submitUserInform onResponse:" + str);
		this.progressDialog.dismiss();
		// Likewise a detached fragment takes no answer: there is no form or page left to update.
		if (this.owner.getActivity() == null) {
			return;
		}
		try {
			JSONObject json = new JSONObject(str);
			// A non-zero code keeps the form and shows the failure text, as an exception does.
			int jsonCode = json.optInt("code", -1);
			String desc = json.optString("desc", "");
			if (jsonCode == 0) {
				Log.d("MenuFragment", "submitUserInform success desc=" + desc);

				// After success the form is cleared, VIP mode is set and page 1 is shown. A later
				// drag start turns VIP mode off again.
				this.owner.clearState();
				((LanveriaKefuInformActivity) this.owner.getActivity()).setVipMode(true);

				((LanveriaKefuInformActivity) this.owner.getActivity()).setCurrentPage(1);
			} else {
				Toast.makeText(this.owner.getActivity(), R.string.lanveria_kefu_inform_submit_failed, Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.e("MenuFragment", "submitUserInformData onError:" + e.getMessage());

			// The fragment is attached here: a detached one returned above.
			Resources res = this.owner.getActivity().getResources();
			String tips = res.getString(R.string.lanveria_kefu_inform_submit_failed);
			Activity activity = this.owner.getActivity();
			Toast.makeText(activity, tips, Toast.LENGTH_SHORT).show();
		}
	}
}
