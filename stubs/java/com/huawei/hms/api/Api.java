package com.huawei.hms.api;

/**
 * Stand-in for the HMS SDK's Api: names one HMS API that a HuaweiApiClient is built with.
 */
public class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getApiName() {
        return name;
    }
}
