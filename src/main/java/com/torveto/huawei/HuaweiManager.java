/*
 * Connects the Lua game layer to Huawei Mobile Services for configuration, player sign-in, in-app
 * purchases, rewarded ads, update checks and the game float window. Lua calls arrive as a function
 * key plus a JSON string. Results go back through LuaCallManager.callLua as a JSON map with an
 * "isSuccess" field, either to that key or to a callback registered in LuaCommutication.keyBind
 * under "HUAWEI_LOGIN", "HUAWEI_PAY" or "HUAWEI_PERMISSION". Sign-in and purchase flows start an
 * activity with a request code and finish in activityResult, which dispatches on that code, so the
 * codes used at both ends must match. All of this runs on one lazily created instance that holds
 * the config, the signed-in account and the ad state.
 */
package com.torveto.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

import com.torveto.GameApp;
import com.torveto.entity.common.Constant;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.luaManager.LuaCommutication;
import com.torveto.entity.sdk.ISdkManager;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.utils.LogUtil;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.auth.api.signin.HuaweiIdSignIn;
import com.huawei.hms.auth.api.signin.HuaweiIdSignInResult;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.entity.iap.ConsumePurchaseReq;
import com.huawei.hms.support.api.entity.iap.GetBuyIntentWithPriceReq;
import com.huawei.hms.support.api.entity.iap.GetPurchaseReq;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.game.ShowFloatWindowResult;
import com.huawei.hms.support.api.hwid.HuaweiIdSignInOptions;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.api.iap.BuyResultInfo;
import com.huawei.hms.support.api.iap.ConsumePurchaseResult;
import com.huawei.hms.support.api.iap.GetBuyIntentResult;
import com.huawei.hms.support.api.iap.GetPurchasesResult;
import com.huawei.hms.support.api.iap.IsBillingSupportedResult;
import com.huawei.hms.support.api.iap.json.Iap;
import com.huawei.hms.support.api.iap.json.IapApiException;
import com.huawei.hms.support.api.iap.json.IapClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 华为SDK管理类（单例）
 */
public class HuaweiManager implements ISdkManager
{
    public final String TAG = "HuaweiManager";

    /**
     * Created on first getInstance(). The anonymous listeners below reach this same object through
     * getInstance() as well as through the enclosing reference.
     */
    private static HuaweiManager sInstance;

    /**
     * Both callbacks are built once and then reused. Each one captures AppActivity.getActivity()
     * in its constructor, so the cached object keeps the activity that was current on first use.
     */
    private IHideFloatConnectCallBack hideFloatConnectCallBack;
    private IShowFloatConnectCallBack showFloatConnectCallBack;
    /**
     * Holds the account from the latest sign-in. It is set by silent sign-in success and by
     * handleSignInResult, and cleared by handleSignInResult on failure. It is passed to JosApps in
     * init, so on a first launch it is still null there, and isAPIReady reads it.
     */
    private SignInHuaweiId mSignInHuaweiId;
    /**
     * appID and cpID are filled by init and copied into the login payload that getCurrentPlayer
     * sends to Lua.
     */
    private String appID = null;
    private String cpID = null;
    private JosAppsClient appsClient = null;
    /**
     * Also copied into IAPSupport.PUBLIC_KEY by init, but only when all three config keys parsed.
     */
    private String payKey = null;
    private final String SIGN_ALGORITHMS = "SHA256WithRSA";
    /**
     * Set to true only after the JosApps client was created and its init() returned without
     * throwing. login checks it to decide whether to retry initialization first.
     */
    private Boolean sdkInited;

    // 单例模式
    private HuaweiManager()
    {
        // The Boolean fields are boxed, so without these assignments they would start as null and
        // the !sdkInited and !videoFinished checks would throw on unboxing.
        sdkInited = false;
        videoFinished = false;
        listener = null;
    }

