package com.torveto.entity.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.reflect.Field;

public class MarqueeText extends AppCompatTextView {
	public MarqueeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	 // Always report focus so the marquee keeps scrolling
	 @Override
	 public boolean isFocused() {
	        return true;
	 }
	 
	    /**
	     * Reads TextView's private mMarquee and its mStatus field through reflection. Both field
	     * names depend on the platform TextView implementation, and a missing one is only logged.
	     * True when mStatus is 0 (stopped).
	     */
	    public boolean isMarqueeStop(TextView textview) {
	        try {
	            Field field = TextView.class.getDeclaredField("mMarquee");
	            field.setAccessible(true);
	            Object obj = field.get(textview);
	            if (obj == null) {
	                // The marquee was never started.
	                return true;
	            }
	            field = obj.getClass().getDeclaredField("mStatus");
	            field.setAccessible(true);
	            return (Byte) field.get(obj) == 0;
	        } catch (NoSuchFieldException e) {
	            e.printStackTrace();
	        }
	        catch (IllegalAccessException e)
	        {
	            e.printStackTrace();
	        }
	        return false;
	    }
}
