/*
 * Animation listener that reverses VipChatInAnimationListener's swap when the animation ends. It
 * hides the menu bar and the second bottom line, slides the input bar up into view and shows the
 * first bottom line.
 */
package com.lanveria.customer.service.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class VipChatOutAnimationListener implements Animation.AnimationListener {

	final VipChatActivity activity;

	VipChatOutAnimationListener(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Menu bar
		activity.menuBar.setVisibility(View.GONE);
		activity.plusBottomLine2.setVisibility(ViewGroup.GONE);

		// Input bar
		activity.inputBar.startAnimation(activity.slideUpAnimation);
		activity.inputBar.setVisibility(View.VISIBLE);
		activity.plusBottomLine.setVisibility(ViewGroup.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
