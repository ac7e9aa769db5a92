package com.lanveria.customer.service.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.torveto.R;

/**
 * Badge sizes in dp, and a list row's holder kept in the row's tag: the row's badge and the child
 * views already looked up by id, so a recycled row finds them again without searching.
 */
public class BadgeUtils {

	/** The holder key of the row's badge; view ids are never 0. */
	private static final int BADGE = 0;

	public static void setBadge(View row, BadgeView badge) {
		holder(row).put(BADGE, badge);
	}

	public static void attachBadge(View row, BadgeView badge) {
		setBadge(row, badge);
	}

	public static View getBadge(View row) {
		return holder(row).get(BADGE);
	}

	public static View findView(View row, int id) {
		SparseArray<View> views = holder(row);
		View view = views.get(id);
		if (view == null) {
			view = row.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public static View getView(View row, int id) {
		return findView(row, id);
	}

	/** Width of a two-digit badge. */
	public static int getWideWidth(Context context) {
		return 24;
	}

	/** Width and height of a one-digit badge, and height of a two-digit one. */
	public static int getBadgeSize(Context context) {
		return 16;
	}

	/** Size of the dot shown without a count. */
	public static int getDotSize(Context context) {
		return 8;
	}

	@SuppressWarnings("unchecked")
	private static SparseArray<View> holder(View row) {
		SparseArray<View> views = (SparseArray<View>) row.getTag(R.id.lanveria_kefu_badge_holder);
		if (views == null) {
			views = new SparseArray<View>();
			row.setTag(R.id.lanveria_kefu_badge_holder, views);
		}
		return views;
	}
}
