/*
 * Serves a fixed list of prebuilt GridView pages to a ViewPager. Each page is added to the pager
 * when instantiated and removed when destroyed.
 */
package com.lanveria.customer.service.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import java.util.ArrayList;

public class GridPagerAdapter extends PagerAdapter{
	
	private ArrayList<GridView> gridPages;
	
	public GridPagerAdapter(ArrayList<GridView> pages){
		this.gridPages = pages;
	}

	@Override
	public int getCount() {
		return gridPages.size();
	}

	@Override
	public Object instantiateItem(View v, int pos) {
        ((ViewPager)v).addView(gridPages.get(pos));

        return gridPages.get(pos);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because instantiateItem returns the page view itself as the
		// key.
		return view==object;
	}

	@Override
	public void destroyItem(View v, int position, Object object) {
		( (ViewPager)v ).removeView(gridPages.get(position));
	}

}
