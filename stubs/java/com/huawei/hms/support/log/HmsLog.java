package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Stand-in for the HMS SDK's logger: info and error levels.
 */
public class HmsLog {
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
