/*
 * A BaseMessage for login whose onMessage only writes a debug log; the BaseActivity passed in is
 * stored but never read in this class.
 */
package com.lanveria.customer.service.activity;

import android.content.Context;
import android.util.Log;

import com.lanveria.customer.service.message.BaseMessage;

class LoginMessage extends BaseMessage {

	final BaseActivity activity;

	LoginMessage(BaseActivity act, Context context, ActionType action,
				 String api, String... data) {
		super(context, action, api, data);
		activity = act;
	}
	@Override
	public void onMessage() {
		Log.d("BaseActivity", "login message");
	}

}
