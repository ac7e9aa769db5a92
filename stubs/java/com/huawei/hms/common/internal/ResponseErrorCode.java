package com.huawei.hms.common.internal;

/**
 * Stand-in for the HMS SDK's ResponseErrorCode: the header of an HMS Core response (status code,
 * error code and error reason; 0 and 0 mean success).
 */
public class ResponseErrorCode {
    private final int statusCode;
    private final int errorCode;
    private final String errorReason;

    public ResponseErrorCode(int statusCode, int errorCode, String errorReason) {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.errorReason = errorReason;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorReason() {
        return errorReason;
    }
}
