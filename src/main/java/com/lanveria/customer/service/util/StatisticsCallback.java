/*
 * Handles the reply to the connection statistics upload. When "code" is 0 it clears the stored
 * statistical history through ImPreferences. Any other code, a parse exception or a request error
 * only logs, so the history stays stored.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class StatisticsCallback extends ResponseCallback {

	final FileUploadHelper owner;

	StatisticsCallback(FileUploadHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onError(okhttp3.Call request, Exception exception) {
		StringBuilder messageBuilder = new StringBuilder()
				.append("submitStatisticsInfo onError:").append(exception);
		String message = messageBuilder.toString();
		Log.d("IMFileUploadHelper", message);
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String str) {
		StringBuilder responseBuilder = new StringBuilder().append("submitStatisticsInfo onResponse:").append(str);
		Log.d("IMFileUploadHelper", responseBuilder.toString());
		try {
			JSONObject json = new JSONObject(str);
			// A missing code reads as -1 and counts as a failure, which keeps the stored history.
			int code = json.optInt("code", -1);
			StringBuilder descBuilder = new StringBuilder()
					.append("submitStatisticsInfo onResponse desc:")
					.append(json.optString("desc"));
			Log.d("IMFileUploadHelper", descBuilder.toString());
			if (code == 0) {
				Log.d("IMFileUploadHelper", "submitStatisticsInfo success");
					// The history is cleared only here, after the server has accepted the upload.
					ImPreferences.clearConnectStatisticalHistory(this.owner.activity);
			}else{
				Log.d("IMFileUploadHelper", "submitStatisticsInfo failed");
			}
		} catch (Exception e) {
			// A parse failure logs only the exception message, and the stored history is kept.
			Log.d("IMFileUploadHelper", "submitStatisticsInfo onResponse exception:"+ e.getMessage());
		} 
	}
}
