/*
 * Supplies the fragment pages of a tabbed report screen. tabType picks one fragment class
 * (complaint, inform or comment) for every page, and the titles array fixes the page count and the
 * titles. Comment pages are given this adapter.
 */
package com.lanveria.customer.service.adapter;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lanveria.customer.service.comments.CommentFragment;
import com.lanveria.customer.service.complain.ComplainFragment;
import com.lanveria.customer.service.inform.InformFragment;

public class ReportPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Default titles, replaced by the array passed to the constructor.
	 */
	public String[] titles = new String[]{"\u6211\u8981\u4e3e\u62a5", "\u4e3e\u62a5\u5386\u53f2"};
	private int tabType = 0;

	public ReportPagerAdapter(FragmentManager fm, String[] titles, int tabType) {
        super(fm);
        this.titles = titles;
        this.tabType = tabType;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position % this.titles.length];
    }
    
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so every page is destroyed and instantiated again.
        return POSITION_NONE;
    }
    
    @Override
	public Object instantiateItem(ViewGroup container, int position) {
    	Object object = null;
    	// The superclass reuses or creates the fragment, and the cast checks that it matches the
    	// tab type.
    	switch (this.tabType) {
		case 0:
			object = (ComplainFragment) super.instantiateItem(container, position);
			break;
		case 1:
			object = (InformFragment) super.instantiateItem(container, position);
			break;
		case 2:
			object = (CommentFragment) super.instantiateItem(container, position);
			break;
		default:
			break;
		}
		return object;
	}

    @Override
    public Fragment getItem(int position) {
    	Fragment fragment = null;
    	switch (this.tabType) {
		case 0:
			fragment = ComplainFragment.newInstance(position, tabType);
			break;
		case 1:
			fragment = InformFragment.newInstance(position, tabType);
			break;
		case 2:
			fragment = CommentFragment.newInstance(position, tabType, this);
			break;
		default:
			// Unknown tab types fall back to inform fragments.
			fragment = InformFragment.newInstance(position, tabType);
			break;
		}
        return fragment;
    }
}
