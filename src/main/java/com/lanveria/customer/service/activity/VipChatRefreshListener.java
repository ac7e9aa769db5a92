/*
 * Pull-to-refresh handler. If the chat adapter isn't loading, it asks the activity to reload
 * messages; otherwise it shows a loading toast on the UI thread instead of starting a second load.
 */
package com.lanveria.customer.service.activity;

import android.util.Log;

import com.lanveria.customer.service.widget.PullToRefreshListView;

class VipChatRefreshListener implements PullToRefreshListView.OnRefreshListener {

	final VipChatActivity activity;

	VipChatRefreshListener(VipChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Log.d("VipChatActivity", "onRefresh adapter.isUpdate()=" + activity.chatAdapter.isLoading());
		
		if (!activity.chatAdapter.isLoading()) {
			activity.reloadMessages();
		} else {
			activity.runOnUiThread(new LoadingToastTask(this));
		}
	}
}
