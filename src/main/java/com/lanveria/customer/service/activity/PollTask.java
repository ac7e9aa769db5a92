/*
 * TimerTask that, on each run, posts message code 8192 to the activity's uiHandler, moving the
 * work off the Timer thread.
 */
package com.lanveria.customer.service.activity;

import java.util.TimerTask;

class PollTask extends TimerTask {
    final BaseActivity activity;

    PollTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.uiHandler.obtainMessage(8192).sendToTarget();
    }
}
