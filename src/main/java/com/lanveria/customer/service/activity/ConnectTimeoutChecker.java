/*
 * Runnable that, when run, shows the activity's login-failed tip unless ImPreferences records a
 * successful connect callback; ConnectListener.onFailure clears that record.
 */
package com.lanveria.customer.service.activity;

import android.util.Log;

import com.lanveria.customer.service.util.ImPreferences;

class ConnectTimeoutChecker implements Runnable {
    final BaseActivity activity;

    ConnectTimeoutChecker(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        Log.d("BaseActivity", "--------connect too late isReady=" + ImPreferences.isConnectCallbackRecorded(BaseActivity.currentActivity));

        if (!ImPreferences.isConnectCallbackRecorded(BaseActivity.currentActivity))
            activity.showLoginFailedTip();
    }
}
