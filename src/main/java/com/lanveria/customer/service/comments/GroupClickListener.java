package com.lanveria.customer.service.comments;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.MessageStore;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
    final CommentFragment activity;

    GroupClickListener(CommentFragment activity){
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ExpandedChildEntity r = (ExpandedChildEntity) activity.adapter.getChild(groupPosition, 0);
        CommentGroup g = (CommentGroup) activity.adapter.getGroup(groupPosition);
        if(g.isExpanded()){
            g.setExpanded(false);
            int count = 0;
            if(r.getAddtionalDomain() !=null){
                count = r.getAddtionalDomain().size();
            }
            ((LanveriaKefuCommentsActivity) activity.getActivity()).getSessionHelper().updateCount(MessageStore.ComplainCategory.COMMENT, r.getShowNum(), r.getShowCallBack(), count);
            activity.adapter.notifyDataSetChanged();
        }
        return false;
    }
}
