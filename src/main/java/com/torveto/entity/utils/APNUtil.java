/*
 * Both public methods start from getActiveNetwork. A missing connectivity service, no active
 * network, or a network that is not yet connected all count as offline there. Wifi is decided by
 * the network type first. Any other connection falls through to the mobile subtype switch or to
 * the access-point text.
 */
package com.torveto.entity.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Names of the active network.
 */
public class APNUtil {

	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A network that exists but is still connecting counts as offline, so callers get "NONE"
		// or "".
		return info != null && info.isConnected() ? info : null;
	}

	/**
	 * "WIFI", "2G", "3G", "4G", "5G", "MOBILE" for another mobile type, or "NONE" offline.
	 */
	public static String getNetWorkTypeName(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null) {
			return "NONE";
		}
		// This runs before the switch because a wifi connection carries no mobile subtype to
		// classify.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "WIFI";
		}
		switch (info.getSubtype()) {
		case TelephonyManager.NETWORK_TYPE_GPRS:
		case TelephonyManager.NETWORK_TYPE_EDGE:
		case TelephonyManager.NETWORK_TYPE_CDMA:
		case TelephonyManager.NETWORK_TYPE_1xRTT:
		case TelephonyManager.NETWORK_TYPE_IDEN:
			return "2G";
		case TelephonyManager.NETWORK_TYPE_UMTS:
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
		case TelephonyManager.NETWORK_TYPE_HSDPA:
		case TelephonyManager.NETWORK_TYPE_HSUPA:
		case TelephonyManager.NETWORK_TYPE_HSPA:
		case TelephonyManager.NETWORK_TYPE_HSPAP:
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			return "3G";
		case TelephonyManager.NETWORK_TYPE_LTE:
			return "4G";
		case TelephonyManager.NETWORK_TYPE_NR:
			return "5G";
		// This case catches any subtype not listed, including NETWORK_TYPE_UNKNOWN, and so also
		// any non-wifi connection that has no mobile subtype.
		default:
			return "MOBILE";
		}
	}

	/**
	 * The access point of a mobile connection (e.g. "cmnet"), "wifi" on wifi, "" offline.
	 */
	public static String getApnName(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		if (info == null) {
			return "";
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return "wifi";
		}
		// Lower-casing makes the same APN compare equal whatever case the carrier reports; a null
		// extra gives "".
		String apn = info.getExtraInfo();
		return apn == null ? "" : apn.toLowerCase();
	}
}
