/*
 * Covers the bridge's general device jobs on a HUAWEI-branded activity. These are app info on
 * engine load, the phone permission, device ids and network type, the SIM operator, the battery
 * monitor, Bugly init and error reporting, saved settings, channel parsing, native strings, the
 * JSON writer and the marquee. This file's answer helper removes the call it matches, so each
 * answer is read once, and a later push on the same key is seen fresh. Key -1 carries the data the
 * Java side pushes without a request, such as phone info and battery state.
 */
package com.torveto.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanveria.customer.service.util.SimCardUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.torveto.GameApp;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.sysInfo.PermissionManager;
import com.torveto.entity.systemInfo.SystemInfo;
import com.torveto.entity.utils.ChannelUtil;
import com.torveto.entity.utils.GameSetting;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.widget.GameString;
import com.torveto.entity.widget.MarqueeText;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** The bridge's device, permission, battery, settings and Bugly jobs, from the start. */
@RunWith(RobolectricTestRunner.class)
public class ShellBridgeTest {
    private AppActivity activity;

    @Before
    public void start() {
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        ShadowBuild.setBrand("HUAWEI");
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Calls the static entry as the Lua side does and returns what came back to key. */
    private static JSONObject call(String method, int key, String params) throws Exception {
        LuaCallManager.callJava(method, key, params);
        // answer idles the main looper first, so whatever the call posted is recorded before the
        // lookup.
        return answer(key);
    }

    private static JSONObject answer(int key) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        for (String call : Cocos2dxLuaJavaBridge.luaCalls) {
            if (call.startsWith(key + " ")) {
                // The loop returns right after removing, so iteration never continues over the
                // changed list.
                Cocos2dxLuaJavaBridge.luaCalls.remove(call);
                return new JSONObject(call.substring(call.indexOf(' ') + 1));
            }
        }
        return null;
    }

