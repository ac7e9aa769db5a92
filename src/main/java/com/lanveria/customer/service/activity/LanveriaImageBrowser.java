/*
 * Full-screen image viewer. onCreate builds one ImageView for each file path in the intent's
 * imagePaths array and shows them in a ViewPager through ImagePagerAdapter. Tapping any image
 * closes the activity. Picasso loads each file at a reduced size worked out from its header, and
 * the list of views is cleared in onDestroy.
 */
package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.torveto.R;
import com.lanveria.customer.service.adapter.ImagePagerAdapter;
import com.lanveria.customer.service.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

public class LanveriaImageBrowser extends Activity implements View.OnClickListener{
	private ViewPager pager;
	private ArrayList<ImageView> imageViews;
	
	private ArrayList<ImageView> loadImageViews() {
		Intent intent =getIntent();
		String[] imagePaths = intent.getStringArrayExtra("imagePaths");
		imageViews = new ArrayList<ImageView>();
		
		for (int i = 0; i < imagePaths.length; i++) {
			ImageView imageView = new ImageView(getApplicationContext());
			imageView.setOnClickListener(this);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT
					, android.view.ViewGroup.LayoutParams.FILL_PARENT));
			
			// The display size is the target for the sample size, so large photos are shrunk to
			// about screen size.
			Display display = getWindowManager().getDefaultDisplay();
			int displayWidth = display.getWidth();
			int displayHeight = display.getHeight();
			// 不加载图片直接获取尺寸
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePaths[i], opts);
			int outHeight = opts.outHeight;
			int outWidth = opts.outWidth;
			// 计算缩放比例
			opts.inSampleSize = ImageUtils.calculateInSampleSize(opts,
					displayWidth, displayHeight);
			Log.e("", "inSampleSize = " + opts.inSampleSize);

			RequestCreator drawRequest = Picasso.with(getApplicationContext())
					.load(new File(imagePaths[i]));
			// Picasso resizes to the file's size divided by inSampleSize: a 4000x3000 file with
			// inSampleSize 4 loads at 1000x750, keeping the aspect ratio up to integer rounding.
			drawRequest.resize(outWidth / opts.inSampleSize, outHeight
					/ opts.inSampleSize);
			drawRequest.into(imageView);
			
			imageViews.add(imageView);
		}
		
		return imageViews;
	}
 	
	@Override
	public void onClick(View v) {
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lanveria_kefu_image_browser);
		
		pager = (ViewPager) findViewById(R.id.pager_image_browser);
		
		ArrayList<ImageView> images = loadImageViews();
		
		pager.setAdapter(new ImagePagerAdapter(images));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing drops this list's references to the image views once the activity is destroyed.
		imageViews.clear();
	}
}
