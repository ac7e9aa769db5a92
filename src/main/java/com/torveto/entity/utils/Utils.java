package com.torveto.entity.utils;

import android.os.Build;

import com.torveto.entity.encry.Sha1;
import com.torveto.entity.systemInfo.SystemInfo;

import java.io.File;
import java.util.Arrays;

/**
 * Device ids that need no arguments.
 */
public class Utils {

	public static String getMacAddress() {
		return SystemInfo.getMacAddress();
	}

	public static String getAndroidId() {
		return SystemInfo.getDeviceId();
	}

	/**
	 * The serial number, or Build.UNKNOWN when the phone does not give it.
	 */
	public static String getPhoneSerialNo() {
		try {
			return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Build.getSerial() : Build.SERIAL;
		} catch (SecurityException e) {
			return Build.UNKNOWN;
		}
	}

	/**
	 * SHA-1 of the sorted file names in /system/bin, "" when the folder cannot be listed.
	 */
	public static String binListHash() {
		String[] names = new File("/system/bin").list();
		if (names == null) {
			return "";
		}
		Arrays.sort(names);
		return Sha1.encrypt(String.join(",", names));
	}
}
