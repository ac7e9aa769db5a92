/*
 * Runnable that calls stopRecordAndReset on the given VipChatActivity each time it runs.
 */
package com.lanveria.customer.service.activity;

class StopRecordTask implements Runnable {

	final VipChatActivity activity;

	StopRecordTask(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.stopRecordAndReset();
	}
}
