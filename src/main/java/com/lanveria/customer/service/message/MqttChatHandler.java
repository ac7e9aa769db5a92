/*
 * Reacts to broker messages for a customer-service chat and picks a branch by the topic's suffix:
 * login response, shift, end, chat-ready response, offline chat, live chat or logout. A login
 * response stores the service identity in the ChatSession and gives a count of offline messages to
 * expect. While that count is non-zero, the login result and any live chat are held back. When the
 * last offline message arrives, the batch is acked in one go and the held messages are replayed
 * through messageArrived in arrival order. Acks run on a single-thread executor created on first
 * use. After login, the avatar is resolved and a chat-ready request is published.
 */
package com.lanveria.customer.service.message;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.transport.CallbackHandler;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.DeliveryToken;
import com.lanveria.customer.service.util.AppEnv;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.ImPreferences;
import com.lanveria.customer.service.util.NetworkUtil;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理各种Service 的业务
 */
public class MqttChatHandler implements CallbackHandler {

    /**
     * Session shared through ChatSession.with(activity): it holds the connection state and the
     * session info that the branches below read and overwrite.
     */
    protected ChatSession mqttManager;
    private MessageAdapter chatAdapter;
    /**
     * Must be a BaseActivity, because the constructor and most branches cast it to reach
     * scheduling and network-tip methods.
     */
    Activity activity;
    /**
     * Seq ids of the offline messages in the current batch. It stays null until the first chatoff
     * arrives and is set back to null once handed to an ack.
     */
    private List<Long> offlineMsgIds = null;
    /**
     * Offline messages still expected. It is set from the login response and decreased once per
     * chatoff; while it is non-zero, live chat is queued.
     */
    private int offlineMsgCount = 0;
    /**
     * Created on first use. A single thread keeps acks in the order they were submitted.
     */
    private ExecutorService executor;
    /**
     * Stays true until the first offline batch completes. After that, further chatoff messages are
     * dropped and later login responses have their offline count forced to 0.
     */
    private boolean receivingOffline = true;//是否接收离线


    /**
     * The login response held back while offline messages are outstanding. The empty default lets
     * the replay pass through messageArrived without matching a branch.
     */
    private String pendingTopic = "";
    //等待
    private ChatMessage pendingMessage = null;
    //等待
    private ChatMessage waitingMessage;
    //等待
    private int pendingCode = 0;
    /**
     * The chat messages received while offline messages were pending, in arrival order.
     */
    private final List<String> pendingChatTopics = new ArrayList<>();
    /**
     * Runs in parallel with pendingChatTopics: the same index holds the topic and message of one
     * queued chat.
     */
    private final List<ChatMessage> pendingChatMessages = new ArrayList<>();

    /**
     * Downloads incoming image and voice payloads and uploads a local avatar file.
     */
    private FileUploadHelper mediaLoader;

    /**
     * The adapter and record store are taken from the activity, so a non-BaseActivity fails here
     * with a ClassCastException.
     */
    public MqttChatHandler(Activity activity) {
        this.activity = activity;
        chatAdapter = ((BaseActivity) activity).getChatAdapter();
        mqttManager = ChatSession.with(activity);
        mediaLoader = ((BaseActivity) activity).getRecordStore();
    }

    /**
     * 获取登陆返回的信息
     */
    private int handleLoginSuccess(ServiceDomainProto.ServiceStatus mServiceStatus) {
        //获取登陆成功后的信息
        String s_gid = mServiceStatus.getServiceGid();
        String s_sid = mServiceStatus.getServiceSiteId();
        String s_stationId = mServiceStatus.getServiceStationId();
        //获取对方sessionId,获取session id 为下一步做准备
        String sSessionId = mServiceStatus.getSessionId();
        //客服方FID
        final String servcicefid = s_gid + "/" + s_sid + "/" + s_stationId;
        // Returned to the caller as the number of chatoff messages to wait for before handling the
        // login result.
        final int offlineMsgNum = mServiceStatus.getExtraCount();
        Log.d("MqttCallbackHandler", "login sucess servcicefid=" + servcicefid + ";session_id=" + sSessionId + ";offMsgNum=" + offlineMsgNum);
        //检查是否换接
        if (needsShiftHint(s_sid)) {
            // The shift check runs before the new site id is stored below, so it compares against
            // the previous service.
            showHint(activity.getResources().getString(R.string.lanveria_kefy_mqtt_kefu_shift_robot));
        }
        // All four ids are written first and then persisted together by saveSessionInfo.
        mqttManager.getSessionInfo().setSessionId(sSessionId);
        mqttManager.getSessionInfo().setServiceGid(s_gid);
        mqttManager.getSessionInfo().setServiceSiteId(s_sid);
        mqttManager.getSessionInfo().setServiceStationId(s_stationId);
        mqttManager.saveSessionInfo();
        return offlineMsgNum;
    }

