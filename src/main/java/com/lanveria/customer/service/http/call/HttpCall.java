/*
 * Wraps one OkHttp Request and runs it through the shared DownloadManager. execute logs the
 * request, wraps any body so upload progress can be counted, posts onStart and enqueues the
 * request on the shared client. On OkHttp's worker thread the response is checked and parsed
 * through the callback's parseResponse. The outcome is posted to the main thread as onSuccess or
 * onError, each followed by onAfter in the same runnable.
 */
package com.lanveria.customer.service.http.call;

import com.lanveria.customer.service.http.DownloadManager;
import com.lanveria.customer.service.http.callback.ResponseCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One built request. execute sends it in the background and reports to the callback on the main
 * thread: onStart, onProgress while the body is sent, then onSuccess with the parsed body or
 * onError (no connection, a non-2xx status, a parse failure), and last onAfter.
 */
public class HttpCall {

    private final Request request;

    public HttpCall(Request request) {
        this.request = request;
    }

    public void execute(final ResponseCallback callback) {
        final DownloadManager manager = DownloadManager.getInstance();
        // The session token is left out of the log.
        manager.log(request.method() + " " + request.url().newBuilder().removeAllQueryParameters("token").build());
        // Only requests with a body get the counting wrapper; a GET has a null body and no bytes
        // to count.
        Request sent = request.body() == null ? request
                : request.newBuilder().method(request.method(), new ProgressBody(request.body(), callback)).build();
        // Posted before enqueue, so on the main thread onStart comes before any onProgress,
        // onSuccess or onError the worker posts later.
        manager.runOnMainThread(() -> callback.onStart(request));
        manager.getClient().newCall(sent).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(manager, callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Try-with-resources closes the response on every path, after parseResponse has
                // finished reading it.
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        // A status outside 200–299, such as 404, becomes an IOException so it
                        // takes the failure path, and onError sees "request failed, response code
                        // 404".
                        throw new IOException("request failed, response code " + body.code());
                    }
                    // Runs on the worker thread, so a large body or a file write does not block
                    // the UI.
                    final Object result = callback.parseResponse(body);
                    manager.runOnMainThread(() -> {
                        callback.onSuccess(result);
                        callback.onAfter();
                    });
                } catch (Exception e) {
                    fail(manager, callback, call, e);
                }
            }
        });
    }

    /**
     * Shared by network failures and bad responses; onError and onAfter run in one runnable, back
     * to back.
     */
    private static void fail(DownloadManager manager, final ResponseCallback callback, final Call call, final Exception e) {
        manager.log("request failed: " + e);
        manager.runOnMainThread(() -> {
            callback.onError(call, e);
            callback.onAfter();
        });
    }

    /** Counts the bytes of a request body as they are written and reports the fraction sent. */
    static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final ResponseCallback callback;

        ProgressBody(RequestBody body, ResponseCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Example: a 4096-byte body that reaches the sink in two 2048-byte writes reports 0.5,
            // then 1.0.
            final long total = contentLength();
            // Okio.buffer sits in front of the counter, so counts arrive in the chunks that buffer
            // passes on, not in the sizes the body writes.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long count) throws IOException {
                    super.write(source, count);
                    written += count;
                    final float progress = written * 1.0f / total;
                    // Each chunk posts its own report; the fraction is captured as a final value
                    // for the lambda.
                    DownloadManager.getInstance().runOnMainThread(() -> callback.onProgress(progress));
                }
            });
            body.writeTo(counting);
            // Pushes out the bytes still held in the added buffer; without this the tail would not
            // reach the request and the last progress report would be missing.
            counting.flush();
        }
    }
}
