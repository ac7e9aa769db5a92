/*
 * Typed get and put helpers over one private SharedPreferences file named settingPrefe. Every read
 * and write goes through readFromSharedPreferences or saveToSharedPreferences. These reject a null
 * or empty key and run the typed callback while holding the lock on _writer, so accesses made
 * through this class do not overlap. Writes use commit, so each put blocks until the value is
 * stored and returns whether that worked.
 */
package com.torveto.entity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torveto.GameApp;

public class GameSetting {

	/**
	 * A zero-length array serves as the lock object for every read and write in this class.
	 */
	public static final byte[] _writer = new byte[0];
	public static final String SETTING_NAME = "settingPrefe";
	public static String CREATE_SHORTCUT                 = "create_shortcut";
	public static String RANDOMGUESTIDFLAG               = "randomguestidflag";
	public static final String SYSINFOTIME = "sysinfotime";
	public static String OPERATOR = "operator";
	public static String PHONENUMBER = "phonenumber";
	public static String LONGITUDE                 = "longitude";
	public static String LATITUDE               = "latitude";


	/**
	 * Callback that performs one typed read or write on the preferences it is given.
	 */
	public interface ISharedPrefAccess<T> {
		public T access(SharedPreferences sharedPref);
	}

	public static int getInt(final String key, final int defVal) {
		return readFromSharedPreferences(key, defVal, new ISharedPrefAccess<Integer>() {
			public Integer access(SharedPreferences sharedPref) {
				return sharedPref.getInt(key, defVal);
			}
		});
	}

	public static long getLong(final String key, final long defVal) {
		return readFromSharedPreferences(key, defVal,new ISharedPrefAccess<Long>() {
			public Long access(SharedPreferences sharedPref) {
				return sharedPref.getLong(key, defVal);
			}
		});
	}

	public static String getString(final String key, final String defVal) {
		return readFromSharedPreferences(key, defVal, new ISharedPrefAccess<String>() {
			public String access(SharedPreferences sharedPref) {
				return sharedPref.getString(key, defVal);
			}
		});
	}


	public static boolean getBoolean(final String key, final boolean defaultValue) {
		return readFromSharedPreferences(key, defaultValue, new ISharedPrefAccess<Boolean>() {
			public Boolean access(SharedPreferences sharedPref) {
				return sharedPref.getBoolean(key, defaultValue);
			}
		});
	}

	/**
	 * commit writes synchronously and returns false when storing fails.
	 */
	public static boolean putInt(final String key, final int value) {
		return saveToSharedPreferences(key, new ISharedPrefAccess<Boolean>() {
			public Boolean access(SharedPreferences sharedPref) {
				return sharedPref.edit().putInt(key, value).commit();
			}
		});
	}

	public static boolean putLong(final String key, final long value) {
		return saveToSharedPreferences(key, new ISharedPrefAccess<Boolean>() {
			public Boolean access(SharedPreferences sharedPref) {
				return sharedPref.edit().putLong(key, value).commit();
			}
		});
	}

	public static boolean putString(final String key, final String value) {
		return saveToSharedPreferences(key, new ISharedPrefAccess<Boolean>() {
			public Boolean access(SharedPreferences sharedPref) {
				return sharedPref.edit().putString(key, value).commit();
			}
		});
	}

	public static boolean putBoolean(final String key, final boolean value) {
		return saveToSharedPreferences(key, new ISharedPrefAccess<Boolean>() {
			public Boolean access(SharedPreferences sharedPref) {
				return sharedPref.edit().putBoolean(key, value).commit();
			}
		});
	}

	/**
	 * A null or empty key returns null without opening the file. getInt, getLong and getBoolean
	 * then unbox that null and throw NullPointerException, while getString returns it as is.
	 */
	private static <T> T readFromSharedPreferences(final String key, final T defaultValue, ISharedPrefAccess<T> access) {
		if(key==null||key.length()<=0)return null;
		synchronized (_writer) {
			SharedPreferences sharePref = GameApp.getApplication().getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
			return access.access(sharePref);
		}
	}

	/**
	 * Returns false for a null or empty key; otherwise it returns the commit result from the
	 * callback.
	 */
	public static <T> boolean saveToSharedPreferences(final String key, ISharedPrefAccess<Boolean> access) {
		if(key==null||key.length()<=0)return false;
		synchronized (_writer) {
			SharedPreferences sharePref = GameApp.getApplication().getSharedPreferences(SETTING_NAME, Context.MODE_PRIVATE);
			boolean b = access.access(sharePref);
			return b;
		}
	}
}
