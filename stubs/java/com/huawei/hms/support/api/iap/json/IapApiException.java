package com.huawei.hms.support.api.iap.json;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for the HMS IAP failure: an ApiException whose Status may carry a resolution.
 */
public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }

    public Status getStatus() {
        return mStatus;
    }
}
