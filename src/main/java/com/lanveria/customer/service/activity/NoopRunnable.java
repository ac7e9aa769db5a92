/*
 * Runnable that keeps a ConnectionStatusListener reference; its run body is empty, so running it
 * does nothing.
 */
package com.lanveria.customer.service.activity;

class NoopRunnable implements Runnable {
    final BaseActivity.ConnectionStatusListener helper;

    NoopRunnable(BaseActivity.ConnectionStatusListener helper)
    {
        this.helper = helper;
    }

    public void run()
    {
    }
}
