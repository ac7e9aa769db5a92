package com.huawei.hms.support.api.iap.json;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.auth.api.signin.HuaweiIdSignIn;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentWithPriceReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.iap.BuyResultInfo;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Stand-in for the HMS IAP service. Billing answers unpaid: the payment page returns 60000 and nothing
 * is bought. Only test code may set paidSigningKey; then the page buys the product, keeps the purchase
 * (owned until consumed) and signs its data with that key. Every call needs the signed-in HUAWEI ID
 * (else 60050, resolved by the sign-in page).
 */
public class IapClientImpl implements IapClient {
    public static final int ORDER_STATE_CANCEL = 60000;
    public static final int ORDER_STATE_PARAM_ERROR = 60001;
    public static final int ORDER_ACCOUNT_NOT_LOGIN = 60050;
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;
    public static final int ORDER_PRODUCT_CONSUMED = 60053;

    /** Set only from test code: while null every payment stays unpaid. */
    public static PrivateKey paidSigningKey;

    /**
     * Static, so every client and account in the process shares one purchase list that lasts until
     * the process ends; HMS keeps purchases per account on its servers.
     */
    private static final List<JSONObject> purchases = new ArrayList<JSONObject>();

    private final Activity activity;

    IapClientImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Task<IsBillingSupportedResult> isBillingSupported() {
        TaskCompletionSource<IsBillingSupportedResult> source = new TaskCompletionSource<IsBillingSupportedResult>();
        if (notSignedIn(source)) {
            return source.getTask();
        }
        // Always 0 once signed in; HMS answers by whether IAP serves the account's country or
        // region.
        source.setResult(new IsBillingSupportedResult(0));
        return source.getTask();
    }

    @Override
    public Task<GetBuyIntentResult> getBuyIntentWithPrice(GetBuyIntentWithPriceReq req) {
        TaskCompletionSource<GetBuyIntentResult> source = new TaskCompletionSource<GetBuyIntentResult>();
        if (notSignedIn(source)) {
            return source.getTask();
        }
        try {
            if (TextUtils.isEmpty(req.productId) || TextUtils.isEmpty(req.currency)
                    || new BigDecimal(req.amount).signum() <= 0) {
                throw new IllegalArgumentException();
            }
            JSONObject order = new JSONObject().put("productId", req.productId).put("productName", req.productName)
                    .put("price", req.amount).put("currency", req.currency).put("country", req.country)
                    .put("developerPayload", req.developerPayload);
            Intent page = new Intent(activity, BridgeActivity.class).putExtra(BridgeActivity.EXTRA_PAGE, BridgeActivity.PAGE_PAY)
                    .putExtra("order", order.toString());
            source.setResult(new GetBuyIntentResult(new Status(0, "open the payment page", page), order.toString(),
                    sign(order.toString())));
        } catch (Exception e) {
            source.setException(new IapApiException(new Status(ORDER_STATE_PARAM_ERROR, "invalid price request")));
        }
        return source.getTask();
    }

    /** The payment page's answer for the order in its Intent. */
    public static Intent pay(Intent page) throws Exception {
        Intent answer = new Intent();
        if (paidSigningKey == null) {
            return answer.putExtra("returnCode", ORDER_STATE_CANCEL);
        }
        JSONObject purchase = new JSONObject(page.getStringExtra("order"))
                .put("purchaseToken", UUID.randomUUID().toString()).put("orderId", UUID.randomUUID().toString())
                .put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0).put("consumptionState", 0);
        synchronized (purchases) {
            purchases.add(purchase);
        }
        return answer.putExtra("returnCode", 0).putExtra("inAppPurchaseData", purchase.toString())
                .putExtra("inAppDataSignature", sign(purchase.toString()));
    }

    @Override
    public BuyResultInfo getBuyResultInfoFromIntent(Intent data) {
        if (data == null) {
            return new BuyResultInfo(-1, null, null);
        }
        return new BuyResultInfo(data.getIntExtra("returnCode", -1), data.getStringExtra("inAppPurchaseData"),
                data.getStringExtra("inAppDataSignature"));
    }

    @Override
    public Task<GetPurchasesResult> getPurchases(GetPurchaseReq req) {
        TaskCompletionSource<GetPurchasesResult> source = new TaskCompletionSource<GetPurchasesResult>();
        if (notSignedIn(source)) {
            return source.getTask();
        }
        // Ignores req.priceType and lists every stored purchase, consumed ones included; HMS
        // returns only the purchases of that type the account still owns.
        List<String> data = new ArrayList<String>();
        List<String> signatures = new ArrayList<String>();
        synchronized (purchases) {
            for (JSONObject purchase : purchases) {
                data.add(purchase.toString());
                signatures.add(sign(purchase.toString()));
            }
        }
        source.setResult(new GetPurchasesResult(0, data, signatures));
        return source.getTask();
    }

    @Override
    public Task<ConsumePurchaseResult> consumePurchase(ConsumePurchaseReq req) {
        TaskCompletionSource<ConsumePurchaseResult> source = new TaskCompletionSource<ConsumePurchaseResult>();
        if (notSignedIn(source)) {
            return source.getTask();
        }
        synchronized (purchases) {
            for (JSONObject purchase : purchases) {
                if (!purchase.optString("purchaseToken").equals(req.purchaseToken)) {
                    continue;
                }
                if (purchase.optInt("consumptionState") == 1) {
                    source.setException(new IapApiException(new Status(ORDER_PRODUCT_CONSUMED, "already consumed")));
                } else {
                    try {
                        purchase.put("consumptionState", 1);
                    } catch (Exception ignored) {
                        // a JSONObject takes any int
                    }
                    source.setResult(new ConsumePurchaseResult(0, purchase.toString(), sign(purchase.toString())));
                }
                return source.getTask();
            }
        }
        source.setException(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, "no purchase with this token")));
        return source.getTask();
    }

    private boolean notSignedIn(TaskCompletionSource<?> source) {
        if (HuaweiIdSignIn.isSignedIn()) {
            return false;
        }
        Intent page = new Intent(activity, BridgeActivity.class).putExtra(BridgeActivity.EXTRA_PAGE, BridgeActivity.PAGE_IAP_SIGN_IN);
        source.setException(new IapApiException(new Status(ORDER_ACCOUNT_NOT_LOGIN, "account not signed in", page)));
        return true;
    }

    /**
     * Gives null while no key is set, so unpaid data carries no signature, whereas HMS signs all
     * purchase data it returns.
     */
    private static String sign(String data) {
        if (paidSigningKey == null) {
            return null;
        }
        try {
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(paidSigningKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }
}
