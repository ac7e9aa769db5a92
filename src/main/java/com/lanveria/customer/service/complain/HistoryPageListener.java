package com.lanveria.customer.service.complain;

import android.support.v4.view.ViewPager;

class HistoryPageListener implements ViewPager.d_2 {
    
    final ComplainFragment owner;
    
    HistoryPageListener(ComplainFragment owner) {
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
        // On returning to the form tab, a pending appeal handed over by the activity is loaded for
        // editing.
        if (position == 0) {
            if (((LanveriaKefuComlainActivity) owner.a()).getStateListener() != null) {
                owner.originalAppeal = ((LanveriaKefuComlainActivity) owner.a()).getStateListener();
                if (owner.originalAppeal != null) {
                    try {
                        // If cloning fails, the form is not refreshed, but the pending appeal is
                        // still cleared below.
                        owner.editingAppeal = owner.originalAppeal.clone();
                        owner.refreshForm();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                
                ((LanveriaKefuComlainActivity) owner.a()).setStateListener(null);
            }
        }
    }
}
