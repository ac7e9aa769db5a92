package com.lanveria.customer.service.complain;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.util.MessageStore;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    
    final ComplainFragment owner;
    
    GroupClickListener(ComplainFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ComplainItem item = (ComplainItem)owner.historyAdapter.getGroup(groupPosition);
        
        // Clicking an unread group marks it read and zeroes its unread count, keyed by the id as
        // text and the reply, as the history read it.
        if (item.isUnread()) {
            item.setUnread(false);

            ((LanveriaKefuComlainActivity) owner.getActivity()).getSessionHelper().markRead(MessageStore.ComplainCategory.COMPLAIN, item.getId() + "", item.getReply(), 0);
            owner.historyAdapter.notifyDataSetChanged();
        }
        
        // Returning false lets the list view do its own expand or collapse.
        return false;
    }
    
}
