package com.huawei.hms.support.api.entity.iap;

/**
 * Stand-in for the HMS IAP request for a payment at a price that the app gives.
 */
public class GetBuyIntentWithPriceReq {
    public String productId;
    public int priceType;
    public String productName;
    public String amount;
    public String country;
    public String currency;
    public String sdkChannel;
    public String serviceCatalog;
    public String developerPayload;
}
