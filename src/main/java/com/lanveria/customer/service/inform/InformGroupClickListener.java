/*
 * Marks a reply group as read when the user taps it in the expandable list. The group's first
 * child supplies the number and callback that are passed to the session helper's markRead.
 */
package com.lanveria.customer.service.inform;

import android.view.View;
import android.widget.ExpandableListView;

import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.MessageStore;

class InformGroupClickListener implements ExpandableListView.OnGroupClickListener {
	final InformFragment owner;
	
	InformGroupClickListener(InformFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
		ExpandedChildEntity child = (ExpandedChildEntity) this.owner.replyAdapter
				.getChild(groupPosition, 0);
		CommentGroup group = ((CommentGroup) this.owner.replyAdapter
				.getGroup(groupPosition));
		// Only an unread group changes: its flag is cleared, the read state is stored and the
		// adapter redraws. A group already read is left as it is.
		if (group.isUnread()) {
			group.setUnread(false);
			((LanveriaKefuInformActivity) this.owner.getActivity())
					.getSessionHelper()
					.markRead(MessageStore.ComplainCategory.INFORM,
							child.getShowNum(), child.getShowCallBack(), 0);
			this.owner.replyAdapter.notifyDataSetChanged();
		}
		// Returning false leaves the tap unconsumed, so the list still expands or collapses the
		// group.
		return false;
	}

}
