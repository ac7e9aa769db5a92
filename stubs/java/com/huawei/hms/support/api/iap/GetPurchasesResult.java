package com.huawei.hms.support.api.iap;

import java.util.List;

/**
 * Stand-in for the HMS IAP list of owned purchases: each purchase's JSON and its signature.
 */
public class GetPurchasesResult {
    private final int returnCode;
    private final List<String> inAppPurchaseDataList;
    private final List<String> inAppSignature;

    /**
     * Carries no continuation token, unlike the HMS result, which pages with one.
     */
    public GetPurchasesResult(int returnCode, List<String> inAppPurchaseDataList, List<String> inAppSignature) {
        this.returnCode = returnCode;
        this.inAppPurchaseDataList = inAppPurchaseDataList;
        this.inAppSignature = inAppSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public List<String> getInAppPurchaseDataList() {
        return inAppPurchaseDataList;
    }

    public List<String> getInAppSignature() {
        return inAppSignature;
    }
}
