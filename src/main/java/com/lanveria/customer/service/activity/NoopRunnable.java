package com.lanveria.customer.service.activity;

class NoopRunnable implements Runnable {
    final BaseActivity.ConnectionStatusListener helper;

    NoopRunnable(BaseActivity.ConnectionStatusListener paramConnectionStatusListener)
    {
        this.helper = paramConnectionStatusListener;
    }

    /**
     * Has no effect; posting it only queues an empty task.
     */
    public void run()
    {
    }
}
