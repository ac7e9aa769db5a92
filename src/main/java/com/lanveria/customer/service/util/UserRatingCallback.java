package com.lanveria.customer.service.util;

import android.util.Log;

import com.lanveria.customer.service.http.callback.ResponseCallback;

import org.json.JSONObject;

/**
 * Handles the reply to a user rating submission by writing logs only: a request error, the raw
 * response, the "desc" field, and a success line when "code" is 0. No other state changes on any
 * outcome.
 */
class UserRatingCallback extends ResponseCallback {
	final FileUploadHelper owner;

	UserRatingCallback(FileUploadHelper owner) {
		this.owner = owner;
	}

	@Override
	public void onError(okhttp3.Call request, Exception exception) {
		StringBuilder messageBuilder = new StringBuilder()
				.append("submitUserRating onError:").append(exception);
		String message = messageBuilder.toString();
		Log.d("IMFileUploadHelper", message);
		
	}

	@Override
	public void onResponse(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String response) {
			StringBuilder responseBuilder = new StringBuilder();
			String responseLog = responseBuilder.append("submitUserRating onResponse:").append(response).toString();
			Log.d("IMFileUploadHelper", responseLog);
			JSONObject json;
			try {
				// A body that is not a JSON object throws here and ends in the printed stack
				// trace.
				json = new JSONObject(response);
				// With no code present the value is -1, so success is logged only for an explicit
				// 0.
				int code = json.optInt("code", -1);
				StringBuilder descBuilder = new StringBuilder();
				String descLog = descBuilder.append("submitUserRating onResponse desc:").append(json.optString("desc")).toString();
				Log.d("IMFileUploadHelper", descLog);
				if (code == 0) {
					String successLog = "submitUserRating success";
					Log.d("IMFileUploadHelper", successLog);
				} 
			} catch (Exception e) {
			e.printStackTrace();
		} 
	}
}
