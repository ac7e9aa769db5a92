/*
 * Converts layout values drawn for a fixed reference screen into pixels of the real screen size
 * reported by GameApp, and parses floats with a fallback. getX and getW scale by width against
 * 1280, and getY and getH scale by height against 720. getHDX and getHDY use an 800 by 480
 * reference instead.
 */
package com.torveto.entity.utils;

import com.torveto.GameApp;

public class ConfigUtil {

	public static float getFloat(String scale) {
		return getFloat(scale, 0);
	}

	/**
	 * Rounds half away from zero by scaling the magnitude and restoring the sign. On a screen 1920
	 * pixels wide with a design width of 1280, x=101 gives 1.5*101+0.5=152, and x=-101 gives -152.
	 */
	private static int getX(int x, int DesignWidth) {
		if(x>=0) {
			return (int)((float)GameApp.getApplication().getScreenWidth()/DesignWidth*x+0.5);
		}		
		else {
			return -(int)((float)GameApp.getApplication().getScreenWidth()/DesignWidth*-x+0.5);
		}
	}

	/**
	 * Same rounding as getX, but using the screen height and the design height.
	 */
	private static int getY(int y, int DesignHeight) {
		if(y>=0) {
			return (int)((float)GameApp.getApplication().getScreenHeight()/DesignHeight*y+0.5);
		}
		else {
			return -(int)((float)GameApp.getApplication().getScreenHeight()/DesignHeight*-y+0.5);
		}
		
	}

	/**
	 * Any parse failure, including a null string, returns defaultValue: "1.5" gives 1.5 and "abc"
	 * gives defaultValue.
	 */
	public static float getFloat(String scale, float defaultValue){
		try {
			float f = Float.parseFloat(scale);
			return f;
		}catch(Exception e){
		}
		return defaultValue;
	}


	public static int getX(int x) {
		return getX(x, 1280);
	}
	public static int getY(int y) {
		return getY(y, 720);
	}
	/**
	 * Widths and heights scale exactly like x and y positions.
	 */
	public static int getW(int w) {
		return getX(w);
	}
	public static int getH(int h) {
		return getY(h);
	}
	
	public static int getHDX(int x) {
		return getX(x, 800);
	}
	
	public static int getHDY(int y) {
		return getY(y, 480);
	}

}
