/*
 * Backs the chat ListView of a customer-service screen: it keeps the in-memory list of ChatMessage
 * rows, picks a layout and view type for each row from its type and direction, and binds the
 * views. Binding is also where sending is driven: a sent row whose action state is not one of the
 * handled states is sent when it is first bound, which sets it to INPROGRESS and starts a
 * 30-second timeout. Sent messages are also stored in a local database capped near 100 rows.
 * History comes either from background load tasks or from the activity's record store. Refreshes
 * and scrolls are queued on a Handler that holds the adapter weakly, and voice playback shares a
 * single MediaPlayer and animation.
 */
package com.lanveria.customer.service.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torveto.R;
import com.lanveria.customer.service.activity.BaseActivity;
import com.lanveria.customer.service.domain.ServiceDomainProto;
import com.lanveria.customer.service.domain.DaoMaster;
import com.lanveria.customer.service.domain.DaoSession;
import com.lanveria.customer.service.domain.MessageRecord;
import com.lanveria.customer.service.domain.MessageDao;
import com.lanveria.customer.service.http.DownloadManager;
import com.lanveria.customer.service.http.builder.GetRequestBuilder;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.transport.ChatMessage.MessageDirection;
import com.lanveria.customer.service.transport.ChatMessage.MessageType;
import com.lanveria.customer.service.util.AvatarLoader;
import com.lanveria.customer.service.util.DateUtils;
import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.FileUploadHelper;
import com.lanveria.customer.service.util.ImageUtils;
import com.lanveria.customer.service.util.MessageConverter;
import com.lanveria.customer.service.util.NetworkUtil;
import com.lanveria.customer.service.util.Permissions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MediaPlayer errors reset the shared player, and long presses on text and robot bubbles open the
 * copy popup; both listeners are this adapter itself.
 */
public class MessageAdapter extends BaseAdapter implements MediaPlayer.OnErrorListener, View.OnLongClickListener {

    private static final String TAG = "MessageAdapter";
    Activity activity;
    BaseActivity baseActivity;
    private LayoutInflater inflater;
    /**
     * Row order is list order: index 0 is the top row, and addMessages(list, 0) puts older history
     * above it. Methods that add to it recreate it when it is null, and getCount treats null as
     * zero rows.
     */
    List<ChatMessage> messages = null;
    protected ChatSession chatController;
    // 用来标志当前正在播放的消息
    public static boolean isPlaying;
    /**
     * Holds the drawable started by the last startVoiceAnimation, so stopVoicePlayback can stop it
     * later.
     */
    private AnimationDrawable voiceAnimation = null;
    /**
     * Guards history loads: loadMoreHistory and refreshHistory set it before starting and return
     * at once while it is true, so a second request is ignored until setLoading(false) is called.
     */
    boolean loading;
    private boolean historyEnabled = true;
    /**
     * Created on first use in scheduleSendTimeout as a daemon Timer, so its thread does not keep
     * the process alive. All send timeouts share it.
     */
    private Timer timer;
    private ChatMessage.MessageCallback clickListener;
    private boolean is24HourFormat;
    String chatId;
    String chatTopic;
    String clientHandle;
    MediaPlayer mediaPlayer;
    boolean useLocalHistory = true;
    int loadedCount = 0;
    MessageDao messageDao;
    /**
     * Filled by loadMessagesFromDb. It maps a position to a stored row id, and position 0 is the
     * last record the query returned, because the list is reversed first.
     */
    SparseArray<Long> messageIds = new SparseArray<Long>();
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * adapter, so construction has to happen on a thread with a Looper, normally the UI thread.
     */
    Handler handler = new MessageHandler(this);
    /**
     * Holds one pending timeout task per sent message, looked up with the message's equals and
     * hashCode. Keeping the entry stops a second schedule call for the same message from starting
     * another timer.
     */
    private Map<ChatMessage, TimerTask> sendTimeoutTasks = new HashMap<ChatMessage, TimerTask>();
    private DaoSession daoSession;
    private DaoMaster daoMaster;
    private SQLiteDatabase database;
    String sessionKey;
    /**
     * Static, like itemSameClickedCount: it records the voice row clicked last across all
     * instances, and -1 means none yet.
     */
    private static int preClickedPosition = -1;
    private ViewHolder viewHolder;
    protected PopupWindow longClickPopup;
    protected PopupWindow userInfoPopup;
    private ClipboardManager clipboardManager;
    /**
     * Set by onLongClick to the message under the press. The copy popup's listener receives this
     * adapter and uses this field to find what to copy.
     */
    ChatMessage pendingCopyMessage;
    private ChatMessage selectedMessage;
    protected String lastMessageId;
    protected FileUploadHelper uploader;
    /**
     * Counts repeat clicks on the same voice position. isSameVoiceItem uses its parity to decide
     * whether a click counts as the current item.
     */
    private static int itemSameClickedCount;
    public static boolean isCompletedPlay;
    private Map<String, Timer> timers = new Hashtable<String, Timer>();
    Object currentService;
    /**
     * Only the field initialisers run here: messages stays null, so getCount returns 0, and the
     * inflater, the player and the database are all absent.
     */
    public MessageAdapter() {
    }

