/*
 * Draws a spinning loading indicator: a fixed centre bitmap with one of ten frame bitmaps drawn
 * over it. The frame is picked from an angle that advances 10 degrees on each draw. Each onDraw
 * advances the angle and calls postInvalidate, so the view keeps redrawing itself. onMeasure
 * computes the offsets that centre both bitmaps, so it must run before a useful draw.
 */
package com.torveto.entity.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.torveto.R;
import com.torveto.entity.utils.ConfigUtil;

import org.cocos2dx.lua.AppActivity;

public class LoadingView extends View {

	private Bitmap innerBitmap;
	private PaintFlagsDrawFilter pfd;

	private byte[] syncLock = new byte[0];

	private float innerLeft = 0;
	private float innerTop = 0;

	private float outLeft = 0;
	private float outTop = 0;

	private int radius = 0;

	private long mLastDraw = -1;

	private int DURATION = 30;

	private int imgWidth = 0;
	private int ANIMATION_TIMES = 2000;

	private float degress = 0;
	private int index = 0;

	private int width = 0;
	private int height = 0;

	private int []resIds = new int[] {R.drawable.loading_rotate_1,R.drawable.loading_rotate_2,R.drawable.loading_rotate_3,R.drawable.loading_rotate_4,R.drawable.loading_rotate_5,
			R.drawable.loading_rotate_6,R.drawable.loading_rotate_7,R.drawable.loading_rotate_8,R.drawable.loading_rotate_9,R.drawable.loading_rotate_10};

	public LoadingView(Context context) {
		super(context);
		init();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void caculateRotation(long currentTime)
	{

		degress += 10;
		// Only values above 360 wrap, so 350 + 10 stays 360 and the next draw wraps 370 to 10.
		if(degress > 360)
			degress -= 360;

		// Each of the 10 frames covers 36 degrees
		index = (int)(degress / 36);
		// At exactly 360 degrees, 360 / 36 gives index 10, past the last frame, so it is held at
		// 9.
		if(index > 9) {
			index = 9;
		}

		postInvalidate();
		mLastDraw = SystemClock.elapsedRealtime();
	}

	/**
	 * Decodes through the activity's resources and scales to an imgWidth square, whatever width
	 * and height are passed.
	 */
	private Bitmap getBitmap(int id, int width, int height)
	{
		Bitmap bitmap = BitmapFactory.decodeResource(AppActivity.getActivity().getResources(), id);
		bitmap = Bitmap.createScaledBitmap(bitmap, imgWidth, imgWidth, true);
		return bitmap;
	}

	private void init() {

		pfd = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);

		imgWidth = ConfigUtil.getX(60);
		innerBitmap = getBitmap(R.drawable.loading_inner_img, imgWidth, imgWidth);

		// Half the scaled width, used to centre both bitmaps.
		radius = innerBitmap.getWidth() / 2;
		mLastDraw = SystemClock.elapsedRealtime();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		long currentTime = SystemClock.elapsedRealtime();

		caculateRotation(currentTime);

		canvas.setDrawFilter(pfd);

		if(innerBitmap != null && !innerBitmap.isRecycled())
			canvas.drawBitmap(innerBitmap, innerLeft, innerTop, null);

		// Decodes and scales a fresh frame bitmap on every draw.
		Bitmap temp = getBitmap(resIds[index], width, height);
		canvas.drawBitmap(temp, outLeft, outTop, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both images are imgWidth squares, so the same offsets centre both; e.g. measured width
		// 200 and radius 30 give left 70.
		innerLeft = getMeasuredWidth() / 2 - radius;
		innerTop = getMeasuredHeight() / 2 - radius;

		width = innerBitmap.getWidth() + ConfigUtil.getX(6);
		height = innerBitmap.getHeight() + ConfigUtil.getY(6);
		outLeft = getMeasuredWidth() / 2 - radius;
		outTop = getMeasuredHeight() / 2 - radius;
	}

}
