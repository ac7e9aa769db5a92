package com.lanveria.customer.service.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.comments.LanveriaKefuCommentsActivity;
import com.lanveria.customer.service.http.DownloadManager;
import com.lanveria.customer.service.http.callback.ResponseCallback;
import com.lanveria.customer.service.message.BaseMessage.ActionType;
import com.lanveria.customer.service.message.BrokerConnection;
import com.lanveria.customer.service.message.BrokerConnection.ConnectionStatus;
import com.lanveria.customer.service.message.ChatSession;
import com.lanveria.customer.service.message.ChatSession.ConnectionState;
import com.lanveria.customer.service.message.ClientRegistry;
import com.lanveria.customer.service.message.IntState;
import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.message.MqttChatHandler;
import com.lanveria.customer.service.message.SessionRequest;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.ChatMessage.MessageCallback;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;
import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.DialogFactory;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.ImPreferences;
import com.lanveria.customer.service.util.LogcatRecorder;
import com.lanveria.customer.service.util.MessageStore;
import com.lanveria.customer.service.util.MessageStore.ComplainCategory;
import com.lanveria.customer.service.util.NetworkUtil;
import com.lanveria.customer.service.widget.BadgeView;
import com.lanveria.customer.service.widget.PullToRefreshListView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base chat screen. It owns the MQTT session connect, reconnect checks, session and heartbeat
 * timers, badge counts, and logout.
 */
public class BaseActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener {
    /** 定义清除session等待任务的延时时长 **/
    private static long TIMER_SESSION_TASK_DELAY = 180000L;// 3分钟
    /** 定义清除session任务的延时时长 **/
    private static long TIMER_SESSION_TASK_PERIOD = 300000L;// 5分钟
    /** 定义心跳间隔 **/
    private static long TIMER_HEARTBEAT_TASK_PERIOD = 30000L;// 30秒
    /** 定义重连时长 **/
    private static long RECONNECT_DELAY = 5000L;// 5秒
    // ------------------- UI Parts-------------------------
    protected PullToRefreshListView listView;
    public ChatHandler uiHandler;
    protected BadgeView complainBadge;
    protected BadgeView informBadge;
    protected BadgeView commentBadge;
    protected Button complainButton;
    protected Button informButton;
    protected Button commentButton;
    protected ImageView pageIndicator1;
    protected ImageView pageIndicator2;
    protected ImageView pageIndicator3;
    protected ImageView pageIndicator4;
    protected ImageView pageIndicator5;
    // ------------------- End UI Parts-------------------------

    protected ChatSession session;
    protected MessageAdapter chatAdapter;
    private String clientHandle;
    private ConnectionStatusListener connectionListener = new ConnectionStatusListener();
    public static BaseActivity currentActivity;
    private Timer timer;
    private TimerTask sessionWarningTask;
    private TimerTask sessionTimeoutTask;
    private TimerTask heartbeatTask;
    protected MessageStore messageStore;
    protected FileUploadHelper recordStore;
    /**
     * After creation this is read and written through setLogoutType and getLogoutType under lock.
     * Its default is 1, the same value used when a result carries no "end_type".
     */
    public int logoutType = 1;

    private Object lock = new Object();

    /**
     * One shared instance, so cancelReconnect removes exactly what scheduleReconnect or
     * scheduleReconnectAfter posted.
     */
    private Runnable reConnectRunnable = new ConnectTimeoutChecker(this);

    private boolean isDebugMode() {
        Intent openIntent = getIntent();
        boolean isDebug = false;
        if (openIntent != null) {
            // The launching intent must carry a "lanveria_im_infos" bundle extra; only the intent
            // itself is null-checked.
            isDebug = openIntent.getBundleExtra("lanveria_im_infos").getBoolean("debug", false);
        }

        return isDebug;
    }

    /**
     * This counts every onResume. The first resume directly follows the connect made in onCreate,
     * so only later resumes try reconnect().
     */
    private volatile int resumeCount = 0;

    /**
     * Lifecycle marker values: 1 onCreate, 2 onStart, 3 onResume, 4 onPause, 5 onStop, 6
     * onDestroy. The field is nulled after 6.
     */
    public IntState lifecycleState = new IntState();

    // ------------------- some initialization-------------------------
    private void initChatSession() {
        clientHandle = session.getClientHandle();

        String title = getResources().getString(R.string.lanveria_kefu_chat_normal_title);
        chatAdapter = new MessageAdapter(this, title, session.getChannelId(), clientHandle, MessageCallback.Chat);
        recordStore = new FileUploadHelper(this);
        chatAdapter.setUploader(recordStore);
        // The handler reaches the context only through a weak reference.
        uiHandler = new ChatHandler(new WeakReference<Context>(this));
        messageStore = new MessageStore(getApplicationContext());

        // 初始化“正常聊天”站点信息
        if (session.getSettings().isStationEnabled()) {
            loadStationInfo();
        }
    }

