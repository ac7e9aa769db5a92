package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.auth.api.signin.HuaweiIdSignIn;
import com.huawei.hms.auth.api.signin.HuaweiIdSignInResult;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.iap.json.IapClientImpl;

/**
 * Stand-in for the HMS SDK's BridgeActivity, the page that HMS Intents and resolutions open. There is
 * no one to tap it here, so it answers as soon as it is created: the sign-in pages sign the local
 * HUAWEI ID in, the payment page answers with what the billing stand-in says (unpaid unless a test
 * set it paid), and then it finishes with that result.
 */
public class BridgeActivity extends Activity {
    public static final String EXTRA_PAGE = "hms_page";
    public static final String PAGE_SIGN_IN = "signIn";
    public static final String PAGE_IAP_SIGN_IN = "iapSignIn";
    public static final String PAGE_PAY = "pay";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = getIntent().getStringExtra(EXTRA_PAGE);
        Intent answer = new Intent();
        int resultCode = RESULT_OK;
        try {
            if (PAGE_SIGN_IN.equals(page)) {
                answer.putExtra(HuaweiIdSignInResult.EXTRA_SIGN_IN_RESULT,
                        new HuaweiIdSignInResult(new Status(0, "signed in"), HuaweiIdSignIn.signIn()).toJson());
            } else if (PAGE_IAP_SIGN_IN.equals(page)) {
                HuaweiIdSignIn.signIn();
                answer.putExtra("returnCode", 0);
            } else if (PAGE_PAY.equals(page)) {
                answer = IapClientImpl.pay(getIntent());
                resultCode = answer.getIntExtra("returnCode", -1) == 0 ? RESULT_OK : RESULT_CANCELED;
            } else {
                resultCode = RESULT_CANCELED;
            }
        } catch (Exception e) {
            resultCode = RESULT_CANCELED;
        }
        setResult(resultCode, answer);
        finish();
    }
}
