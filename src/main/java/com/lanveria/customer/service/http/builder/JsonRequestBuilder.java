package com.lanveria.customer.service.http.builder;

/**
 * Builds a POST of a JSON text; the caller gives the JSON media type.
 */
public class JsonRequestBuilder extends PostRequestBuilder {
}
