/*
 * Drives the OPPO channel the same way, reusing the Huawei test's call and answer helpers. Setup
 * empties the callback list, brands the device OPPO, builds the activity, initialises the SDK on
 * key 1 and logs in on key 2, so each test runs after a login call. The oppo.age property sets the
 * age the verified-info query sees and is cleared after each test.
 */
package com.torveto.oppo;

import static com.torveto.huawei.HuaweiManagerTest.answer;
import static com.torveto.huawei.HuaweiManagerTest.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nearme.game.sdk.GameCenterSDK;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** The OPPO channel, as the app picks it on an OPPO phone (SdkRefCall by the phone's brand). */
@RunWith(RobolectricTestRunner.class)
public class OppoManagerTest {
    private AppActivity activity;

    @Before
    public void start() {
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        ShadowBuild.setBrand("OPPO");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        call("initSdk", 1, "{\"INIT_SDK\":\"OPPO\",\"CHANNEL\":\"oppo\",\"OPPO_APPKEY\":\"k1\",\"OPPO_SECRET\":\"s1\"}");
        // Login runs in setup, so the first test only reads the answer already recorded for key 2.
        call("oppoLogin", 2, "{}");
    }

    @After
    public void reset() {
        System.clearProperty("oppo.age");
    }

    @Test
    public void loginSendsTokenAndSsoid() throws Exception {
        JSONObject login = answer(2);
        assertEquals("true", login.getString("isSuccess"));
        assertEquals("local-ssoid", login.getString("ssoid"));
        // The token is sent twice, under token and under encode_token, with the same value.
        assertEquals(login.getString("token"), login.getString("encode_token"));
    }

    @Test
    public void payStaysUnpaid() throws Exception {
        call("oppoPay", 3, "{\"amount\":600,\"orderId\":\"o-77\",\"pdDesc\":\"60 gems\",\"pdName\":\"gems\","
                + "\"pdCallbackUrl\":\"https://pay.chatservice.example/oppo\",\"attach\":\"r1\"}");
        assertEquals("false", answer(3).getString("isSuccess"));
        assertEquals("o-77", answer(3).getString("orderId"));
        // The SDK's unpaid code is passed through as a string, and the order id is echoed next to
        // it.
        assertEquals(String.valueOf(GameCenterSDK.PAY_UNPAID), answer(3).getString("resultCode"));
    }

    @Test
    public void verifiedInfoTellsAdultsMinorsAndUnverified() throws Exception {
        // Age 17 counts as verified but not adult; the next step shows 18 is the first adult age.
        System.setProperty("oppo.age", "17");
        call("doGetVerifiedInfo", 4, "{}");
        assertEquals("false", answer(4).getString("isAdult"));
        assertEquals("true", answer(4).getString("isVerify"));

        System.setProperty("oppo.age", "18");
        call("doGetVerifiedInfo", 5, "{}");
        assertEquals("true", answer(5).getString("isAdult"));

        // An empty age counts as not verified, and the answer still lets the game continue.
        System.setProperty("oppo.age", "");
        call("doGetVerifiedInfo", 6, "{}");
        assertEquals("false", answer(6).getString("isVerify"));
        assertEquals("true", answer(6).getString("isContinueGame"));
    }

    @Test
    public void reportUserGameInfoIsKept() throws Exception {
        call("oppoReportUserGameInfoData", 7, "{\"roleId\":\"r9\",\"roleName\":\"Ann\",\"roleLevel\":12,\"realmId\":\"s1\","
                + "\"realmName\":\"North\",\"chapter\":\"3\",\"pointValue\":50,\"ext2\":0,\"ext3\":0}");
        assertEquals("true", answer(7).getString("isSuccess"));
        // The SDK singleton keeps each report in its reports list, and the newest one is last.
        String report = GameCenterSDK.getInstance().reports.get(GameCenterSDK.getInstance().reports.size() - 1);
        // The report begins with role id, name, level prefixed by lv, realm id, realm name and
        // chapter, in that order; the assert message shows the whole report when the check fails.
        assertTrue(report, report.startsWith("role r9 Ann lv12 in s1 North 3"));
    }

    @Test
    public void exitEndsTheGame() {
        call("oppoExit", 8, "{}");
        // oppoExit finishes the game's activity.
        assertTrue(activity.isFinishing());
    }
}