    /**
     * Parses the payload as a SeqMessage, whose type is a numeric string, and fills in the message
     * fields. It then shows or hands off the message by type and returns the seq id for acking.
     */
    private long dealWithChatMsg(final ChatMessage message) throws InvalidProtocolBufferException {
        final ServiceDomainProto.SeqMessage mSeqMessage = ServiceDomainProto.SeqMessage.parseFrom(message.getPayload());
        final long seqId = mSeqMessage.getSeqId();
        final int intType = Integer.parseInt(mSeqMessage.getType());
        final ChatMessage.MessageType mType = ChatMessage.MessageType.fromValue(intType);
        Log.d("MqttCallbackHandler", "dealwithChatMsg type=" + intType + ":" + mType);
        final String gameGid = ChatSession.getInstance().getGameGid();
        message.setGameGid(gameGid); // 接收到服务器的数据需要重新设置 gameGid
        message.setSeqId(seqId);
        message.setDirection(ChatMessage.MessageDirection.RECEIVE);
        message.setType(mType);
        // Live messages are stamped with arrival time. Offline ones use their seq id as the time,
        // so the order of a replayed history follows the seq ids.
        if (!message.isOffline()) {
            message.setTime(System.currentTimeMillis());
        } else {
            message.setTime(seqId);
        }
        // There is no default case: any other type is neither added nor downloaded, but the
        // refresh below still runs.
        switch (mType) {
            case IMAGE:
            case VOICE:
                // Media is handed to the downloader together with the message rather than added to
                // the list here.
                this.mediaLoader.downloadFile(seqId, mSeqMessage.getMsg(), message);
                break;
            case TXT:
                message.setContent(EmotionManager.parseEmotions(this.activity, mSeqMessage.getMsg()));
                this.chatAdapter.addMessage(message);
                this.chatAdapter.notifyDataSetChanged();
                break;
            case ROBOT:
                // Robot text is shown only before chat-ready. Once a chat-ready response has set
                // the flag, robot messages are dropped.
                if (!this.mqttManager.isChatReady()) {
                    message.setRobot(true);
                    message.setContent(EmotionManager.parseEmotions(this.activity, mSeqMessage.getMsg()));
                    this.chatAdapter.addMessage(message);
                    this.chatAdapter.notifyDataSetChanged();
                    break;
                }
                break;
        }
        // Runs for every type, including those not added.
        this.chatAdapter.refreshAndScroll();
        // Messages are saved only while IntState reports 3. The same value gates both ack paths.
        if (IntState.get() == 3) {
            this.chatAdapter.saveMessage(message);
        }
        return seqId;
    }

    /**
     * Queues one AckTask per live message. No ack is sent while disconnected or while IntState is
     * not 3.
     */
    private void sendAck(long seqId) {
        Log.d("MqttCallbackHandler", "send ack for message:" + seqId + ",topic:" + mqttManager.getTopic() + ";status=" + mqttManager.getConnectionState() + ";gameStatus=" + IntState.get());
        if (mqttManager.getConnectionState() == ChatSession.ConnectionState.DISCONNECTED) {
            return;
        }
        //服务对话开始之前不按消息送达规则
        if (IntState.get() != 3) {
            return;
        }
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(new AckTask(this, seqId));
    }

