/*
 * A lazily created single instance. On creation it reads the UM_KEY and GAME_CHANNEL meta-data
 * entries and keeps the current activity. The report methods first check their payload:
 * reportCustomEvent returns early on a null or empty tag or value. reportError and reportEvent
 * parse the payload with org.json and print a JSONException when it is malformed or lacks the key
 * they read. onResume and onPause have empty bodies.
 */
package com.torveto.entity.umeng;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.torveto.entity.utils.PhoneHelper;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class UmengManager {
	private Activity mContext;
	private String umengKey;// 友盟key
	private String umengChannel;// 友盟渠道号

	private static UmengManager sInstance;

	/**
	 * Double-checked locking takes the class lock only while no instance exists, so later calls
	 * return without synchronizing.
	 */
	public static UmengManager getInstance() {
		if (sInstance == null) {
			synchronized (UmengManager.class) {
				if (sInstance == null) {
					sInstance = new UmengManager();
				}
			}
		}
		return sInstance;
	}

	/**
	 * If the package lookup fails, the exception is printed and umengKey and umengChannel stay
	 * null. A missing meta-data entry throws from toString instead, because that exception is not
	 * caught here.
	 */
	private UmengManager() {
		try{
			PackageManager packageManager = AppActivity.getActivity().getPackageManager();
			ApplicationInfo info = packageManager.getApplicationInfo(AppActivity.getActivity().getPackageName(), PackageManager.GET_META_DATA);
			umengKey = info.metaData.get("UM_KEY").toString();
			umengChannel = info.metaData.get("GAME_CHANNEL").toString();
		}catch (PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		mContext = AppActivity.getActivity();
	}

	public void reportCustomEvent(String tag, String keyValue) {
		if (tag == null || "".equals(tag)) {
			return;
		}
		if(keyValue == null ||  "".equals(keyValue)){
			return;
		}
        String imei = PhoneHelper.getInstance().getImei();
		String value = keyValue + ", IMEI: " + imei;
	}

	public void reportError(String tag, String keyValue) {
		String keyTag = null;
		try {
			// Needs a JSON object holding both "error" and "key" as strings; otherwise a
			// JSONException is printed and keyTag stays null.
			JSONObject json = new JSONObject(keyValue);
			json.getString("error");
			keyTag = json.getString("key");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (keyTag != null && ! "".equals(keyTag.trim())) {
		}

	}

	public void reportEvent(String tag, String arrayJson) {
		try {
			JSONObject json = new JSONObject(arrayJson);
			// Throws, and so prints a JSONException, unless arrayJson is a JSON object with an
			// "eventId" string.
			json.getString("eventId");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void onResume() {
	}

	public void onPause() {
	}

}
