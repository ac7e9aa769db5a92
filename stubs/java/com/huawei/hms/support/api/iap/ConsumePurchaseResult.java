package com.huawei.hms.support.api.iap;

/**
 * Stand-in for the HMS IAP answer to a consume: the consumed purchase's JSON and its signature.
 */
public class ConsumePurchaseResult {
    private final int returnCode;
    private final String consumePurchaseData;
    private final String dataSignature;

    public ConsumePurchaseResult(int returnCode, String consumePurchaseData, String dataSignature) {
        this.returnCode = returnCode;
        this.consumePurchaseData = consumePurchaseData;
        this.dataSignature = dataSignature;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public String getConsumePurchaseData() {
        return consumePurchaseData;
    }

    public String getDataSignature() {
        return dataSignature;
    }
}
