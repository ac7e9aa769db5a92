/*
 * Click listener that ignores which view was clicked and always asks the owning BaseActivity to
 * open its rate screen.
 */
package com.lanveria.customer.service.activity;

import android.view.View;

class BaseActivityClickListener implements View.OnClickListener {
    final BaseActivity activity;

    BaseActivityClickListener(BaseActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        this.activity.openRateActivity();
    }
}
