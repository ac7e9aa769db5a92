/*
 * Receives Lua calls by method name, each with a Lua callback key and a carryData string. Each
 * call is forwarded to Android services, to ImageManager, to the shared sdkManager, or to
 * SdkRefCall.sdkInstaceCall with a method name. Replies, where there are any, go back through
 * LuaCallManager.callLua as JSON built by JsonUtil. The static keyBind map and the static
 * sdkManager are shared by every instance, and sdkManager must be assigned before any method that
 * uses it runs. Clipboard, billing, payment and toast work is posted to the UI thread with
 * runOnUiThread.
 */
package com.torveto.entity.luaManager;

import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;

import com.torveto.GameApp;
import com.torveto.entity.bugly.BuglyManager;
import com.torveto.entity.images.ImageManager;
import com.torveto.entity.sdk.ISdkManager;
import com.torveto.entity.sdk.SdkRefCall;
import com.torveto.entity.sysInfo.PermissionManager;
import com.torveto.entity.systemInfo.SystemInfo;
import com.torveto.entity.utils.APNUtil;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.utils.LogUtil;
import com.torveto.entity.utils.PhoneHelper;
import com.torveto.entity.utils.Utils;

import java.util.HashMap;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * LUA交互类
 *
 */

public class LuaCommutication {
     // 作为命名
    public static final String ENGINE_LOADED = "ENGINE_LOADED";
    public static final String HUAWEI_PAY = "HUAWEI_PAY";
    public static final String HUAWEI_LOGIN = "HUAWEI_LOGIN";
    public static final String HUAWEI_PERMISSION = "HUAWEI_PERMISSION";
    //作为存储处理
    public static HashMap<String, Integer> keyBind = new HashMap<>();
    boolean waitPermission = false;

    public void doGetVerifiedInfo(int key, String params){
        SdkRefCall.sdkInstaceCall("doGetVerifiedInfo", key, params);
    }

    public void hideLoading(int key, String params){
        AppActivity.getActivity().hideLoading();
    }
    public void showLoading(int key, String params){
        AppActivity.getActivity().showLoading();
    }

    public void checkPhonePermissionAndInit(int key, String params) // 用于检测手机权限
    {
        // The key is recorded before the check, so it is kept even when the check fails. Lua is
        // called here only on success, with isSuccess as the string "true".
        keyBind.put(LuaCommutication.HUAWEI_PERMISSION,key);
        boolean isSuccess = PermissionManager.getInstance().checkPhonePermissions();
        if(isSuccess){
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("isSuccess",""+isSuccess);
            JsonUtil jsonUtil = new JsonUtil(map);
            LuaCallManager.callLua(key, jsonUtil.toString());
        }
    }

    public void takePhoto(int key, String carryData) {
        // 1010 is passed as the permission request code. Without permission the camera is not
        // opened, and only the key is saved in ImageManager.
        if (PermissionManager.getInstance().checkCameraPermissions(1010)){
            ImageManager.getInstance().takePhoto(key);
        }else {
            ImageManager.getInstance().setTakePhotoCallbackKey(key);
        }

    }

    public void pickPhoto(int key, String carryData) {
        ImageManager.getInstance().pickPhoto(key,carryData);
    }

    public void upLoadImage(int key, String carryData) {
        ImageManager.getInstance().upLoadImage(key,carryData);
    }

    public void openBatteryMonitor(int key, String carryData) {
        AppActivity.getActivity().getBatteryMonitor().registerReceiver();
    }
    public void closeBatteryMonitor(int key, String carryData) {
        AppActivity.getActivity().getBatteryMonitor().unregisterReceiver();
    }

    public void reportError(int key, String carryData) {
        BuglyManager.getInstance().reportError(carryData);
    }

    // 登录相关
    public void wxLogin(int key, String carryData) {
    }

    public void wxLogout(int key, String carryData) {


    }

    /**
     * 获取微信用户信息
     * @param key
     * @param carryData
     */
    public void wxGetUserInfo(int key, String carryData){
    }

    //支付相关
    public void wxP(int key, String carryData) {

    }

    //消息相关
    public void wxSendImg(int key, String carryData) {

    }

    public void wxSendUrl(int key, String carryData) {

    }

    /**
     * Static and shared by every instance. It is not assigned in this class, so it must be set
     * before initSdk, huaweiLogin, oppoPay or oppoLogin run.
     */
    public static ISdkManager  sdkManager;

    public void initSdk(int key, String carryData) {
        Log.d("initSdk",key+","+carryData);

        try
        {
            JSONObject json = new JSONObject(carryData);
            // getString throws when INIT_SDK or CHANNEL is missing, which skips the rest of the
            // try; the reply below is still sent.
            String initSdk = json.getString("INIT_SDK");
            String channel = json.getString("CHANNEL");
            // This is a substring check, so any INIT_SDK value containing BUGLY, for example
            // "BUGLY,PUSH", starts BuglyManager with BUGLY_APPID and CHANNEL.
            if(initSdk.contains("BUGLY"))
            {
                String appId = json.getString("BUGLY_APPID");
                BuglyManager.getInstance().init(appId,channel);
            }
            sdkManager.init(key,carryData);
        }
        catch (JSONException e)
        {
            Log.e("initSdk",e.getMessage());
            e.printStackTrace();
        }

        // Lua gets its own carryData back unchanged, whether or not initialisation threw.
        LuaCallManager.callLua(key, carryData);

    }

