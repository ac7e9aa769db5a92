/*
 * Handles the pager showing the appeal form page (position 0). If the activity holds an item for
 * editing, it keeps that item as originalAppeal and fills the form from a clone of it. It then
 * clears the activity's item so the item is applied only once.
 */
package com.lanveria.customer.service.complain;

import android.support.v4.view.ViewPager;

class HistoryPageListener implements ViewPager.OnPageChangeListener {
    
    final ComplainFragment owner;
    
    HistoryPageListener(ComplainFragment owner) {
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
        if (position == 0) {
            if (((LanveriaKefuComlainActivity) owner.getActivity()).getEditingItem() != null) {
                owner.originalAppeal = ((LanveriaKefuComlainActivity) owner.getActivity()).getEditingItem();
                if (owner.originalAppeal != null) {
                    try {
                        // Edits go to the clone, so originalAppeal keeps the values as handed
                        // over. If cloning fails, the form stays unfilled, but the activity's item
                        // is still cleared.
                        owner.editingAppeal = owner.originalAppeal.clone();
                        owner.populateForm();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                
                ((LanveriaKefuComlainActivity) owner.getActivity()).setEditingItem(null);
            }
        }
    }
}
