/*
 * Handles the reply to the additional-comment request. It logs a request error, the raw response,
 * the "desc" field, and a success line when "code" is 0. Neither outcome changes any other state.
 */
package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

class CommentAdditionCallback extends ResponseCallback {
	final FileUploadHelper owner;

	CommentAdditionCallback(FileUploadHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onError(okhttp3.Call request, Exception exception) {
		StringBuilder messageBuilder = new StringBuilder()
				.append("submitAdditionalComment onError:").append(exception);
		String message = messageBuilder.toString();
		Log.d("IMFileUploadHelper", message);
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
			StringBuilder responseBuilder = new StringBuilder();
			String responseLog = responseBuilder.append("submitAdditionalComment onResponse:").append(response).toString();
			Log.d("IMFileUploadHelper", responseLog);
			JSONObject json;
			try {
				// A response that is not a JSON object throws here, and the catch only prints the
				// stack trace.
				json = new JSONObject(response);
				// A missing code reads as -1, so only an explicit 0 logs success.
				int code = json.optInt("code", -1);
				StringBuilder descBuilder = new StringBuilder();
				String desc = descBuilder.append("submitAdditionalComment onResponse desc:").append(json.optString("desc")).toString();
				Log.d("IMFileUploadHelper", desc);
				if (code == 0) {
					String successLog = "submitAdditionalComment success";
					Log.d("IMFileUploadHelper", successLog);
				} 
			} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
