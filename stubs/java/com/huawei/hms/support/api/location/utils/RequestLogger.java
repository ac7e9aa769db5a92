package com.huawei.hms.support.api.location.utils;

import android.util.Log;

/**
 * Stand-in for the HMS SDK's request logger: log lines that name the location request.
 */
public class RequestLogger {
    public static void info(String tag, String requestId, String message) {
        Log.i(tag, "[" + requestId + "] " + message);
    }

    public static void error(String tag, String requestId, String message) {
        Log.e(tag, "[" + requestId + "] " + message);
    }
}
