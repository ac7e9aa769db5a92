/*
 * Handles a tap on a comment group. If the group is flagged, it clears the flag, marks the comment
 * read in the activity's session helper and redraws the list.
 */
package com.lanveria.customer.service.comments;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.MessageStore;

class GroupClickListener implements ExpandableListView.OnGroupClickListener{
    final CommentFragment fragment;

    GroupClickListener(CommentFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        ExpandedChildEntity r = (ExpandedChildEntity) fragment.adapter.getChild(groupPosition, 0);
        CommentGroup g = (CommentGroup) fragment.adapter.getGroup(groupPosition);
        if(g.isExpanded()){
            g.setExpanded(false);
            // count ends as the number of additional entries. With three entries, count is 3 and
            // reply is the content of entry 2; with none, both keep their defaults of 0 and the
            // show callback text.
            int count = 0;
            // Marked read under the last reply's text, the one the unread check compares.
            String reply = r.getShowCallBack();
            if(r.getAddtionalDomain() !=null){
                count = r.getAddtionalDomain().size();
                if (count > 0) {
                    reply = r.getAddtionalDomain().get(count - 1).getContent();
                }
            }
            ((LanveriaKefuCommentsActivity) fragment.getActivity()).getSessionHelper().markRead(MessageStore.ComplainCategory.COMMENT, r.getShowNum(), reply, count);
            fragment.adapter.notifyDataSetChanged();
        }
        // Returning false lets the list still expand or collapse the tapped group.
        return false;
    }
}
