/*
 * Touch listener that, on every touch event, calls toggleKeyboard with false and hides the emotion
 * and plus panels. It returns false, so the view still handles the touch.
 */
package com.lanveria.customer.service.activity;

import android.view.MotionEvent;
import android.view.View;

class VipChatTouchListener implements View.OnTouchListener {

	final VipChatActivity activity;

	VipChatTouchListener(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		activity.toggleKeyboard(activity, false);
		activity.emotionLayout.setVisibility(View.GONE);
		activity.plusLayout.setVisibility(View.GONE);

		return false;
	}
}
