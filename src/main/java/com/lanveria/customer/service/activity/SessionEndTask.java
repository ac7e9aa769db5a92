/*
 * TimerTask that, when it fires, posts message code 0x1000 to the activity's uiHandler instead of
 * doing the work on the Timer thread.
 */
package com.lanveria.customer.service.activity;

import java.util.TimerTask;

class SessionEndTask extends TimerTask {
    final BaseActivity activity;

    SessionEndTask(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        this.activity.uiHandler.obtainMessage(0x1000).sendToTarget();
    }
}
