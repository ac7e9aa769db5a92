/*
 * Backs an ExpandableListView in which each group has exactly one child: the ExpandedChildEntity
 * at the same index in a parallel list. getGroupView draws the header text, an up or down arrow
 * and a badge. getChildView fills an ExpandedChildLayout whose title and type label depend on the
 * view mode fixed at construction. The two lists are shared with callers: updateData either
 * appends to them or swaps them for the given lists, and clearData empties them. Both lists must
 * stay the same length, because each child lookup indexes items by group position.
 */
package com.lanveria.customer.service.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lanveria.customer.service.R$drawable;
import com.torveto.R;
import com.lanveria.customer.service.R$string;
import com.lanveria.customer.service.model.CommentGroup;
import com.lanveria.customer.service.model.ExpandedChildEntity;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.widget.BadgeUtils;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.ExpandedChildLayout;
import com.lanveria.customer.service.widget.ExpandedParentLayout;

import java.util.ArrayList;
import java.util.List;

public class FeedbackExpandableAdapter extends
	 BaseExpandableListAdapter {

	/**
	 * Group headers, one per row. This is never null after construction, since a null argument is
	 * replaced by an empty list.
	 */
	private List<CommentGroup> groups;
	/**
	 * Selects the child layout: 1 and 2 show a title with different type labels, and any other
	 * value hides the title.
	 */
	private int viewMode = 0;
	private Context context;
	private List<ExpandedChildEntity> items = null;

	private LayoutInflater inflater;

	/**
	 * Keeps the passed lists themselves, so later changes the caller makes to them show up here. A
	 * null list becomes an empty one.
	 */
	public FeedbackExpandableAdapter(Context context,
			List<CommentGroup> groups, List<ExpandedChildEntity> items,int initViewMode) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		if(groups == null){
			this.groups = new ArrayList<>();
		}else{
			this.groups = groups;
		}

		if(items == null){
			this.items = new ArrayList<>();
		}else{
			this.items = items;
		}

		this.viewMode = initViewMode;
	}
	
	/**
	 * Empties the current lists in place, so when they are the caller's lists the caller sees them
	 * emptied too. Nothing is notified here, so the list is redrawn only on the next notify.
	 */
	public void clearData(){
		if(groups != null){
			groups.clear();
		}
		if(items != null){
			items.clear();
		}
	}
	
	/**
	 * With append true, the new entries go to the end of each list, so group N still pairs with
	 * item N only if both arguments have the same length. With append false, the fields point at
	 * the given lists.
	 */
	public void updateData(List<CommentGroup> _groups,
			List<ExpandedChildEntity> _items,boolean append) {
		
		if(this.groups != null){
			if (append) {
				this.groups.addAll(_groups);
			}else{
				this.groups = _groups;
			}
		}else{
			new ArrayList<>();
		}
		
		if(this.items != null){
			if (append) {
				this.items.addAll(_items);
			}else{
				this.items = _items;
			}
		}else{
			new ArrayList<>();
		}
		
		this.notifyDataSetChanged();
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition is ignored: each group has one child, held at the group's own index in
		// items.
		return items.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, int childPosition,
			boolean isLastChild, View convertView, final ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater
					.inflate(R.layout.lanveria_kefu_expanded_child_items, null);
		}
		ExpandedChildLayout childLayout = (ExpandedChildLayout) BadgeUtils.findView(convertView, R.id.lanveria_kefu_expanded_child_items_id);

		// Mode 2 also tells the layout to show only its type component. The final branch puts the
		// addition label on a type label wired to expandClickListener.
		if (viewMode == 1) {
			childLayout.setTitleComponentVisible(true);
			childLayout.setTypeLabel(true,context.getString(R$string.lanveria_kefu_inform_content));
			//区分评论详情是否集中显示
			childLayout.setOnlyShowTypeComponent(false);
		} else if (viewMode == 2) {
			childLayout.setTitleComponentVisible(true);
			childLayout.setTypeLabel(true,context.getString(R$string.lanveria_kefu_comment_content));
			childLayout.setOnlyShowTypeComponent(true);
		} else {
			childLayout.setTitleComponentVisible(false);
			childLayout.setTypeLabel(false,"");
			childLayout.setTypeLabel(true,context.getString(R$string.lanveria_kefu_inform_additon), expandClickListener);
		}


		childLayout.setNum(items.get(groupPosition).getShowNum());
		childLayout.setId(items.get(groupPosition).getShowId());
		childLayout.setTitle(items.get(groupPosition)
				.getShowType());
		childLayout.setContent(items.get(groupPosition)
				.getShowContent());
		
        String email = items.get(groupPosition)
                .getShowEmail();

		String phoneNum = items.get(groupPosition).getShowPhoneNum();

        if (TextUtils.isEmpty(email)) {
            childLayout.setEmailVisible(false);
        } else {
            childLayout.setEmailVisible(true);
            childLayout.setEmail(email);
        }
		if (TextUtils.isEmpty(phoneNum)) {
			childLayout.setPhoneVisible(false);
		} else {
			childLayout.setPhoneNum(phoneNum);
		}

		// The reply text runs through EmotionManager.parseEmotions before it is displayed.
		childLayout.setCallBack(EmotionManager.parseEmotions(context, items.get(groupPosition)
				.getShowCallBack()));
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}
	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		BadgeView badge = null;
		// A badge is created and attached only when the row is inflated. Recycled rows carry
		// theirs, and it is fetched back through BadgeUtils.getBadge.
		if(convertView == null){
			convertView = inflater
					.inflate(R.layout.lanveria_kefu_expanded_parent_items, null);
			badge = new BadgeView(context);
			BadgeUtils.attachBadge(convertView, badge);
		}
		if(badge  == null){
			badge = (BadgeView) BadgeUtils.getBadge(convertView);
		}
		
		ExpandedParentLayout parentLayout = (ExpandedParentLayout) BadgeUtils.findView(convertView, R.id.lanveria_kefu_expanded_parent_items_id);
		CommentGroup model = groups.get(groupPosition);
		parentLayout.setLeftText(model.getLeftText());
		parentLayout.setRightText(model.getRightText());
		parentLayout.setImg(isExpanded ? R$drawable.lanveria_kefu_up_icon
				: R$drawable.lanveria_kefu_down_icon);
		
		if (badge != null) {
			// The group's isExpanded flag decides whether the badge sits on the left text;
			// GroupClickListener clears that flag on click. A recycled row whose group is not
			// flagged hides a badge that is showing.
			if (model.isExpanded()) {
				badge.setTargetView(parentLayout.getLeftTextView());
				badge.setBadgeCount(-1).setShowBadge(true);
			} else {
				if (badge.isShowBadge()) {
					badge.setShowBadge(false);
				}
			}
		}
		
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private View.OnClickListener expandClickListener = new NoOpClickListener(this);
}
