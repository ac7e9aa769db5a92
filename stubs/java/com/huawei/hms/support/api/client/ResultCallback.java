package com.huawei.hms.support.api.client;

/**
 * Stand-in for the HMS 2.x ResultCallback: receives the result of a PendingResult.
 */
public interface ResultCallback<R> {
    void onResult(R result);
}