    @Test
    public void engineLoadedAsksForStorageHidesStartScreenAndSendsAppInfo() throws Exception {
        // onEngineLoaded answers with the app's version, debug mode, channel and storage path, and
        // stores the same version values on GameApp.
        JSONObject info = call("onEngineLoaded", 1, "{}");
        assertEquals("210", info.getString("VERSION_CODE"));
        assertEquals("2.1.0", info.getString("VERSION_NAME"));
        assertEquals("4.1.0", info.getString("PHP_VERSION_NAME"));
        assertEquals("0", info.getString("DEBUG_MODE"));
        assertEquals("10086-torveto", info.getString("GAME_CHANNEL"));
        // The storage path ends with the package name as its last directory.
        assertTrue(info.getString("STORAGE_PATH").endsWith("/com.torveto"));
        assertEquals("2.1.0", GameApp.versionName);
        assertEquals(210, GameApp.versionCode);
        assertEquals("4.1.0", GameApp.phpVersionName);
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // The first child of the game's layout is the start screen, which is hidden once the
        // engine has loaded.
        assertEquals(View.GONE, ((ViewGroup) root.getChildAt(0)).getChildAt(0).getVisibility());
        // Loading the engine also requests the storage permission, which makes it the last
        // permission request made.
        assertEquals(PermissionManager.STORAGE_PERMISSION_CODE,
                shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void phonePermissionAnswersAtOnceWhenGrantedElseRelaysTheRequestResult() throws Exception {
        JSONObject none = call("checkPhonePermissionAndInit", 2, "{}");
        // Without the permission, nothing is answered at once; a READ_PHONE_STATE request goes out
        // instead.
        assertNull(none);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(PermissionManager.PHONE_PERMISSION_CODE, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE}, request.requestedPermissions);
        // The denied result, relayed through onRequestPermissionsResult, becomes isSuccess false
        // on key 2.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("false", answer(2).getString("isSuccess"));

        shadowOf(GameApp.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Once the permission is granted, the check answers straight away without a new request.
        assertEquals("true", call("checkPhonePermissionAndInit", 3, "{}").getString("isSuccess"));
    }

    @Test
    public void deviceIdsNetworkAndPhoneInfo() throws Exception {
        String androidId = "9774d56d682e549c";
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // getImei answers with the ANDROID_ID set just above.
        assertEquals(androidId, call("getImei", 4, "{}").getString("imei"));
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // An active connected network of type TYPE_WIFI is named "WIFI".
        assertEquals("WIFI", call("getNetWorkTypeName", 5, "{}").getString("netTypeName"));
        call("getMac", 6, "{}");

        SystemInfo.initPhoneInfo();
        // initPhoneInfo pushes its data on key -1 rather than answering a request.
        JSONObject phone = answer(-1);
        assertEquals("-1", phone.getString("IMEI"));
        assertEquals("35", phone.getString("ANDROID_SDK"));
        assertEquals(40, phone.getString("IMEI_HASH").length());
        JSONObject head = new JSONObject(phone.getString("AUTH_HEAD"));
        assertEquals("android", head.getString("iOSType"));
        // The auth head carries the same ANDROID_ID as both udid and androidId.
        assertEquals(androidId, head.getString("udid"));
        assertEquals(androidId, head.getString("androidId"));
        // m_pixel is two whole numbers joined by an asterisk.
        assertTrue(head.getString("m_pixel").matches("\\d+\\*\\d+"));
        // The channel "10086-torveto" sent as GAME_CHANNEL is split at the dash into its two
        // parts.
        assertArrayEquals(new String[]{"10086", "torveto"}, SystemInfo.getChannel());
    }

    @Test
    public void aSingleSimWithItsSubscriberIdReadableIsNotTakenForTwo() throws Exception {
        shadowOf(GameApp.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The operator code is the first five characters of the subscriber id, so
        // "460001234567890" gives "46000".
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSubscriberId("460001234567890");
        // A single readable subscriber id must not make the phone count as having two SIMs.
        assertFalse(SimCardUtil.isDualSim(activity));
        assertEquals("46000", SystemInfo.getSimOperatorCode());
    }

    @Test
    public void batteryReachesLuaWhileOpenOnly() throws Exception {
        call("openBatteryMonitor", 7, "{}");
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 100)
                .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB);
        activity.sendBroadcast(battery);
        // While the monitor is open, each battery broadcast is pushed to Lua on key -1.
        JSONObject state = answer(-1);
        assertEquals(0.45, state.getDouble("electricity"), 1e-6);
        assertEquals("true", state.getString("isCharge"));

        call("closeBatteryMonitor", 8, "{}");
        activity.sendBroadcast(battery);
        // After closing the monitor, the same broadcast leads to no push on key -1.
        assertNull(answer(-1));
    }

    /** Bugly's entry points as the app calls them, kept here in place of Bugly's network side. */
    @Implements(CrashReport.class)
    public static class BuglyShadow {
        /**
         * Holds the app id, the debug flag and the user strategy, in that order.
         */
        static Object[] init;
        static String userId;
        static Throwable posted;

        @Implementation
        protected static void initCrashReport(Context context, String appId, boolean debug, CrashReport.UserStrategy strategy) {
            init = new Object[]{appId, debug, strategy};
        }

        @Implementation
        protected static void setUserId(String id) {
            userId = id;
        }

        @Implementation
        protected static void postCatchedException(Throwable e) {
            posted = e;
        }
    }

    @Test
    @Config(shadows = BuglyShadow.class, instrumentedPackages = "com.tencent.bugly.crashreport")
    public void initSdkWithBuglyHandsItsStrategyToBuglyAndReportErrorPosts() throws Exception {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        String params = "{\"INIT_SDK\":\"BUGLY\",\"CHANNEL\":\"huawei\",\"BUGLY_APPID\":\"a1b2c3\"}";
        // initSdk echoes its params, so the channel from the request comes back on key 9.
        assertEquals("huawei", call("initSdk", 9, params).getString("CHANNEL"));
        assertEquals("a1b2c3", BuglyShadow.init[0]);
        CrashReport.UserStrategy strategy = (CrashReport.UserStrategy) BuglyShadow.init[2];
        // The CHANNEL param is handed to Bugly as the strategy's app channel.
        assertEquals("huawei", strategy.getAppChannel());
        assertTrue(strategy.isUploadProcess());
        // The ANDROID_ID set above becomes Bugly's user id.
        assertEquals("9774d56d682e549c", BuglyShadow.userId);

        call("reportError", 10, "{\"msg\":\"lua error\"}");
        // reportError wraps msg in a Throwable and posts it to Bugly as a caught exception.
        assertEquals("lua error", BuglyShadow.posted.getMessage());
    }

    @Test
    public void settingsChannelAndStrings() throws Exception {
        assertTrue(GameSetting.putString("ruleId", "12"));
        assertEquals("12", GameSetting.getString("ruleId", "0"));
        // A null key is refused, and putString returns false.
        assertFalse(GameSetting.putString(null, "x"));
        // Reading an empty key gives null, not the default "0".
        assertNull(GameSetting.getString("", "0"));
        // getRuleId returns JSON whose push_rule_id is the ruleId saved above.
        assertEquals("12", new JSONObject(SystemInfo.getRuleId()).getString("push_rule_id"));

        assertArrayEquals(new String[]{"huawei", "cwmj"}, ChannelUtil.parseChannel(activity));

        // Entries are split on "##", and each key and value on "#:": "chose_picture#:Choose a
        // picture" maps chose_picture to that text, while "v1" and "bad" carry no "#:".
        call("initString", 11, "{\"native_strs\":\"v1##chose_picture#:Choose a picture##bad\"}");
        assertEquals("Choose a picture", GameString.getString("chose_picture"));
        // Reading "bad", whose entry had no value, gives an empty string.
        assertEquals("", GameString.getString("bad"));
    }

    @Test
    public void jsonWriterWritesListsOfAnyElement() {
        Map<String, Object> inner = new HashMap<>();
        inner.put("y", 2);
        JsonUtil writer = new JsonUtil();
        writer.put("x", 1);
        JsonUtil json = new JsonUtil();
        json.put("list", Arrays.asList("a", 1, null, writer, inner));
        // Each non-null scalar is written as a quoted string, so 1 becomes "1"; null stays JSON
        // null, and both JsonUtil and Map elements become nested objects.
        assertEquals("{\"list\":[\"a\",\"1\",null,{\"x\":\"1\"},{\"y\":\"2\"}]}", json.toString());
    }

    @Test
    public void jsonWriterEscapesOnlyWhatIsNotAscii() {
        assertEquals("ab 1\\u4e2d\\u00e9", new JsonUtil().getToUnicode("ab 1\u4e2d\u00e9"));
    }

    @Test
    public void marqueeNeverStartedIsStopped() {
        MarqueeText marquee = new MarqueeText(activity);
        // A marquee that was never started reports stopped for any TextView, itself included.
        assertTrue(marquee.isMarqueeStop(new TextView(activity)));
        assertTrue(marquee.isMarqueeStop(marquee));
    }
}
