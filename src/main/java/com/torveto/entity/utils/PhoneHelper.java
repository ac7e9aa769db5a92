package com.torveto.entity.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.lanveria.customer.service.util.DeviceInfo;
import com.torveto.GameApp;
import com.torveto.entity.encry.Sha1;
import com.torveto.entity.systemInfo.SystemInfo;

/**
 * Phone details: IMEI, system version, model.
 */
public class PhoneHelper {
	private static PhoneHelper sInstance;

	private PhoneHelper() {}

	public static PhoneHelper getInstance() {
		if (sInstance == null) {
			sInstance = new PhoneHelper();
		}
		return sInstance;
	}

	/**
	 * The IMEI, or "-1" when the phone does not give it (no permission, or Android 10 and later).
	 */
	public String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) GameApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			if (imei != null && imei.length() > 0) {
				return imei;
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		return "-1";
	}

	/**
	 * The device id: the IMEI, or the Android id when there is no IMEI.
	 */
	public String getImeiId() {
		String imei = getImei();
		return "-1".equals(imei) ? Utils.getAndroidId() : imei;
	}

	public String imeiHash() {
		return Sha1.encrypt(getImeiId());
	}

	public String getRelease() {
		return DeviceInfo.getOsVersion();
	}

	public String getSDK() {
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	public String getModel() {
		return DeviceInfo.getModel();
	}

	public String getMacAddress() {
		return SystemInfo.getMacAddress();
	}
}