    protected void showBackConfirm() {
        String messages = getResources().getString(R.string.lanveria_kefu_back_dialog_tips);
        DialogFactory.showDefaultBackDialog(this, messages, new BaseActivityClickListener(this), null);
    }

    /**
     * 拉取 “正常聊天”站点信息
     */
    private void loadStationInfo() {
        if (recordStore != null) {
            recordStore.requestStationInfo(new SecretTokenCallback(this));
        }
    }

    // ------------------- MQTT Parts-------------------------
    private void connectToServer() {
        Log.d("BaseActivity", "--------connectToServer clientHandle="
                        + clientHandle + ";status="
                        + session.getConnectionState());

        // This resets the flag that onNetworkRestored tests, so that method acts once for this new
        // connect attempt.
        ImPreferences.setConnectCallbackRecorded(currentActivity, false);
        // The reconnect check is posted before the CONNECTING guard. A check is therefore re-armed
        // RECONNECT_DELAY (5 s) later even when an attempt is already in flight.
        scheduleReconnect();

        // A second call while a connect is in progress returns here without starting another
        // session.
        if (session.getConnectionState() == ConnectionState.CONNECTING) {
            return;
        } else {
            session.setConnectionState(ConnectionState.CONNECTING);
        }

        String host = session.getClientHandle();
        if (host != null) {

            ClientRegistry instance = ClientRegistry.getInstance(this);
            BrokerConnection brocker = instance.getClient(host);
            boolean isConnected = false;
            if (brocker != null) {
                isConnected = brocker.getMqttClient().isConnected();
                Log.d("BaseActivity", "connect to broker successfully isConnected="
                                + isConnected);
            }
            // An already-connected client for this handle is marked DISCONNECTED before the
            // session restarts.
            if (brocker != null && isConnected) {
                brocker.setStatus(ConnectionStatus.DISCONNECTED);
            }
        }

        ConnectListener connectListener = new ConnectListener(this, this, ActionType.CONNECT, host);
        MqttChatHandler callback = new MqttChatHandler(this);

        session.startSession(callback, connectListener, connectionListener);
    }

    final void subscribeToTopic() {
        session.subscribe(new SubscribeListener(this, this, ActionType.SUBSCRIBE, clientHandle));
    }



    /** 刷新badge的红点 */
    private void refreshBadges() {
        // Hidden buttons trigger no history request.
        if (complainButton != null && complainButton.getVisibility() == View.VISIBLE) {
            loadComplainBadge();
        }
        if (informButton != null && informButton.getVisibility() == View.VISIBLE) {
            loadInformBadge();
        }
        if (commentButton != null && commentButton.getVisibility() == View.VISIBLE) {
            loadCommentBadge();
        }
    }

    /* badge number */
    private void loadCommentBadge() {
        if (recordStore != null) {
            // Only the first page (offset 0, 50 entries) is fetched, and the unread count is taken
            // from that page.
            recordStore.fetchUserAdviceHistory(0, 50, new BadgeCountCallback(new WeakReference<Activity>(this),
                    ComplainCategory.COMMENT));
        }
    }

    private void loadComplainBadge() {
        if (recordStore != null) {
            recordStore.fetchUserAppealHistory(0, 50, new BadgeCountCallback(new WeakReference<Activity>(this),
                    ComplainCategory.COMPLAIN));
        }
    }

    private void loadInformBadge() {
        if (recordStore != null) {
            recordStore.fetchUserInformHistory(0, 50, new BadgeCountCallback(new WeakReference<Activity>(this),
                    ComplainCategory.INFORM));
        }
    }

    // ------------------- MQTT Error-------------------------
    final void showLoginFailedTip() {
        Log.d("BaseActivity", "showLoginFailedExceptionTip");
        String msg = getResources().getString(R.string.lanveria_kefy_mqtt_login_failed);
        String kefu = getResources().getString(R.string.lanveria_kefy_mqtt_login_failed_keyword);
        showNetworkExceptionTip(msg, kefu);
    }


