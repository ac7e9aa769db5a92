/*
 * Assembles a multipart/form-data POST from files, text fields and optional headers. Files become
 * parts as soon as addFile is called, but text fields wait in a map and are only appended in
 * build(), so in the body every file part comes before every text field. build() wraps the request
 * in an HttpCall.
 */
package com.lanveria.customer.service.http.builder;

import com.lanveria.customer.service.http.call.HttpCall;

import java.io.File;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a multipart/form-data POST of text fields and files.
 */
public class MultipartRequestBuilder {

    private String url;
    private Map<String, String> headers;
    /**
     * Keeps insertion order; a repeated key keeps its last value.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public MultipartRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public MultipartRequestBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public MultipartRequestBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public MultipartRequestBuilder addFile(String name, String filename, File file) {
        // The type is guessed from the file name's extension alone: "a.png" gives image/png, while
        // an unknown extension gives null and falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(filename);
        // The file is read when the request body is written, not here.
        body.addFormDataPart(name, filename,
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        return this;
    }

    public HttpCall build() {
        for (Map.Entry<String, String> param : params.entrySet()) {
            // String.valueOf turns a null value into the text "null" instead of failing.
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        if (headers != null) {
            // The header map is read only now, so changes the caller makes to it before build()
            // still count.
            request.headers(Headers.of(headers));
        }
        return new HttpCall(request.build());
    }
}
