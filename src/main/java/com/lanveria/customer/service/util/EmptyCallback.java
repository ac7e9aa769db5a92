/*
 * Logs the reply to the offline message count request: a request error, the raw text, the "desc"
 * field and, when "code" is 0, the "num" value. The count is only logged and is not stored or
 * shown.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

final class EmptyCallback extends ResponseCallback {
	@Override
	public void onError(okhttp3.Call request, Exception exception) {
		StringBuilder messageBuilder = new StringBuilder()
				.append("getOfflineMsgNum onError:").append(exception);
		String message = messageBuilder.toString();
		Log.d("IMFileUploadHelper", message);
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String str) {
		StringBuilder responseBuilder = new StringBuilder()
				.append("getOfflineMsgNum onResponse:").append(str);
		Log.d("IMFileUploadHelper", responseBuilder.toString());
		try {
			// A reply that is not a JSON object throws here and is only printed.
			JSONObject json = new JSONObject(str);
			int code = json.optInt("code", -1);
			StringBuilder descBuilder = new StringBuilder()
					.append("getOfflineMsgNum onResponse desc:")
					.append(json.optString("desc"));
			Log.d("IMFileUploadHelper", descBuilder.toString());
			if (code == 0) {
				// A missing num defaults to 0, so {"code":0} logs an offline count of 0.
				int offlineMsgNum = json.optInt("num", 0);
				StringBuilder numBuilder = new StringBuilder()
						.append("getOfflineMsgNum onResponse offlineMsgNum:")
						.append(offlineMsgNum);
				Log.d("IMFileUploadHelper", numBuilder.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