    private void showNetworkExceptionTip(String msg, String keyword) {
        Log.d("BaseActivity", "showNetworkExceptionTip msg=" + msg + ";keyword="
                        + keyword);
        // The tip is hidden first and then shown again with the new text.
        dismissNetworkTip();
        Spanned sp = null;
        if (!TextUtils.isEmpty(keyword)) {
            int index = msg.indexOf(keyword);
            if (index >= 0) {
                SpannableStringBuilder styleBuilder = new SpannableStringBuilder();
                SpannableString keywordSpan = new SpannableString(keyword);
                // The result is the text before the keyword, two non-breaking spaces, and the
                // keyword as a dial link. Any text after the keyword is not shown.
                String headMsg = msg.substring(0, index);

                ClickableSpan custTelPhone = new PhoneCallSpan(this, keyword);
                keywordSpan.setSpan(custTelPhone, 0, keyword.length(),
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                styleBuilder.append(keywordSpan);

                sp = (Spanned) TextUtils.concat(headMsg, Html.fromHtml("&nbsp;&nbsp;"), styleBuilder);

            }
        }

        View view = getWindow().findViewById(R.id.lanveria_kefu_ll_network_exception_tip);

        if (view != null) {
            view.setVisibility(View.VISIBLE);
            TextView textView = (TextView) view.findViewById(R.id.lanveria_kefu_tv_network_exception_tip);
            if (sp != null) {
                textView.setText(sp);
                // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                // Plain text is used when no keyword span was built.
                textView.setText(msg);
            }
        }

    }

    // -------------- UI Tools-------------------------------

    private void loadPendingMessages(List<ChatMessage> messages, int realSize) {
        // The first realSize entries are moved out of the adapter into messages, and the merged
        // list is then sorted by time. For example, an adapter with 5 entries and realSize 2 keeps
        // 3.
        List<ChatMessage> list = chatAdapter.getMessages();
        List<ChatMessage> fetchMsg = new ArrayList<ChatMessage>();
        int length = list.size();
        for (int i = 0; i < realSize; i++) {
            if (length > 0) {
                fetchMsg.add(list.get(0));
                list.remove(0);
                length--;
            }
        }
        messages.addAll(fetchMsg);
        Collections.sort(messages, new MessageTimeComparator(this));
    }

    /**
     * The split marker is appended to the end of the given list, timestamped now, and the same
     * list is returned.
     */
    private List<ChatMessage> addSplitMessage(List<ChatMessage> messages) {
        ChatMessage splitMessage = new ChatMessage();
        splitMessage.setType(MessageType.SPLIT);
        splitMessage.setTime(System.currentTimeMillis());
        splitMessage.direction = MessageDirection.RECEIVE;
        messages.add(splitMessage);
        return messages;
    }

    /**
     * This span opens the dialer with the keyword as the number. It draws in the robot message
     * colour with no underline and no shadow, replacing the default link look.
     */
    private class PhoneCallSpan extends ClickableSpan {

        private Context context;
        private String phoneNumber;

        public PhoneCallSpan(Context context, String phoneNumber) {
            this.context = context;
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void onClick(View widget) {
            Log.d("BaseActivity", "--------------updateDrawState  onClick");
            // ACTION_DIAL only fills the dialer; the user still has to place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                            + phoneNumber));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            Log.d("BaseActivity", "--------------updateDrawState");
            super.updateDrawState(ds);
            ds.setColor(context.getResources().getColor(
                            R.color.lanveria_kefu_robot_msg_normal));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();

        }

    }

    /** 调试模式下收集日志 */
    private void startForegroundWatch(boolean isDebug) {
        if (isDebug) {
            LogcatRecorder logcatRecorder = LogcatRecorder.getInstance();
            logcatRecorder.startLogcat(this);
        }
    }

    // --------------------- Activity Lifecycle ---------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Debug log capture starts first and is stopped in onDestroy.
        startForegroundWatch(isDebugMode());
        Log.d("BaseActivity", "onCreate go in this=" + this);
        // This is set before connectToServer, which passes currentActivity to ImPreferences. It is
        // cleared again in onDestroy.
        currentActivity = this;
        lifecycleState.set(1);
        // Logging stays on unless the launcher passes "log" = false.
        boolean isLog = getIntent().getBundleExtra("lanveria_im_infos").getBoolean("log", true);

        DownloadManager manager = DownloadManager.getInstance();
        manager.setLogEnabled("lanveria_kefu", isLog);
        // These timeouts are set on the shared DownloadManager instance: connect 5 s, read and
        // write 30 s.
        manager.setConnectTimeout(5, TimeUnit.SECONDS);
        DownloadManager.getInstance().setReadTimeout(30, TimeUnit.SECONDS);
        DownloadManager.getInstance().setWriteTimeout(30, TimeUnit.SECONDS);

        session = ChatSession.getInstance(this);
        // ChatSession is obtained through getInstance, so its state can outlive an earlier
        // activity. It is forced to DISCONNECTED here so that the CONNECTING guard in
        // connectToServer cannot skip the first connect of this activity.
        session.setConnectionState(ConnectionState.DISCONNECTED);
        // This must run before connectToServer. It sets clientHandle and creates uiHandler, and
        // scheduleReconnect posts nothing while uiHandler is null.
        initChatSession();

        applyLanguage();

        connectToServer();
    }


    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }


