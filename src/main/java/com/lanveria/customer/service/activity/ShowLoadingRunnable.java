/*
 * Runnable posted by RefreshListener while a load is in progress. It shows a short toast with the
 * lanveria_kefu_is_loading string through ToastUtil, using the listener's activity for context and
 * resources.
 */
package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.message.ToastUtil;

class ShowLoadingRunnable implements Runnable {
    final RefreshListener refreshListener;

    ShowLoadingRunnable(RefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }

    public void run()
    {

        Activity activity = this.refreshListener.activity;
        ToastUtil.showToast(activity, activity.getResources().getString(R.string.lanveria_kefu_is_loading), Toast.LENGTH_SHORT);
    }
}
