package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for the HMS IAP request that consumes one purchase, named by its token.
 */
public class ConsumePurchaseReq {
    public String purchaseToken;
}
