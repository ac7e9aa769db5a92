/*
 * A timer task that, when it fires on the timer thread, stops the owner's logcat capture.
 */
package com.lanveria.customer.service.util;

import java.util.TimerTask;

class LogcatAutoStopTask extends TimerTask {

    final LogcatRecorder owner;

    LogcatAutoStopTask(LogcatRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.stopLogcat();
    }
}
