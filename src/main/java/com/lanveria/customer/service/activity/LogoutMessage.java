/*
 * A BaseMessage for logout that forwards to the activity's chat session. onMessage calls
 * handleLogout, and onDisconnect calls handleLogoutDisconnect unless the state given at
 * construction is FINSHED, in which case the disconnect is only logged.
 */
package com.lanveria.customer.service.activity;

import android.content.Context;
import android.util.Log;

import com.lanveria.customer.service.message.BaseMessage;
import com.lanveria.customer.service.message.ChatSession;

class LogoutMessage extends BaseMessage {

	final BaseActivity activity;

	final ChatSession.ConnectionState logoutState;

	LogoutMessage(BaseActivity act, Context context, ActionType action,
				  String api, String[] data, ChatSession.ConnectionState state) {
		super(context, action, api, data);
		activity = act;
		logoutState = state;
	}
	@Override
	public void onMessage() {
		Log.d("BaseActivity", "logout message");
		
		activity.session.handleLogout();
	}

	@Override
	public void onDisconnect() {
		Log.d("BaseActivity", "logout disconnect");

		if(logoutState != ChatSession.ConnectionState.FINSHED) {
			activity.session.handleLogoutDisconnect();
		}
	}
}
