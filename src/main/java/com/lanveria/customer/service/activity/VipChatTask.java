package com.lanveria.customer.service.activity;

/**
 * Runnable wrapper so stopping and resetting the recording can be posted or scheduled instead of
 * called inline.
 */
class VipChatTask implements Runnable {

	final VipChatActivity activity;

	VipChatTask(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopRecordAndReset();
	}
}