    /**
     * Sends a single OfflineAckTask for the whole batch on the same executor as live acks, and
     * only while IntState is 3.
     */
    private void sendOfflineAck(final List<Long> offlineMsgIds) {

        Log.d("MqttCallbackHandler", "send ack for message: offsMsg " + (offlineMsgIds != null ? offlineMsgIds.size() : "offsMsg is null") + ",topic:" + mqttManager.getTopic() + ";gameStatus=" + IntState.get());
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        if (IntState.get() == 3) {
            executor.execute(new OfflineAckTask(this, offlineMsgIds));
        }
    }

    /**
     * Clears any shift flag, resolves the user's avatar to a client-info string, and publishes
     * chat-ready. The exception is a local avatar file, which is uploaded first through
     * AvatarUploadCallback.
     */
    private void uploadAvatar() {
        if (ChatSession.getInstance().isShifted()) {
            ChatSession.getInstance().setShifted(false);
            ChatSession.getInstance().setShiftTarget((String) null);
        }
        //发送游戏用户信息
        final String finalAvatar = mqttManager.getSessionInfo().getAvatar();
        Log.d("MqttCallbackHandler", "uploadAvatarImage prepareChat avatar:" + finalAvatar);
        String avatarUri;
        if (!TextUtils.isEmpty(finalAvatar)) {
            // A cached URI for this avatar skips the URL and file checks.
            avatarUri = this.mqttManager.getCachedAvatar(finalAvatar);
            Log.d("MqttCallbackHandler", "uploadAvatarImage cache avatarUri:" + avatarUri);
            if (TextUtils.isEmpty(avatarUri)) {
                try {
                    // 检查是否为网络地址
                    new URL(finalAvatar);
                    String fileName = AppEnv.hashKey(finalAvatar);
                    this.mqttManager.getSessionInfo().setAvatarUrl(finalAvatar);
                    // The remote address is stored under its hash key before chat-ready is sent
                    // with it.
                    ImPreferences.putString(activity, fileName, finalAvatar);
                    sendChatReadyMsg(ChatSession.with(activity).buildClientInfo(finalAvatar, activity));
                    return;
                } catch (MalformedURLException e) {
                    File file = new File(finalAvatar);
                    if (file.exists()) {
                        String fileName = AppEnv.hashKey(finalAvatar);
                        // Returns without publishing here; the upload callback receives the
                        // handler and the hash key.
                        this.mediaLoader.uploadAvatarImage(file, new AvatarUploadCallback(this, fileName));
                        return;
                    }
                }
                // Neither a URL nor an existing file, so chat-ready goes out with an empty avatar.
                avatarUri = ChatSession.with(activity).buildClientInfo("", activity);
            } else {
                avatarUri = ChatSession.with(activity).buildClientInfo(avatarUri, activity);
            }
        } else {
            avatarUri = ChatSession.with(activity).buildClientInfo("", activity);
        }
        // Callers in this file pass the client-info string that buildClientInfo produced, not a
        // bare URI.
        sendChatReadyMsg(avatarUri);

    }


    /**
     * show hint when shift from robot
     *
     * @param serviceId 客服站点id
     * @return 是否需要提示
     */
    private boolean needsShiftHint(String serviceId) {
        // Before chat-ready there is no earlier service to compare against, so no hint is shown.
        if (this.mqttManager.isChatReady()) {
            return !this.mqttManager.isSameService(serviceId);
        }
        return false;
    }

    /**
     * Copies nickname, avatarUri and ext from the service-info JSON into the session info.
     */
    private void dealWithServiceInfo(String message) {
        Log.e("MqttCallbackHandler", "dealWithServiceInfo serviceInfo:" + message);
        // An empty or null string leaves the previous service info untouched.
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Parsing JSON and assign variables to local variable

        try {
            JSONObject jsonObject = new JSONObject(message);
            // optString returns "" for an absent key, so a missing field clears the stored value.
            final String nickName = jsonObject.optString("nickname");
            final String avatarUri = jsonObject.optString("avatarUri");
            final String ext = jsonObject.optString("ext");

            mqttManager.getSessionInfo().setServiceNickname(nickName);
            mqttManager.getSessionInfo().setServiceAvatarUri(avatarUri);
            mqttManager.getSessionInfo().setServiceExt(ext);
        } catch (JSONException e) {
            // Malformed JSON throws in the constructor before any setter runs, so nothing changes.
            e.printStackTrace();
        }
    }


