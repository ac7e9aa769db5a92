package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Stand-in for the HMS SDK's location logger (named a_2 in this app): b logs at info level, d at
 * error level.
 */
public class a_2 {
    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}
