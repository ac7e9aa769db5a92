/*
 * Runnable that focuses the chat input, shows the emotion panel and hides the plus panel, so only
 * one of the two panels is visible afterward.
 */
package com.lanveria.customer.service.activity;

import android.view.View;

class VipChatFocusTask implements Runnable {
	
	final VipChatActivity activity;

	VipChatFocusTask(VipChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		activity.inputEditText.requestFocus();

		activity.emotionLayout.setVisibility(View.VISIBLE);
		activity.plusLayout.setVisibility(View.GONE);
	}
}
