package com.torveto.entity.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lanveria.customer.service.util.SimCardUtil;
import com.torveto.GameApp;

/**
 * SIM card details of the main card.
 */
public class SimUtil {

	/**
	 * MCC+MNC from the IMSI, e.g. "46000", or null when there is no SIM or it cannot be read.
	 */
	public static String getSimOperatorCode() {
		try {
			int code = SimCardUtil.getOperatorCode(GameApp.getApplication());
			return code == -1 ? null : String.valueOf(code);
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * The SIM's operator name, "" when unknown.
	 */
	public static String getOperatorName() {
		TelephonyManager tm = (TelephonyManager) GameApp.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		String name = tm == null ? null : tm.getSimOperatorName();
		return name == null ? "" : name;
	}

	/**
	 * The subscriber id or SIM serial, "000000" when none can be read.
	 */
	public static String getSimInfo() {
		return SimCardUtil.getSimSerial(GameApp.getApplication());
	}
}
