/*
 * Serves a fixed list of prebuilt ImageView pages to a ViewPager, adding each to the pager when it
 * is instantiated and removing it when it is destroyed.
 */
package com.lanveria.customer.service.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	
	private ArrayList<ImageView> imageViews;
	
	public ImagePagerAdapter(ArrayList<ImageView> views){
		this.imageViews = views;
	}
	
	public int getCount()
	{
	return imageViews.size();
	}
	
	
	public boolean isViewFromObject(View view, Object object) {
	// The key returned by instantiateItem is the view itself, so an identity check matches it.
	return view == object;
	}
	public void destroyItem(View container, int position, Object object) {
	( (ViewPager)container).removeView(imageViews.get(position));
	}
	
	
	public Object instantiateItem(View container, int position) {
	( (ViewPager)container).addView(imageViews.get(position));
	
	
	return imageViews.get(position);
	}

}
