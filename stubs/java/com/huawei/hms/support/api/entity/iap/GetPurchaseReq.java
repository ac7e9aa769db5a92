package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for the HMS IAP request for the products that the account owns (priceType 0: consumables).
 */
public class GetPurchaseReq {
    public int priceType;
}
