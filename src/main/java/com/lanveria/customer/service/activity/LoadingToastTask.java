/*
 * Runnable that shows a short loading toast through ToastUtil, using its refresh listener's
 * activity; VipChatRefreshListener runs it on the UI thread while a load is in progress.
 */
package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.message.ToastUtil;

class LoadingToastTask implements Runnable {

	final VipChatRefreshListener owner;

	LoadingToastTask(VipChatRefreshListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		Activity activity = owner.activity;
		ToastUtil.showToast(activity, activity.getResources().getString(R.string.lanveria_kefu_is_loading),
				Toast.LENGTH_SHORT);
	}
}
