package com.huawei.hms.support.api.client;

/**
 * Stand-in for the HMS 2.x PendingResult: a result that is handed to the callback once both are there.
 */
public class PendingResult<R> {
    private R result;
    private boolean done;
    private ResultCallback<R> callback;

    public void setResult(R value) {
        result = value;
        done = true;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void setResultCallback(ResultCallback<R> resultCallback) {
        callback = resultCallback;
        if (done) {
            callback.onResult(result);
        }
    }
}