    @Override
    protected void onDestroy() {
        Log.d("BaseActivity", "onDestroy BaseActivity logout");
        // This is set to 6 before teardown, so badge callbacks that arrive later return without
        // touching views.
        lifecycleState.set(6);

        // Every registered client is closed and detached from this activity's listener, not only
        // the one for clientHandle.
        Collection<BrokerConnection> connections = ClientRegistry.getInstance(this).getClients().values();
        for (Iterator<BrokerConnection> iter = connections.iterator(); iter.hasNext();) {
            BrokerConnection currentClient = iter.next();

            currentClient.getMqttClient().close();
            currentClient.removeStatusListener(connectionListener);
            currentClient.setStatus(ConnectionStatus.DISCONNECTED);

        }
        stopHeartbeat();
        cancelSessionTasks();
        LogcatRecorder.getInstance().stopLogcat();

        // A null token removes every pending message and callback, including the reconnect check.
        clearHandlerCallbacks();

        currentActivity = null;

        /* 单例注册表对象置空 */
        ClientRegistry.setInstance(null);
        chatAdapter = null;
        // BadgeCountCallback checks for this null before reading the state.
        lifecycleState = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        Log.d("BaseActivity", "onPause go in");
        // Session timers stop while the activity is paused and are rescheduled in onResume. The
        // heartbeat is not restarted there.
        cancelSessionTasks();
        super.onPause();
        lifecycleState.set(4);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("BaseActivity", "onResume go in");
        lifecycleState.set(3);
        resumeCount++;
        scheduleSessionTasks();
        if (ChatSession.getInstance(this).getConnectionState() == ConnectionState.SESSION) {
            dismissNetworkTip();
        } else if (resumeCount > 1) {
            Log.d("BaseActivity", "reconnect to broker");
            try {
                ClientRegistry.getInstance(this).getClient(clientHandle).getMqttClient().reconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String stationId = session.getSettings().getStationId();
        // Badges are refreshed when station mode is off or the station id is not the empty string.
        // A null id also passes this test.
        if (!session.getSettings().isStationEnabled() || !"".equals(stationId)) {
            refreshBadges();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleState.set(2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycleState.set(5);
    }


    /**
     * Returns null before onCreate and after onDestroy.
     */
    public static BaseActivity getInstance() {
        return currentActivity;
    }
    /**
     * 连接状态变化监听
     */
    class ConnectionStatusListener implements PropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
            // Only "connectionStatus" changes pass this check.
            if (!(propertyChangeEvent.getPropertyName().equals("connectionStatus"))) {
                return;
            }

            BaseActivity.this.runOnUiThread(new NoopRunnable(this));
        }

    }

    public void reconnectSession() {
        // When offline, a toast is shown and no relogin request is sent.
        if (!NetworkUtil.isOnline(BaseActivity.this)) {
            Toast.makeText(BaseActivity.this, BaseActivity.this.getResources().getString(R.string.lanveria_kefu_network_exception_tip), Toast.LENGTH_LONG).show();
            return;
        }
        ChatSession.SessionAction action = ChatSession.SessionAction.RELOGIN;
        session.send(new SessionRequest(action, null), new ReloginMessage(BaseActivity.this, BaseActivity.this, ActionType.PUBLISH, clientHandle));

    }

    public void back(View view) {
        // When a grade is due, the user confirms through a dialog first. Otherwise logout runs at
        // once with the current logout type.
        boolean isShouldGrade = session.shouldShowGrade();
        Log.d("BaseActivity", "ready to back isShouldGrade=" + isShouldGrade
                        + ";logout_type=" + logoutType);
        if (isShouldGrade) {
            showBackConfirm();
        } else {
            logout(getLogoutType());
        }

    }

    public void login() {
        if (!NetworkUtil.isOnline(BaseActivity.this)) {
            Toast.makeText(
                            BaseActivity.this,
                            BaseActivity.this.getResources().getString(
                                            R.string.lanveria_kefu_network_exception_tip),
                            Toast.LENGTH_LONG).show();
            return;
        }

        ChatSession.SessionAction action = ChatSession.SessionAction.LOGIN;
        ChatSession current = ChatSession.getCurrent();
        // A shiftable current session sends SHIFT instead of LOGIN.
        if (current.isShiftable()) {
            action = ChatSession.SessionAction.SHIFT;
        }
        session.send(new SessionRequest(action, null), new LoginMessage(BaseActivity.this, this, ActionType.PUBLISH, clientHandle));

    }

    public void openComments() {
        Intent intent = new Intent(this, LanveriaKefuCommentsActivity.class);
        intent.putExtra("m_menu_title_name", getResources().getString(R.string.lanveria_kefu_menu_bar_item3));
        intent.putExtra("m_menu_activity_type", session.isVip() ? "vip" : "normal");
        startActivity(intent);
    }

    /**
     * Nothing is scheduled unless the session is active. Each call replaces any pending warning
     * and timeout task, so repeated resumes restart the 3- and 5-minute countdowns.
     */
    public void scheduleSessionTasks() {
        Log.d("BaseActivity", "scheduleSessionTask");
        if (session.isSessionActive()) {
            if (timer == null) {
                timer = new Timer(true);
            }

            if (sessionWarningTask != null) {
                sessionWarningTask.cancel();
            }

            if (sessionTimeoutTask != null) {
                sessionTimeoutTask.cancel();
            }

            // A cancelled TimerTask can never be scheduled again, so fresh task objects are
            // created below. purge only drops the cancelled tasks from the timer queue.
            timer.purge();
            sessionWarningTask = null;
            sessionTimeoutTask = null;

            sessionWarningTask = new TimeoutTask(this);
            sessionTimeoutTask = new SessionEndTask(this);

            // Both tasks are one-shot and run relative to this call: the warning after 3 minutes
            // and the timeout after 5 minutes. The PERIOD constant is used as a delay, not as a
            // repeat interval.
            timer.schedule(sessionWarningTask, TIMER_SESSION_TASK_DELAY);
            timer.schedule(sessionTimeoutTask, TIMER_SESSION_TASK_PERIOD);
        }
    }

    public void cancelSessionTasks() {
        if (timer != null) {
            // A cancelled Timer accepts no more tasks. It is nulled so that the next schedule call
            // creates a new daemon timer. Cancelling the timer also discards the heartbeat task
            // that runs on it.
            timer.cancel();
            timer = null;
        }

        if (sessionWarningTask != null) {
            sessionWarningTask.cancel();
            sessionWarningTask = null;
        }

        if (sessionTimeoutTask != null) {
            sessionTimeoutTask.cancel();
            sessionTimeoutTask = null;
        }
    }

    public void startHeartbeat() {
        if (timer == null) {
            timer = new Timer(true);
        }
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
        }
        timer.purge();

        heartbeatTask = null;

        heartbeatTask = new PollTask(this);

        // The first beat fires after 30 s, then every 30 s. It shares the timer with the session
        // tasks.
        timer.schedule(heartbeatTask, TIMER_HEARTBEAT_TASK_PERIOD, TIMER_HEARTBEAT_TASK_PERIOD);
    }

    public void stopHeartbeat() {
        // Only the heartbeat task is cancelled; the timer and the session tasks keep running.
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
    }

    public void dismissNetworkTip() {
        View view = getWindow().findViewById(R.id.lanveria_kefu_ll_network_exception_tip);
        Log.d("BaseActivity", "dismissNetworkExceptionTip view=" + view);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public String getInformTypeOne() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type1);
    }

