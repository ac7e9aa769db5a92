/*
 * Keeps one process-wide chat setup and opens the chat screen from it. setEnvParams must run
 * first: it parses the environment JSON, stores the three ids, points the UrlConfig globals and
 * the gateway host/port at the chosen environment, and starts a settings request, over https
 * through requestStationDetail or over http through getDynamicInfo. enterChat then parses the
 * per-user JSON, checks the stored ids, takes the apppear, inform and comment flags from that JSON
 * or from dynamicInfo, packs everything into a Bundle and starts the VIP or normal chat activity.
 * Failures go to the registered ServiceCallback as onError, with code 1 for empty ids and -1 for
 * exceptions.
 */
package com.lanveria.customer.service.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.lanveria.customer.service.activity.NormalChatActivity;
import com.lanveria.customer.service.activity.VipChatActivity;
import com.lanveria.customer.service.util.FileUploadHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatManager {
    static final String TAG = "e";
    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    private static volatile ChatManager instance = null;

    /**
     * Set by setEnvParams; enterChat uses its own context argument instead of this one.
     */
    Context context;
    ServiceCallback callback;
    /**
     * Package-visible, like dynamicInfo and token, so other classes in the package can set it;
     * when true, enterChat skips loadTabs and reads dynamicInfo as it stands.
     */
    boolean useCachedInfo = false;

    private boolean ssl = true;
    private String protocolVersion = "2.0";

    private String gameId = "";
    private String siteId = "";
    private String stationId = "";
    /**
     * Chat server host and port; null until setEnvParams succeeds and again after it fails, in
     * which case enterChat falls back to its fixed default host and port 3334.
     */
    private Pair<String, String> gateway = null;
    /**
     * Copied into the Bundle unchanged; it stays empty unless something in the package assigns it.
     */
    String token = "";
    DynamicInfoConfig dynamicInfo = null;

    /**
     * Raw JSON from the latest enterChat call, read back through getParams; null before the first
     * call.
     */
    private volatile String params;

    private ChatManager() {
    }

    /**
     * <p>
     * 单例模式 双重检查
     * </p>
     */
    public static ChatManager getInstance() {
        if (instance == null) {
            synchronized (ChatManager.class) {
                if (instance == null) {
                    instance = new ChatManager();
                }
            }
        }
        return instance;
    }

    private boolean areArgsValid(String gameId, String siteId, String stationId) {
        return !TextUtils.isEmpty(gameId) && !TextUtils.isEmpty(siteId) && !TextUtils.isEmpty(stationId);
    }

    private void fetchDynamicInfo() {
        // Https path of setEnvParams: asks for station details with the stored ids and hands this
        // manager to SecretTokenCallback.
        FileUploadHelper.requestStationDetail(gameId, siteId, stationId, new SecretTokenCallback(this));
    }

    /**
     * Synchronized on this instance together with getDynamicInfo, so a launch and a settings
     * request never run at the same time.
     */
    public synchronized void enterChat(Context context, String _params) {
        Log.d(TAG, "enterChat params=" + _params);
        String role;
        String avatarUri;
        String nickname;
        boolean apppear;
        boolean inform;
        boolean comment;
        boolean debug;
        String commentShow;
        boolean timeOrder;
        String appId;
        boolean contactMode;
        String language = "";

        try {
            // Stored before parsing, so getParams returns the string even when it is not valid
            // JSON.
            params = _params;
            JSONObject jsonObject = new JSONObject(_params);
            role = jsonObject.optString("role", "2");// 用户类型
            avatarUri = jsonObject.optString("avatarUri");// 用户头像
            nickname = jsonObject.optString("nickname");// 用户昵称
            debug = jsonObject.optBoolean("debug", false);
            commentShow = jsonObject.optString("commentShow", "email");
            timeOrder = jsonObject.optBoolean("timeOrder", true);
            appId = jsonObject.optString("appId", "");
            contactMode = jsonObject.optBoolean("contactMode", true);
            // Written to the global UrlConfig flag on every call, so the latest call decides; the
            // language key is read and forwarded only when it is true.
            UrlConfig.languageConfig = jsonObject.optBoolean("languageConfig", false);// 语言配置
            boolean imLog = jsonObject.optBoolean("log", true);

            if (UrlConfig.languageConfig) {
                language = jsonObject.optString("language", "");// 语言
            }

            // Checks the ids saved by setEnvParams, not anything in _params; with an empty id
            // nothing is launched and the callback, if set, gets code 1.
            if (!areArgsValid(gameId, siteId, stationId)) {
                if (callback != null) {
                    callback.onError(1, "chatkefu arguments is invalidate");
                }
                return;
            }

            // Flags come from _params only when cached info is off and loadTabs returns false;
            // otherwise they come from dynamicInfo, which (unless cached info is on) is first
            // created by applyTabs(true) when null, or else refreshed by applyTabs(false) with its
            // result ignored.
            if (!useCachedInfo && !DynamicInfoConfig.loadTabs(context)) {
                // Without an apppear key the default is true for gameId 1 or 2 and false for any
                // other id, so gameId 7 gives false.
                apppear = ("1".equals(gameId) || "2".equals(gameId)) ? jsonObject.optBoolean("apppear",
                        true) : jsonObject.optBoolean("apppear", false);
                inform = jsonObject.optBoolean("inform", true);
                comment = jsonObject.optBoolean("comment", true);
            } else {
                if (!useCachedInfo) {
                    Log.d(TAG, "getDynamicInfo from network failed,try load from sp.");
                    // 如果未拉取到配置文件，默认一次性读取配置
                    if (dynamicInfo == null) {
                        dynamicInfo = DynamicInfoConfig.applyTabs(true);
                    } else {
                        DynamicInfoConfig.applyTabs(false);
                    }
                }
                apppear = dynamicInfo.isAppeal();
                inform = dynamicInfo.isReport();
                comment = dynamicInfo.isAdvise();
            }

            Bundle bundle = new Bundle();
            // Without a gateway, for example after setEnvParams failed, host and port fall back to
            // the fixed default host and 3334.
            bundle.putString("host", gateway == null ? "cs-cn.chatservice.example" : gateway.first);
            bundle.putString("port", gateway == null ? "3334" : gateway.second);
            bundle.putString("gameId", gameId);
            bundle.putString("siteId", siteId);
            bundle.putString("role", role);
            bundle.putString("stationId", stationId);
            bundle.putString("avatarUri", avatarUri);
            bundle.putInt("qos", 1);
            bundle.putBoolean("cleanSession", true);
            bundle.putInt("keepalive", 60);
            bundle.putInt("timeout", 1000);
            bundle.putBoolean("retain", false);
            bundle.putBoolean("ssl", ssl);
            bundle.putString("sslKey", "");
            bundle.putString("userName", "");
            bundle.putString("userPwd", "");
            bundle.putBoolean("debug", debug);
            bundle.putString("nickName", nickname);
            bundle.putString("commentShow", commentShow);
            bundle.putBoolean("timeOrder", timeOrder);
            bundle.putString("token", token);
            bundle.putString("appId", appId);
            bundle.putBoolean("apppear", apppear);
            bundle.putBoolean("inform", inform);
            bundle.putBoolean("comment", comment);
            bundle.putBoolean("contactMode", contactMode);
            bundle.putBoolean("log", imLog);
            if (UrlConfig.languageConfig) {
                bundle.putString("language", language);
            }
            Log.d(TAG, "current host: " + bundle.getString("host"));
            Log.d(TAG, "current port: " + bundle.getString("port"));
            Log.d(TAG, "current url: " + UrlConfig.baseUrl);
            Intent intent;
            // Role 3 opens VipChatActivity; any other role, including the default 2, opens
            // NormalChatActivity.
            if ("3".equals(role)) {
                intent = new Intent(context, VipChatActivity.class);
            } else {
                intent = new Intent(context, NormalChatActivity.class);
            }
            intent.putExtra("lanveria_im_infos", bundle);
            context.startActivity(intent);
        } catch (Exception e) {
            // Malformed _params or any runtime failure ends here and reaches the callback as code
            // -1 with the exception message.
            e.printStackTrace();
            if (callback != null) {
                callback.onError(-1, "program appear exception:" + e.getMessage());
            }
        }
    }

    public void setCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    /**
     * token may be null; the http branch of setEnvParams passes null.
     */
    public synchronized void getDynamicInfo(String token) {
        Log.d(TAG, "getDynamicInfo gid=" + gameId + ",sid=" + siteId + ",stationId=" + stationId);
        FileUploadHelper.requestClientSettings(gameId, siteId, stationId, token, new DynamicInfoCallback(this));
    }

    /**
     * 获取离线消息数接口
     */
    public void getOfflineMsgNum(String gameId, String siteId, String stationId) {
        // Without a callback the request is dropped with only a log line, since the result would
        // have nowhere to go.
        if (callback == null) {
            Log.d(TAG, "manager getOfflineMsgNum callback is null,please call setCallback() or setLanveriaCustomerServiceCallBack() method");
            return;
        }
        if (!areArgsValid(gameId, siteId, stationId)) {
            if (callback != null) {
                callback.onError(1, "chatkefu arguments is invalidate in obtain offline messages");
            }
            return;
        }
        // Uses the ids given here, not the ones saved by setEnvParams.
        fetchOfflineMsgNum(gameId, siteId, stationId, callback);
    }

    /**
     * Takes its own callback, so it works without setCallback.
     */
    public void fetchOfflineMsgNum(String gameId, String siteId, String stationId, ServiceCallback callback) {
        FileUploadHelper.requestOfflineMsgNum(gameId, siteId, stationId, new OfflineMsgNumCallback(this, callback));
    }

    /**
     * 设置客服环境参数
     * <p>
     * 必须参数有：gameId,siteId,stationId
     *
     * @param params {"ssl":true,"abroad":false,"model":"debug","gameId":"","siteId":"","stationId":""}
     */
    public void setEnvParams(Context context, String params) {
        // The context is kept even if parsing fails below.
        this.context = context;
        try {
            JSONObject obj = new JSONObject(params);
            // getBoolean and getString throw on a missing or mistyped key; UrlConfig.abroad and
            // ssl are set before model and the ids are read, so a later failure leaves them
            // changed while the catch resets only gateway and ssl.
            boolean ssl = obj.getBoolean("ssl");
            boolean abroad = obj.getBoolean("abroad");
            UrlConfig.abroad = abroad;
            UrlConfig.ssl = ssl;

            String model = obj.getString("model");
            gameId = obj.getString("gameId");
            siteId = obj.getString("siteId");
            stationId = obj.getString("stationId");

            this.ssl = ssl;

            if (ssl) {
                // https
                gateway = UrlConfig.getHostAndPort(model, abroad);
                fetchDynamicInfo();
            } else {
                // http
                String host = UrlConfig.getHostByModel(model, abroad);
                String port = "3333";
                if (UrlConfig.PRE.equals(model)) {
                    port = "3333";
                }
                gateway = new Pair<>(host, port);
                getDynamicInfo(null);
            }
        } catch (JSONException e) {
            // With no gateway and ssl true, enterChat uses its defaults; ids already read before
            // the failure are kept.
            gateway = null;
            this.ssl = true;
            Log.d(TAG, "setEnvParams error: " + e.getMessage());
        }
    }

    protected String getParams() {
        return params;
    }
}
