/*
 * Reacts when the pager lands on the history page (position 1). If the activity's VIP flag is set,
 * it refetches the history with notify true and clears the flag. It then always resets the
 * activity's badge to 0. The other two page callbacks do nothing.
 */
package com.lanveria.customer.service.complain;

import android.support.v4.view.ViewPager;

class AppealPageListener implements ViewPager.OnPageChangeListener {
    final ComplainFragment owner;
    
    AppealPageListener(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        if (position == 1) {
            // reload the history once after a new appeal was submitted
            if (((LanveriaKefuComlainActivity)owner.getActivity()).isVipMode()) {
                owner.fetchHistory(true);
                ((LanveriaKefuComlainActivity)owner.getActivity()).setVipMode(false);
            }
            
            ((LanveriaKefuComlainActivity)owner.getActivity()).updateBadge(0);
        }
    }
}
