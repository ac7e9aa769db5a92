/*
 * Broadcast receiver that, for any intent, clears the activity's storageError flag and resets its
 * voice recorder, without reading the intent's action or extras.
 */
package com.lanveria.customer.service.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VipChatReceiver extends BroadcastReceiver {

	final VipChatActivity activity;

	VipChatReceiver(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// reset error state
		activity.storageError = false;

		activity.voiceRecorder.reset();
	}
}