    /**
     * The context must be an Activity, because the cast further down throws otherwise. It is
     * expected to be a BaseActivity, since baseActivity is used by the database helper, the popups
     * and every binder.
     */
    public MessageAdapter(Context context, String chatId, String chatTopic, String clientHandle, ChatMessage.MessageCallback callback) {
        this.chatId = chatId;
        this.chatTopic = chatTopic;
        this.clientHandle = clientHandle;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        } else {
            Log.e(TAG, "adapter is illegal");
        }
        chatController = ChatSession.getInstance(context);
        // The clock format is read once here, so a later change in settings does not reach
        // timestamps already being shown by this adapter.
        is24HourFormat = chatController.getSettings().is24HourFormat();
        messages = new ArrayList<ChatMessage>();
        inflater = LayoutInflater.from(context);
        activity = (Activity) context;
        clickListener = callback;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnErrorListener(this);
        // The order here matters: initDatabase needs chatController for the session key and
        // baseActivity for the helper, and both popups need the inflater set above.
        initDatabase();
        initLongClickPopup();
        initUserInfoPopup();
    }

    /**
     * This mapping must agree with getItemViewType, because a recycled convertView is reused only
     * for rows of the same view type and its holder expects the ids of this layout. A sent ROBOT
     * row reuses the sent text layout, and TXT together with any type not listed falls to default.
     */
    private View inflateRow(ChatMessage message, int position) {
        View view = null;
        switch (message.getType()) {
            case ROBOT:
                if (message.direction == MessageDirection.RECEIVE) {
                    view = inflater.inflate(R.layout.row_received_menu, null);
                } else {
                    view = inflater.inflate(R.layout.row_sent_message, null);
                }
                break;
            case HINT:
                view = inflater.inflate(R.layout.row_received_hint, null);
                break;
            case SPLIT:
                view = inflater.inflate(R.layout.row_history_hint, null);
                break;
            case LOCATION:
                if (message.direction == MessageDirection.RECEIVE) {
                    view = inflater.inflate(R.layout.row_received_location, null);
                } else {
                    view = inflater.inflate(R.layout.row_sent_location, null);
                }
                break;
            case IMAGE:
                if (message.direction == MessageDirection.RECEIVE) {
                    view = inflater.inflate(R.layout.row_received_picture, null);
                } else {
                    view = inflater.inflate(R.layout.row_sent_picture, null);
                }
                break;
            case VOICE:
                if (message.direction == MessageDirection.RECEIVE) {
                    view = inflater.inflate(R.layout.row_received_voice, null);
                } else {
                    view = inflater.inflate(R.layout.row_sent_voice, null);
                }
                break;
            case VIDEO:
                if (message.direction == MessageDirection.RECEIVE) {
                    view = inflater.inflate(R.layout.row_received_video, null);
                } else {
                    view = inflater.inflate(R.layout.row_sent_video, null);
                }
                break;
            case FILE:
                if (message.direction == MessageDirection.RECEIVE) {
                    // 接收文件
                    view = inflater.inflate(R.layout.row_received_file, null);
                } else {
                    // 发送文件
                    view = inflater.inflate(R.layout.row_sent_file, null);
                }
                break;
            default:
                // The call-record extras are checked before the plain-text case, so a text message
                // flagged as a voice or video call gets a call row instead of a bubble.
                if (message.getBooleanExtra("is_voice_call", false)) {
                    if (message.direction == MessageDirection.RECEIVE) {
                        view = inflater.inflate(R.layout.row_received_voice_call, null);
                    } else {
                        view = inflater.inflate(R.layout.row_sent_voice_call, null);
                    }
                } else if (message.getBooleanExtra("is_video_call", false)) {
                    if (message.direction == MessageDirection.RECEIVE) {
                        view = inflater.inflate(R.layout.row_received_video_call, null);
                    } else {
                        view = inflater.inflate(R.layout.row_sent_video_call, null);
                    }
                } else {
                    // Text message
                    if (message.direction == MessageDirection.RECEIVE) {
                        view = inflater.inflate(R.layout.row_received_message, null);
                    } else {
                        view = inflater.inflate(R.layout.row_sent_message, null);
                    }
                }
                break;
        }
        return view;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    /**
     * Starts a HistoryPageLoadTask with this adapter and the requested length. The results are
     * applied by that task, not here.
     */
    public void loadHistoryFrom(int length) {
        new HistoryPageLoadTask(this, length).execute();
    }

    /**
     * The network fetch is anchored at getLastMessageId, which may be an empty string when no
     * anchor exists. realSize is passed through unchanged.
     */
    public void requestHistory(int limit, int realSize) {

        String lmi = getLastMessageId();
        baseActivity.getRecordStore().fetchNetworkHistory(lmi, limit, null, realSize);
    }

    /**
     * Appends at the bottom and does not notify, so the caller has to follow with
     * notifyDataSetChanged or refreshAndScroll before the row appears.
     */
    public void addMessage(ChatMessage message){
        if (messages == null) {
            messages = new ArrayList<ChatMessage>();
        }
        messages.add(message);
    }

    /**
     * Puts the static voice icon back for the message's direction and releases the player. The
     * field is nulled so the next playVoice builds a fresh MediaPlayer.
     */
    public void stopVoicePlayback(ChatMessage message, ViewHolder holder) {
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }
        if (message.direction == MessageDirection.RECEIVE) {
            holder.ivPicture.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            holder.ivPicture.setImageResource(R.drawable.chatto_voice_playing);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        isPlaying = false;
        // The rebind lets rows that were animating switch back to their idle icons.
        notifyDataSetChanged();
    }

    /**
     * save is true for a first send, which stores the row, and false for a resend, so no second
     * database row is made. The callback gets the holder so it can update this row when the result
     * arrives.
     */
    public void sendMessageInBackground(ChatMessage message, ViewHolder holder, boolean save) {
        Log.d(TAG, "sendMsgInBackground message=" + message.getType());
        // INPROGRESS has to be set before anything can rebind this row: the binders send again for
        // any action value they do not handle, but INPROGRESS only shows the spinner.
        message.setAction(ChatMessage.MessageAction.INPROGRESS);
        if (save) {
            saveMessage(message);
        }
        ((BaseActivity) activity).onMessageSending();
        holder.statusIcon.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.VISIBLE);
        // The timeout starts before the network call, so a send that never calls back still gets
        // its MessageTimeoutTask after 30 seconds.
        scheduleSendTimeout(message, holder);
        chatController.sendMessage(activity, clientHandle, chatTopic, message,
                new SendMessageCallback(this, activity, BaseMessage.ActionType.PUBLISH, clientHandle, new String[0], message, holder));
    }

    public void setViewHolder(ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setUploader(FileUploadHelper uploader) {
        this.uploader = uploader;
    }

    public void setSelectedMessage(ChatMessage selectedMessage) {
        this.selectedMessage = selectedMessage;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    /**
     * Playback is asynchronous: the player is reset, given the file, and prepared with
     * prepareAsync, and MediaPreparedListener receives the message and holder once preparation
     * ends. Any exception is printed and swallowed, so a bad file leaves the row as it was.
     */
    public void playVoice(final String path, ChatMessage clickedMessage, final ViewHolder holder) {
        try {
            // Marks a play as not yet finished, so a click on the same row during it is counted by
            // isSameVoiceItem.
            isCompletedPlay = false;
            File voiceFile = new File(path);
            // A null path throws in new File and ends in the catch below; an empty path names no
            // existing file and returns here.
            if (!voiceFile.exists()) {
                return;
            }
            // Recreates the player when stopVoicePlayback has released it.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnErrorListener(this);
            }
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            if (!TextUtils.isEmpty(path)) {
                // reset is needed before setDataSource, because MediaPlayer only accepts a data
                // source in its idle state.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(path);
                mediaPlayer.setOnPreparedListener(new MediaPreparedListener(MessageAdapter.this, clickedMessage, holder));
                mediaPlayer.prepareAsync();
            } else {
                String NULL_VOICE_PATH_MESSAGE = "指定播放voice的文件路径为null(voice path is nil)";
                Log.d("lanveria_kefu", NULL_VOICE_PATH_MESSAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * index is the insertion index, so 0 puts the messages in front of the list (older
     * history). An index past the list size throws IndexOutOfBoundsException.
     */
    public void addMessages(List<ChatMessage> messages, int index) {
        // Like addMessage, this does not notify the list.
        if (this.messages == null) {
            this.messages = new ArrayList<ChatMessage>();
        }
        this.messages.addAll(index, messages);
    }

    public void setHistoryEnabled(boolean flag) {
        historyEnabled = flag;
    }

    /**
     * limit is the page size. The local path passes it to the page task, and the server path sends
     * it with realSize 0.
     */
    public void loadMoreHistory(int limit) {
        if (loading)
            return;

        setLoading(true);

        if (useLocalHistory) {
            loadHistoryFrom(limit);
        } else {
            requestHistory(limit, 0);
        }
    }

    /**
     * The server path here always asks for a page of 10 (loadServerHistory), while the local path
     * loads through HistoryLoadTask.
     */
    public void refreshHistory() {
        if (loading)
            return;

        setLoading(true);

        if (useLocalHistory) {
            loadLocalHistory();
        } else {
            loadServerHistory();
        }
    }

    /**
     * Removes the first element equal to the message and does not notify.
     */
    public void removeMessage(ChatMessage message) {
        if (messages == null) {
          return;
        }

        messages.remove(message);
    }

    public void sendMessage(ChatMessage message, ViewHolder viewHolder) {
        sendMessageInBackground(message, viewHolder, true);
    }

    public void resendMessage(ChatMessage message, ViewHolder viewHolder) {
        sendMessageInBackground(message, viewHolder, false);
    }

    public void setChatTopic(String topic) {
        chatTopic = topic;
    }

    public synchronized void setLoading(boolean isLoading) {
        loading = isLoading;
    }

    public boolean isHistoryEnabled() {
        return historyEnabled;
    }

    /**
     * Despite the name, this scans from index 0, the top row, and uses the first message that is
     * not ROBOT or HINT; SPLIT rows are not skipped. Example: for [HINT, received TXT with remote
     * timestamp 5000, …] it returns "5000". It returns an empty string when no message qualifies
     * or the chosen timestamp is 0.
     */
    public String findLatestMessageId() {
        ChatMessage message = null;
        String maxId ="";

        for (ChatMessage msg : messages) {
            if ((msg.getType() == MessageType.ROBOT) || msg.getType() == MessageType.HINT)
                continue;
            message = msg;
            break;
        }

        if (null== message) {
            return maxId;
        }else {
        long time = 0;
        // A sent message carries its local send time, and a received one the server's time, so the
        // anchor is taken from whichever side created the message.
        if (message.getDirection() == MessageDirection.SEND) {
            time = message.getTimestamp();
        } else {
            time = message.getRemoteTimestamp();
        }
        return time != 0 ? String.valueOf(time) : maxId;
        }
    }

    /**
     * Two handler messages are queued in order, notify first and then select arg1. The list
     * therefore has the new data before setSelection runs.
     */
    public void scrollToPosition(int position) {
        handler.sendMessage(handler.obtainMessage(0));
        Message msg = handler.obtainMessage(2);
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    /**
     * Sent robot options are not stored, and nothing is stored at all when the settings' send rule
     * is "1". After insertion the row is read back so the message gets its generated id.
     */
    public void saveMessage(ChatMessage message) {

      if( message.getType() == MessageType.ROBOT){
        	return;
        }

        String sendRule = ChatSession.getInstance((Context) activity).getSettings().getSendRule();
        if ("1".equals(sendRule)) {
            return;
        }
        long count = messageDao.count();

        // Each save deletes at most one row, the first one returned by "limit 0,1". With 100 rows,
        // one is deleted and the insert brings the table back to 100; with 150 rows it stays at
        // 150.
        if (count >= 100) {
            String[] args = new String[]{"0", "1"};
            List<MessageRecord> messages = messageDao.queryRaw("limit ?,?", args);
            MessageRecord message2 = messages.get(0);
            messageDao.delete(message2);
        }
        long rowID = messageDao.insert(MessageConverter.toRecord(message));
        MessageRecord message2 = messageDao.load(rowID);
        Long key = message2.getId();
        Log.d(TAG, "message rowID:" + rowID + ",key:" + key);
        // The message now carries its database key, so later status updates can find the stored
        // row.
        message.setId(key);
    }

    public void copyToClipboard(String text) {
        ClipData clipData = ClipData.newPlainText("simple text", text);
        clipboardManager.setPrimaryClip(clipData);
        Log.d(TAG, "copy to clipboard.");
    }

    /**
     * Returns null for a null list or a position at or past the end. A negative position passes
     * the check, and the list's get throws.
     */
    public ChatMessage getMessageAt(int position) {
        if (messages == null) {
         return null;
        }

        if ((messages != null) && (position < messages.size()))
            return messages.get(position);
        else
            return null;
    }

    /**
     * The value is cached once it is non-empty. An empty result from findLatestMessageId leaves
     * the cache empty, so the next call scans again, and setLastMessageId overrides it.
     */
    public String getLastMessageId() {
        if (TextUtils.isEmpty(lastMessageId)) {
            lastMessageId = findLatestMessageId();
        }
        return lastMessageId;
    }

    /**
     * Only the first call for a message schedules a task. While an entry is still in the map,
     * later calls do nothing, so the 30-second delay (30 * 1000 ms) counts from the first
     * schedule. The task runs on the Timer's thread, not the UI thread.
     */
    public void scheduleSendTimeout(ChatMessage clickedMessage, ViewHolder viewHolder) {
        Log.d(TAG, "scheduleMessageTask");

        if (timer == null) {
            timer = new Timer(true);
        }
        TimerTask task = sendTimeoutTasks.get(clickedMessage);

        if (task == null) {
            task = new MessageTimeoutTask(this, clickedMessage, viewHolder);
            timer.schedule(task, 30 * 1000);
            sendTimeoutTasks.put(clickedMessage, task);
        }
    }

    public void loadLocalHistory() {
        new HistoryLoadTask(this).execute();
    }

    public void cancelSendTimeout(ChatMessage message) {
        // Removed, not only cancelled, so a resend of the same message schedules a new timeout.
        TimerTask task = sendTimeoutTasks.remove(message);
        if (task != null) {
            task.cancel();
        }
    }
    /**
     * Example trace: clicks on 3 and then 3 again during play give false (counter reset to 0,
     * since 3 differs from -1) and then true (counter 1, odd). A third click before the play ends
     * gives false (counter 2, even). If the play had completed, the counter would not grow and the
     * click would again return true.
     */
    protected synchronized boolean isSameVoiceItem(int clickedPosition){
    	Log.d("lanveria_kefu", "adapter befor isCurrentFrame position="+clickedPosition+";preClickedPosition="+preClickedPosition
    			+ ";itemSameClickedCount=" + itemSameClickedCount+
    			";isPlaying="+isPlaying+";isCompletedPlay="+isCompletedPlay);
		boolean isSameItem = (preClickedPosition==clickedPosition);
		//不是Paly完成的，并且点击的是同一个ItemView执行叠加
		if (isSameItem) {
			// When the play has completed, a repeat click keeps the old count, so the parity does
			// not flip.
			if(!isCompletedPlay){
				itemSameClickedCount++;
			}
			
			// An even number of clicks on the same item means it is not treated as the current one
			if(itemSameClickedCount%2 ==0 ){
			  isSameItem = false;
			}
		}else{//clickedPosition不是同一个Item 重置叠加值
			// Clicking a different position restarts the count.
			itemSameClickedCount = 0;
		}
		Log.d("lanveria_kefu", "adapter after isCurrentFrame position="+clickedPosition+";preClickedPosition="
				+preClickedPosition+ ";itemSameClickedCount=" + itemSameClickedCount);
		
		// Updated after the comparison, so the next call compares against this click.
		preClickedPosition = clickedPosition;
       return isSameItem; 
    }

    /**
     * Loads one page of 10 from the server, anchored at the cached last message id, with realSize
     * 0.
     */
    public void loadServerHistory() {
        String lmi = getLastMessageId();
        baseActivity.getRecordStore().fetchNetworkHistory(lmi, 10, null, 0);
    }

    @Override
    public int getCount() {
        return (messages == null) ? 0 : messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessageAt(position);
    }

    /**
     * The position is the id, so ids shift whenever history is inserted at the front; they are not
     * stable.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns 0–17, which must stay below getViewTypeCount (18). Null rows, ROBOT, HINT and SPLIT
     * get -1, which ListView treats as a type it does not recycle. Those rows therefore always
     * arrive in getView with a null convertView and are inflated again.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getMessageAt(position);
        if (message == null) {
        	return -1;
        }
        
        if (message.getType() == MessageType.TXT) {
            if (message.getBooleanExtra("is_voice_call", false)) {
                if (message.direction == MessageDirection.RECEIVE) {
                    return 13;
                } else {
                    return 12;
                }
            } else if (message.getBooleanExtra("is_video_call", false)) {
                if (message.direction == MessageDirection.RECEIVE) {
                    return 15;
                } else {
                    return 14;
                }
            } else if (message.isSpecialText()) {
                // Special text gets its own pair of types, 16 and 17, even though inflateRow gives
                // it the ordinary text layouts, so its rows are never recycled into plain text
                // rows.
                if (message.direction == MessageDirection.RECEIVE) {
                    return 17;
                } else {
                    return 16;
                }
            } else {
                if (message.direction == MessageDirection.RECEIVE) {
                    return 0;
                } else {
                    return 1;
                }
            }
        } else if (message.getType() == MessageType.IMAGE) {
            if (message.direction == MessageDirection.RECEIVE) {
                return 5;
            } else {
                return 2;
            }
        } else if (message.getType() == MessageType.LOCATION) {
            if (message.direction == MessageDirection.RECEIVE) {
                return 4;
            } else {
                return 3;
            }
        } else if (message.getType() == MessageType.VOICE) {
            if (message.direction == MessageDirection.RECEIVE) {
                return 7;
            } else {
                return 6;
            }
        } else if (message.getType() == MessageType.VIDEO) {
            if (message.direction == MessageDirection.RECEIVE) {
                return 9;
            } else {
                return 8;
            }
        } else if (message.getType() == MessageType.FILE) {
            if (message.direction == MessageDirection.RECEIVE) {
                return 11;
            } else {
                return 10;
            }
        }
        return -1;
    }

    /**
     * Called before a new popup opens, so only one copy popup is on screen at a time.
     */
    public void dismissLongClickPopup() {
        if (longClickPopup.isShowing()) {
            longClickPopup.dismiss();
        }
    }

    /**
     * A new row gets a holder whose fields are looked up by the ids of its type's layout. An id
     * the layout lacks leaves that field null, and the catch blocks absorb cast failures. A
     * recycled row reuses its tagged holder, which relies on getItemViewType matching the layout.
     */
    @Override
    @SuppressLint("NewApi")
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ChatMessage message = getMessageAt(position);
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflateRow(message, position);
            // The type chooses which ids are looked up; LOCATION, VIDEO, FILE and HINT each have
            // their own set below, and SPLIT looks up none.
            if (message.getType() == MessageType.IMAGE)
                try {
                    holder.ivPicture = (ImageView) convertView.findViewById(R.id.iv_sendPicture);
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.progressText = (TextView) convertView.findViewById(R.id.percentage);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                } catch (Exception e) {
                }
            else if (message.getType() == MessageType.TXT) {
                try {
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                    holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
                    holder.linksContainer = (LinearLayout) convertView.findViewById(R.id.ll_layout);
                    
                } catch (Exception e) {
                }
                
                // For call rows, ivPicture and contentView are set again to the call icon and the
                // call text.
                if (message.getBooleanExtra("is_voice_call", false) || message.getBooleanExtra("is_video_call", false)) {
                    holder.ivPicture = (ImageView) convertView.findViewById(R.id.iv_call_icon);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                }
            } else if (message.getType() == MessageType.ROBOT) {
                try {
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
                    holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
                    holder.linksContainer = (LinearLayout) convertView.findViewById(R.id.ll_layout);
                    holder.robotContainer = (LinearLayout) convertView.findViewById(R.id.ll_chatcontent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (message.getType() == MessageType.VOICE) {
                try {
                    // For voice rows, contentView is the bubble layout, not a TextView;
                    // setVoiceBubbleWidth casts it to RelativeLayout.
                    holder.contentView = (RelativeLayout) convertView.findViewById(R.id.bubble);
                    holder.ivPicture = (ImageView) convertView.findViewById(R.id.iv_voice);
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.progressText = (TextView) convertView.findViewById(R.id.tv_length);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                    holder.unreadIcon = (ImageView) convertView.findViewById(R.id.iv_unread_voice);
                } catch (Exception e) {
                }
            } else if (message.getType() == MessageType.LOCATION) {
                try {
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentView = (TextView) convertView.findViewById(R.id.tv_location);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                } catch (Exception e) {
                }
            } else if (message.getType() == MessageType.VIDEO) {
                try {
                    holder.ivPicture = (ImageView) convertView.findViewById(R.id.chatting_content_iv);
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.contentView = (TextView) convertView.findViewById(R.id.percentage);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.sizeView = (TextView) convertView.findViewById(R.id.chatting_size_iv);
                    holder.progressText = (TextView) convertView.findViewById(R.id.chatting_length_iv);
                    holder.callStatusButton = (ImageView) convertView.findViewById(R.id.chatting_status_btn);
                    holder.statusContainer = (LinearLayout) convertView.findViewById(R.id.container_status_btn);
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                } catch (Exception e) {
                }
            } else if (message.getType() == MessageType.FILE) {
                try {
                    holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_userhead);
                    holder.fileNameView = (TextView) convertView
                            .findViewById(R.id.tv_file_name);
                    holder.fileSizeView = (TextView) convertView.findViewById(R.id.tv_file_size);
                    holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_sending);
                    holder.statusIcon = (ImageView) convertView.findViewById(R.id.msg_status);
                    holder.fileStateView = (TextView) convertView
                            .findViewById(R.id.tv_file_state);
                    holder.robotContainer = (LinearLayout) convertView
                            .findViewById(R.id.ll_file_container);
                    // For file rows, contentView is the percentage text, and robotContainer holds
                    // the file container.
                    holder.contentView = (TextView) convertView.findViewById(R.id.percentage);
                } catch (Exception e) {
                }
                try {
                    holder.userIdView = (TextView) convertView.findViewById(R.id.tv_userid);
                } catch (Exception e) {
                }
            } else if (message.getType() == MessageType.HINT) {
                try {
                    holder.contentView = (TextView) convertView.findViewById(R.id.lanveria_kefu_hint_tips_val);
                } catch (Exception e) {
                }
            }

            // The holder travels with the view, so the lookups above run once per inflated row.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        
        // For a VIP chat, sent bubbles other than images and hints get the VIP background. A
        // holder without a contentView throws NullPointerException here, and the exception is
        // caught and printed.
        if(chatController.isVip()){
            if((message.getType() != MessageType.IMAGE) && (message.getType() != MessageType.HINT )) {
        	try{
        	   if (message.direction == MessageDirection.SEND){
                   holder.contentView.setBackgroundResource(R.drawable.lanveria_kefu_chatto_vip_bg);
               }
        	}catch(Exception e){
        		e.printStackTrace();
        		 }
            }
        }

       
        boolean isHint = message.getType() == MessageType.HINT;
        boolean isSplit = message.getType() == MessageType.SPLIT;

        // HINT and SPLIT rows get no avatar binding.
        if (!isHint && !isSplit)
            bindAvatar(message, holder.avatarView);

        // 根据不同的消息类型进行处理
        switch (message.getType()) {
            case TXT:
                bindTextMessage(message, holder, position);
                break;
            case IMAGE:
                bindImageMessage(message, holder, position, convertView);
                break;
            case VOICE:
                bindVoiceMessage(message, holder, position, convertView);
                break;
            case ROBOT:
                bindRobotMessage(message, holder, position);
                break;
            case HINT:
                bindHintMessage(message, holder, position, convertView);
                break;
            default:
                break;
        }

        // Every sent row except a hint gets the resend listener on its status icon. The binders
        // decide whether that icon is visible, which in practice limits the listener to failed
        // rows.
        if (message.direction == MessageDirection.SEND && message.getType() != MessageType.HINT) {
            ImageView failedView = (ImageView) convertView.findViewById(R.id.msg_status);
            failedView.setOnClickListener(new ResendConfirmListener(MessageAdapter.this, message));
        }
        
        if (message.getType() != MessageType.SPLIT) {
            TextView timestamp = (TextView) convertView.findViewById(R.id.timestamp);

            // The first row always shows its time. A later row hides its time when
            // DateUtils.isNearTime says it is close to the previous row's time, so a burst of
            // messages shares one header.
            if (position == 0) {
                timestamp.setText(DateUtils.formatTime(activity, new Date(message.getTimestamp()), is24HourFormat));
                timestamp.setVisibility(View.VISIBLE);
            } else {
                ChatMessage prevMessage = getMessageAt(position - 1);

                if ((prevMessage != null) && DateUtils.isNearTime(message.getTimestamp(), prevMessage.getTimestamp())) {
                    timestamp.setVisibility(View.GONE);
                } else {
                    timestamp.setText(DateUtils.formatTime(activity, new Date(message.getTimestamp()), is24HourFormat));
                    timestamp.setVisibility(View.VISIBLE);
                }
            }
        }

        return convertView;
    }

    /**
     * Covers view types 0 through 17 from getItemViewType; any new type needs this count raised.
     */
    @Override
    public int getViewTypeCount() {
        return 18;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * The service now serving the chat, as the session reports it.
     */
    public void setCurrentService(Object service) {
        currentService = service;
    }

    /**
     * A status tip is the sending indicator of a sent message that has no answer yet.
     */
    public boolean hasStatusTip() {
        // Stops at the first pending sent message; an empty list returns false.
        for (ChatMessage message : messages) {
            if (message.direction == MessageDirection.SEND && message.getAction() == ChatMessage.MessageAction.INPROGRESS) {
                return true;
            }
        }
        return false;
    }

    /**
     * A reply from the service means it has the sent messages, so their pending status becomes the
     * given one (an ordinal of MessageAction, 2 for SUCCESS).
     */
    public void updateStatusTip(int status) {
        for (ChatMessage message : messages) {
            if (message.direction == MessageDirection.SEND && message.getAction() == ChatMessage.MessageAction.INPROGRESS) {
                // The timeout is cancelled before the state changes, so a task scheduled for a
                // message the service has already answered is not left running.
                cancelSendTimeout(message);
                message.setAction(ChatMessage.MessageAction.fromValue(status));
            }
        }
        // The refresh goes through the handler, so this method can be called from a thread other
        // than the handler's own.
        handler.sendMessage(handler.obtainMessage(0));
    }

    public String getChatId() {
        return chatId;
    }

    public ChatMessage getSelectedMessage() {
        return selectedMessage;
    }

    public ViewHolder getViewHolder() {
        return viewHolder;
    }

    /**
     * Queues a notify and then a scroll to the last row; order is kept because both go to the same
     * handler.
     */
    public void refreshAndScroll() {
        handler.sendMessage(handler.obtainMessage(0));
        handler.sendMessage(handler.obtainMessage(1));
    }

    /**
     * Sent rows load the user's own avatar. Received rows pass an empty URL to the loader. Either
     * way the avatar opens the user-info popup through ShowPopupListener.
     */
    private void bindAvatar(ChatMessage clickedMessage, ImageView avatarView) {
        if (clickedMessage.direction == MessageDirection.SEND) {
            AvatarLoader.loadAvatar(baseActivity, avatarView);
        } else {
            AvatarLoader.loadAvatarFromUrl(baseActivity, "", avatarView);
        }
        avatarView.setOnClickListener(new ShowPopupListener(this, clickedMessage));
    }

    /**
     * Each link's text becomes a RobotLinkSpan holding the link's full JSON. The spans are joined
     * without separators after the head and two non-breaking spaces. With an empty array only the
     * head is shown.
     */
    private void setRobotLinks(TextView contentView, String head, JSONArray linksArray) {
        try {
            int size = linksArray.length();
            CharSequence charSequence = null;
            if (size > 0) {
                Spanned childSpan = null;
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                for (int i = 0; i < size; i++) {
                    String menuJson = linksArray.getString(i);
                    JSONObject object = new JSONObject(menuJson);
                    String text = object.getString(UrlConfig.textKey);

                    SpannableString spanableInfo = new SpannableString(text);
                    spanableInfo.setSpan(new RobotLinkSpan(menuJson, text), 0, text.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    ssb.append(spanableInfo);
                }
                String getHtmlText = "&nbsp;&nbsp;";
                childSpan = Html.fromHtml(getHtmlText);

                charSequence = TextUtils.concat(head, childSpan, ssb);
            } else {
                charSequence = TextUtils.concat(head);
            }

            contentView.setText((Spanned)  charSequence);
           // Without LinkMovementMethod, touches on the TextView would never reach the
           // ClickableSpans.
           contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


        /**
         * Builds one underlined TextView per option. Example: the second option with text "Reset"
         * and value 5 under type 1 shows "2.Reset"; under type 11, or with value 0, it shows just
         * "Reset". Type 11 lays options out in a row, with a filled heart before the first and the
         * other heart before the rest.
         */
        private void buildRobotMenu(ChatMessage clickedMessage, LinearLayout container, JSONArray linksArray, int type) {
        try {
            // The container may hold buttons from an earlier binding, so it is emptied before the
            // options are added.
            container.removeAllViews();
            if (type == 11) {
                container.setOrientation(LinearLayout.HORIZONTAL);
            }

            boolean shouldSelectHeart = true;

            for (int i = 0; i < linksArray.length(); i++) {
                String menuJson = linksArray.getString(i);
                JSONObject object = new JSONObject(menuJson);
                final int actionType = object.getInt(UrlConfig.typeKey);
                TextView menuButton = new TextView(baseActivity);
                final String text = object.getString(UrlConfig.textKey);
                final int value = object.getInt(UrlConfig.valueKey);

                if ((type == 11) || (value == 0))
                    menuButton.setText(text);
                else {
                    menuButton.setText((i + 1) + "." + text);
                }
                menuButton.setTextSize(15);
                menuButton.setMaxWidth(DensityUtil.dipToPx(activity, 200));
                TextPaint paint = menuButton.getPaint();
                paint.setFlags(Paint.UNDERLINE_TEXT_FLAG);

                try {
                    XmlResourceParser xrp = baseActivity.getResources().getXml(R.drawable.lanveria_kefu_menu_msg_text_color);
                    ColorStateList csl = ColorStateList
                            .createFromXml(baseActivity.getResources(), xrp);
                    menuButton.setTextColor(csl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Options the user already picked keep the clicked colour after a rebind, because
                // the message remembers their indexes.
                List<Integer> list = clickedMessage.getClickedIndexes();
                for (Integer m : list) {
                    if (m == i)
                        menuButton.setTextColor(activity.getResources().getColor(R.color.lanveria_kefu_robot_msg_clicked));
                }

                // Once the message's options are disabled, every button is shown but ignores taps.
                if (clickedMessage.isOptionDisabled()) {
                    menuButton.setEnabled(false);
                }

                menuButton.setOnClickListener(new RobotOptionClickListener(this, menuButton,
                        type, clickedMessage, i, actionType, menuJson, text));

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.bottomMargin = DensityUtil.dipToPx(baseActivity, 3);
                lp.topMargin = DensityUtil.dipToPx(baseActivity, 3);
                // type 11: horizontal row with a heart icon before each option
                if (type == 11) {
                    // Each type-11 option is wrapped in its own horizontal pair (heart, then
                    // text). A 20dp left margin separates every pair after the first.
                    LinearLayout layout = new LinearLayout(baseActivity);
                    LinearLayout.LayoutParams buttonLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    ImageView iv = new ImageView(baseActivity);
                    if (shouldSelectHeart) {
                        iv.setImageResource(R.drawable.lanveria_kefu_satisfacted_heart);
                        shouldSelectHeart = false;
                    } else {
                        iv.setImageResource(R.drawable.lanveria_kefu_notsatisfacted_heart);
                    }
                    if (i != 0) {
                        lp.leftMargin = DensityUtil.dipToPx(baseActivity, 20);
                    }

                    layout.addView(iv, lp);
                    buttonLp.leftMargin = DensityUtil.dipToPx(baseActivity, 4);
                    layout.addView(menuButton, buttonLp);
                    container.addView(layout);

                } else {
                    container.addView(menuButton, lp);
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, e.getMessage());
        }
    }

    /**
     * Emotion tags are turned into spans for display. For sent rows, the action state then decides
     * the indicators or triggers a send. The content view carries the message as its tag so
     * onLongClick can find the text to copy.
     */
    private void bindTextMessage(ChatMessage message, ViewHolder holder, int position) {
    	Spannable spannable =  EmotionManager.parseEmotions(baseActivity, message.getContent());
        ((TextView) holder.contentView).setText(spannable, TextView.BufferType.SPANNABLE);
        // The text to copy is the shown content, emotion tags included, unless one was set.
        if (TextUtils.isEmpty(message.getText())) {
            message.setText(message.getContent());
        }
        holder.contentView.setTag(message);
        holder.contentView.setOnLongClickListener(this);

        if (message.direction == MessageDirection.SEND) {
            Log.d(TAG, "send text:" + message.getContent() + ";status=" + message.action);
            // The states work as follows: SUCCESS hides the spinner, FAIL shows the failed icon,
            // RESEND sends again without saving, and INPROGRESS shows the spinner. Any other value
            // sends and saves the message. Only SUCCESS and INPROGRESS reach the status-icon hide
            // below.
            switch (message.action) {
                case SUCCESS:
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    return;
                case RESEND:
                    resendMessage(message, holder);
                    return;
                case INPROGRESS:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    sendMessage(message, holder);
                    return;
            }
            holder.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * A hint containing the reconnect phrase is shown with a tappable retry link; otherwise the
     * plain text is set.
     */
    private void bindHintMessage(ChatMessage message, ViewHolder holder, final int position, View convertView) {
        String text = new String(message.getContent());
        Log.d(TAG, "handleHintMessage send text:" + text);

        TextView tv = (TextView) holder.contentView;

        String reconnectMessage = baseActivity.getResources().getString(R.string.lanveria_kefu_reconnect_message);

        if (!text.contains(reconnectMessage) || !appendReconnectLink(tv, message, text, reconnectMessage)) {
            tv.setText(text);
        }
    }

    /**
     * Nothing is bound until the local file exists. checkIfFileExist may start a download, and a
     * later rebind shows the image. Without storage permission a placeholder is shown, but the
     * sent-state handling still runs.
     */
    private void bindImageMessage(final ChatMessage message, final ViewHolder holder, final int position, View convertView) {
        if (!checkIfFileExist(message, MessageType.IMAGE)) {
            Log.d("lanveria_kefu", "handleImageMessage checkIfFileExist result : false");
            return;
        }

        // When the permission is granted, the image is decoded for its bounds only and loaded with
        // Picasso; 101 is the request code given to the permission helper.
        if (Permissions.requestPermission(baseActivity, "android.permission.READ_EXTERNAL_STORAGE",
                101, false)) {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(message.getLocalFilePath(baseActivity), op);

            // Only the bounds were decoded above. The load is then sized at outWidth and outHeight
            // divided by the sample size for a 400x400 target. For example, a 1600x1200 image with
            // a sample size of 4 is requested at 400x300. A file that can't be decoded has no
            // bounds (-1), which resize refuses, so it is loaded unsized.
            int sampleSize = ImageUtils.calculateInSampleSize(op, 400, 400);

            com.squareup.picasso.RequestCreator rb = com.squareup.picasso.Picasso.with(baseActivity).load(message.getImageUrl());
            if (op.outWidth > 0 && op.outHeight > 0) {
                rb.resize(op.outWidth / sampleSize, op.outHeight / sampleSize);
            }
            rb.into(holder.ivPicture);

            // Received images get the incoming bubble background; sent ones get the VIP or the
            // normal outgoing background.
            if (message.direction == MessageDirection.RECEIVE) {
                holder.ivPicture.setBackgroundResource(R.drawable.lanveria_kefu_chatfrom_bg);
            } else if(chatController.isVip()){
                holder.ivPicture.setBackgroundResource(R.drawable.lanveria_kefu_chatto_vip_bg);
            }else{
                holder.ivPicture.setBackgroundResource(R.drawable.lanveria_kefu_chatto_bg);
            }

            holder.ivPicture.setOnClickListener(new ImageClickListener(MessageAdapter.this, message));

        } else {
            com.squareup.picasso.Picasso.with(baseActivity).load(R.drawable.appkefu_panel_pic_icon_pressed).into(holder.ivPicture);
        }

        // Sent images show upload progress as a percentage while INPROGRESS; SUCCESS and FAIL hide
        // it.
        if (message.direction == MessageDirection.SEND) {
            switch (message.action) {
                case SUCCESS:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.progressText.setVisibility(View.GONE);
                    break;
                case RESEND:
                    // With no remote URL the upload never finished, so the file is uploaded again.
                    // Otherwise only the message itself is resent.
                    if (TextUtils.isEmpty(message.getRemoteUrl())) {
                        uploader.uploadMessageFile(message,
                                new File(message.getLocalFilePath(baseActivity)), MessageType.IMAGE);
                    } else {
                        resendMessage(message, holder);
                    }
                    break;
                case FAIL:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    holder.progressText.setVisibility(View.GONE);
                    break;
                case INPROGRESS:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.statusIcon.setVisibility(View.GONE);
                    holder.progressText.setVisibility(View.VISIBLE);
                    holder.progressText.setText(message.getProgress() + "%");
                    break;
                default:
                    sendMessage(message, holder);
            }
        }
    }

    /**
     * The animation-list resource becomes an AnimationDrawable on the ImageView. It is kept in
     * voiceAnimation so stopVoicePlayback can stop it.
     */
    final void startVoiceAnimation(ChatMessage message, final ViewHolder holder) {
        if (message.direction == MessageDirection.RECEIVE) {
            holder.ivPicture.setImageResource(R.anim.lanveria_kefu_voice_from_icon);
        } else {
            holder.ivPicture.setImageResource(R.anim.lanveria_kefu_voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) holder.ivPicture.getDrawable();
        voiceAnimation.start();
    }

    /**
     * The status change runs on the UI thread through MessageStatusUpdater, and a refresh and
     * scroll to the bottom is then queued on the handler.
     */
    final void updateMessageStatus(ChatMessage message, final ViewHolder holder) {
        activity.runOnUiThread(new MessageStatusUpdater(this, message, holder));
        refreshAndScroll();
    }

    /**
     * The width in dp depends on the length in seconds: 2 or less gives 84, 6 gives 84+4×8=116,
     * and 10 gives 148. Then 20 gives 148+10×2=168, 30 gives 188, and 40 gives 84×2.24+10=198
     * after truncation. Anything over 50 gives 225, and a zero or negative length gives 84.
     */
    private void setVoiceBubbleWidth(final ViewHolder viewHolder, long voiceTime) {

        ViewGroup.LayoutParams lp = ((RelativeLayout) viewHolder.contentView).getLayoutParams();
        long u=0;
        int minWitdh = 84;
        int maxWitdh = 225;
        // Bubble width grows with the voice length, capped at maxWitdh
        if (voiceTime<=2) {
            minWitdh = 84;
        } else if (voiceTime<=10) {
            u = (voiceTime-2)*8;
            minWitdh = (int)(minWitdh + u);
        } else if (voiceTime<=30) {
            u = (voiceTime-10)*2;
            minWitdh = (int)(148 + u);
        } else if (voiceTime>50) {
            minWitdh = (int)maxWitdh;
        } else {
            u = voiceTime-30;
            minWitdh = (int)(minWitdh*2.24 + u);
        }
        lp.width = DensityUtil.dipToPx(activity, minWitdh);
        ((RelativeLayout) viewHolder.contentView).setLayoutParams(lp);
    }

    /**
     * Opens or creates "lanveria_kefu.db" on the calling thread during construction. The session
     * key must be read before loadMessagesFromDb, which filters on it.
     */
    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(baseActivity, "lanveria_kefu.db",
                null);
        database = helper.getWritableDatabase();
        daoMaster = new DaoMaster(database);
        daoSession = daoMaster.newSession();
        messageDao = daoSession.getMessageDao();
        sessionKey = chatController.getSessionKey();
        loadMessagesFromDb();
    }

    /**
     * Only the row ids of this session's stored records go into messageIds; the records are not
     * added to the message list. An empty result leaves the map empty.
     */
    private void loadMessagesFromDb() {

        de.greenrobot.dao.query.QueryBuilder<MessageRecord> queryBuilder = messageDao.queryBuilder();
        queryBuilder.where(MessageDao.Properties.From.eq(sessionKey), new de.greenrobot.dao.query.WhereCondition[0]);
        List<MessageRecord> messages = queryBuilder.list();
        Collections.reverse(messages);
        int index = 0;
        for (MessageRecord message2 : messages) {
            messageIds.put(index, message2.getId());
            index++;
        }
    }

    /**
     * The popup is focusable and outside-touchable, with a transparent background drawable so
     * touches outside it dismiss it. Its copy item is wired to CopyTextClickListener.
     */
    private void initLongClickPopup() {
        clipboardManager = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        View popView = inflater.inflate(R.layout.lanveria_kefu_longclick_menu_layout, null);
        longClickPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        longClickPopup.setOutsideTouchable(true);
        longClickPopup.setTouchable(true);
        longClickPopup.setFocusable(true);
        longClickPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View copyTextView = popView.findViewById(R.id.menu_copy);
        copyTextView.setOnClickListener(new CopyTextClickListener(MessageAdapter.this));
    }

    /**
     * The user label is set once, at construction. A null nickname is not equal to "", so it would
     * be shown as "null/" followed by the id.
     */
    private void initUserInfoPopup() {
        View popView = inflater.inflate(R.layout.lanveria_kefu_show_user_info, null);
        userInfoPopup = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        userInfoPopup.setOutsideTouchable(true);
        userInfoPopup.setTouchable(true);
        userInfoPopup.setFocusable(true);
        userInfoPopup.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        String nickName = chatController.getSettings().getNickname();
        String user_id = chatController.getSettings().getUserId();
        if (!"".equals(nickName)) {
            String userInfo = nickName + "/" + user_id;
            TextView showUserInfo = (TextView) popView.findViewById(R.id.show_user_info);
            showUserInfo.setText(userInfo);
        }
    }

    /**
     * Keeps the text before the reconnect phrase, adds two non-breaking spaces, and appends the
     * phrase; any text after the phrase is not kept. Example: "Lost link. P now" with phrase P
     * becomes "Lost link. " plus the spaces plus P. The caller has already checked that the phrase
     * is present.
     */
    private boolean appendReconnectLink(TextView tv, ChatMessage message, String newText, String reconnectMessage) {
        int start = newText.indexOf(reconnectMessage);

        if (start > (start + reconnectMessage.length())) {
            return false;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString spanableInfo2 = new SpannableString(reconnectMessage);

        String preText = newText.substring(0, start);

        // Once the message's options are disabled, the phrase is only recoloured with the clicked
        // colour and gets no NetworkRetrySpan.
        if (message.isOptionDisabled()) {
            tv.setClickable(false);

            ForegroundColorSpan colorSpan = new ForegroundColorSpan(baseActivity.getResources().getColor(R.color.lanveria_kefu_robot_msg_clicked));
            spanableInfo2.setSpan(colorSpan, 0, reconnectMessage.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            spanableInfo2.setSpan(new NetworkRetrySpan(message), 0, reconnectMessage.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        ssb.append(spanableInfo2);

        String getHtmlText = "&nbsp;&nbsp;";
        Spanned childSpan = Html.fromHtml(getHtmlText);
        tv.setText((Spanned) TextUtils.concat(preText, childSpan, ssb));
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        return true;
    }

    /**
     * Returns true only when a local path is set and the file exists there; in every other case it
     * returns false, after starting a download if the conditions below hold.
     */
    private boolean checkIfFileExist(ChatMessage message, MessageType type) {
        File file = null;

        if (!TextUtils.isEmpty(message.getLocalFilePath(baseActivity))) {
            file = new File(message.getLocalFilePath(baseActivity));
        }

        if ((file != null) && (file.exists())) {
            return true;
        } else {
            // Download the remote file to the local path, once: a download already running or
            // failed is not started again by the rebinds it causes.
            if (!TextUtils.isEmpty(message.getRemoteUrl()) && message.getAction() != ChatMessage.MessageAction.INPROGRESS
                    && message.getAction() != ChatMessage.MessageAction.FAIL) {
                File target = new File(message.getLocalFilePath(baseActivity));
                GetRequestBuilder request = DownloadManager.newGetRequest();
                request.url(message.getRemoteUrl());
                request.build().execute(new FileDownloadCallback(this, target.getParent(), target.getName(), message));
            }
            return false;
        }
    }

    /**
     * Sent robot rows show the chosen option as a text bubble and follow the text state handling,
     * except that RESEND falls to the default send. Received rows parse the content as JSON and
     * choose a plain title, a button menu or inline links.
     */
    private void bindRobotMessage(ChatMessage message, ViewHolder holder, int position) {
        if (message.direction == MessageDirection.SEND) {
            holder.contentView.setTag(message);
            holder.contentView.setOnLongClickListener(this);
            Spannable spannable = EmotionManager.parseEmotions(baseActivity, message.getContent());
            ((TextView) holder.contentView).setText(spannable, TextView.BufferType.SPANNABLE);
            // There is no RESEND case here, so a RESEND robot option goes through sendMessage and
            // is saved again.
            switch (message.action) {
                case SUCCESS:
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    return;
                case INPROGRESS:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    sendMessage(message, holder);
                    return;
            }
            holder.statusIcon.setVisibility(View.GONE);
        } else {
            // The robot container carries the message as its tag, so a long press on it can copy
            // the message.
            holder.robotContainer.setTag(message);
            holder.robotContainer.setOnLongClickListener(this);
            Log.d(TAG, "Robot message:" + message.getContent());
            try {
                String content = message.getContent();
                JSONObject object = new JSONObject(content);
                String linkes = object.optString(UrlConfig.linksKey);
                Log.d(TAG, "Robot message linkes:" + linkes);

                // text message
                if (TextUtils.isEmpty(linkes) || "null".equals(linkes)) {
                    // optString returns "" for a missing key and "null" for a JSON null; both mean
                    // there are no options. The footer is shown, or the head when the footer is
                    // empty.
                    holder.linksContainer.setVisibility(View.GONE);
                    int drawablePadding = 15;
                    String foot = object.optString(UrlConfig.footKey);
                    String nFoot = TextUtils.isEmpty(foot) ? object.optString(UrlConfig.headKey) : foot;
                    drawablePadding = DensityUtil.dipToPx(baseActivity, drawablePadding);
                    holder.titleView.setPadding(0, drawablePadding, 0, drawablePadding);
                    holder.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    holder.titleView.setText(Html.fromHtml(nFoot));
                } else {
                    holder.linksContainer.setVisibility(View.VISIBLE);
                    JSONArray linkesArray = new JSONArray(linkes);
                    int size = linkesArray.length();

                    if (size > 0) {
                        String menuJson = linkesArray.getString(0);
                        JSONObject firstLink = new JSONObject(menuJson);
                        int linkType = firstLink.getInt(UrlConfig.typeKey);

                        // The first link's type and the number of links decide the layout. Types
                        // 1, 2 and 11, type 31 with exactly 3 links, and type 21 with exactly 2
                        // links get the button menu. For example, 4 links of type 31 get inline
                        // links instead.
                        if ((linkType == 1) || (linkType == 2) || (linkType == 11) || ((size == 3) && (linkType == 31)) || ((size == 2) && (linkType == 21))) {
                            holder.titleView.setText(object.getString(UrlConfig.headKey));
                            buildRobotMenu(message, holder.linksContainer, linkesArray, linkType);
                        } else if ((linkType == 31) || (linkType == 21)) {
                            holder.linksContainer.setVisibility(View.GONE);
                            holder.titleView.setPadding(0, 15, 0, 15);
                            holder.titleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            String head = object.getString(UrlConfig.headKey);
                            setRobotLinks(holder.titleView, head, linkesArray);
                        }
                    }
                }
            } catch (JSONException e) {
                // Not an answer with options but a plain notice, such as the queue position.
                holder.linksContainer.setVisibility(View.GONE);
                holder.titleView.setText(message.getContent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binding waits until the local voice file exists. The length is then shown in seconds with ''
     * and used to size the bubble. The bubble's tag is the row position, not the message.
     */
    private void bindVoiceMessage(final ChatMessage message, final ViewHolder holder, int position, View convertView) {
        if (!checkIfFileExist(message, MessageType.VOICE)) {
            Log.d("lanveria_kefu", "handleVoiceMessage checkIfFileExist result : false");
            return;
        }

        holder.progressText.setText(message.getVoiceLength() + "''");
        holder.contentView.setTag(position);
        setVoiceBubbleWidth(holder, message.getVoiceLength());
        // a received voice is marked unread until it is played
        if (holder.unreadIcon != null) {
            // unreadIcon is null when the row's layout has no such view, which is why it is
            // checked.
            holder.unreadIcon.setVisibility(message.getBooleanExtra("listened", false) ? View.GONE : View.VISIBLE);
        }

        holder.contentView.setOnClickListener(new MessageItemClickListener(MessageAdapter.this, message, holder));
        // Sent voice rows use the same state handling as images, except that FAIL and RESEND
        // return before the status icon is hidden.
        if (message.direction == MessageDirection.SEND) {
            switch (message.action) {
                case SUCCESS:
                    holder.progressBar.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.progressBar.setVisibility(View.GONE);
                    holder.statusIcon.setVisibility(View.VISIBLE);
                    return;
                case RESEND:
                    if (TextUtils.isEmpty(message.getRemoteUrl())) {
                        uploader.uploadMessageFile(message, new File(message.getLocalFilePath(baseActivity)), MessageType.VOICE);
                    } else {
                        resendMessage(message, holder);
                    }
                    return;
                case INPROGRESS:
                    holder.progressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    sendMessage(message, holder);
                    return;
            }
            holder.statusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Static, and holding only a weak reference, so queued messages do not keep a discarded
     * adapter alive. Codes: 0 notifies, 1 selects the last row, and 2 selects the position in
     * arg1.
     */
    private static final class MessageHandler extends Handler {
        private WeakReference<MessageAdapter> adapterRef;

        public MessageHandler(MessageAdapter adapter) {
            adapterRef = new WeakReference<MessageAdapter>(adapter);
        }

        // notify adapter
        private void notifyAdapter() {
            // One read of the reference: it may be cleared between two.
            MessageAdapter adapter = adapterRef != null ? adapterRef.get() : null;
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

        @Override
        public void handleMessage(Message msg) {

            // Once the adapter has been collected, queued messages are dropped.
            MessageAdapter adapter = adapterRef != null ? adapterRef.get() : null;
            if (adapter != null) {
                int msgId = msg.what;

                switch (msgId) {
                    case 0:
                        notifyAdapter();
                        break;
                    case 1:
                        // scroll to the last message
                        if (adapter.activity instanceof BaseActivity) {
                            ListView listView = ((BaseActivity) adapter.activity).getListView();
                            // The size check keeps an empty list from selecting -1.
                            if (adapter.messages.size() > 0)
                                listView.setSelection(adapter.messages.size() - 1);
                        }

                        break;
                    case 2:
                        int position = msg.arg1;

                        if (adapter.activity instanceof BaseActivity) {
                            ListView listView = ((BaseActivity) adapter.activity).getListView();
                            listView.setSelection(position);
                        }

                        break;
                }
            }
        }
    }

    /**
     * Each field's meaning depends on the row type: contentView is a TextView for text but the
     * bubble layout for voice, robotContainer is the file container on file rows, and progressText
     * is the length on voice and video rows. Fields the type does not use stay null.
     */
    public static class ViewHolder {
        ImageView ivPicture;
        View contentView;
        ProgressBar progressBar;
        ImageView statusIcon;
        ImageView avatarView;
        TextView userIdView;
        ImageView callStatusButton;
        TextView progressText;
        TextView sizeView;
        LinearLayout statusContainer;
        LinearLayout robotContainer;
        ImageView unreadIcon;
        TextView fileNameView;
        TextView fileSizeView;
        TextView fileStateView;
        TextView titleView;
        LinearLayout linksContainer;
	}

    /**
     * An inner class, so it can reach baseActivity and this adapter's notifyDataSetChanged.
     */
    private class NetworkRetrySpan extends ClickableSpan {
        private ChatMessage message;

        public NetworkRetrySpan(ChatMessage message) {
            this.message = message;
        }

        @Override
        public void onClick(View widget) {
            Log.d(TAG, "--------------onClick go in networkstat:" + NetworkUtil.isOnline(baseActivity));

            // When offline, a toast is shown and the message is left unchanged, so the link stays
            // tappable.
            if (!NetworkUtil.isOnline(baseActivity)) {

                String msg = baseActivity.getResources().getString(R.string.lanveria_kefu_network_exception_tip);
                Toast.makeText(baseActivity, msg, Toast.LENGTH_LONG).show();
            } else {
                // When online, the message is flagged as loading before the session reconnects,
                // and the rebind then shows that flag.
                message.setLoading(true);
                baseActivity.reconnectSession();
                notifyDataSetChanged();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) { //修改样式，去下划线
            Log.d(TAG, "--------------updateDrawState");
            super.updateDrawState(ds);
            ds.setColor(baseActivity.getResources().getColor(R.color.lanveria_kefu_robot_msg_normal));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }
    }

    /**
     * On a tap: if self-service is unavailable, a toast is shown. An option whose text contains
     * the leave-message string opens comments. Any other option is recoloured and added as a new
     * sent ROBOT message.
     */
    class RobotLinkSpan extends ClickableSpan {
        private String rawJson;
        private String content;

        public RobotLinkSpan(String json, String content) {
            this.rawJson = json;
            this.content = content;
        }

        @Override
        public void onClick(View widget) {
            TextView menuButton = (TextView) widget;

            Log.d(TAG, "--------------NoLinearSpan click go in:" + menuButton.getText() + ";content=" + content);
            if (chatController.isSelfServiceUnavailable()) {
                ToastUtil.showToast(baseActivity,
                        baseActivity.getString(R.string.lanveria_kefy_self_service_not_available),
                        Toast.LENGTH_SHORT);
            } else {
                String laeveMsg = activity.getResources().getString(R.string.lanveria_kefu_leave_message);
                if(!content.contains(laeveMsg)) {
                    menuButton.setTextColor(activity.getResources().getColor(R.color.lanveria_kefu_robot_msg_clicked));
                    // The packet carries the session id, the settings header, the current time as
                    // sequence id, and the option's raw JSON as the body.
                    ServiceDomainProto.SeqMessage.SeqMessageBuilder builder = ServiceDomainProto.SeqMessage.newBuilder();
                    builder.setSessionId(chatController.getSessionId());
                    builder.setHeader(chatController.getSettings().getHeader());
                    builder.setSeqId(System.currentTimeMillis());
                    // The wire type is the enum position counted from 1, sent as a decimal string,
                    // so reordering MessageType changes what is sent.
                    int type = MessageType.ROBOT.ordinal() + 1;
                    builder.setType(type + "");
                    builder.setMsg(rawJson);

                    ServiceDomainProto.SeqMessage packet = builder.build();
                    ChatMessage chatMessage = new ChatMessage(
                            packet.toByteArray());
                    chatMessage.setContent(content);
                    chatMessage.setType(MessageType.ROBOT);
                    chatMessage.setTimestamp(System.currentTimeMillis());
                    chatMessage.direction = MessageDirection.SEND;
                    // Appended without an action or a database save. The new row is then bound by
                    // the sent branch of bindRobotMessage, whose state handling decides whether it
                    // is sent.
                    messages.add(chatMessage);
                    notifyDataSetChanged();
                } else {
                    ((BaseActivity) activity).openComments();
                }
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(baseActivity.getResources().getColor(R.color.lanveria_kefu_robot_msg_normal));
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }

    }

    /**
     * Resets the adapter's own player so it can take a new data source. Returning false also leads
     * MediaPlayer to call its completion listener, if one is set.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mediaPlayer.reset();
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        // Only the text bubble and the robot container react; both carry a ChatMessage tag. Voice
        // bubbles are tagged with an Integer but have a different id, so they never reach the
        // cast.
        if ((view.getId() == R.id.tv_chatcontent) || (view.getId() == R.id.ll_chatcontent)) {

            dismissLongClickPopup();

            pendingCopyMessage = (ChatMessage) view.getTag();
            if (!TextUtils.isEmpty(pendingCopyMessage.getText())) {
                // The popup sits above the view: x is half the width minus 50px, and y is minus
                // the height and 30dp. Example: a 300×120px view at density 3 gives an offset of
                // (100, -210).
                longClickPopup.showAsDropDown(view, view.getWidth() / 2 - 50,
                        -(view.getHeight() + DensityUtil.dipToPx(baseActivity, 30)));
            } else {
                Log.e(TAG, "copy text is null.");
            }
        }
        // Reports the long press as not consumed.
        return false;
    }
}
