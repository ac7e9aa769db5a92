/*
 * Draws a row of equal-width tabs for a ViewPager's pages and keeps them in step with it.
 * setViewPager must run before there are any tabs: it rebuilds them from the adapter's count and
 * titles and registers a page-change listener that stores the page and scroll offset. onDraw
 * paints a thin underline along the bottom and a thicker indicator that slides toward the next tab
 * as the offset grows. Text colours are refreshed only when a page is selected or a colour setter
 * runs.
 */
package com.lanveria.customer.service.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab per page of a ViewPager, filling the width: the page titles, an underline across the
 * strip and an indicator under the selected tab, which follows the pager while it scrolls. A tap
 * on a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private final LinearLayout tabsContainer;
	/**
	 * Keeps the TextViews themselves, so getTabView still returns the tab after a badge wraps it
	 * in another view.
	 */
	private final List<TextView> tabs = new ArrayList<TextView>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager pager;
	private int currentPosition;
	private float currentOffset;
	private int indicatorColor = 0xFF666666;
	private int underlineColor = 0x1A000000;
	private int selectedTxtColor = 0xFF000000;
	private int unSelectedTxtColor = 0xFF666666;
	private final float density;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Filling the viewport makes the weighted tabs stretch across the whole strip.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default, so without this the underline and indicator would
		// never be painted.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		density = context.getResources().getDisplayMetrics().density;
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		tabsContainer.removeAllViews();
		tabs.clear();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
				}
			});
			tabs.add(tab);
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				// Scrolling only stores the position and offset and redraws the indicator; text
				// colours change in onPageSelected.
				currentPosition = position;
				currentOffset = positionOffset;
				invalidate();
			}

			@Override
			public void onPageSelected(int position) {
				currentPosition = position;
				currentOffset = 0;
				updateTabColors();
			}
		});
		// The indicator starts under the pager's current page, not necessarily the first tab.
		currentPosition = pager.getCurrentItem();
		updateTabColors();
	}

	/** The tab of a page, the view a badge for that page is put on. */
	public View getTabView(int position) {
		return tabs.get(position);
	}

	public void setIndicatorColor(int color) {
		indicatorColor = color;
		invalidate();
	}

	public void setUnderlineColor(int color) {
		underlineColor = color;
		invalidate();
	}

	public void setSelectedTxtColor(int color) {
		selectedTxtColor = color;
		updateTabColors();
	}

	public void setUnSelectedTxtColor(int color) {
		unSelectedTxtColor = color;
		updateTabColors();
	}

	private void updateTabColors() {
		// Before a pager is set, the first tab counts as selected.
		int selected = pager == null ? 0 : pager.getCurrentItem();
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setTextColor(i == selected ? selectedTxtColor : unSelectedTxtColor);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = tabsContainer.getChildCount();
		if (isInEditMode() || count == 0) {
			return;
		}
		int height = getHeight();
		// The underline is one dp high and spans the container's full width at the strip's bottom
		// edge.
		paint.setColor(underlineColor);
		canvas.drawRect(0, height - density, tabsContainer.getWidth(), height, paint);
		// A badge wraps its tab in a frame, so the container's children stand for the tabs.
		View tab = tabsContainer.getChildAt(currentPosition);
		float left = tab.getLeft();
		float right = tab.getRight();
		// With offset 0.25 between tabs whose left edges are 0 and 100, the indicator's left edge
		// moves to 25; the last tab has no next one, so the indicator stays on it.
		if (currentOffset > 0 && currentPosition < count - 1) {
			View next = tabsContainer.getChildAt(currentPosition + 1);
			left += currentOffset * (next.getLeft() - left);
			right += currentOffset * (next.getRight() - right);
		}
		paint.setColor(indicatorColor);
		// The indicator is three dp high, drawn over the underline.
		canvas.drawRect(left, height - 3 * density, right, height, paint);
	}
}
