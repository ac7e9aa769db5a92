package com.lanveria.customer.service.activity;

/**
 * Reads the current recorder amplitude, shows it, then posts amplitudeTask again after 300 ms.
 */
class AmplitudeUpdateTask implements Runnable {

	final VipChatActivity activity;

	AmplitudeUpdateTask(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		double amplitude = activity.voiceRecorder.getAmplitude();
		activity.showVoiceAmplitude(amplitude);
		activity.handler.postDelayed(activity.amplitudeTask, 300L);
	}
}
