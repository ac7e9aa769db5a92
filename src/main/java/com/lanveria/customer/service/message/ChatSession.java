package com.lanveria.customer.service.message;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.domain.User;
import com.lanveria.customer.service.service.MqttAndroidClient;
import com.lanveria.customer.service.transport.CallbackHandler;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.AppEnv;
import com.lanveria.customer.service.util.ImPreferences;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.json.JSONException;
import org.json.JSONObject;

import java.beans.PropertyChangeListener;

/**
 * The chat session of the player: one per process. It reads the launch bundle "lanveria_im_infos"
 * of the chat screen, keeps the MQTT connection and session state, names the topics and sends the
 * session requests and chat messages.
 *
 * Topics: the server answers on {@code lanveria/client/<fid>/<name>} (loginresp, chatreadyresp,
 * chat, chatoff, shift, end, logout); the player publishes to {@code lanveria/server/<fid>/<name>}
 * (login, relogin, shift, logout, chatready, chat). fid is gid/siteId/stationId.
 */
public class ChatSession {
    private static final String TAG = "ChatConversation";
    private static final String SDK_VERSION = "2.1.0";
    private static ChatSession instance;

    public enum ConnectionState {
        DISCONNECTED(0), CONNECTING(1), CONNECTED(2), LOGINED(3), SESSION(4), FINSHED(5), SHIFTED(6);

        private final int level;

        ConnectionState(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }

    public enum SessionAction {
        LOGIN, RELOGIN, SHIFT, LOGOUT
    }

    private Context context;
    /** The chat screen's launch bundle (ChatManager.enterChat). */
    private Bundle infos = new Bundle();
    private final SessionInfo sessionInfo = new SessionInfo();
    private volatile ConnectionState state = ConnectionState.DISCONNECTED;
    private CallbackHandler handler;
    private volatile boolean chatReady;
    private volatile boolean chatting;
    private volatile boolean inSession;
    private volatile boolean shifted;
    private volatile boolean busy;
    private String shiftTarget;
    private String serviceFid = "";
    private int reconnectCount;
    String exceptionInfo = "";

    private ChatSession() {
    }

    public static synchronized ChatSession getInstance(Context context) {
        if (instance == null) {
            instance = new ChatSession();
        }
        instance.attach(context);
        return instance;
    }

    public static synchronized ChatSession getInstance() {
        if (instance == null) {
            instance = new ChatSession();
        }
        return instance;
    }

    public static ChatSession with(Context context) {
        return getInstance(context);
    }

    public static ChatSession getDefault() {
        return getInstance();
    }

    public static ChatSession getCurrent() {
        return getInstance();
    }

    /**
     * A chat screen that carries a launch bundle makes it the session's settings; a screen already
     * closing (a late callback of an earlier chat) changes nothing.
     */
    private void attach(Context ctx) {
        if (ctx == null) {
            return;
        }
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (ctx instanceof Activity && ((Activity) ctx).getIntent() != null && !((Activity) ctx).isFinishing()
                && !((Activity) ctx).isDestroyed()) {
            Bundle bundle = ((Activity) ctx).getIntent().getBundleExtra("lanveria_im_infos");
            if (bundle != null && bundle != infos) {
                // a new chat screen: its player's session starts from what was saved
                infos = bundle;
                state = ConnectionState.DISCONNECTED;
                chatReady = chatting = inSession = shifted = busy = false;
                shiftTarget = null;
                reconnectCount = 0;
                loadSessionInfo();
            }
        }
    }

    /** The launch bundle, for the settings object. */
    public Bundle getInfos() {
        return infos;
    }

    // ------------------------------------------------------------------ MQTT

    private String getServerUri() {
        String scheme = infos.getBoolean("ssl", false) ? "ssl://" : "tcp://";
        return scheme + infos.getString("host") + ":" + infos.getString("port");
    }

    private String getClientId() {
        return "kefu_" + getFid().replace('/', '_');
    }

    private BrokerConnection getConnection() {
        return ClientRegistry.getInstance(context).getClient(getClientHandle());
    }

