/*
 * Connects Lua game scripts to the OPPO game center SDK: init reads the app key and secret from
 * JSON and initialises the SDK with the Cocos2d-x context, then login, real-name check, payment
 * and role reporting each forward to the SDK and send the outcome back to Lua as a JSON map. One
 * shared callback-key field records the Lua callback of the most recent request, and each
 * asynchronous SDK callback reads it when it fires, so a reply goes to whichever key was set last.
 * init must run first because login and pay hand the stored context to the SDK. A successful login
 * chains into fetching the token and ssoid, which then requests user info.
 */
package com.torveto.oppo;

import android.content.Context;
import android.content.Intent;

import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.sdk.ISdkManager;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.utils.LogUtil;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReportUserGameInfoParam;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;
import com.nearme.game.sdk.common.util.AppUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class OppoManager implements ISdkManager {

    private static final String TAG = "OppoManager";

    /**
     * 回调id
     */
    private int mCallBackKey;

    private static OppoManager sInstance = null;
    /**
     * Null until init assigns it from Cocos2dxActivity; doLogin and doPay pass it to the SDK.
     */
    private Context context;

    private OppoManager() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the class lock keeps two
     * threads that both passed the first check from each constructing one.
     */
    public static OppoManager getInstance() {
        if (sInstance == null) {
            synchronized (OppoManager.class) {
                if (sInstance == null) {
                    sInstance = new OppoManager();
                }
            }
        }

        return sInstance;
    }

    /**
     * OPPO_APPKEY is only read back for the init log line; OPPO_SECRET is the value given to
     * GameCenterSDK.init.
     */
    private String OPPO_APPKEY = null;
    private String OPPO_SECRET = null;

    /**
     * Called from the doLogin success path and sets no key of its own, so its reply goes to the
     * callback key doLogin stored.
     */
    public void doGetTokenAndSsoid() {
        LogUtil.d(TAG, "doGetTokenAndSsoid ");
        GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // getString throws JSONException if either field is missing; that is caught
                    // below and only logged, so Lua receives no reply.
                    String token = jsonObject.getString("token");
                    String ssoid = jsonObject.getString("ssoid");
                    // Lua gets both the raw and the UTF-8 URL-encoded token; for example a plus
                    // sign becomes %2B and a slash becomes %2F.
                    String encodeToken = URLEncoder.encode(token, "utf-8");
                    LogUtil.d(TAG, "doGetTokenAndSsoid onSuccess: ssoid=" + ssoid);
                    Map<String, Object> map = new HashMap<>();
                    map.put("isSuccess", true);
                    map.put("token", token);
                    map.put("encode_token", encodeToken);
                    map.put("ssoid", ssoid);
                    LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());

                    // Lua is notified before this request is made, and its result is only logged,
                    // never sent to Lua.
                    doGetUserInfoByCpClient(token, ssoid);
                } catch (Exception e) {
                    LogUtil.e(TAG, e.getMessage());
                }
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.d(TAG, "doGetTokenAndSsoid onFailure: " + s + ", code:" + i);
                Map<String, Object> map = new HashMap<>();
                map.put("isSuccess", false);
                map.put("resultMsg", s);
                map.put("resultCode", i);
                LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
            }
        });
    }

    /**
     * Both outcomes are only logged; no Lua callback is invoked.
     */
    public void doGetUserInfoByCpClient(String token, String ssoid) {
        LogUtil.d(TAG, "doGetUserInfoByCpClient ");
        GameCenterSDK.getInstance().doGetUserInfo(new ReqUserInfoParam(token, ssoid), new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d(TAG, "doGetUserInfoByCpClient success: " + s);
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.d(TAG, "doGetUserInfoByCpClient onFailure: " + s + ", code:" + i);
            }
        });
    }


    /**
     * 实名认证
     * Note:防沉迷查询实名认证信息
     */
    public void doGetVerifiedInfo(int callBackKey, String params) {
        // Stored before the SDK call so the asynchronous callbacks below reply to this caller.
        mCallBackKey = callBackKey;
        LogUtil.d(TAG, "doGetVerifiedInfo" + params);
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                try {
                    /**
                     * 实名认证
                     */
                    Boolean isVerify = true;
                    /**
                     * 是否成年（true表示成年,false表示未成年）
                     */
                    Boolean isAdult = false;
                    /**
                     * 是否继续游戏（true表示继续游戏,false表示退出游戏）
                     */
                    Boolean isContinueGame = true;

                    // The success string is read as an age: "17" gives isAdult false and "18"
                    // gives true; a non-numeric string throws NumberFormatException, caught below,
                    // and Lua gets no reply.
                    int age = Integer.parseInt(s);
                    if (age < 18) {
                        isAdult = false;
                    } else {
                        isAdult = true;
                    }

                    Map<String, Object> map = new HashMap<>();
                    map.put("isVerify", isVerify);
                    map.put("isAdult", isAdult);
                    map.put("isContinueGame", isContinueGame);
                    // On success isVerify and isContinueGame are always true; only isAdult depends
                    // on the age.
                    LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String s, int i) {
                //没有实名制认证
                /**
                 * 实名认证
                 */
                Boolean isVerify = false;
                /**
                 * 是否成年（true表示成年,false表示未成年）
                 */
                Boolean isAdult = false;
                /**
                 * 是否继续游戏（true表示继续游戏,false表示退出游戏）
                 */
                Boolean isContinueGame = false;
                if (i == 1012) { // 错误码1012时允许继续游戏
                    isContinueGame = true;
                }
                // Every failure reports isVerify and isAdult false, and isContinueGame false for
                // any code other than 1012.
                Map<String, Object> map = new HashMap<>();
                map.put("isVerify", isVerify);
                map.put("isAdult", isAdult);
                map.put("isContinueGame", isContinueGame);
                LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
            }
        });
    }

    /**
     * 登录
     */
    public void doLogin(int callBackKey, String params) {
        LogUtil.d(TAG, "doLogin ");
        // Stored before login so that both failure here and the chained doGetTokenAndSsoid reply
        // reach this caller.
        mCallBackKey = callBackKey;
        GameCenterSDK.getInstance().doLogin(context, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d(TAG, "doLogin onSuccess: " + s);
                // No Lua reply is sent on this path; the reply comes from doGetTokenAndSsoid once
                // the token arrives.
                doGetTokenAndSsoid();
            }

            @Override
            public void onFailure(String s, int i) {
                LogUtil.d(TAG, "doLogin onFailure: " + s + ", code:" + i);
                Map<String, Object> map = new HashMap<>();
                map.put("isSuccess", false);
                map.put("resultMsg", s);
                map.put("resultCode", i);
                LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
            }
        });
    }


    /**
     * 支付
     */
    public void doPay(int callBackKey, String params) {
        mCallBackKey = callBackKey;
        LogUtil.d(TAG, "doPay" + params);
        // Defaults stay if parsing fails; parsing stops at the first missing key, so a params
        // object lacking "pdName" keeps amount, orderId and pdDesc but leaves pdName,
        // pdCallbackUrl and attach null.
        int amount = 0;
        String orderId = null;
        String pdDesc = null;
        String pdName = null;
        String pdCallbackUrl = null;
        String attach = null;
        try {
            JSONObject jsonObject = new JSONObject(params);
            amount = jsonObject.getInt("amount");
            orderId = jsonObject.getString("orderId");
            pdDesc = jsonObject.getString("pdDesc");
            pdName = jsonObject.getString("pdName");
            pdCallbackUrl = jsonObject.getString("pdCallbackUrl");
            attach = jsonObject.getString("attach");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        /**
         * 商户自定义订单号
         */
        String purchaseOrderID = System.currentTimeMillis() + (new Random().nextInt(1000)) + "";

        /**
         * 订单的商品名称
         */
        String purchaseProductName = pdName;

        /**
         * 透传参数
         */
        String purChaseCallbackUrl = attach;

        /**
         * 支付金额
         */
        int purchaseAmountFee = amount;

        /**
         * 游戏或者商品描述
         */
        String purchaseDescription = pdDesc;

        // The order number adds the random 0 to 999 to the millisecond time numerically before
        // turning it into a string, so a time of 5000 with 42 gives "5042", not "500042". The
        // attach value fills the constructor's second argument, while the callback URL is set
        // separately below.
        PayInfo payInfo = new PayInfo(purchaseOrderID, purChaseCallbackUrl, purchaseAmountFee);
        payInfo.setOrder(orderId);
        payInfo.setProductDesc(purchaseDescription);
        payInfo.setProductName(purchaseProductName);
        payInfo.setCallbackUrl(pdCallbackUrl);

        // Copied into a local that never changes so the anonymous callback can capture it; orderId
        // itself is assigned twice above and cannot be captured.
        String rspOrderId = orderId;

        GameCenterSDK.getInstance().doPay(context, payInfo, new ApiCallback() {
            @Override
            public void onSuccess(String s) {
                Map<String, Object> map = new HashMap<>();
                map.put("isSuccess", true);
                map.put("orderId", rspOrderId);
                map.put("resultMsg", s);
                // Success returns the caller's orderId from params, not the generated
                // purchaseOrderID.
                LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
            }

            @Override
            public void onFailure(String s, int i) {
                Map<String, Object> map = new HashMap<>();
                map.put("isSuccess", false);
                map.put("orderId", rspOrderId);
                map.put("resultMsg", s);
                map.put("resultCode", i);
                LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
            }
        });
    }

    /**
     * All nine keys are required as read here; a missing one, or a non-numeric level or extra
     * value, throws JSONException before the SDK call, which is caught below and gives Lua no
     * reply.
     */
    public void doReportUserGameInfoData(int callBackKey, String params) {
        mCallBackKey = callBackKey;
        LogUtil.d(TAG, "doReportUserGameInfoData" + params);
        try {
            JSONObject jsonObject = new JSONObject(params);
            String roleId = jsonObject.getString("roleId");
            String roleName = jsonObject.getString("roleName");
            int roleLevel = jsonObject.getInt("roleLevel");
            String realmId = jsonObject.getString("realmId");
            String realmName = jsonObject.getString("realmName");
            String chapter = jsonObject.getString("chapter");

            // The three extra values are passed to the SDK as a map of Number values under these
            // keys.
            Map<String, Number> extraDatas = new HashMap<String, Number>();
            extraDatas.put("pointValue", jsonObject.getInt("pointValue"));
            extraDatas.put("ext2", jsonObject.getInt("ext2"));
            extraDatas.put("ext3", jsonObject.getInt("ext3"));

            ReportUserGameInfoParam reportUserGameInfoParam = new ReportUserGameInfoParam(roleId, roleName, roleLevel, realmId, realmName, chapter, extraDatas);

            GameCenterSDK.getInstance().doReportUserGameInfoData(reportUserGameInfoParam, new ApiCallback() {
                @Override
                public void onSuccess(String responStr) {
                    LogUtil.d(TAG, "doReportUserGameInfoData onSuccess:" + responStr);
                    Map<String, Object> map = new HashMap<>();
                    map.put("isSuccess", true);
                    LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
                }

                @Override
                public void onFailure(String responStr, int resultCode) {
                    LogUtil.d(TAG, "doReportUserGameInfoData onFailure: " + responStr + ", resultCode:" + resultCode);
                    Map<String, Object> map = new HashMap<>();
                    map.put("isSuccess", false);
                    // Unlike login and pay failures, this reply carries no message or result code.
                    LuaCallManager.callLua(mCallBackKey, new JsonUtil(map).toString());
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * These lifecycle methods from ISdkManager are left empty, so the events do nothing for this
     * channel.
     */
    @Override
    public void appCreate(int callBackKey, String params) {

    }

    @Override
    public void activityCreate(int callBackKey, String params) {

    }

    @Override
    public void onResume(int callBackKey, String params) {

    }

    @Override
    public void onPause(int callBackKey, String params) {

    }

    @Override
    public void onDestroy(int callBackKey, String params) {

    }

    @Override
    public void init(int callBackKey, String params) {
        try {
            JSONObject jsonObject = new JSONObject(params);
            OPPO_APPKEY = jsonObject.getString("OPPO_APPKEY");
            OPPO_SECRET = jsonObject.getString("OPPO_SECRET");


            // If either key is missing from params, the exception skips this line, so context
            // stays null and the SDK is not initialised.
            context = Cocos2dxActivity.getContext();
            GameCenterSDK.init(OPPO_SECRET, context);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(TAG, e.getMessage());
        }
        // Runs whether or not init succeeded, so a null key is logged as "null".
        LogUtil.d(TAG, "init" + "OPPO_APPKEY:" + OPPO_APPKEY);
    }

    /**
     * Interface entry point; the callback key and params go unchanged to doLogin.
     */
    @Override
    public void login(int callBackKey, String params) {
        doLogin(callBackKey, params);
    }

    /**
     * Interface entry point; the callback key and params go unchanged to doPay.
     */
    @Override
    public void pay(int callBackKey, String params) {
        doPay(callBackKey, params);
    }

    /**
     * Shows the SDK exit flow on the current activity; the process ends only when the SDK calls
     * exitGame, and callBackKey and params are not used.
     */
    public void onExit(int callBackKey, String params) {
        LogUtil.d(TAG, "onExit");
        GameCenterSDK.getInstance().onExit(AppActivity.getActivity(), new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(AppActivity.getActivity());
            }
        });
    }

    /**
     * Activity results are not forwarded to the SDK.
     */
    @Override
    public void activityResult(int requestCode, int resultCode, Intent intent) {

    }
}
