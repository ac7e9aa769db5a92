package com.lanveria.customer.service.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BaseComponentActivity activity;

    PageChangeListener(BaseComponentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int paramInt)
    {
    }

    @Override
    public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
    {
    }

    /**
     * Only the value 1 clears the badge, by setting it to 0. Every other value is ignored.
     */
    @Override
    public void onPageSelected(int paramInt)
    {
        if (paramInt == 1)
        {
            this.activity.updateBadge(0);
        }
    }
}
