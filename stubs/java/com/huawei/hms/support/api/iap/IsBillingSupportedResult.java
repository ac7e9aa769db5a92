package com.huawei.hms.support.api.iap;

/**
 * Stand-in for the HMS IAP answer to whether billing works for the signed-in account (0 yes).
 */
public class IsBillingSupportedResult {
    private final int returnCode;

    public IsBillingSupportedResult(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getReturnCode() {
        return returnCode;
    }
}
