/*
 * TimerTask that posts message code 2048 to the activity's uiHandler each time it runs, handing
 * the work to that handler's thread.
 */
package com.lanveria.customer.service.activity;

import java.util.TimerTask;

class TimeoutTask extends TimerTask {
    final BaseActivity activity;

    TimeoutTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.uiHandler.obtainMessage(2048).sendToTarget();
    }
}
