/*
 * Keeps one lazily created instance that holds the OkHttpClient every HttpCall sends through, a
 * Handler on the main looper that carries callbacks to the UI thread, and an optional log tag. The
 * static factories hand out fresh builders whose build() yields an HttpCall. The timeout setters
 * replace the client, so only calls started afterwards use the new values.
 */
package com.lanveria.customer.service.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanveria.customer.service.http.builder.GetRequestBuilder;
import com.lanveria.customer.service.http.builder.JsonRequestBuilder;
import com.lanveria.customer.service.http.builder.MultipartRequestBuilder;
import com.lanveria.customer.service.http.builder.PostRequestBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client of the customer service: holds the OkHttpClient and its timeouts, hands out
 * request builders, and runs the callbacks on the main thread.
 */
public class DownloadManager {

    /**
     * Created by the first getInstance(); the method is synchronized so two threads cannot each
     * create one.
     */
    private static DownloadManager instance;

    /**
     * The timeout setters swap in a new client; calls already enqueued keep the client they were
     * started on.
     */
    private OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null means logging is off.
     */
    private String logTag;

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public static GetRequestBuilder newGetRequest() {
        return new GetRequestBuilder();
    }

    public static PostRequestBuilder newPostRequest() {
        return new PostRequestBuilder();
    }

    public static JsonRequestBuilder newJsonRequest() {
        return new JsonRequestBuilder();
    }

    public static MultipartRequestBuilder newMultipartRequest() {
        return new MultipartRequestBuilder();
    }

    public OkHttpClient getClient() {
        return client;
    }

    /** Logs each request under tag while enabled. */
    public void setLogEnabled(String tag, boolean enabled) {
        // Disabling stores null, which is all log() checks: after setLogEnabled("http", false),
        // log("x") writes nothing.
        logTag = enabled ? tag : null;
    }

    public void log(String message) {
        if (logTag != null) {
            Log.d(logTag, message);
        }
    }

    public synchronized void setConnectTimeout(long timeout, TimeUnit unit) {
        // Each setter starts from the current client, so timeouts set earlier carry over;
        // newBuilder also shares the old client's connection pool and dispatcher.
        client = client.newBuilder().connectTimeout(timeout, unit).build();
    }

    public synchronized void setReadTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().readTimeout(timeout, unit).build();
    }

    public synchronized void setWriteTimeout(long timeout, TimeUnit unit) {
        client = client.newBuilder().writeTimeout(timeout, unit).build();
    }

    public void runOnMainThread(Runnable task) {
        // The task is always queued, even when called on the main thread, so callbacks run in the
        // order they were posted.
        mainHandler.post(task);
    }
}