    /**
     * Uses double-checked locking. The second null test inside the lock stops two threads that
     * both passed the first test from each building an instance.
     */
    public static HuaweiManager getInstance()
    {
        if (null == sInstance)
        {
            synchronized (HuaweiManager.class)
            {
                if (null == sInstance)
                {
                    sInstance = new HuaweiManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * Separate from mSignInHuaweiId. It changes only through setHuaweiIdInfo, and none of the
     * sign-in paths in this class write to it.
     */
    private SignInHuaweiId huaweiIdInfo;

    public SignInHuaweiId getHuaweiIdInfo()
    {
        return huaweiIdInfo;
    }

    public void setHuaweiIdInfo(SignInHuaweiId _huaweiIdInfo)
    {
        huaweiIdInfo = _huaweiIdInfo;
    }

    /**
     * Reads HW_APPID, HW_CPID and HW_PAY_KEY in that order. getString throws on the first missing
     * key, so that key and every later one keep their previous values (null on a first call). For
     * example, if HW_CPID is absent, appID is set while cpID, payKey and IAPSupport.PUBLIC_KEY
     * stay unchanged. The method then builds the JosApps client and finally asks for the float
     * window.
     */
    @Override
    public void init(int key, String params)
    {
        Log.d("init", "params:" + params);
        try {
            final JSONObject jsonObject = new JSONObject(params);
            appID = jsonObject.getString("HW_APPID");
            cpID = jsonObject.getString("HW_CPID");
            payKey = jsonObject.getString("HW_PAY_KEY");
            IAPSupport.PUBLIC_KEY = payKey;
        } catch (JSONException e) {
            Log.d("init", e.getMessage());
            e.printStackTrace();
        }
        // The guard is on appsClient rather than sdkInited, so once getJosAppsClient has returned
        // a client this block is not entered again.
        if (appsClient == null) {
            try {
                appsClient = JosApps.getJosAppsClient(AppActivity.getActivity(), mSignInHuaweiId);
                appsClient.init();
                LogUtil.d("HuaweiManager init", "" + appsClient.getAppId());
                sdkInited = true;
            } catch (Exception e) {
                // A failure here leaves sdkInited false, which makes the next login call rerun
                // appCreate and init.
                sdkInited = false;
                LogUtil.d("HuaweiManager", e.getMessage());
            }

        }
        LogUtil.d("init", "初始化成功 | appId:" + appID + ",cpId:" + cpID + ",payKey:" + payKey);
        showPopup();
    }

    /**
     * Hands the cached show callback to ConnectClientSupport. The callback calls showFloatWindow
     * once a connected client is handed back. It is called from init, activityCreate and onResume.
     */
    public void showPopup() {
        if (showFloatConnectCallBack == null) {
            showFloatConnectCallBack = new IShowFloatConnectCallBack();
        }
        ConnectClientSupport.get().connect(AppActivity.getActivity(), showFloatConnectCallBack);
        return;
    }

    /**
     * Mirror of showPopup using the hide callback. onPause calls it so the float window is hidden
     * while the game is in the background.
     */
    public void hidePopup() {
        if (hideFloatConnectCallBack == null) {
            hideFloatConnectCallBack = new IHideFloatConnectCallBack();
        }
        ConnectClientSupport.get().connect(AppActivity.getActivity(), hideFloatConnectCallBack);
        return;
    }

    /**
     * Registers the Application with the HMS core and initializes the ads SDK. login calls this
     * again, with its own params, when sdkInited is false.
     */
    @Override
    public void appCreate(int key, String params) {

        Log.d("appCreate", "com.huawei.hms.api.HuaweiMobileServicesUtil.setApplication(GameApp.getApplication())");
        HuaweiMobileServicesUtil.setApplication(GameApp.getApplication());
        HwAds.init(GameApp.getApplication());
    }

    @Override
    public void activityCreate(int key, String params)
    {
        showPopup();
    }

    /**
     * 获取运行权限
     */
    public void checkPermission(int key, String params)
    {
        if (LuaCommutication.keyBind.containsKey("HUAWEI_PERMISSION"))
        {
            LuaCallManager.callLua(LuaCommutication.keyBind.get("HUAWEI_PERMISSION"), params);
        }
    }

    /**
     * 华为登录
     *
     * @param key
     * @param params
     */
    @Override
    public void login(int key, String params)
    {
        // When the SDK is not ready, setup is retried and this attempt is reported as failed at
        // once, so Lua has to call login again. init parses these same params, so the HW_* values
        // are refreshed only if the login JSON carries them.
        if (!sdkInited) {
            appCreate(key, params);
            init(key, params);
            loginFail();
            return;
        }

        LogUtil.d("login", "start");
        HuaweiIdSignInOptions options = new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
        //// 新版登录接口
        HuaweiIdSignIn.getClient(AppActivity.getActivity(), options).getSignInIntent();

        Task<SignInHuaweiId> task = HuaweiIdSignIn.getClient(AppActivity.getActivity(), options).silentSignIn();
        task.addOnSuccessListener(new OnSuccessListener<SignInHuaweiId>() {
            @Override
            public void onSuccess(SignInHuaweiId signInHuaweiId) {
                LogUtil.d("HUAWEI","signIn success");
                LogUtil.d("HUAWEI","displayName:" + signInHuaweiId.getDisplayName());
                // Stored before getCurrentPlayer runs, so isAPIReady can already report true while
                // the player request is still in flight.
                mSignInHuaweiId = signInHuaweiId;
                LogUtil.d("HUAWEI","sign in success, user info: " + signInHuaweiId.getDisplayName());

                getInstance().getCurrentPlayer(signInHuaweiId);
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;

                    LogUtil.d("HUAWEI", "silentSignIn failed:" + apiException.getStatusCode());
                    LogUtil.d("HUAWEI", "start signIn in new way launch signIn page");
                    if(apiException.getStatusCode() == 2002) {// 静默登录失败，轻量级登录
                        signInNewWay();
                    }else{
                        loginFail();
                    }
                }
            }
        });
    }

    /**
     * Launches the interactive sign-in page. Its result reaches activityResult under request code
     * 3000 and goes on to handleSignInResult. If building the intent or starting the activity
     * throws, failure is reported straight away.
     */
    public void signInNewWay(){
        try {
            HuaweiIdSignInOptions signInOptions = new HuaweiIdSignInOptions.Builder(HuaweiIdSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
            Intent signInIntent = HuaweiIdSignIn.getClient(AppActivity.getActivity(), signInOptions).getSignInIntent();
            // Must equal REQUEST_CODE_SIGN_IN in activityResult, or the result would not be routed
            // to handleSignInResult.
            int REQUEST_CODE_SIGN_IN = 3000;
            AppActivity.getActivity().startActivityForResult(signInIntent, REQUEST_CODE_SIGN_IN);
        }catch(Exception e){
            loginFail();
        }
    }

    @Override
    public void pay(int key, String params)
    {

    }

    @Override
    public void onDestroy(int key, String params)
    {

    }


    /**
     * 获取当前登陆的用户信息
     */
    private void currentPlayerInfo() {

        Task<Player> task = Games.getPlayersClient(AppActivity.getActivity(), this.getHuaweiIdInfo()).getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                LogUtil.d("huawei", "getPlayerInfo Success, player info: " + player.toString());
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.d("huawei", "getPlayerInfo failed, status: " + apiException.getStatusCode());
                }
            }
        });
    }


