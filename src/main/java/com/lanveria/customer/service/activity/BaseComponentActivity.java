/*
 * Base for tabbed activities. onCreate loads one layout holding a tab strip and a view pager, and
 * themes the top bar from the launching intent. It then asks the subclass for the pager adapter
 * through createAdapter and binds the strip, the pager and a page listener together. Callers reach
 * shared state through the public accessors: the edited complaint item, a VIP flag, a MessageStore
 * helper, page switching and a badge on the second tab. setCurrentPage, updateBadge and
 * addPageListener read fields that are set in onCreate, so they must only be called after it.
 */
package com.lanveria.customer.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.model.ComplainItem;
import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.MessageStore;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.PagerSlidingTabStrip;

public abstract class BaseComponentActivity extends FragmentActivity {

	protected ViewPager pager;
	private PagerSlidingTabStrip tabStrip;
	private FragmentPagerAdapter pagerAdapter;

	protected BadgeView badgeView;

	protected ComplainItem editingItem;

	/**
	 * Only setVipMode changes this flag; initTopBar picks its theme from the intent's type extra,
	 * not from this field.
	 */
	protected boolean vipMode = false;

	protected MessageStore sessionHelper;

	/**
	 * 设置软键盘的状态
	 */
	public void setSoftInputVisible(Context context, boolean visible) {
		// Showing uses toggleSoftInput, which flips the keyboard's state, so it shows the keyboard
		// only if it was hidden. Hiding needs the context to be a BaseComponentActivity with a
		// focused view that has a window token. Any exception, such as a failed cast, is printed
		// and swallowed.
		try {
			InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm == null) {
				return ;
			}

			if (visible) {
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			} else {
				if (context != null && ((BaseComponentActivity)context).getCurrentFocus() != null
						&& ((BaseComponentActivity)context).getCurrentFocus().getWindowToken() != null) {
					imm.hideSoftInputFromWindow(((BaseComponentActivity)context).getCurrentFocus().getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void addPageListener(ViewPager.OnPageChangeListener listener) {
		pager.addOnPageChangeListener(listener);
	}

	public void setEditingItem(ComplainItem item) {
		editingItem = item;
	}
	
	protected void initTopBar(PagerSlidingTabStrip tabs) {
		View back_btn = null;
		// 获取菜单点击的消息
		if(getIntent() != null) {
			Intent intent = getIntent();
			String title = (String) intent.getCharSequenceExtra("m_menu_title_name");
			String type = (String) intent.getCharSequenceExtra("m_menu_activity_type");
			
			// 设置顶部标题
			View top_title = findViewById(R.id.lanveria_kefu_top_title);
			back_btn = (ImageView) top_title.findViewById(R.id.lanveria_kefu_top_title_back_btn);
			TextView back_txt = (TextView) top_title.findViewById(R.id.lanveria_kefu_top_title_back_txt);
			TextView top_title_name = (TextView) top_title.findViewById(R.id.lanveria_kefu_top_title_name);
			
			top_title_name.setText(title);
			top_title_name.getPaint().setFakeBoldText(true);
			
			Log.i("lanveria_kefu", "--------initMenuView type=" + type);
			// Only the exact type "vip" picks the VIP colors; "normal", null or any other value
			// such as "VIP" falls to the normal theme.
			if("normal".equals(type) || !"vip".equals(type)) {
				top_title.setBackgroundColor(getResources().getColor(R.color.lanveria_kefu_top_bar_normal_bg));
				top_title_name.setTextColor(Color.WHITE);
				back_txt.setTextColor(Color.WHITE);
				back_btn.setBackgroundResource(R.drawable.lanveria_kefu_title_normal_back);

				tabs.setIndicatorColor(0xFF6FBA2C);
				tabs.setUnderlineColor(0xFF9B9B9B);
				tabs.setSelectedTxtColor(0xFF6FBA2C);
			} else {
				top_title.setBackgroundColor(getResources().getColor(R.color.lanveria_kefu_top_bar_vip_bg));
				top_title_name.setTextColor(0xFFF4C392);
				back_txt.setTextColor(0xFFF4C392);
				back_btn.setBackgroundResource(R.drawable.lanveria_kefu_title_vip_back);

				tabs.setIndicatorColor(0xFFF4C392);
				tabs.setUnderlineColor(0xFF9B9B9B);
				tabs.setSelectedTxtColor(0xFFF4C392);
			}
			tabs.setUnSelectedTxtColor(0xFF9B9B9B);
		}
	}
	
	public void setVipMode(boolean vip) {
		this.vipMode = vip;
	}

	public void back(View view) {
		setSoftInputVisible(this, false);
		finish();
	}

	public void setCurrentPage(int page) {
		// Out-of-range pages are ignored. The bound is the adapter's page count.
		if(page >= 0 && page < pagerAdapter.getCount()) {
			pager.setCurrentItem(page);
		}
	}

	public MessageStore getSessionHelper() {
		return sessionHelper;
	}

	/**
	 * The badge is created on the first call and attached to the tab at index 1; later calls reuse
	 * it. Zero hides it. Any other count, negative included, is shown with a height of 24dp minus
	 * 6sp, and a width of 40dp for counts of 10 or more, otherwise 30dp, so 9 gets 30dp and 12
	 * gets 40dp.
	 */
	public synchronized void updateBadge(int num) {
		View messageTab = tabStrip.getTabView(1);

		if (badgeView == null) {
			badgeView = new BadgeView(this);
			badgeView.setTargetView(messageTab);
		}

		if (num == 0) {
			badgeView.setBadgeShown(false);
			return ;
		}

		badgeView.setBadgeCount(num)
				.setBadgeHeight(DensityUtil.dipToPx(this, 24) -
						DensityUtil.spToPx(this, 6));
		if (num >= 10) {
			badgeView.setBadgeWidth(DensityUtil.dipToPx(this, 40));
		} else {
			badgeView.setBadgeWidth(DensityUtil.dipToPx(this, 30));
		}
		badgeView.setBadgeShown(true);
	}

	protected abstract FragmentPagerAdapter createAdapter();

	public boolean isVipMode() {
		return vipMode;
	}

	public ComplainItem getEditingItem() {
		return editingItem;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lanveria_kefu_menu_tab);

		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.id_pager);

		initTopBar(tabStrip);

		// createAdapter runs before sessionHelper is created, so an adapter built by a subclass
		// can't use getSessionHelper while it is being constructed.
		pagerAdapter = createAdapter();
		pager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(pager);

		pager.addOnPageChangeListener(new PageChangeListener(this));

		sessionHelper = new MessageStore(getApplicationContext());
	}
}
