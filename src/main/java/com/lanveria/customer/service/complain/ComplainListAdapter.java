/*
 * Binds a list of ComplainItem objects to an expandable list in which every item is one group with
 * exactly one child, and both group and child read the same item. The group row shows the title,
 * the date, an up or down arrow and an unread badge. The child row shows the number and the reply,
 * plus an underlined link when the item has addition info. Clicks on that link go to the listener
 * given to setOnInfoClickListener, with the item as the clicked view's tag. Rows bound before the
 * listener is set keep the earlier listener until they are bound again.
 */
package com.lanveria.customer.service.complain;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.widget.BadgeUtils;
import com.lanveria.customer.service.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class ComplainListAdapter extends BaseExpandableListAdapter{
	
	private Context context;
	private LayoutInflater inflater;
	private int groupLayoutRes;
	private int childLayoutRes;
	private List<ComplainItem> items;
	
	private OnClickListener onInfoClickListener;
	
	public ComplainListAdapter(Context c,int glresId,int clresId,List<ComplainItem> items){
		this.context = c;
		this.groupLayoutRes = glresId;
		this.childLayoutRes = clresId;
		// A null list becomes an empty one, so getGroupCount returns 0 and no get call meets a
		// null list.
		this.items = items==null ? new ArrayList<ComplainItem>():items;
		inflater = LayoutInflater.from(c);
	}
	
	/**
	 * Empties the held list in place but does not call notifyDataSetChanged, so the list view
	 * changes only after a later refresh.
	 */
	public void clearItems() {
		if (items!=null) {
			items.clear();
		}
	}

	public void setOnInfoClickListener(OnClickListener onInfoClickListener) {
		this.onInfoClickListener = onInfoClickListener;
	}

	/**
	 * In append mode the new items are added to the list already held, which may be the caller's
	 * own list object. Otherwise the given list replaces it by reference. For example, setItems(a,
	 * false) then setItems(b, true) leaves a holding its items followed by b's.
	 */
	public void setItems(List<ComplainItem> items,boolean append) {
		if (this.items==null) {
			this.items = new ArrayList<ComplainItem>();
		}
		if (append) {
			this.items.addAll(items);
		}else{
			this.items = items;
		}
		notifyDataSetChanged();
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Each group has one child, so childPosition is ignored and the group's own item is
		// returned.
		return items.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// getChildrenCount is 1, so this id is always 0.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Rows are recycled: a new row is inflated only when convertView is null, and its three
		// text views are cached in a ViewHolder stored as the row's tag.
		if (convertView==null) {
			convertView = inflater.inflate(childLayoutRes, null);
			holder = new ViewHolder();
			holder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
			holder.reComplainView = (TextView) convertView.findViewById(R.id.tv_re_complain);
			holder.replyView = (TextView)convertView.findViewById(R.id.tv_reply);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		ComplainItem item = (ComplainItem) getChild(groupPosition, childPosition);
		
		// Concatenating with "" turns the number into a String before it is shown.
		holder.numberView.setText(item.getNumber()+"");
		holder.replyView.setText(item.getReply());
		// Rows are reused, so the else branch must hide the link; without it a recycled row would
		// keep the link of an earlier item.
		if (!TextUtils.isEmpty(item.getAdditionInfo())) {
			holder.reComplainView.setVisibility(View.VISIBLE);
			holder.reComplainView.setText(Html.fromHtml(context.getString(R.string.lanveria_kefu_inform_additon)));
			holder.reComplainView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG ); //下划线
			holder.reComplainView.getPaint().setAntiAlias(true);//抗锯齿 
			// The colours come from a selector XML under drawable; if loading fails the trace is
			// printed and the link keeps its current colour.
			try {
				XmlResourceParser parser = context.getResources().getXml(R.drawable.lanveria_kefu_menu_msg_text_color);
				ColorStateList colors = ColorStateList.createFromXml(context.getResources(), parser);
				holder.reComplainView.setTextColor(colors);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The item is stored as the view's tag so the click listener can read it back with
			// getTag.
			holder.reComplainView.setTag(item);
			holder.reComplainView.setOnClickListener(onInfoClickListener);
			
		}else {
			holder.reComplainView.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Always one child per group, which holds the item's details.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are the group positions, and hasStableIds reports them as stable.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		
		BadgeView badge = null;
		// A badge is created only for a freshly inflated row and attached through BadgeUtils; a
		// recycled row gets its badge back on the next line.
		if (convertView==null) {
			convertView = inflater.inflate(groupLayoutRes, null);
			badge = new BadgeView(context);
			BadgeUtils.setBadge(convertView, badge);
		}
		
		if(badge==null) badge = (BadgeView)BadgeUtils.getBadge(convertView);
			
		
		ComplainItem item = (ComplainItem) getGroup(groupPosition);
		
		TextView textView = (TextView) BadgeUtils.getView(convertView, R.id.tv_title);
		TextView dateView = (TextView) BadgeUtils.getView(convertView, R.id.tv_date);
		ImageView arrow = (ImageView) BadgeUtils.getView(convertView,R.id.iv_arrow);

		textView.setText(item.getTitle());
		dateView.setText(item.getDate());
		// The arrow points up while the group is expanded and down while it is collapsed.
		arrow.setBackgroundResource(isExpanded?R.drawable.lanveria_kefu_up_icon : R.drawable.lanveria_kefu_down_icon);
		
		// Unread items show a badge on the title with count -1; for read items the badge is hidden
		// only when it is currently showing.
		if (badge!=null) {
			if (item.isUnread()) {
				badge.setTargetView(textView);
				badge.setBadgeCount(-1).setShowBadge(true);
			}else if(badge.isShowBadge()){
				badge.setShowBadge(false);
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
	
	/**
	 * Caches the child row's views, so recycled rows skip the findViewById lookups.
	 */
	public class ViewHolder{
		TextView numberView;//编号
		TextView reComplainView;
		TextView replyView;//回复
		
	}
}
