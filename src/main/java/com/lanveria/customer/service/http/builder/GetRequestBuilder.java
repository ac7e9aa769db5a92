/*
 * Collects a URL, an optional tag and ordered query parameters; build() appends the parameters to
 * the URL and wraps the resulting GET in an HttpCall.
 */
package com.lanveria.customer.service.http.builder;

import com.lanveria.customer.service.http.call.HttpCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Builds a GET request whose parameters travel in the query string.
 */
public class GetRequestBuilder {

    protected String url;
    protected Object tag;
    /**
     * Insertion order becomes query order; a repeated key keeps its first position but takes the
     * last value.
     */
    protected final Map<String, String> params = new LinkedHashMap<>();

    public GetRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequestBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public GetRequestBuilder params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    public HttpCall build() {
        // HttpUrl.get throws IllegalArgumentException for a URL that is not well-formed http or
        // https; a query already in the URL is kept, and each parameter is percent-encoded and
        // appended after it.
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            query.addQueryParameter(param.getKey(), param.getValue());
        }
        return new HttpCall(new Request.Builder().url(query.build()).tag(tag).build());
    }
}
