/*
 * Pager listener that reacts only to page selection: selecting index 1 calls updateBadge(0) on the
 * activity, while scroll callbacks and other pages do nothing.
 */
package com.lanveria.customer.service.activity;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BaseComponentActivity activity;

    PageChangeListener(BaseComponentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        // Positions are zero-based, so this is the second page.
        if (position == 1)
        {
            this.activity.updateBadge(0);
        }
    }
}