    public void getClipBoard(final int key, String carryData) {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        try
        {
            // The clipboard is read on the UI thread. With no clip, or with a first item that has
            // no text, run returns without calling Lua, so that key never gets a reply.
            final Runnable mRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    ClipboardManager clipboard = (ClipboardManager) GameApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                    android.content.ClipData Data = clipboard.getPrimaryClip();
                    if(Data == null)
                        return;
                    android.content.ClipData.Item item = Data.getItemAt(0);
                    if(item == null || item.getText() == null)
                        return;
                    String message = item.getText().toString();
                    map.put("clipboard", message);
                    JsonUtil jsonUtil = new JsonUtil(map);
                    LuaCallManager.callLua(key, jsonUtil.toString());
                }
            };
            // The surrounding catch covers only the posting of the runnable; exceptions thrown
            // inside run are not caught here.
            AppActivity.getActivity().runOnUiThread(mRunnable);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void checkUpdateSdk(int key, String carryData) {
        Log.d("checkUpdateSdk",carryData);
    }

    public void huaweiLogin(int key, String carryData) {
        // The key is recorded in keyBind and also passed to sdkManager.login.
        keyBind.put(LuaCommutication.HUAWEI_LOGIN,key);
        sdkManager.login(key,carryData);

    }

    public void huaweiLogout(int key, String carryData) {


    }

    public void huaweiPaySupport(int key,String carryData){
        // The check is posted to the UI thread with an empty parameter string; carryData is not
        // used.
        AppActivity.getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                SdkRefCall.sdkInstaceCall("isBillingSupported",key,"");
            }
        });
    }

    public void getHuaweiPurchases(int key,String carryData){
        SdkRefCall.sdkInstaceCall("getPurchases",key,"");
    }

    public void startPayHuawei(int key, String carryData) {
        // The key is recorded in keyBind before the payment call is posted to the UI thread with
        // the original carryData.
        keyBind.put(LuaCommutication.HUAWEI_PAY,key);
        AppActivity.getActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        SdkRefCall.sdkInstaceCall("startPayHuawei",key,carryData);
                                                    }
                                                });

    }

    public void checkUpdateHuawei(int key, String carryData) {
        // Called with an empty parameter string; carryData is ignored.
        SdkRefCall.sdkInstaceCall("checkUpdate",key,"");
    }

    public void oppoReportUserGameInfoData(int key, String carryData) {
        SdkRefCall.sdkInstaceCall("doReportUserGameInfoData",key,carryData);
    }
    public void oppoPay(int key,String carryData){
        sdkManager.pay(key,carryData);
    }
    public void consumePurchaseHuawei(int key,String carryData){
        SdkRefCall.sdkInstaceCall("consumePurchase",key,carryData);
    }
    public void oppoExit(int key,String carryData){
        SdkRefCall.sdkInstaceCall("onExit",key,carryData);
    }
    public void oppoLogin(int key,String carryData){
        sdkManager.login(key,carryData);
    }

    public void getImei(int key,String carryData){
        HashMap<String,Object> data = new HashMap<>();
        // Each of these three getters replies with a one-field JSON object holding the looked-up
        // value.
        data.put("imei",PhoneHelper.getInstance().getImeiId());
        LuaCallManager.callLua(key,new JsonUtil(data).toString());
    }
    public void getMac(int key,String carryData){
        HashMap<String,Object> data = new HashMap<>();
        data.put("mac",Utils.getMacAddress());
        LuaCallManager.callLua(key,new JsonUtil(data).toString());
    }
    public void getNetWorkTypeName(int key,String carryData){
        HashMap<String,Object> data = new HashMap<>();
        data.put("netTypeName",APNUtil.getNetWorkTypeName(AppActivity.getActivity()));
        LuaCallManager.callLua(key,new JsonUtil(data).toString());
    }
    public void getAdReward(int key,String carryData){
        SdkRefCall.sdkInstaceCall("getAdReward",key,carryData);
    }

    public void showTips(int key,final String carryData){
        AppActivity.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Parses carryData on the UI thread. If the tip field is missing, the
                // JSONException is printed and no toast appears. This method never replies to Lua.
                try {
                    JSONObject data = new JSONObject(carryData);
                    AppActivity.getActivity().showToastTopDuration(data.getString("tip"),2000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onEngineLoaded(int key,String carryData){
        LogUtil.d("onEngineLoaded","onEngineLoaded");
        // Order matters here: first the storage permission check, then the start screen is hidden,
        // then Lua gets SystemInfo.getAppInfo() as the reply.
        PermissionManager.getInstance().checkStoPermission();
        AppActivity.getActivity().hideStartScreen();
        LuaCallManager.callLua(key,SystemInfo.getAppInfo());
    }

}