    /**
     * 华为登录成功
     */
    public void loginSuccess(){
        getCurrentPlayer(mSignInHuaweiId);
    }

    /**
     * Fetches the Player for the given account and merges it into one flat string map. The map
     * holds the config ids (appId, cpId), the player's signature fields (ts, playerId,
     * playerSSign, playerLevel), the account fields (openId, idToken, unionId, photoUrl,
     * displayName, gender) and a fixed "method" value. The map is sent to the "HUAWEI_LOGIN"
     * callback as a success.
     */
    public void getCurrentPlayer(final SignInHuaweiId signInHuaweiId)
    {
        showLog("getCurrentPlayer:" + signInHuaweiId);
        Games.getPlayersClient(AppActivity.getActivity(), signInHuaweiId).getCurrentPlayer()
                .addOnSuccessListener(new OnSuccessListener<Player>() {
                    @Override
                    public void onSuccess(Player player) {
                        HashMap hashMap = new HashMap<String, String>();
                        hashMap.put("appId", appID);
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setGroupingUsed(false);
                        hashMap.put("cpId", cpID);
                        hashMap.put("ts", player.getSignTs());
                        hashMap.put("playerId", player.getPlayerId());
                        // The level number and the gender are ints, so they are converted with
                        // String.valueOf to keep every map value a string.
                        hashMap.put("playerLevel", String.valueOf(player.getLevelInfo().getCurrentLevel().getLevelNumber()));
                        hashMap.put("playerSSign", player.getPlayerSign());
                        hashMap.put("photoUrl", signInHuaweiId.getPhotoUriString());
                        hashMap.put("openId", signInHuaweiId.getOpenId());
                        hashMap.put("idToken", signInHuaweiId.getIdToken());
                        hashMap.put("unionId", signInHuaweiId.getUnionId());
                        hashMap.put("displayName", signInHuaweiId.getDisplayName());
                        hashMap.put("gender", String.valueOf(signInHuaweiId.getGender()));
                        hashMap.put("method", "external.hms.gs.checkPlayerSign");
                        hashMap.put("isSuccess", "true");

                        JsonUtil jsonUtil = new JsonUtil(hashMap);
                        // Delivered to the same "HUAWEI_LOGIN" binding that loginFail uses, so Lua
                        // receives success and failure on one callback.
                        LuaCallManager.callLua(LuaCommutication.keyBind.get("HUAWEI_LOGIN"), jsonUtil.toString());
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            String result = "getCurrentPlayer rtnCode:" + apiException.getStatusCode()
                                    + " " + apiException.getMessage();
                            showLog(result);
                        }

                        // Called for every exception type, not only ApiException, so a failed
                        // player fetch always ends the login with a failure reply.
                        loginFail();
                    }
                });
    }

    /**
     * Sends {"isSuccess":"false"} to the "HUAWEI_LOGIN" binding. It does nothing when Lua has not
     * registered that key.
     */
    public void loginFail(){
        if(!LuaCommutication.keyBind.containsKey("HUAWEI_LOGIN"))
            return;
        //登录失败
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("isSuccess", "false");
        JsonUtil jsonUtil = new JsonUtil(hashMap);
        LuaCallManager.callLua(LuaCommutication.keyBind.get("HUAWEI_LOGIN"), jsonUtil.toString());
    }

    /**
     * @param requestCode Request code carried in a result by the start activity
     * @param resultCode  Response code returned after the activity is completed
     * @param data        result data
     */
    @Override
    public void activityResult(int requestCode, int resultCode, Intent data)
    {

        Log.d("activityResult", "requestCode:" + requestCode + ",resultCode:" + resultCode + ",data" + data);
        /*
         result returned after login
         */
        int REQUEST_CODE_SIGN_IN = 3000;
        int REC_PAY_EXEC_COMPLETED = 3002;
        int REQUEST_CODE_IAP_CONNECT = 3001;
        if (REQUEST_CODE_SIGN_IN == requestCode)
        {
            handleSignInResult(data);
        }
        else if (REQUEST_CODE_IAP_CONNECT == requestCode)
        {
            // A result under 3001 starts the price-based purchase request in iapBuy.
            iapBuy();
        }
        else if (REC_PAY_EXEC_COMPLETED == requestCode)
        {
            handlePayResult(data);

        }
        else if( requestCode == Constant.REQUEST_SIGN_IN_LOGIN )
        {
            //使用新接口登录，接口是内部静默使用旧接口登录的，让用户感受不到切换的过程；
            Task<SignInHuaweiId> signInHuaweiIdTask = HuaweiIdSignIn.getSignedInAccountFromIntent(data);
            if (signInHuaweiIdTask.isSuccessful()){
                SignInHuaweiId signInHuaweiId = signInHuaweiIdTask.getResult();

                Log.d("REQUEST_SIGN_IN_LOGIN", resultCode + " sign in success, user info: " + signInHuaweiIdTask.getResult().toString());
                getInstance().getCurrentPlayer(signInHuaweiId);
            }else{
                ApiException apiException = (ApiException) signInHuaweiIdTask.getException();
                Log.d("REQUEST_SIGN_IN_LOGIN", resultCode + " sign in failed, status: " + apiException.getStatusCode());

                getInstance().loginFail();
            }
        }
        else if( requestCode == 8004)
        {
            LogUtil.e("requestCode", "" + requestCode);
            if (data != null)
            {
                BuyResultInfo buyResultInfo = Iap.getIapClient(AppActivity.getActivity()).getBuyResultInfoFromIntent(data);
                Log.d("activityResult", "getReturnCode:" + buyResultInfo.getReturnCode());
                HashMap hashMap = new HashMap<String, String>();
                if(buyResultInfo.getReturnCode() == 0) {
                    LogUtil.d("buyResultInfo", "ORDER_STATE_SUCCESS");
                    try
                    {
                        String signData = null;
                        signData = buyResultInfo.getInAppPurchaseData();
                        String signature = buyResultInfo.getInAppDataSignature();
                        if (signData == null || signature == null || !IAPSupport.doCheck(signData, signature)) {
                            LogUtil.d("onActivityResult", "check sign failed");
                            hashMap.put("isSuccess", "false");
                        } else {
                            JSONObject inAppPurchaseData = new JSONObject(signData);
                            hashMap.put("purchaseToken", inAppPurchaseData.getString("purchaseToken"));
                            hashMap.put("productId", inAppPurchaseData.getString("productId"));
                            hashMap.put("isSuccess", "true");
                        }
                    }
                    catch (Exception e)
                    {
                        LogUtil.d("onActivityResult", e.getMessage());
                        hashMap.put("isSuccess", "false");
                    }
                }else if(buyResultInfo.getReturnCode() == 60000){
                    hashMap.put("isSuccess", "false");
                }else{
                    hashMap.put("isSuccess", "false");
                }

                JsonUtil jsonUtil = new JsonUtil(hashMap);
                LogUtil.d("REQ_PAY", jsonUtil.toString());
                // Every outcome of this branch, failure included, is sent to the "HUAWEI_PAY"
                // callback through paySuccess.
                paySuccess(0, jsonUtil.toString());
            }else{
                // A null intent still produces a failure reply, so the Lua purchase flow always
                // gets an answer for request 8004.
                LogUtil.e("data", "data is null");

                HashMap hashMap = new HashMap<String, String>();
                hashMap.put("isSuccess", "false");
                paySuccess(0, (new JsonUtil(hashMap)).toString());
            }

        } else if (requestCode == 8003 && data != null) {
            //活动结果
            int returnCode = data.getIntExtra("returnCode", -1);
        }
    }

    /**
     * Despite its name, it forwards whatever params it gets, success or failure, to the
     * "HUAWEI_PAY" binding. The key argument is not used.
     */
    public void paySuccess(int key, String params) {
        LuaCallManager.callLua(LuaCommutication.keyBind.get("HUAWEI_PAY"), params);
    }

    /**
     * 广告
     *
     * @param key
     * @param params
     */
    public void getAdReward(int key, String params) {
        // The key is copied into a final local so the anonymous listeners below can capture it.
        final int function = key;

        LogUtil.d("getAdReward ", params);

        // Starts empty so that a parse failure or a missing "adId" falls through to the empty
        // check and gets an immediate failure reply.
        String adId = "";
        try {
            JSONObject jObj = new JSONObject(params);
            adId = jObj.getString("adId");

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(adId == null || adId.equals("")){
            respFail(function, "广告位ID获取失败");
            return;
        }

        final RewardAd rewardAd = new RewardAd(Cocos2dxActivity.getContext(), adId);

        // 每次请求都用新的监听，使其对应本次的广告和回调
        listener = new RewardAdLoadListener(){
            @Override
            public void onRewardAdFailedToLoad(int errorCode){
                LogUtil.d("HuaweiManager", "onRewardAdFailedToLoad " + errorCode);
                respFail(function, "广告加载失败");
            }

            @Override
            public void onRewardedLoaded(){
                LogUtil.d("HuaweiManager", "onRewardedLoaded " + rewardAd.isLoaded());
                if (rewardAd.isLoaded()) {
                    // Reset before each show because the flag is shared across requests. Otherwise
                    // a reward from an earlier ad would hide an early close of this one.
                    videoFinished = false;
                    rewardAd.show(AppActivity.getActivity(), new RewardAdStatusListener() {
                        @Override
                        public void onRewardAdClosed() {
                            LogUtil.d("HuaweiManager", "onRewardAdClosed");
                            // A close after onRewarded has already set the flag sends nothing, so
                            // a watched ad yields one success reply and no extra failure.
                            if(!videoFinished)
                                respFail(function, "广告被提前关闭");
                        }
                        @Override
                        public void onRewardAdFailedToShow(int errorCode) {
                            LogUtil.d("HuaweiManager", "onRewardAdFailedToShow");
                            respFail(function, "广告加载失败");
                        }
                        @Override
                        public void onRewardAdOpened() {
                            LogUtil.d("HuaweiManager", "onRewardAdOpened");
                        }
                        @Override
                        public void onRewarded(Reward reward) {
                            LogUtil.d("HuaweiManager", "onRewarded 发放奖励");
                            // Set before respSuccess, so the onRewardAdClosed that follows sees
                            // the ad as finished.
                            videoFinished = true;
                            respSuccess(function, "广告任务完成");
                        }
                    });
                }
            }
        };

        rewardAd.loadAd(new com.huawei.hms.ads.AdParam.Builder().build(), listener);
    }

    /**
     * Shared by every getAdReward call. It is only meaningful for the ad currently on screen.
     */
    private Boolean videoFinished;
    /**
     * Overwritten by each getAdReward call. The RewardAd created in that call is given the same
     * object through loadAd.
     */
    private RewardAdLoadListener listener;
    /**
     * respSuccess and respFail reply to the key the Lua call came in on, with isSuccess and a
     * message text.
     */
    private void respSuccess(int function ,String msg){
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("isSuccess", "true");
        hashMap.put("msg", msg);
        JsonUtil jsonUtil = new JsonUtil(hashMap);
        LuaCallManager.callLua(function, jsonUtil.toString());
    }
    private void respFail(int function, String msg){
        HashMap hashMap = new HashMap<String, String>();
        hashMap.put("isSuccess", "false");
        hashMap.put("msg", msg);
        JsonUtil jsonUtil = new JsonUtil(hashMap);
        LuaCallManager.callLua(function, jsonUtil.toString());
    }


    /**
     * 更新
     *
     * @param key
     * @param params
     */
    public void checkUpdate(int key, String params)
    {
        boolean isAvailable = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(Cocos2dxActivity.getContext()) == ConnectionResult.SUCCESS;
        LogUtil.d("isHuaweiMobileServicesAvailable", "" + isAvailable);

        AppUpdateClient client = JosApps.getAppUpdateClient(AppActivity.getActivity());
        LogUtil.d("AppUpdateClient", (client == null) ? "true" : "false");

        CheckUpdateCallBack callBack = new UpdateCallBack(client,key);
        client.checkAppUpdate(AppActivity.getActivity(), callBack);
    }

    /**
     * Static, so it holds no reference to the manager. It keeps the update client so it can show
     * the dialog, and the Lua key so it can reply.
     */
    private static class UpdateCallBack implements CheckUpdateCallBack
    {

        private AppUpdateClient client = null;
        private int key = 0;
        public UpdateCallBack(AppUpdateClient _client,int _key)
        {
            client = _client;
            key = _key;
        }

        @Override
        public void onUpdateInfo(Intent intent)
        {
            // A null intent produces no reply to Lua.
            if (intent != null)
            {
                // 获取更新状态码
                int status = intent.getIntExtra("status", -1);
                // 获取失败原因码
                int failcause = intent.getIntExtra("failcause", -1);
                // 获取提示信息
                String msg = intent.getStringExtra("failreason");

                boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel",false);

                // 可以根据buttonStatus来自定义按钮文本
                int buttonstatus = intent.getIntExtra("buttonstatus",-1);
                Log.d("UpdateStatusCode","AppUpdateClient:"+status);
                // Only status 7 triggers any action. There the upgrade info is taken from the
                // intent and passed to showUpdateDialog. Every other status goes straight on to
                // the reply.
                switch (status)
                {
                    case 7 ://有新版本
                        Serializable info = intent.getSerializableExtra("updatesdk_update_info");
                        // The instanceof test covers both a missing extra and an extra of a
                        // different type, and skips the dialog in either case.
                        if(info instanceof ApkUpgradeInfo)
                        {
                            ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                            client.showUpdateDialog(Cocos2dxActivity.getContext(),upgradeInfo, false);
                            upgradeInfo.toString();
                            Log.e("HUAWEI","onUpdateInfo status: " + status +
                                    ",failcause: " + failcause +
                                    ",isExit: " + isExit +
                                    ",updateInfo: " + info.toString()
                            );
                        }
                        break;
                }

                // isSuccess here means the check answered, not that an update exists. Any non-null
                // intent yields {"isSuccess":"true"}, for status 7 and for every other status.
                HashMap hashMap = new HashMap<String, String>();
                hashMap.put("isSuccess", "true");
                JsonUtil jsonUtil = new JsonUtil(hashMap);
                LuaCallManager.callLua(key, jsonUtil.toString());
            }
        }

        @Override
        public void onMarketInstallInfo(Intent intent)
        {

        }

        @Override
        public void onUpdateStoreError(int i)
        {

        }

        @Override
        public void onMarketStoreError(int i)
        {

        }

    }

    /**
     * 华为支付
     * @param key
     * @param params
     */
    public void startPayHuawei(int key, String params)
    {
        String sOrderId = null;
        String iCostMoney = null;
        int iDiamondCount = 0;
        try
        {
            final JSONObject jsonObject = new JSONObject(params);
            sOrderId = jsonObject.getString("sOrderId");
            iCostMoney = String.valueOf(jsonObject.getInt("iCostMoney"));
            iDiamondCount = jsonObject.getInt("iDiamondCount");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Fields parsed before the exception keep their values. For example, a missing
            // iDiamondCount leaves iCostMoney set and iDiamondCount 0, so the order goes ahead as
            // "0钻石". A missing sOrderId stops parsing before iCostMoney, which triggers the early
            // return below.
            iDiamondCount = 0;
        }
        // The reply goes to the "HUAWEI_PAY" binding like every other pay result.
        if (iCostMoney == null) { // 缺少价格，无法下单
            HashMap hashMap = new HashMap<String, String>();
            hashMap.put("isSuccess", "false");
            paySuccess(0, (new JsonUtil(hashMap)).toString());
            return;
        }

        GetBuyIntentWithPriceReq req = new GetBuyIntentWithPriceReq();
        // sOrderId is read before iCostMoney, so getting past the null check means sOrderId was
        // parsed too.
        req.productId = sOrderId;
        req.priceType = 0;

        req.productName = iDiamondCount + "钻石";

        // Prices are whole units turned into two-decimal strings, for example 6 becomes "6.00". A
        // cost of "0" is sent as "0.01" instead.
        if(iCostMoney.equals("0")) {
            req.amount = "0.01";
        }else{
            req.amount = iCostMoney + ".00";
        }
        req.country = "CN";  //需要和帐户的国家码保持一致
        req.currency = "CNY"; //支付币种
        req.sdkChannel = "1";

        req.serviceCatalog = "X6";
        Task<GetBuyIntentResult> task = Iap.getIapClient(AppActivity.getActivity()).getBuyIntentWithPrice(req);
        task.addOnSuccessListener(new OnSuccessListener<GetBuyIntentResult>() {
            @Override
            public void onSuccess(GetBuyIntentResult getBuyIntentResult) {
                Status status = getBuyIntentResult.getStatus();
                LogUtil.d("getBuyIntentWithPrice result","code:"+status.getStatusCode());
                if (status.hasResolution()) {
                    try {

                        LogUtil.d("result.getPaymentData",getBuyIntentResult.getPaymentData());
                        LogUtil.d("result.getPaymentSignature",getBuyIntentResult.getPaymentSignature());

                        // The resolution launches the payment page. Its result comes back to
                        // activityResult under 8004, which sends the HUAWEI_PAY reply.
                        status.startResolutionForResult(AppActivity.getActivity(), 8004);
                    } catch (IntentSender.SendIntentException exp) {

                    }
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                    LogUtil.d("addOnFailureListener", "returnCode:" + returnCode);
                    // The failure reply is sent before the resolution starts, so Lua has its
                    // answer even though an 8003 result triggers no further pay reply.
                    if (60050 == returnCode || 60055 == returnCode) {
                        HashMap hashMap = new HashMap<String, String>();
                        hashMap.put("isSuccess", "false");
                        getInstance().paySuccess(0, (new JsonUtil(hashMap)).toString());

                        Status status = apiException.getStatus();
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(AppActivity.getActivity(), 8003);
                            } catch (IntentSender.SendIntentException exp) {

                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs when an activity result arrives under request code 3001.
     */
    public void iapBuy()
    {
        getBuyIntentWithPrice(AppActivity.getActivity());
    }

    /**
     * Builds the request through IAPSupport from the getPayCash amount, passing
     * String.valueOf(0.00f), which is "0.0". Success goes to dealSuccess and an IapApiException
     * goes to dealIAPFailed. Neither path sends anything to Lua.
     */
    public void getBuyIntentWithPrice(Activity activity) {
        Task<GetBuyIntentResult> task = Iap.getIapClient(activity).getBuyIntentWithPrice(
                IAPSupport.createGetBuyIntentWithPriceReq(String.valueOf(getPayCash())));
        task.addOnSuccessListener(new OnSuccessListener<GetBuyIntentResult>() {

            /**
             * Called when the buy intent request succeeds.
             */
            @Override
            public void onSuccess(GetBuyIntentResult result) {
                dealSuccess(result, activity);
                showLog("getBuyIntentWithPrice success");
            }
        });
        task.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    int returnCode = iapApiException.getStatusCode();
                    dealIAPFailed(returnCode, ((IapApiException) e).getStatus());
                }
            }
        });
    }

    private float getPayCash() {
        return 0.00f;
    }

    /**
     * Only logs, and stays silent for 60055. The status argument is not read.
     */
    public void dealIAPFailed(int returnCode, Status status) {
        if (returnCode != 60055) {
            showLog("getBuyIntentWithPrice failed");
        }
    }

    /**
     * Returns early when there is no result or no resolution intent. If both payment data and
     * signature are present, it checks them with IAPSupport.doCheck and logs a mismatch. Nothing
     * here starts the payment activity or replies to Lua.
     */
    public void dealSuccess(GetBuyIntentResult result, Activity activity) {
        if (result == null) {
            showLog("dealSuccess, result is null");
            return;
        }
        if (result.getStatus().getResolution() == null) {
            showLog("intent is null");
            return;
        }
        showLog("paymentData" + result.getPaymentData());
        showLog("paymentSignature" + result.getPaymentSignature());
        if (null != result.getPaymentSignature() && null != result.getPaymentData()) {
            boolean success = IAPSupport.doCheck(result.getPaymentData(), result.getPaymentSignature());
            if (!success) {
                showLog("check sign failed");
                return;
            }
        }
    }
    /**
     * Skips the call when connection gave no client or the captured activity is gone or finishing.
     * Because showPopup reuses one instance, this is always the activity captured when it was
     * first built. The float-window result is received and ignored.
     */
    private static class IShowFloatConnectCallBack implements ConnectClientSupport.IConnectCallBack {
        private Activity activity;

        IShowFloatConnectCallBack() {
            activity = AppActivity.getActivity();
        }

        @Override
        public void onResult(HuaweiApiClient connectClient) {
            if (connectClient == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            HuaweiGame.HuaweiGameApi.showFloatWindow(connectClient, activity)
                    .setResultCallback(new ResultCallback<ShowFloatWindowResult>() {
                        @Override
                        public void onResult(ShowFloatWindowResult result) {
                        }
                    });
        }
    }

    /**
     * Same guards as the show callback, but calls hideFloatWindow. No result callback is attached.
     */
    private static class IHideFloatConnectCallBack implements ConnectClientSupport.IConnectCallBack {
        private Activity activity;

        IHideFloatConnectCallBack() {
            activity = AppActivity.getActivity();
        }

        @Override
        public void onResult(HuaweiApiClient connectClient) {
            if (connectClient == null) {
                return;
            }
            if (activity == null || activity.isFinishing()) {
                return;
            }
            HuaweiGame.HuaweiGameApi.hideFloatWindow(connectClient, activity);

        }
    }

    /**
     * Queries the products the player owns with priceType 0. The reply to the caller's key holds
     * returnCode, isSuccess ("true" only for return code 0) and, when the SDK returns a list, a
     * JSON array string in "dataList". A failure replies with isSuccess "false" and a returnCode.
     */
    public void getPurchases(int key, String params)
    {
        LogUtil.d("HuaweiManager",""+key);
        // 获得支付管理类
        IapClient iapClient = Iap.getIapClient(AppActivity.getActivity());
        // 创建一个获取商品持有信息的请求
        GetPurchaseReq req = new GetPurchaseReq();
        // 如果js创建的商品是非消耗型商品，那么这里的参数必须是NON_CONSUMABLE
        req.priceType = 0;
        // 发送获取商品持有信息的请求
        Task<GetPurchasesResult> task = iapClient.getPurchases(req);
        task.addOnSuccessListener(new OnSuccessListener<GetPurchasesResult>() {

            @Override
            public void onSuccess(GetPurchasesResult result) {

                HashMap hashMap = new HashMap();
                hashMap.put("returnCode",String.valueOf(result.getReturnCode()));
                if(result.getReturnCode() == 0){
                    hashMap.put("isSuccess", "true");
                }else{
                    hashMap.put("isSuccess", "false");
                }

                if(result == null){
                    LogUtil.d("HuaweiManager","result is null");
                    hashMap.put("isSuccess", "false");
                }

                LogUtil.d("HuaweiManager","getPurchases, success");

                // 获取商品持有信息成功
                if(result.getInAppPurchaseDataList() != null) {

                    //商品持有信息列表
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();

                    //商品持有信息列表的签名,可以根据业务需求用签名算法查验签名，如果签名非法不予发货
                    List<String> signatures = result.getInAppSignature();

                    JSONArray jArray = new JSONArray();

                    // Each record is parsed separately, so one malformed entry is skipped without
                    // losing the rest.
                    for(int i = 0; i < inAppPurchaseDataList.size(); i++) {
                        try {
                            JSONObject jObj = new JSONObject(inAppPurchaseDataList.get(i));

                            // optInt yields 0 for a missing field, so a record without
                            // purchaseState or consumptionState counts as 0 and passes the filter
                            // below.
                            int purchaseState = jObj.optInt("purchaseState");
                            int consumptionState = jObj.optInt("consumptionState");

                            JSONObject item = new JSONObject();
                            item.put("token", jObj.optString("purchaseToken"));
                            item.put("productId", jObj.optString("productId"));
                            item.put("purchaseState", purchaseState);
                            item.put("consumptionState", consumptionState);

                            // Only records with both states equal to 0 are kept. For example,
                            // states (0,0), (0,1) and (1,0) leave one item in dataList.
                            if( purchaseState == 0 && consumptionState == 0 )
                                jArray.put(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    String signData = jArray.toString();
                    LogUtil.loge("HuaweiManager", signData);
                    hashMap.put("dataList", signData);
                }

                JsonUtil jsonUtil = new JsonUtil(hashMap);
                LuaCallManager.callLua(key, jsonUtil.toString());
            }
        });
        task.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // 获取商品持有信息失败
                HashMap hashMap = new HashMap();
                if (e instanceof IapApiException)
                {

                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    hashMap.put("returnCode",String.valueOf(returnCode));

                    LogUtil.d("IapApiException",iapApiException.getStatus().getStatusMessage());
                    // 接口调用的错误码
                } else {
                    hashMap.put("returnCode","Other external errors");
                    // 其他外部错误
                }

                hashMap.put("isSuccess", "false");
                JsonUtil jsonUtil = new JsonUtil(hashMap);
                LuaCallManager.callLua(key, jsonUtil.toString());
            }
        });
    }

    /**
     * 消耗货币
     * @param key
     * @param params
     */
    public void consumePurchase(int key, String params)
    {
        LogUtil.d("HuaweiManager", "call consumePurchase");
        IapClient mClient = Iap.getIapClient(AppActivity.getActivity());
        String token = null;
        try {
            JSONObject jObj = new JSONObject(params);
            token = jObj.getString("token");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("HuaweiManager", "verify success");
        ConsumePurchaseReq req = new ConsumePurchaseReq();
        req.purchaseToken = token;
        Task<ConsumePurchaseResult> consumeTask = mClient.consumePurchase(req);
        consumeTask.addOnSuccessListener(new OnSuccessListener<ConsumePurchaseResult>() {
            @Override
            public void onSuccess(ConsumePurchaseResult consumePurchaseResult) {
                LogUtil.d("HuaweiManager", "consumePurchase success");

                HashMap hashMap = new HashMap<String, String>();
                try {
                    JSONObject jObj = new JSONObject(consumePurchaseResult.getConsumePurchaseData());
                    int consumptionState = jObj.optInt("consumptionState");
                    if(consumptionState == 1){
                        hashMap.put("isSuccess", "true");
                    }else{
                        hashMap.put("isSuccess", "false");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                LuaCallManager.callLua(key, new JsonUtil(hashMap).toString());
            }
        });
        consumeTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

                HashMap hashMap = new HashMap<String, String>();
                hashMap.put("isSuccess", "false");

                if (e instanceof IapApiException) {
                    IapApiException iapException = (IapApiException) e;
                    int returnCode = iapException.getStatusCode();
                    hashMap.put("returnCode", ("" + returnCode));
                    LogUtil.d("HuaweiManager", "consumePurchase fail,returnCode: " + returnCode);
                } else {
                    LogUtil.d("HuaweiManager", e.getMessage());
                }

                LuaCallManager.callLua(key, new JsonUtil(hashMap).toString());
            }
        });

    }

    /**
     * 创建消耗货币请求
     * @param params
     * @return
     */
    public static ConsumePurchaseReq createConsumePurchaseReq(String params)
    {
        ConsumePurchaseReq req = new ConsumePurchaseReq();
        String purchaseToken = "";

        try {
            JSONObject jObj = new JSONObject(params);
            purchaseToken = jObj.optString("purchaseToken");
        } catch (JSONException e) {

        }
        req.purchaseToken = purchaseToken;
        return req;
    }


    /**
     * Replies to the caller's key with isSuccess "true" only for return code 0. For an
     * IapApiException it replies "false", after first starting any resolution offered for 60050
     * under request code 8003.
     */
    public void isBillingSupported(int key, String params)
    {
        // 获得支付管理类的实例
        IapClient mClient = Iap.getIapClient(AppActivity.getActivity());
        Task<IsBillingSupportedResult> task = mClient.isBillingSupported();
        task.addOnSuccessListener(new OnSuccessListener<IsBillingSupportedResult>() {

            @Override
            public void onSuccess(IsBillingSupportedResult result) {

                // 获取支付功能是否可用
                HashMap hashMap = new HashMap<String, String>();
                if(result.getReturnCode() == 0){
                    hashMap.put("isSuccess", "true");
                }else{
                    hashMap.put("isSuccess", "false");
                }

                LuaCallManager.callLua(key, new JsonUtil(hashMap).toString());
            }
        });

        task.addOnFailureListener(new OnFailureListener() {

            @Override
            public void onFailure(Exception e) {
                // 获取支付功能是否可用失败
                if (e instanceof IapApiException) {
                    IapApiException iapApiException = (IapApiException) e;
                    Status status = iapApiException.getStatus();
                    int returnCode = iapApiException.getStatusCode();
                    // The same 8003 code that startPayHuawei uses; activityResult's 8003 branch
                    // reads only the returnCode extra.
                    int REQ_CODE_LOGIN = 8003;
                    if (returnCode == 60050) {
                        if (status.hasResolution()) {
                            try {
                                status.startResolutionForResult(AppActivity.getActivity(), REQ_CODE_LOGIN);
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    }

                    HashMap hashMap = new HashMap<String, String>();
                    hashMap.put("isSuccess", "false");

                    LuaCallManager.callLua(key, new JsonUtil(hashMap).toString());
                }
            }
        });
    }

    /**
     * Handles the page launched by signInNewWay. It reads the JSON in the "HUAWEIID_SIGNIN_RESULT"
     * extra and, on status 0, stores the account and goes on to getCurrentPlayer through
     * loginSuccess. A null intent, an empty string, a non-zero status or bad JSON each end in
     * loginFail. The last two also clear the stored account.
     */
    public void handleSignInResult(Intent intent)
    {
        showLog("handleSignInResult");
        if (null == intent)
        {
            showLog("signIn inetnt is null");
            loginFail();
            return;
        }
        String jsonSignInResult = intent.getStringExtra("HUAWEIID_SIGNIN_RESULT");
        if (TextUtils.isEmpty(jsonSignInResult))
        {
            showLog("signIn result is empty");
            loginFail();
            return;
        }
        try
        {
            HuaweiIdSignInResult result = new HuaweiIdSignInResult().fromJson(jsonSignInResult);

            if (0 == result.getStatus().getStatusCode())
            {
                showLog("signIn success.");
                mSignInHuaweiId = result.getSignInHuaweiId();

                loginSuccess();
            }
            else
            {
                showLog("signIn failed: " + result.getStatus().getStatusCode());
                mSignInHuaweiId = null;
                loginFail();
            }
        }
        catch (JSONException e)
        {
            showLog("Failed to convert json from signInResult.");
            mSignInHuaweiId = null;
            loginFail();
        }
    }

    /**
     * Only logs the purchase return code taken from the intent. Nothing is sent to Lua.
     */
    public void handlePayResult(Intent intent)
    {
        BuyResultInfo myPaySign = Iap.getIapClient(AppActivity.getActivity()).getBuyResultInfoFromIntent(intent);

        if (null != myPaySign)
        {
            String result = "iapRtnCode:" + myPaySign.getReturnCode();
            showLog(result);
        }
        else
        {
            showLog("iap failed");
        }
    }

    public void showLog(String msg)
    {
        LogUtil.d( "huawei", msg);
    }

    /**
     * onResume and onPause are paired so the float window is shown while the game is in the
     * foreground and hidden when it leaves.
     */
    @Override
    public void onResume(int key, String params) {
        showPopup();
    }

    @Override
    public void onPause(int key, String params) {
        hidePopup();
    }

    /**
     * True only when init has created the apps client and a sign-in has stored an account. A later
     * failed handleSignInResult sets the account back to null.
     */
    public boolean isAPIReady(){
        if(appsClient != null && mSignInHuaweiId != null)
            return true;
        return false;
    }

    /**
     * Returns the HW_PAY_KEY value from the last init that parsed all three keys, or null until
     * one has.
     */
    public String getPayKey(){
        return payKey;
    }
}