    /**
     * Creates (or reuses) the client of this session's handle, registers it, and connects;
     * messages and a lost connection go to handler, the connect result to listener.
     */
    public void startSession(CallbackHandler handler, BaseMessage listener, PropertyChangeListener statusListener) {
        this.handler = handler;
        ClientRegistry registry = ClientRegistry.getInstance(context);
        BrokerConnection connection = registry.getClient(getClientHandle());
        if (connection == null) {
            MqttAndroidClient client = registry.createClient(context, getServerUri(), getClientId());
            connection = new BrokerConnection(getClientHandle(), getClientId(), getServerUri(), client);
            registry.addClient(connection);
        }
        connection.addStatusListener(statusListener);
        MqttAndroidClient client = connection.getMqttClient();
        client.setCallback(handler);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(infos.getBoolean("cleanSession", true));
        options.setKeepAliveInterval(infos.getInt("keepalive", 60));
        options.setConnectionTimeout(infos.getInt("timeout", 1000));
        if (!TextUtils.isEmpty(infos.getString("userName"))) {
            options.setUserName(infos.getString("userName"));
            options.setPassword(infos.getString("userPwd", "").toCharArray());
        }
        connection.setStatus(BrokerConnection.ConnectionStatus.CONNECTING);
        Log.d(TAG, "startSession uri=" + getServerUri() + ";clientId=" + getClientId());
        try {
            client.connect(options, null, listener);
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }

    public void subscribe(BaseMessage listener) {
        BrokerConnection connection = getConnection();
        try {
            connection.getMqttClient().subscribe(new String[] {clientTopic("+")}, new int[] {getQos()}, null, listener);
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }

    /** Sends a login, relogin, shift or logout request. */
    public void send(SessionRequest request, BaseMessage listener) {
        ServiceDomainProto.ServiceIdentity header = getHeader();
        byte[] payload;
        switch (request.getAction()) {
            case LOGOUT:
                Bundle extras = request.getExtras();
                payload = ServiceDomainProto.SessionEvent.newBuilder().setHeader(header)
                        .setClock(System.currentTimeMillis())
                        .setEndType(extras != null ? extras.getInt("end_type", 1) : 1).build().toByteArray();
                break;
            case SHIFT:
                shiftTarget = serviceFid;
                payload = ServiceDomainProto.ServiceRouting.newBuilder().setHeader(header)
                        .setDestServiceFid(serviceFid).setFromServiceFid(getSessionInfo().getServiceFid())
                        .build().toByteArray();
                break;
            default:
                payload = ServiceDomainProto.ServiceRouting.newBuilder().setHeader(header)
                        .setPreferredServiceFid(getSessionInfo().getServiceFid()).build().toByteArray();
                break;
        }
        Log.d(TAG, "send session request " + request.getAction() + ";state=" + state);
        publish(context, getClientHandle(), serverTopic(request.getAction().name().toLowerCase()), new ChatMessage(payload), listener);
    }

    public void sendRequest(SessionRequest request, BaseMessage listener) {
        send(request, listener);
    }

    /** Publishes message on topic with the client of handle; listener (may be null) hears the result. */
    public void sendMessage(Context ctx, String handle, String topic, ChatMessage message, BaseMessage listener) {
        BrokerConnection connection = ClientRegistry.getInstance(context).getClient(handle);
        message.setQos(getQos());
        message.setRetained(infos.getBoolean("retain", false));
        try {
            if (connection == null) {
                throw new IllegalStateException("no client for " + handle);
            }
            connection.getMqttClient().publish(topic, message, null, listener);
        } catch (Exception e) {
            Log.d(TAG, "publish failed topic=" + topic + ";cause=" + e);
            if (listener != null) {
                listener.onFailure(e);
            }
        }
    }

    public void publish(Context ctx, String handle, String topic, ChatMessage message, BaseMessage listener) {
        sendMessage(ctx, handle, topic, message, listener);
    }

    private int getQos() {
        return infos.getInt("qos", 1);
    }

    private String clientTopic(String name) {
        return "lanveria/client/" + getFid() + "/" + name;
    }

    private String serverTopic(String name) {
        return "lanveria/server/" + getFid() + "/" + name;
    }

    // ------------------------------------------------------------------ state

    public ConnectionState getConnectionState() {
        return state;
    }

    public void setConnectionState(ConnectionState state) {
        Log.d(TAG, "connection state " + this.state + " -> " + state);
        this.state = state;
        if (state == ConnectionState.SESSION) {
            inSession = true;
        }
    }

    public ConnectionState getState() {
        return getConnectionState();
    }

    public void setState(ConnectionState state) {
        setConnectionState(state);
    }

    public boolean isConnected() {
        BrokerConnection connection = getConnection();
        return connection != null && connection.isConnected();
    }

    // ------------------------------------------------------------------ names

    public String getClientHandle() {
        return getServerUri() + getClientId();
    }

    public String getChatId() {
        return getClientHandle();
    }

    public String getClient() {
        return getClientHandle();
    }

    /** The topic chat messages and their acks are published to. */
    public String getChannelId() {
        return serverTopic("chat");
    }

    public String getChatTopic() {
        return getChannelId();
    }

    public String getTopic() {
        return getChannelId();
    }

    /** The topic of the chat-ready message. */
    public String getPublishTopic() {
        return serverTopic("chatready");
    }

    /** The player's fid, gid/siteId/stationId. */
    public String getFid() {
        return infos.getString("gameId") + "/" + infos.getString("siteId") + "/" + infos.getString("stationId");
    }

    /** The service serving the player, or while a shift is under way the one it goes to. */
    public String getServiceFid() {
        return shifted ? serviceFid : sessionInfo.getServiceFid();
    }

    public void setServiceFid(String serviceFid) {
        this.serviceFid = serviceFid;
    }

    public ServiceDomainProto.ServiceIdentity getServiceIdentity() {
        return ServiceDomainProto.ServiceIdentity.newBuilder().setExtraField(infos.getString("gameId", ""))
                .setSiteId(infos.getString("siteId", "")).setStationId(infos.getString("stationId", ""))
                .setRole(infos.getString("role", "2")).build();
    }

    public ServiceDomainProto.ServiceIdentity getHeader() {
        return getServiceIdentity();
    }

    public String getSessionId() {
        return sessionInfo.getSessionId();
    }

    /** The key the player's stored messages are filed under. */
    public String getSessionKey() {
        return getFid();
    }

    public String getGameGid() {
        return infos.getString("gameId");
    }

    public String getUserName() {
        return infos.getString("nickName");
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }

    public int getRetryCount() {
        return reconnectCount;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public String getExceptionInfo() {
        return exceptionInfo;
    }

    public Object getCurrentService() {
        return sessionInfo;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public User getUserInfo() {
        User user = new User();
        user.name = getFid();
        user.nickname = getUserName();
        user.avatarPath = infos.getString("avatarUri");
        user.avatarUrl = sessionInfo.avatarUrl;
        return user;
    }

    // ------------------------------------------------------------------ flags

    public boolean isChatReady() {
        return chatReady;
    }

    public void setChatReady(boolean chatReady) {
        this.chatReady = chatReady;
    }

    public void setChatting(boolean chatting) {
        this.chatting = chatting;
    }

    public void setInSession(boolean inSession) {
        this.inSession = inSession;
    }

    public boolean isSessionActive() {
        return inSession;
    }

    public boolean isShifted() {
        return shifted;
    }

    public void setShifted(boolean shifted) {
        this.shifted = shifted;
    }

    public void setShiftTarget(String shiftTarget) {
        this.shiftTarget = shiftTarget;
    }

    /** A shift under way: a new login goes out as SHIFT to the same target. */
    public boolean isShiftable() {
        return shifted && shiftTarget != null;
    }

    /** Whether siteId is the site of the service that served the session so far. */
    public boolean isSameService(String siteId) {
        return TextUtils.equals(siteId, sessionInfo.getServiceSiteId());
    }

    /** A rating is due once an agent has chatted with the player. */
    public boolean shouldShowGrade() {
        return chatReady && chatting;
    }

    public boolean isVip() {
        return "3".equals(infos.getString("role"));
    }

    public boolean isVipMode() {
        return isVip();
    }

    /** Robot self-service answers only before an agent takes the chat, and only while connected. */
    public boolean isServiceUnavailable() {
        return chatReady || !isConnected();
    }

    public boolean isSelfServiceUnavailable() {
        return isServiceUnavailable();
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    // ------------------------------------------------------------------ client info

    /** The avatar URL uploaded before for the local avatar file, or null. */
    public String getCachedAvatar(String avatar) {
        return ImPreferences.getString(context, AppEnv.hashKey(avatar));
    }

    /** The client info JSON sent with chat ready. */
    public String buildClientInfo(String avatarUri, Context ctx) {
        JSONObject json = new JSONObject();
        try {
            json.put("nickname", getUserName() == null ? "" : getUserName());
            json.put("avatarUri", avatarUri == null ? "" : avatarUri);
            json.put("role", infos.getString("role", "2"));
            json.put("appId", infos.getString("appId", ""));
            json.put("sdkVersion", SDK_VERSION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    // ------------------------------------------------------------------ teardown

    /** The logout went out: the client disconnects, then the session is cleaned up. */
    public void handleLogout() {
        BrokerConnection connection = getConnection();
        ConnectionState current = state;
        if (connection == null) {
            cleanup();
            return;
        }
        try {
            connection.setStatus(BrokerConnection.ConnectionStatus.DISCONNECTING);
            connection.getMqttClient().disconnect(null, new DisconnectListener(this, context,
                    BaseMessage.ActionType.DISCONNECT, getClientHandle(), new String[0], current));
        } catch (Exception e) {
            Log.d(TAG, "disconnect failed " + e);
            cleanup();
        }
    }

    /** The logout could not go out: only the local session ends. */
    public void handleLogoutDisconnect() {
        clearSession();
    }

    /** A session the server ended keeps its screen; it is cleaned up once no chat screen is open. */
    public boolean needsCleanup() {
        return BaseActivity.currentActivity == null;
    }

    public void cleanup() {
        BrokerConnection connection = getConnection();
        if (connection != null) {
            connection.setStatus(BrokerConnection.ConnectionStatus.DISCONNECTED);
        }
        clearSession();
    }

    /** Ends the local session and closes the chat screen. */
    public void clearSession() {
        Log.d(TAG, "clearSession state=" + state);
        state = ConnectionState.DISCONNECTED;
        chatReady = false;
        chatting = false;
        inSession = false;
        shifted = false;
        shiftTarget = null;
        sessionInfo.setSessionId("");
        saveSessionInfo();
        if (BaseActivity.currentActivity != null) {
            BaseActivity.currentActivity.finish();
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("lanveria_kefu_session", Context.MODE_PRIVATE);
    }

    /** Keeps the session id and the serving service, per player, for the next chat screen. */
    public void saveSessionInfo() {
        if (context == null) {
            return;
        }
        String fid = getFid();
        preferences().edit().putString(fid + ".session", sessionInfo.getSessionId())
                .putString(fid + ".service", sessionInfo.getServiceFid()).apply();
    }

    private void loadSessionInfo() {
        String[] service = preferences().getString(getFid() + ".service", "//").split("/", -1);
        sessionInfo.setSessionId(preferences().getString(getFid() + ".session", ""));
        sessionInfo.setServiceGid(service.length == 3 ? service[0] : "");
        sessionInfo.setServiceSiteId(service.length == 3 ? service[1] : "");
        sessionInfo.setServiceStationId(service.length == 3 ? service[2] : "");
    }

    // settings: getConfig()/getSettings()/getUserConfig() delegate to the settings object.
    private final ChatConfig config = new ChatConfig(this);

    public ChatConfig getConfig() {
        return config;
    }

    public ChatConfig getSettings() {
        return config;
    }

    public ChatConfig getUserConfig() {
        return config;
    }

    Context getContext() {
        return context;
    }

    /**
     * The current session: its id, the header it goes out under, and the service serving it.
     */
    public class SessionInfo {
        private String sessionId = "";
        private String serviceGid = "";
        private String serviceSiteId = "";
        private String serviceStationId = "";
        private String serviceNickname = "";
        private String serviceAvatarUri = "";
        private String serviceExt = "";
        private String avatarUrl;
        private String flag = "0";

        public ServiceDomainProto.ServiceIdentity getHeader() {
            return getServiceIdentity();
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId == null ? "" : sessionId;
        }

        public void setServiceGid(String serviceGid) {
            this.serviceGid = serviceGid;
        }

        public void setServiceSiteId(String serviceSiteId) {
            this.serviceSiteId = serviceSiteId;
        }

        public String getServiceSiteId() {
            return serviceSiteId;
        }

        public void setServiceStationId(String serviceStationId) {
            this.serviceStationId = serviceStationId;
        }

        /** The serving service's fid, or "" before one served. */
        public String getServiceFid() {
            return TextUtils.isEmpty(serviceSiteId) ? "" : serviceGid + "/" + serviceSiteId + "/" + serviceStationId;
        }

        public String getServiceNickname() {
            return serviceNickname;
        }

        public void setServiceNickname(String serviceNickname) {
            this.serviceNickname = serviceNickname;
        }

        public void setServiceAvatarUri(String serviceAvatarUri) {
            this.serviceAvatarUri = serviceAvatarUri;
        }

        public void setServiceExt(String serviceExt) {
            this.serviceExt = serviceExt;
        }

        /** The player's own avatar as the game gave it (a URL or a local file). */
        public String getAvatar() {
            return infos.getString("avatarUri");
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getFlag() {
            return flag;
        }
    }
}
