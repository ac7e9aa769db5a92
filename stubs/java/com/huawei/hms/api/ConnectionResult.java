package com.huawei.hms.api;

/**
 * Stand-in for the HMS SDK's ConnectionResult: the outcome of an HMS availability check or connection.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
