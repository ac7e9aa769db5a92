/*
 * Exercises the Huawei channel of the bridge: SDK init, silent and page sign-in, payment, purchase
 * listing and consumption, the float window, ads and update checks. Setup clears the manager
 * singleton, brands the device HUAWEI, builds the activity and calls initSdk on key 1 with a
 * generated RSA public key, so each test starts from an initialised manager. Tests steer the HMS
 * classes through two system properties and the static paidSigningKey, all of which are cleared
 * after each test. The static call and answer helpers are also used by the OPPO test.
 */
package com.torveto.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.support.api.iap.json.IapClientImpl;
import com.torveto.entity.luaManager.LuaCallManager;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HuaweiManagerTest {
    /**
     * An order for product gem60 costing 6 and granting 60 diamonds; the priceless test sends the
     * same order without iCostMoney.
     */
    private static final String PAY = "{\"sOrderId\":\"gem60\",\"iCostMoney\":6,\"iDiamondCount\":60}";
    /**
     * Generated on the first setup only and kept in a static field, so every test in the run
     * shares one key pair.
     */
    private static KeyPair payKeys;
    private ActivityController<AppActivity> controller;
    private AppActivity activity;

    @Before
    public void start() throws Exception {
        if (payKeys == null) {
            payKeys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        }
        // The callback list is static and outlives each test, so it is emptied before the new
        // activity can add answers.
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        // a fresh manager for this test's activity (the app makes one per process)
        ReflectionHelpers.setStaticField(HuaweiManager.class, "sInstance", null);
        // Set before the activity is built, so the activity starts on a device that reports the
        // HUAWEI brand.
        ShadowBuild.setBrand("HUAWEI");
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        // The public key goes in as Base64 without line breaks, the same form the first test
        // expects IAPSupport.PUBLIC_KEY to hold afterwards.
        call("initSdk", 1, "{\"INIT_SDK\":\"HMS\",\"CHANNEL\":\"huawei\",\"HW_APPID\":\"1001\",\"HW_CPID\":\"2002\",\"HW_PAY_KEY\":\""
                + Base64.encodeToString(payKeys.getPublic().getEncoded(), Base64.NO_WRAP) + "\"}");
    }

    @After
    public void reset() {
        // These properties and the signing key are JVM-wide statics, so leaving them set would
        // change the outcome of later tests.
        System.clearProperty("hms.account.signedIn");
        System.clearProperty("hms.core.available");
        IapClientImpl.paidSigningKey = null;
    }

    /** Calls the static entry as the Lua side does and runs what it posted. */
    public static void call(String method, int key, String params) {
        LuaCallManager.callJava(method, key, params);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last answer Lua got for key, or null. */
    public static JSONObject answer(int key) throws Exception {
        JSONObject last = null;
        // Scans all recorded calls, so when a key was answered more than once the latest answer
        // wins; the trailing space keeps key 1 from matching a call such as "12 {...}".
        for (String call : Cocos2dxLuaJavaBridge.luaCalls) {
            if (call.startsWith(key + " ")) {
                // Everything after the first space is the JSON answer.
                last = new JSONObject(call.substring(call.indexOf(' ') + 1));
            }
        }
        return last;
    }

    /** Runs the HMS page the game opened for a result and hands its answer back; returns its request code. */
    private int answerPage() {
        // Takes the pending start-for-result off the shadow, so a later call sees the next page
        // instead of this one.
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // The HMS bridge activity is created from the page's intent and sets its own result, which
        // is then delivered to the game's onActivityResult under the page's request code.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, page.intent).create().get();
        shadowOf(activity).callOnActivityResult(page.requestCode, shadowOf(bridge).getResultCode(), shadowOf(bridge).getResultIntent());
        // The game's handling of the result may post its answer to the main looper, so the looper
        // is run before the caller reads answers.
        shadowOf(Looper.getMainLooper()).idle();
        return page.requestCode;
    }

    private View floatWindow() {
        // The float window is looked up by its tag anywhere under the decor view; null means it is
        // not attached.
        return activity.getWindow().getDecorView().findViewWithTag("hms_float_window");
    }

    @Test
    public void initSdkKeepsThePayKeyEchoesAndShowsTheFloatWindow() throws Exception {
        // initSdk echoes its params back on key 1, so HW_APPID comes back unchanged.
        assertEquals("1001", answer(1).getString("HW_APPID"));
        assertEquals(Base64.encodeToString(payKeys.getPublic().getEncoded(), Base64.NO_WRAP), IAPSupport.PUBLIC_KEY);
        assertNotNull(floatWindow());
    }

    @Test
    public void floatWindowHidesOnPauseAndShowsOnResume() {
        controller.pause();
        // Pausing detaches the float window from the decor view, and resuming attaches it again.
        assertNull(floatWindow());
        controller.resume();
        assertNotNull(floatWindow());
    }

    @Test
    public void loginSendsThePlayerOfTheSilentSignIn() throws Exception {
        call("huaweiLogin", 2, "{}");
        JSONObject player = answer(2);
        assertEquals("true", player.getString("isSuccess"));
        assertEquals("1001", player.getString("appId"));
        assertEquals("2002", player.getString("cpId"));
        assertEquals("Local Player", player.getString("displayName"));
        assertEquals("local-open-id", player.getString("openId"));
        assertEquals("1", player.getString("playerLevel"));
        assertEquals("external.hms.gs.checkPlayerSign", player.getString("method"));
    }

    @Test
    public void loginAfter2002GoesThroughTheSignInPage() throws Exception {
        // With the account reported as not signed in, no answer is sent at first; the sign-in page
        // opens with request code 3000, and the player is only sent once that page's result is
        // handed back.
        System.setProperty("hms.account.signedIn", "false");
        call("huaweiLogin", 3, "{}");
        assertNull(answer(3));
        assertEquals(3000, answerPage());
        assertEquals("true", answer(3).getString("isSuccess"));
        assertEquals("local-open-id", answer(3).getString("openId"));
    }

    @Test
    public void loginFailureSendsFalse() throws Exception {
        // With HMS Core reported unavailable, login answers with nothing but isSuccess false.
        System.setProperty("hms.core.available", "false");
        call("huaweiLogin", 4, "{}");
        assertEquals("{\"isSuccess\":\"false\"}", answer(4).toString());
    }

    @Test
    public void payStaysUnpaid() throws Exception {
        call("startPayHuawei", 5, PAY);
        // Without a paid signing key, the pay page opened with request code 8004 hands back a
        // result that leaves the order unpaid.
        assertEquals(8004, answerPage());
        assertEquals("{\"isSuccess\":\"false\"}", answer(5).toString());
    }

    @Test
    public void payWithoutPriceReportsFailureAndOpensNoPage() throws Exception {
        call("startPayHuawei", 6, "{\"sOrderId\":\"gem60\",\"iDiamondCount\":60}");
        assertEquals("false", answer(6).getString("isSuccess"));
        // An order without a price is refused before any page opens, so no start-for-result is
        // pending.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void paidPurchaseIsListedThenConsumedOnce() throws Exception {
        // The purchase data is signed with the private half of the key pair registered at init, so
        // it verifies against IAPSupport.PUBLIC_KEY.
        IapClientImpl.paidSigningKey = payKeys.getPrivate();
        call("startPayHuawei", 7, PAY);
        answerPage();
        JSONObject paid = answer(7);
        assertEquals("true", paid.getString("isSuccess"));
        assertEquals("gem60", paid.getString("productId"));
        String token = paid.getString("purchaseToken");

        call("getHuaweiPurchases", 8, "{}");
        assertEquals("true", answer(8).getString("isSuccess"));
        JSONArray owned = new JSONArray(answer(8).getString("dataList"));
        // dataList is a JSON array sent as a string, and the purchase just made is its last entry.
        assertEquals(token, owned.getJSONObject(owned.length() - 1).getString("token"));

        call("consumePurchaseHuawei", 9, "{\"token\":\"" + token + "\"}");
        assertEquals("{\"isSuccess\":\"true\"}", answer(9).toString());
        call("consumePurchaseHuawei", 10, "{\"token\":\"" + token + "\"}");
        // A second consume of the same token is refused, and the HMS return code is passed through
        // as returnCode.
        assertEquals("false", answer(10).getString("isSuccess"));
        assertEquals("60053", answer(10).getString("returnCode"));
    }

    @Test
    public void purchaseSignedWithAnotherKeyIsRefused() throws Exception {
        // The purchase is signed with a freshly generated key that does not match the registered
        // public key, so the paid result is reported as false.
        IapClientImpl.paidSigningKey = KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        call("startPayHuawei", 11, PAY);
        answerPage();
        assertEquals("{\"isSuccess\":\"false\"}", answer(11).toString());
    }

    @Test
    public void paySupportAnswersTrue() throws Exception {
        call("huaweiPaySupport", 12, "{}");
        assertEquals("{\"isSuccess\":\"true\"}", answer(12).toString());
    }

    @Test
    public void iapSignInPageDoesNotReachTheLogin() throws Exception {
        call("huaweiLogin", 13, "{}");
        System.setProperty("hms.account.signedIn", "false");
        // Login on key 13 succeeds silently first; after that, signing out makes the pay-support
        // check fail and open a sign-in page of its own.
        call("huaweiPaySupport", 14, "{}");
        assertEquals("{\"isSuccess\":\"false\"}", answer(14).toString());
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        // Clearing the calls and then answering that page shows its result is not sent as an
        // answer to the earlier login key.
        answerPage();
        assertNull(answer(13));
    }

    @Test
    public void adRewardReportsNoAd() throws Exception {
        call("getAdReward", 15, "{\"adId\":\"testx9dtjwj8hp\"}");
        assertEquals("false", answer(15).getString("isSuccess"));
        // With no ad loaded, the reply carries isSuccess false and this fixed message.
        assertEquals("广告加载失败", answer(15).getString("msg"));
    }

    @Test
    public void checkUpdateFindsNoUpdate() throws Exception {
        call("checkUpdateHuawei", 16, "{}");
        assertEquals("{\"isSuccess\":\"true\"}", answer(16).toString());
        // When no update is found, the reply is true and no dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
