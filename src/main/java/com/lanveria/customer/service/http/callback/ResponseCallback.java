package com.lanveria.customer.service.http.callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What an HttpCall reports, on the main thread. The body arrives as a String through onSuccess,
 * onResponse(Object) and onResponse(String); a subclass overrides the one it needs. onError gets
 * the failed call (null when a caller reports a bad answer itself) and the cause.
 */
public abstract class ResponseCallback {

    public void onStart(Request request) {
    }

    public void onProgress(float progress) {
    }

    public abstract void onError(Call call, Exception e);

    public void onSuccess(Object response) {
        onResponse(response);
    }

    public void onResponse(Object response) {
        onResponse((String) response);
    }

    public void onResponse(String response) {
    }

    public void onAfter() {
    }

    /** Runs in the background: turns the response into what onSuccess receives. */
    public Object parseResponse(Response response) throws IOException {
        return response.body().string();
    }
}
