package com.lanveria.customer.service.transport;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One chat message: the MQTT message that carries it (its payload is the encoded protobuf) and the
 * bubble the chat list shows.
 */
public class ChatMessage extends MqttMessage {

    /** The wire code of a type is its ordinal plus one. */
    public enum MessageType {
        TXT, IMAGE, VOICE, ROBOT, LOCATION, VIDEO, FILE, HINT, SPLIT;

        public int getCode() {
            return ordinal() + 1;
        }

        public static MessageType fromValue(int code) {
            return values()[code - 1];
        }
    }

    public enum MessageDirection {
        SEND, RECEIVE;

        public static MessageDirection fromValue(int value) {
            return values()[value];
        }
    }

    public enum MessageAction {
        CREATE, INPROGRESS, SUCCESS, FAIL, RESEND;

        public static MessageAction fromValue(int value) {
            return values()[value];
        }
    }

    public enum MessageCallback {
        Chat
    }

    public MessageAction action = MessageAction.CREATE;
    public MessageDirection direction = MessageDirection.SEND;
    private MessageType type = MessageType.TXT;
    private String content = "";
    private String text;
    private long time;
    private long timestamp;
    private long seqId;
    private Uri uri;
    private Uri localUri;
    private String localPath;
    private String remoteUrl;
    private String remoteFile;
    private long voiceLength;
    private int progress;
    private boolean offline;
    private boolean robot;
    private boolean loading;
    private boolean clicked;
    private String gameGid;
    private String userName;
    private final Map<String, Boolean> extras = new HashMap<>();
    private List<Integer> clickedIndexes = new ArrayList<>();

    public ChatMessage() {
        super();
    }

    public ChatMessage(byte[] payload) {
        super(payload);
    }

    public MessageType getType() {
        return type;
    }

    public void setType(MessageType type) {
        this.type = type;
    }

    public MessageDirection getDirection() {
        return direction;
    }

    public void setDirection(MessageDirection direction) {
        this.direction = direction;
    }

    public MessageAction getAction() {
        return action;
    }

    public void setAction(MessageAction action) {
        this.action = action;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? null : content.toString();
    }

    /** A voice message's content is its length in seconds. */
    public void setContent(int seconds) {
        this.content = String.valueOf(seconds);
        this.voiceLength = seconds;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getTime() {
        return time;
    }

    /** The time of a message is also its timestamp. */
    public void setTime(long time) {
        this.time = time;
        this.timestamp = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** A received message's time as the server ordered it (its seq id), else its own time. */
    public long getRemoteTimestamp() {
        return seqId != 0 ? seqId : timestamp;
    }

    /** The message's id (getId) is its row id in the local store. */
    public void setId(Long id) {
        setId(id == null ? 0 : id.intValue());
    }

    public long getSeqId() {
        return seqId;
    }

    public void setSeqId(long seqId) {
        this.seqId = seqId;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /** The file on this device: the downloaded path, else the local uri's path. */
    public String getLocalFilePath(Context context) {
        if (!TextUtils.isEmpty(localPath)) {
            return localPath;
        }
        Uri source = getSourceUri();
        return source != null ? source.getPath() : null;
    }

    /** An image shows from its local file when there is one, else from its download URL. */
    public String getImageUrl() {
        String path = getLocalFilePath(null);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            return Uri.fromFile(new File(path)).toString();
        }
        return remoteUrl;
    }

    public Uri getSourceUri() {
        return localUri != null ? localUri : uri;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setRemoteFile(String remoteFile) {
        this.remoteFile = remoteFile;
    }

    public long getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setRobot(boolean robot) {
        this.robot = robot;
    }

    public void setGameGid(String gameGid) {
        this.gameGid = gameGid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void putExtra(String name, boolean value) {
        extras.put(name, value);
    }

    public boolean getBooleanExtra(String name, boolean defaultValue) {
        Boolean value = extras.get(name);
        return value != null ? value : defaultValue;
    }

    /** Text that is shown as a hint line rather than a bubble. */
    public boolean isSpecialText() {
        return type == MessageType.HINT;
    }

    public List<Integer> getClickedIndexes() {
        return clickedIndexes;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setSelectedIndexes(Integer[] indexes) {
        clickedIndexes = new ArrayList<>(Arrays.asList(indexes));
    }

    /** A robot question whose one-shot option was clicked takes no more clicks. */
    public boolean isOptionDisabled() {
        return clicked;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
