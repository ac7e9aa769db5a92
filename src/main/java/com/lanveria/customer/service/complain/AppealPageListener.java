package com.lanveria.customer.service.complain;

import android.support.v4.view.ViewPager;

/**
 * Handles tab changes for the complaint form fragment.
 */
class AppealPageListener implements ViewPager.d_2 {
    final ComplainFragment owner;
    
    AppealPageListener(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public void a(int state) {
    }
    
    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void b(int position) {
        // Only page 1, the history tab, matters here, and opening it always resets the badge to
        // zero.
        if (position == 1) {
            // reload the history once after a new appeal was submitted
            if (((LanveriaKefuComlainActivity)owner.a()).isVipMode()) {
                owner.fetchHistory(true);
                ((LanveriaKefuComlainActivity)owner.a()).setVipMode(false);
            }
            
            ((LanveriaKefuComlainActivity)owner.a()).updateBadge(0);
        }
    }
}
