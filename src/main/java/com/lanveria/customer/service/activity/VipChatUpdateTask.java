package com.lanveria.customer.service.activity;

/**
 * Reads the current recorder amplitude, shows it, then posts recordStartTask again after 300 ms.
 */
class VipChatUpdateTask implements Runnable {

	final VipChatActivity activity;

	VipChatUpdateTask(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		double amplitude = activity.voiceRecorder.getAmplitude();
		activity.showVoiceAmplitude(amplitude);
		activity.handler.postDelayed(activity.recordStartTask, 300l);
	}
}
