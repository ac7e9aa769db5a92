/*
 * Holds a URL, a media type that defaults to UTF-8 plain text, and a string body; build() turns
 * them into a POST wrapped in an HttpCall.
 */
package com.lanveria.customer.service.http.builder;

import com.lanveria.customer.service.http.call.HttpCall;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Builds a POST whose body is the given text in the given media type.
 */
public class PostRequestBuilder {

    protected String url;
    protected MediaType mediaType = MediaType.parse("text/plain; charset=utf-8");
    protected String content;

    public PostRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public PostRequestBuilder content(String content) {
        this.content = content;
        return this;
    }

    public HttpCall build() {
        // The text is encoded in the media type's charset, or in UTF-8 when the type names no
        // charset.
        return new HttpCall(new Request.Builder().url(url).post(RequestBody.create(mediaType, content)).build());
    }
}
