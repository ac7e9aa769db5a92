package com.huawei.hms.support.api.iap.json;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;

import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentWithPriceReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.iap.BuyResultInfo;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;

/**
 * Stand-in for the HMS IAP client (the members this app calls).
 */
public interface IapClient {
    Task<IsBillingSupportedResult> isBillingSupported();

    Task<GetBuyIntentResult> getBuyIntentWithPrice(GetBuyIntentWithPriceReq req);

    BuyResultInfo getBuyResultInfoFromIntent(Intent data);

    Task<GetPurchasesResult> getPurchases(GetPurchaseReq req);

    Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq req);
}