    public String getInformTypeTwo() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type2);
    }

    public String getInformTypeThree() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type3);
    }

    public String getInformTypeFour() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type4);
    }

    public String getInformTypeFive() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_inform_type5);
    }

    public String getInformTypeDescribe() {
        return getResources().getString(R.string.lanveria_kefu_picker_inform_type_describle);
    }

    public String getCommentTypeOne() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type1);
    }

    public String getCommentTypeTwo() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type2);
    }

    public String getCommentTypeThree() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type3);
    }

    public String getCommentTypeFour() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type4);
    }

    public String getCommentTypeFive() {
        return getResources().getString(R.string.lanveria_kefu_picker_dialog_comment_type5);
    }

    public String getCommentHint() {
        return getResources().getString(R.string.lanveria_kefu_commemnt_type_hints);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("BaseActivity", "onActivityResult resultCode = " + resultCode + " data:" + data);
        // The type is 1 when there is no result data or no "end_type" extra.
        int type = 1;
        if (data != null) {
            type = data.getIntExtra("end_type", 1);
        }
        // 4097 is the rating screen started by openRateActivity. Both accepted codes end in logout
        // with the returned type.
        if (requestCode == 4097 || requestCode == 4098) {
            logout(type);
        }

    }

    protected int measureTextHeight(TextView tv) {
        Layout layout = tv.getLayout();
        if (layout != null) {
            // getLineTop(lineCount) is the bottom of the last line; the compound top and bottom
            // padding are added. The measured height is used until a layout exists.
            int height = layout.getLineTop(tv.getLineCount());
            int padding = tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
            return height + padding;
        }

        return tv.getHeight();
    }

    public void openRateActivity() {
        Intent rateActivity = null;
        rateActivity = new Intent(BaseActivity.this, IMRateActivity.class);
        rateActivity.putExtra("end_type", getLogoutType());
        startActivityForResult(rateActivity, 4097);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    @Override
    public void onClick(View arg0) {

    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return false;
    }

    public void toggleKeyboard(Context context, boolean isShowOpen) {
        // With isShowOpen true, the soft input is toggled. With false, context must be a
        // BaseActivity, and the keyboard is hidden only when a view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager == null) {
            return;
        } else {
            if (isShowOpen) {
                inputMethodManager.toggleSoftInput(0,
                                InputMethodManager.HIDE_NOT_ALWAYS);
            } else {

                BaseActivity targetContext = (BaseActivity) context;

                if (targetContext.getCurrentFocus() != null) {
                    inputMethodManager.hideSoftInputFromWindow(targetContext.getCurrentFocus().getWindowToken(), 0);
                }
            }
        }
    }

    /**
     * History merging runs once: the pending messages and a split marker are added to the first
     * batch, and then history mode is turned off.
     */
    public void updateMessages(List<ChatMessage> data, int realSize) {
        if (chatAdapter != null) {

            if (chatAdapter.isHistoryEnabled()) {
                if (realSize != 0) {
                    loadPendingMessages(data, realSize);
                }
                addSplitMessage(data);
                chatAdapter.setHistoryEnabled(false);
            }

            // The size is taken after the merge and the split marker are added. The block is
            // inserted at the head, so scrolling to originSize keeps the first previously shown
            // entry in view. For example, 9 messages plus the split occupy 0–8 and 9, and the
            // scroll goes to 10.
            int originSize = data.size();
            chatAdapter.addMessages(data, 0);// 添加到列表头部

            chatAdapter.notifyDataSetChanged();

            chatAdapter.scrollToPosition(originSize);
            listView.onRefreshComplete();
            chatAdapter.setLoading(false);
        }
    }

    protected void showPageIndicators() {
        pageIndicator3.setVisibility(View.VISIBLE);
        pageIndicator4.setVisibility(View.VISIBLE);
        pageIndicator5.setVisibility(View.VISIBLE);
    }

    public void setLogoutType(int type) {
        synchronized (lock) {
            logoutType = type;
        }
    }

    public int getLogoutType() {
        synchronized (lock) {
            return logoutType;
        }
    }

    public ListView getListView() {
        return listView;
    }

    public MessageAdapter getChatAdapter() {
        return chatAdapter;
    }

    public void refreshChatList() {
        if (chatAdapter != null) {
            chatAdapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            chatAdapter.setLoading(false);
        }
    }

    /**
     * 登出操作
     */
    public void logout(int confirmResult) {
        ConnectionState connectionState = session.getConnectionState();
        Log.d("BaseActivity", "logout disconnect status=" + connectionState
                        + ";context=" + BaseActivity.this);
        ImPreferences.setConnectCallbackRecorded(BaseActivity.this, false);

        String host = session.getClientHandle();
        BrokerConnection brocker = ClientRegistry.getInstance(this).getClient(host);
        Log.d("BaseActivity", "logout ：go in isConnected="
                        + (brocker != null ? brocker.isConnected() : "connection is null")
                        + ";isOnline=" + NetworkUtil.isOnline(this));

        boolean isConnected = brocker != null && brocker.isConnected();
        // When there is no connected client, the state level is below CONNECTED, or the device is
        // offline, only the local session is cleared and no LOGOUT request is sent.
        if (!isConnected || (isConnected && connectionState.getLevel() < ConnectionState.CONNECTED.getLevel()) || !NetworkUtil.isOnline(currentActivity)) {
            session.clearSession();
            return;
        }

        Bundle bundle = new Bundle();
        // The logout type travels to the server as "end_type".
        bundle.putInt("end_type", confirmResult);
        SessionRequest sessionRequest = new SessionRequest(ChatSession.SessionAction.LOGOUT, bundle);

        String[] topics = {};
        session.send(sessionRequest, new LogoutMessage(BaseActivity.this, this, ActionType.PUBLISH, host, topics, connectionState));
    }

    /**
     * 获取文件上传帮助类
     */
    public FileUploadHelper getRecordStore() {
        return recordStore;
    }

    // ---------------------- Reconnect Handler ----------------------
    public void scheduleReconnectAfter(long delay) {
        if (uiHandler != null) {
            uiHandler.postDelayed(reConnectRunnable, delay);
        }
    }

    public void scheduleReconnect() {
        if (uiHandler != null) {
            uiHandler.postDelayed(reConnectRunnable, RECONNECT_DELAY);
        }
    }

    public void cancelReconnect() {
        if (uiHandler != null) {
            uiHandler.removeCallbacks(reConnectRunnable);
        }
    }

    /**
     * The preference flag limits this to once per connect attempt, until connectToServer or logout
     * resets the flag.
     */
    public void onNetworkRestored() {
        if (!ImPreferences.isConnectCallbackRecorded(this)) {
            ImPreferences.setConnectCallbackRecorded(this, true);
            cancelReconnect();
            dismissNetworkTip();
        }
    }

    /**
     * Logs in again after the given delay, through the handler's login message.
     */
    public void scheduleLogin(long delay) {
        if (uiHandler != null) {
            uiHandler.sendEmptyMessageDelayed(8192, delay);
        }
    }

    /**
     * The user is active: the service is busy with this chat, and the idle countdowns start over.
     */
    public void onMessageSending() {
        session.setBusy(true);
        scheduleSessionTasks();
    }

    public void clearHandlerCallbacks() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Message codes: 2048 adds a timeout hint, 4096 ends the session, 1048576 shows the
     * login-failed tip, 16384 refreshes badges, and 8192 logs in. Any other code is ignored.
     */
    public class ChatHandler extends Handler {
        private WeakReference<Context> contextRef;

        public ChatHandler(WeakReference<Context> contextRef) {
            this.contextRef = contextRef;
        }

        @Override
        public void handleMessage(Message msg) {
            Log.d("BaseActivity",
                            "---------------handler handleMessage msg=" + msg.what
                                            + ";context=" + contextRef.get());
            // Nothing is done once the weakly held context has been collected.
            if (contextRef.get() == null) {
                return;
            }

            ChatMessage tipMessage = new ChatMessage();
            tipMessage.setType(MessageType.TXT);
            tipMessage.setTime(System.currentTimeMillis());
            tipMessage.direction = MessageDirection.RECEIVE;
            switch (msg.what) {
                case 2048: // 提示会话过期
                    tipMessage.setContent(getResources().getString(R.string.lanveria_kefu_hint_timeout));
                    chatAdapter.addMessage(tipMessage);
                    chatAdapter.notifyDataSetChanged();
                    break;

                case 4096: // 提示结束会话
                    tipMessage.setContent(getResources().getString(R.string.lanveria_kefu_hint_end_session));
                    chatAdapter.addMessage(tipMessage);
                    chatAdapter.notifyDataSetChanged();
                    // Type 3 is stored before the rating screen or logout runs, so both receive it
                    // as their end type.
                    setLogoutType(3);
                    if (currentActivity instanceof VipChatActivity) {
                        ((VipChatActivity) currentActivity).onSessionEnded();
                    }

                    boolean isShouldGrade = session.shouldShowGrade();
                    Log.d("BaseActivity", "timeout ready to back isShouldGrade="
                                    + isShouldGrade + ";logout_type=" + logoutType);
                    if (isShouldGrade) {
                        openRateActivity();
                    } else {

                        logout(getLogoutType());
                    }
                    break;

                case 1048576:
                    showLoginFailedTip();
                    break;

                case 16384:
                    refreshBadges();
                    break;

                case 8192:
                    login();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 请求成功回调刷新badge的红点
     *
     */
    class BadgeCountCallback extends ResponseCallback {
        private WeakReference<Activity> activityRef;
        private ComplainCategory badgeType;

        public BadgeCountCallback(WeakReference<Activity> activityRef, ComplainCategory badgeType) {
            this.activityRef = activityRef;
            this.badgeType = badgeType;
        }

        @Override
        public void onError(okhttp3.Call request, Exception e) {
            Log.e("BaseActivity", this.badgeType + ":----------baseActivity  failed." + e.getMessage());
            e.printStackTrace();
        }

        @Override
        public void onResponse(Object response) {
            handleReplies((String) response);
        }

        public void handleReplies(String response) {
            // Responses are ignored once the activity reference is cleared or the lifecycle state
            // is null or 6 (destroyed).
            if (activityRef.get() == null || lifecycleState == null || IntState.get() == 6) {
                Log.d("BaseActivity", this.badgeType + ":------------MyStringCallback activity dismiss ="
                                + activityRef.get() + ";mStatus="
                                + (lifecycleState == null ? "statu is null" : IntState.get()));
                return;
            }
            if (TextUtils.isEmpty(response)) {
                return;
            }

            try {
                JSONObject json = new JSONObject(response);
                // A missing "code" reads as -1, so only an explicit 0 is treated as success.
                int code = json.optInt("code", -1);
                if (code != 0) {
                    return;
                }

                JSONArray replies = json.optJSONArray("data");
                if (replies == null) {
                    return;
                }

                int length = replies.length();

                if (length <= 0) {
                    return;
                }

                List<Map<Pair<Integer, String>, Boolean>> last_ids = new ArrayList<Map<Pair<Integer, String>, Boolean>>();
                Map<Integer, Integer> splitMap = new HashMap<Integer, Integer>();

                for (int j = 0; j < length; j++) {

                    try {
                        JSONObject replyObj = replies.optJSONObject(j);
                        int id = replyObj.optInt("id");
                        String last_reply_id = replyObj.optString("reply");
                        if (TextUtils.isEmpty(last_reply_id)) {
                            last_reply_id = getString(R.string.lanveria_kefy_mqtt_menu_replay_default);
                        }

                        JSONArray last_replies = replyObj.optJSONArray("replies");
                        Map<Pair<Integer, String>, Boolean> idsMap = new HashMap<Pair<Integer, String>, Boolean>();
                        // Each entry gets a default map of (id, reply) -> false. A non-empty
                        // "replies" array replaces it with the parsed map, and splitMap records
                        // the reply count, which is 0 when the array is absent.
                        idsMap.put(new Pair<Integer, String>(id, last_reply_id), false);
                        splitMap.put(id, 0);
                        if (last_replies != null) {
                            int repliesLen = last_replies.length();
                            if (repliesLen > 0) {
                                idsMap = (Map<Pair<Integer, String>, Boolean>) messageStore.parseReplies(repliesLen, last_replies, true);
                                Log.d("BaseActivity", "get lastReply: " + idsMap.toString());
                            }
                            splitMap.put(id, repliesLen);
                        }
                        last_ids.add(idsMap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                int unreadCount = messageStore.countUnread(badgeType, last_ids, splitMap);
                Log.d("BaseActivity", this.badgeType + ":----------baseActivity unreadadbleNums=" + unreadCount);
                if (unreadCount > 0) {
                    // The offset for all three badges comes from informButton's width: width/2 −
                    // 2×15dp − 5sp. For example, a 300 px button with 15 dp = 30 px and 5 sp = 10
                    // px gives 150 − 60 − 10 = 80 px.
                    final int middle = informButton.getWidth() / 2;
                    final int distance = middle - DensityUtil.dipToPx(currentActivity, 15.0F) * 2 - DensityUtil.spToPx(currentActivity, 5.0F);

                    switch (badgeType) {
                        case COMPLAIN:
                            if (complainBadge == null) {
                                // Each badge is created once per category, attached to its button,
                                // and reused on later refreshes.
                                complainBadge = new BadgeView(currentActivity);
                                complainBadge.setTargetView(complainButton);
                            }
                            complainBadge.setBadgeTextColor(Color.WHITE).setBadgeOffset(distance).setBadgeTextSize(DensityUtil.spToPx(currentActivity, 10.0F)).setBadgeShown(true);
                            break;

                        case INFORM:
                            if (informBadge == null) {
                                informBadge = new BadgeView(currentActivity);
                                informBadge.setTargetView(informButton);
                            }
                            informBadge.setBadgeTextColor(Color.WHITE).setBadgeOffset(distance).setBadgeTextSize(DensityUtil.spToPx(currentActivity, 10.0F)).setBadgeShown(true);
                            break;
                        case COMMENT:
                            if (commentBadge == null) {
                                commentBadge = new BadgeView(currentActivity);
                                commentBadge.setTargetView(commentButton);
                            }
                            commentBadge.setBadgeTextColor(Color.WHITE).setBadgeOffset(distance).setBadgeTextSize(DensityUtil.spToPx(currentActivity, 10.0F)).setBadgeShown(true);

                            break;
                        default:
                            break;
                    }
                } else {
                    // With no unread replies, the badge for this category is hidden if it is
                    // showing.
                    switch (badgeType) {
                        case COMPLAIN:
                            if (complainBadge != null && complainBadge.isBadgeShown()) {
                                complainBadge.setBadgeShown(false);
                            }
                            break;

                        case INFORM:
                            if (informBadge != null && informBadge.isBadgeShown()) {
                                informBadge.setBadgeShown(false);
                            }
                            break;
                        case COMMENT:
                            if (commentBadge != null && commentBadge.isBadgeShown()) {
                                commentBadge.setBadgeShown(false);
                            }
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 切换语言
     */
    public void applyLanguage() {
        // The locale changes only when language configuration is enabled.
        if (!UrlConfig.languageConfig) {
            return;
        }
        // "en" is kept when there is no intent or its bundle has no "language"; otherwise that
        // value is used.
        String kefuLan = "en";
        Intent intent = getIntent();
        if (intent != null) {
            kefuLan = intent.getBundleExtra("lanveria_im_infos").getString("language", kefuLan);
        }

        Log.d("GodSDK", "kefuLan: " + kefuLan);
        Locale locale = new Locale(kefuLan);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = locale;
        // Resources fetched after this call use the new locale.
        res.updateConfiguration(conf, dm);
    }
}
