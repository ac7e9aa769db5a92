package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the HMS SDK's ApiException: a failure that carries a Status.
 */
public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + status.getStatusMessage());
        this.mStatus = status;
    }

    public int getStatusCode() {
        return mStatus.getStatusCode();
    }
}
