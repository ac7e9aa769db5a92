package com.huawei.hms.support.report;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the HMS SDK's API call report: the SDK sends each call's outcome to its analytics;
 * here the report is written to the log under the tag ApiCallReporter.
 */
public class ApiCallReporter {
    public static void reportResult(Context context, String uri, String transactionId, int statusCode, int errorCode) {
        Log.i("ApiCallReporter", uri + " " + transactionId + " statusCode=" + statusCode + " errorCode=" + errorCode);
    }
}