    /**
     * shutdown lets queued ack tasks finish. Nulling the field lets a later ack create a fresh
     * executor.
     */
    public void release() {
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
        if (offlineMsgIds != null) {
            offlineMsgIds = null;
        }
    }


    /**
     * Delivery confirmations are not acted on.
     */
    @Override
    public void deliveryComplete(final DeliveryToken token) {
    }

    /**
     * Hints are typed HINT with direction SEND, the same as the other hint bubbles in this class.
     */
    public void showHint(String message) {
        final ChatMessage messageBean = new ChatMessage();
        messageBean.setContent(message);
        messageBean.setType(ChatMessage.MessageType.HINT);
        messageBean.setTime(System.currentTimeMillis());
        messageBean.direction = ChatMessage.MessageDirection.SEND;
        this.chatAdapter.addMessage(messageBean);
        this.chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageArrived(final String topic, final ChatMessage message) throws InvalidProtocolBufferException {
        final ChatSession.ConnectionState conversationStatus = this.mqttManager.getConnectionState();
        Log.d("MqttCallbackHandler", "messageArrived,topic is " + topic
                + ";conversationStatus=" + conversationStatus
                + ";BaseActivity.mChatActivity=" + BaseActivity.currentActivity);
        // Nothing is processed while no chat activity is current; the message is dropped, not
        // queued.
        if (BaseActivity.currentActivity == null || this.activity == null) {
            return;
        }
//处理登陆返回的信息
        ServiceDomainProto.ServiceStatus mServiceStatus;
        // This first parse is only logged.
        if (topic.endsWith("loginresp")) {
            //转成登陆返回的对象
            mServiceStatus = ServiceDomainProto.ServiceStatus.parseFrom(message.getPayload());
            Log.d("MqttCallbackHandler", "--before  login loginResponse.getCode()=" + mServiceStatus.getCode());
        }
        // A login response is handled only before LOGINED. Afterwards it falls through the else-if
        // chain, because "loginresp" ends with none of the other suffixes.
        if (conversationStatus != ChatSession.ConnectionState.LOGINED && topic.endsWith("loginresp")) {
            //转成登陆返回的对象
            mServiceStatus = ServiceDomainProto.ServiceStatus.parseFrom(message.getPayload());
            final int loginCode = mServiceStatus.getCode();
            Log.d("MqttCallbackHandler", "login loginResponse.getCode()=" + loginCode + ";loginMsg=" + mServiceStatus.getReturnMsg());

            //第一次未登陆 执行这里
            this.offlineMsgCount = this.handleLoginSuccess(mServiceStatus);
            if (!this.receivingOffline) {
                this.offlineMsgCount = 0;
            }
            // 有离线消息时先保存登陆结果，离线消息接收完再处理
            if (this.offlineMsgCount != 0) {
                this.pendingTopic = topic;
                this.pendingMessage = message;
                this.pendingCode = loginCode;
            } else {
                // Each of codes 2, 3 and 4 returns after its action, so none of them reaches
                // uploadAvatar.
                if (loginCode == 2) {
                    ((BaseActivity) this.activity).scheduleLogin(0L);
                    return;
                } else if (loginCode == 3) {
                    //启动心跳
                    ((BaseActivity) this.activity).startHeartbeat();
                    return;
                } else if (loginCode == 4) {
                    ((BaseActivity) activity).onNetworkRestored();
                    // A positive count updates one reused waiting bubble. For example, a count of
                    // 5 fills the waiting-in-line string with "5". A count of 0 adds a separate
                    // hint.
                    final int time = mServiceStatus.getWaitCount();
                    if (time > 0) {//表示人工客服正忙 此处为等待人数
                        // The bubble is created and added only once. Later responses change only
                        // its text, and the notify below redraws it.
                        if (this.waitingMessage == null) {
                            this.waitingMessage = new ChatMessage();
                            this.waitingMessage.setType(ChatMessage.MessageType.ROBOT);
                            this.waitingMessage.setTime(System.currentTimeMillis());
                            this.waitingMessage.direction = ChatMessage.MessageDirection.RECEIVE;
                            this.chatAdapter.addMessage(this.waitingMessage);
                        }
                        this.waitingMessage.setContent(this.activity.getResources().getString(R.string.lanveria_kefu_waiting_in_line, "" + time));
                    } else if (time == 0) {
                        final ChatMessage messageBean = new ChatMessage();
                        messageBean.setContent(this.activity.getResources().getString(R.string.lanveria_kefu_waiting_access));
                        messageBean.setType(ChatMessage.MessageType.HINT);
                        messageBean.setTime(System.currentTimeMillis());
                        messageBean.direction = ChatMessage.MessageDirection.SEND;
                        this.chatAdapter.addMessage(messageBean);
                    } else {
                        // A negative count returns without refreshing the list.
                        return;
                    }
                    this.chatAdapter.notifyDataSetChanged();
                    return;
                }
                // Codes 1 and 5 are the only ones that continue to uploadAvatar. Code 1 moves the
                // state to LOGINED, and code 5 moves it straight to SESSION.
                if (loginCode == 1) {
                    //尝试登陆成功

                    Log.d("MqttCallbackHandler", "login sucess");
                    //停止心跳
                    ((BaseActivity) this.activity).stopHeartbeat();
                    //设置当前状态为登陆这个状态
                    mqttManager.setConnectionState(ChatSession.ConnectionState.LOGINED);
                } else if (loginCode == 5) {
                    //改变当前的状态为 SESSION
                    this.mqttManager.setConnectionState(ChatSession.ConnectionState.SESSION);
                    ((BaseActivity) this.activity).cancelReconnect();
                    ((BaseActivity) this.activity).dismissNetworkTip();
                    Log.d("MqttCallbackHandler", "login 5 nickname=" + mqttManager.getSessionInfo().getServiceNickname());
                    // The session ids are stored a second time, after the state change.
                    this.handleLoginSuccess(mServiceStatus);
                } else {
                    return;
                }
                //接着上传游戏用户信息
                this.uploadAvatar();
            }
        }
        //以下为 中心转让推送的信息回调
        else if (topic.endsWith("shift")) {
            // This flag stays set until uploadAvatar clears it on the next successful login.
            ChatSession.getInstance().setShifted(true);
            //因为转让后 之前的对话的身份发生了 改变
            final ServiceDomainProto.SessionInfo mSessionInfo = ServiceDomainProto.SessionInfo.parseFrom(message.getPayload());
            final ServiceDomainProto.ServiceIdentity sHeader = mSessionInfo.getHeader();
            final String sSessionId = mSessionInfo.getSessionId();
            // The extra text becomes the new service fid. The SHIFT session request is then
            // published, and its result goes to ShiftLoginCallback.
            final String sShiftToFid = mSessionInfo.getExtraText();
            Log.d("MqttCallbackHandler", "shift ready to login: sSessionId=" + sSessionId + ";sShiftToFid=" + sShiftToFid);
            //改变 客服fId
            this.mqttManager.setServiceFid(sShiftToFid);
            //发布一个 session 请求
            this.mqttManager.sendRequest(new SessionRequest(ChatSession.SessionAction.SHIFT, null), new ShiftLoginCallback(this, this.activity, BaseMessage.ActionType.PUBLISH, this.mqttManager.getClientHandle()));
        } else if (topic.endsWith("end")) {
            //自动关闭 被中心关闭
            this.mqttManager.setConnectionState(ChatSession.ConnectionState.FINSHED);

            // The state is already FINSHED here, even if the session id below does not match.
            final ServiceDomainProto.SessionArchive mSessionArchive = ServiceDomainProto.SessionArchive.parseFrom(message.getPayload());
            final ServiceDomainProto.ServiceIdentity eHeader = mSessionArchive.getHeader();
            final String eSessionId = mSessionArchive.getSessionId();
            final String e_gid = mSessionArchive.getClientGid();
            final String e_sid = mSessionArchive.getClientSiteId();
            final String e_stationId = mSessionArchive.getClientStationId();
            final int e_archiveClass = mSessionArchive.getArchiveClass();
            final int e_archiveCategory = mSessionArchive.getArchiveCategory();
            final int e_sessionUpgrade = mSessionArchive.getSessionUpgraded();
            final int e_sessionInvalid = mSessionArchive.getSessionInvalid();
            final int e_endType = mSessionArchive.getEndType();
            Log.d("MqttCallbackHandler", "endSession eSessionId=" + eSessionId + ";e_gid=" + e_gid + ";e_sid=" + e_sid + ";e_stationId=" + e_stationId + ";e_archiveClass=" + e_archiveClass
                    + ";e_archiveCategory=" + e_archiveCategory + ";e_sessionUpgrade=" + e_sessionUpgrade + ";e_sessionInvalid=" + e_sessionInvalid + ";e_endType=" + e_endType);
            if (eSessionId.equals(mqttManager.getSessionInfo().getSessionId())) {// 记录会话id，对话结束消息里会有一致，相同才进行提示
                // The end hint, the task cancellation and the logout all run only for the matching
                // session; logout receives the end type.
                ChatSession.getInstance().setInSession(false);
                final String hint = this.activity.getResources().getString(R.string.lanveria_kefu_hint_end_tips_str, this.mqttManager.getSessionInfo().getServiceNickname());
                final ChatMessage messageBean = new ChatMessage();
                messageBean.setContent(hint);
                messageBean.setType(ChatMessage.MessageType.HINT);
                messageBean.setTime(System.currentTimeMillis());
                messageBean.direction = ChatMessage.MessageDirection.SEND;
                this.chatAdapter.addMessage(messageBean);
                this.chatAdapter.notifyDataSetChanged();
                ((BaseActivity) this.activity).cancelSessionTasks();
                ((BaseActivity) this.activity).logout(e_endType);
            }
        } else if (topic.endsWith("chatreadyresp")) {
            final ServiceDomainProto.ServiceInfoMessage mServiceInfoMessage = ServiceDomainProto.ServiceInfoMessage.parseFrom(message.getPayload());
            final int chatReadyCode = mServiceInfoMessage.getCode();
            Log.d("MqttCallbackHandler", "Enter the chatReadyResponse getcode:" + chatReadyCode);
            // Every code except 2 marks chat-ready. Codes 1 and 3 then run the same steps and
            // differ only in the hint string.
            if (chatReadyCode != 2) {
                this.mqttManager.setChatReady(true);
            }
            if (chatReadyCode == 1) {
                Log.d("MqttCallbackHandler", "Enter the session");
                ((BaseActivity) this.activity).onNetworkRestored();
                this.chatAdapter.setCurrentService(this.mqttManager.getCurrentService());
                this.mqttManager.setConnectionState(ChatSession.ConnectionState.SESSION);
                // Applies the service's nickname and avatar before the hint text reads the
                // nickname.
                this.dealWithServiceInfo(mServiceInfoMessage.getServiceInfo());
                Log.d("MqttCallbackHandler", "Enter the session s_sid=" + this.mqttManager.getSessionInfo().getServiceSiteId());
                if (this.mqttManager.isChatReady()) {
                    final String hint = this.activity.getResources().getString(R.string.lanveria_kefu_hint_tips_str, this.mqttManager.getSessionInfo().getServiceNickname());
                    this.showHint(hint);
                }
            } else if (chatReadyCode == 3) {
                Log.d("MqttCallbackHandler", "Enter the session, code is 1,was in session");
                ((BaseActivity) this.activity).onNetworkRestored();
                this.chatAdapter.setCurrentService(this.mqttManager.getCurrentService());
                this.mqttManager.setConnectionState(ChatSession.ConnectionState.SESSION);
                this.dealWithServiceInfo(mServiceInfoMessage.getServiceInfo());
                Log.d("MqttCallbackHandler", "Enter the sessioncode is 1, s_sid=" + this.mqttManager.getSessionInfo().getServiceSiteId());
                if (this.mqttManager.isChatReady()) {
                    final String hint = this.activity.getResources().getString(R.string.lanveria_kefu_hint_tips_repeat_str, this.mqttManager.getSessionInfo().getServiceNickname());
                    this.showHint(hint);
                }
            }
        } else if (topic.endsWith("chatoff")) {//离线消息
            ((BaseActivity) this.activity).onNetworkRestored();
            // After the first batch has been processed, chatoff messages are dropped without
            // display or ack.
            if (!this.receivingOffline) {
                return;
            }
            if (this.offlineMsgIds == null) {
                this.offlineMsgIds = new ArrayList<>();
            }
            // Set before parsing so that dealWithChatMsg uses the seq id as the timestamp.
            message.setOffline(true);
            final long seqId = this.dealWithChatMsg(message);
            // No per-message ack is sent. For example, with a login count of 3, the third chatoff
            // brings the count to 0 and triggers the batch handling below.
            this.offlineMsgIds.add(seqId);
            // 离线消息全部接收后，再处理之前保存的登陆结果和聊天消息
            if (--this.offlineMsgCount == 0) {
                this.receivingOffline = false;
                final String hint = this.activity.getResources().getString(R.string.lanveria_kefu_hint_tips_after_offmsg);
                final ChatMessage messageBean = new ChatMessage();
                messageBean.setContent(hint);
                messageBean.setType(ChatMessage.MessageType.HINT);
                messageBean.setTime(System.currentTimeMillis());
                messageBean.direction = ChatMessage.MessageDirection.SEND;
                this.chatAdapter.addMessage(messageBean);
                this.chatAdapter.notifyDataSetChanged();
                // The batch is acked at once. Then the deferred login is replayed before the
                // deferred chat messages; with no deferred login the empty topic matches no branch.
                this.sendOfflineAck(this.offlineMsgIds);
                this.offlineMsgIds = null;
                this.messageArrived(this.pendingTopic, this.pendingMessage);
                for (int i = 0; i < this.pendingChatMessages.size(); i++) {
                    this.messageArrived(this.pendingChatTopics.get(i), this.pendingChatMessages.get(i));
                }
                // Cleared only after the replay, which by then runs with offlineMsgCount at 0 and
                // so is handled at once instead of being queued again.
                this.pendingChatTopics.clear();
                this.pendingChatMessages.clear();
            }
        } else if (topic.endsWith("chat")) {//正常聊天
            ((BaseActivity) this.activity).onNetworkRestored();
            // Live chat waits until the offline batch is finished, so history is shown before new
            // messages.
            if (this.offlineMsgCount != 0) {
                this.pendingChatTopics.add(topic);
                this.pendingChatMessages.add(message);
                return;
            }
            this.mqttManager.setChatting(true);
            // An offline batch not yet acked is acked before the live message; the list is then
            // handed over, so later chat messages update the status tip.
            if (this.offlineMsgIds != null) {
                this.sendOfflineAck(this.offlineMsgIds);
                this.offlineMsgIds = null;
            } else if (this.chatAdapter.hasStatusTip()) {
                this.chatAdapter.updateStatusTip(2);
            }
            // The seq id returned by dealWithChatMsg feeds the per-message ack.
            this.sendAck(this.dealWithChatMsg(message));

            ((BaseActivity) this.activity).scheduleSessionTasks();
        } else if (topic.endsWith("logout")) {//自己的会话结束
            // The parsed fields are only logged. The branch just shows the logout hint and changes
            // no state.
            final ServiceDomainProto.SessionEvent mServiceLogoutMessage = ServiceDomainProto.SessionEvent.parseFrom(message.getPayload());
            Log.d("MqttCallbackHandler", "Enter the mServiceLogoutMessage getEndType:" + mServiceLogoutMessage.getEndType());
            final ServiceDomainProto.ServiceIdentity lHeader = mServiceLogoutMessage.getHeader();
            final String lSessionId = mServiceLogoutMessage.getSessionId();
            final String ls_gid = mServiceLogoutMessage.getServiceGid();
            final String ls_sid = mServiceLogoutMessage.getServiceSiteId();
            final String ls_stationid = mServiceLogoutMessage.getServiceStationId();
            final long ls_clock = mServiceLogoutMessage.getClock();
            final int l_endtype = mServiceLogoutMessage.getEndType();
            final String l_extra = mServiceLogoutMessage.getExtra();
            Log.d("MqttCallbackHandler", "logout response lSessionId=" + lSessionId + ";ls_gid=" + ls_gid + ";ls_sid=" + ls_sid + ";ls_stationid=" + ls_stationid + ";ls_clock=" + ls_clock
                    + ";l_extra=" + l_extra + ";l_endtype=" + l_endtype);
            final String hint = this.activity.getResources().getString(R.string.lanveria_kefu_hint_logout_tips_str);
            final ChatMessage messageBean = new ChatMessage();
            messageBean.setContent(hint);
            messageBean.setType(ChatMessage.MessageType.HINT);
            messageBean.setTime(System.currentTimeMillis());
            messageBean.direction = ChatMessage.MessageDirection.SEND;
            this.chatAdapter.addMessage(messageBean);
            this.chatAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void connectionLost(final Throwable throwable) {
        // Read before the state changes so that the registry entry for this client can be marked
        // below.
        final String bClientHandle = mqttManager.getClientHandle();
        Log.d("MqttCallbackHandler", "-----------connectionLost is goin status:" + mqttManager.getConnectionState() + ";clientHandle=" + bClientHandle + ";cause=" + (throwable != null ? throwable.getMessage() : "cause is null"));
        // With the state DISCONNECTED, sendAck stops queueing acks until a reconnect.
        mqttManager.setConnectionState(ChatSession.ConnectionState.DISCONNECTED);
        ImPreferences.setConnectCallbackRecorded(this.activity, false);
        if (!TextUtils.isEmpty(bClientHandle)) {
            ClientRegistry.getInstance((BaseActivity) activity).getClient(bClientHandle).setStatus(BrokerConnection.ConnectionStatus.DISCONNECTED);
        }
        // A null cause only marks the state, with no retry scheduled.
        if (throwable != null) {
            // Connectivity is checked with the current activity, not the field.
            final boolean isOnline = NetworkUtil.isOnline(BaseActivity.currentActivity);
            Log.d("MqttCallbackHandler", "----------connectionLost isOnline=" + isOnline);
            // When offline, retrying is left to scheduleLogin. When online, a reconnect is scheduled
            // and also attempted right away.
            if (!isOnline) {
                if (this.activity != null) {
                    ((BaseActivity) this.activity).scheduleLogin(0L);
                }
            } else {
                if (this.activity != null) {
                    try {
                        ((BaseActivity) this.activity).scheduleReconnect();
                        ClientRegistry.getInstance(this.activity).getClient(bClientHandle).getMqttClient().reconnect();
                        // The count is increased only when the reconnect call returns without
                        // throwing.
                        this.mqttManager.setReconnectCount(this.mqttManager.getReconnectCount() + 1);
                    } catch (Exception e) {
                        // A failed reconnect is only printed; the scheduled reconnect is still
                        // pending.
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    /**
     * 发送服务请求
     */
    public void sendChatReadyMsg(final String avatarUri) {
        Log.d("MqttCallbackHandler", "send sendChatReadyMsg status:" + this.mqttManager.getConnectionState() + ";BaseActivity.mChatActivity=" + BaseActivity.currentActivity);
        // Without a current activity nothing is published.
        if (BaseActivity.currentActivity == null || this.activity == null) {
            return;
        }
        final ChatMessage mMessage = new ChatMessage();
        final ServiceDomainProto.ClientInfoMessage.ClientInfoMessageBuilder mClientInfo = ServiceDomainProto.ClientInfoMessage.newBuilder();
        mClientInfo.setHeader(this.mqttManager.getHeader());
        mClientInfo.setClientInfo(avatarUri);
        // Uses the session id stored by handleLoginSuccess, so it must run after a login response.
        mClientInfo.setSessionId(this.mqttManager.getSessionInfo().getSessionId());
        mMessage.setPayload(mClientInfo.build().toByteArray());
        // Published on the session's publish topic with no completion callback.
        ChatSession.with(this.activity).publish(this.activity, this.mqttManager.getClientHandle(), this.mqttManager.getPublishTopic(), mMessage, null);
    }
}
