/*
 * Click listener that sets the chat activity's emotion panel to GONE, so the panel takes up no
 * layout space, instead of merely hiding it.
 */
package com.lanveria.customer.service.activity;

import android.view.View;

class VipChatDismissClickListener implements View.OnClickListener {

	final VipChatActivity activity;
			
	VipChatDismissClickListener(VipChatActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.emotionLayout.setVisibility(View.GONE);
	}
}
