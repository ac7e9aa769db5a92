package com.torveto.entity.utils;

import android.util.Log;

/**
 * Log helper. Messages may be null (an exception's getMessage()), so each is passed through
 * String.valueOf.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
