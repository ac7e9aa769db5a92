/*
 * Animation listener that, when the animation ends, hides the input bar and its bottom line, shows
 * the second bottom line and slides the menu bar up with the activity's shared slideUpAnimation.
 * The complain, inform and comment buttons are then hidden for each feature the session config
 * disables. With no session they keep their current state, and none of them is made visible again
 * here.
 */
package com.lanveria.customer.service.activity;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class VipChatInAnimationListener implements Animation.AnimationListener {

	final VipChatActivity activity;

	VipChatInAnimationListener(VipChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		// Input bar
		activity.inputBar.setVisibility(View.GONE);
		activity.plusBottomLine.setVisibility(ViewGroup.GONE);
		activity.plusBottomLine2.setVisibility(ViewGroup.VISIBLE);

		// Menu bar
		activity.menuBar.startAnimation(activity.slideUpAnimation);
		activity.menuBar.setVisibility(View.VISIBLE);
		if(activity.session != null) {
			if(!activity.session.getConfig().isComplainEnabled()) {
				activity.complainButton.setVisibility(View.GONE);
			}
			if(!activity.session.getConfig().isInformEnabled()){
				activity.informButton.setVisibility(View.GONE);
			}
			if(!activity.session.getConfig().isCommentEnabled()) {
				activity.commentButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
