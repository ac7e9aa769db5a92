/*
 * Runs the VIP customer-service chat screen, where text, emotion faces, pictures and hold-to-talk
 * voice clips are composed and handed to the chat adapter and record store. onCreate finds the
 * views, binds this activity as the click, touch, page and item listener, fills the message list,
 * then builds the voice recorder. Pressing the record button goes through startRecording and
 * startVoiceRecord, and releasing it goes through stopRecordAndReset and finishVoiceRecord.
 * recordFileName, recordStartTime and the shared handler tie those steps together. Pictures return
 * through onActivityResult into uploadFile, and text goes through sendMessage into
 * recordStore.publishMessage.
 */
package com.lanveria.customer.service.activity;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.R;
import com.lanveria.customer.service.adapter.GridPagerAdapter;
import com.lanveria.customer.service.comments.LanveriaKefuCommentsActivity;
import com.lanveria.customer.service.complain.LanveriaKefuComlainActivity;
import com.lanveria.customer.service.dialog.RateDialog;
import com.lanveria.customer.service.inform.LanveriaKefuInformActivity;
import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.record.LanveriaKefuIMRecorderService;
import com.lanveria.customer.service.record.RecordSession;
import com.lanveria.customer.service.record.VoiceRecorder;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.AppEnv;
import com.lanveria.customer.service.util.AudioDuration;
import com.lanveria.customer.service.util.ChatNameUtil;
import com.lanveria.customer.service.util.DensityUtil;
import com.lanveria.customer.service.util.EmotionManager;
import com.lanveria.customer.service.util.FileStorage;
import com.lanveria.customer.service.util.ImageUtils;
import com.lanveria.customer.service.util.Permissions;
import com.lanveria.customer.service.util.ResourceHelper;
import com.lanveria.customer.service.widget.PullToRefreshListView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Both VoiceRecordListener callbacks are empty, so recorder state reaches this screen only through
 * getState polling and the RecordStateReceiver updates.
 */
public class VipChatActivity extends BaseActivity implements VoiceRecorder.VoiceRecordListener {
    
    RelativeLayout inputBar ;
    RelativeLayout menuBar ;
    RelativeLayout emotionLayout ;
    LinearLayout plusLayout ;

    private Button showMenuButton;
    private Button voiceButton;
    private Button emotionButton;
    Button plusButton;
    private Button recordVoiceButton;
    private Button hideMenuButton;

    EditText inputEditText;

    private ViewPager emotionPager; // 包含表情的viewpager
    private LinearLayout voiceHintView;

    private ImageButton pickPictureButton;
    private ImageButton takePictureButton;

    private ImageView voiceAmpView;
    private View verticalLine;

    private LinearLayout voiceHintLayout;
    private LinearLayout voiceCancelLayout;
    private LinearLayout voiceShortLayout;
    private LinearLayout voiceLongLayout;

    private LinearLayout voiceTextRecordLayout;
    private LinearLayout voiceTextCancelLayout;
    private LinearLayout voiceTextShortLayout;
    private LinearLayout voiceTextLongLayout;
    View plusBottomLine;
    View plusBottomLine2;
    /**
     * The emotion page now shown. onPageSelected writes it and onItemClick reads it to turn a grid
     * position into an emotion index at 21 cells per page.
     */
    private int pageIndex;
    /**
     * Static reference to the live screen, set in onCreate and cleared in onDestroy.
     */
    private static VipChatActivity instance;
    VoiceRecorder voiceRecorder ;
    /**
     * Wall-clock time of the accepted ACTION_DOWN on the record button, which finishVoiceRecord
     * subtracts from the release time.
     */
    private long recordStartTime;
    /**
     * Base name of the current clip without extension. startVoiceRecord writes it with ".amr", and
     * finishVoiceRecord and cancelVoiceRecord rebuild the same path from it, so all three must
     * agree on the suffix.
     */
    private String recordFileName;
    private RecordSession recordSession;
    /**
     * The only value startVoiceRecord accepts; any other value makes it throw
     * IllegalArgumentException, and onResume restores it after a pause.
     */
    private String outputMimeType = "audio/amr";
    /**
     * Set by onPause and read then cleared by onResume, so the mime-type reset there only happens
     * on a resume that follows a pause.
     */
    private boolean wasPaused = false;
    /**
     * Set, together with storageErrorMessage, when startVoiceRecord finds external storage
     * unmounted or the record session unavailable; in both cases no recording starts.
     */
    boolean storageError = false;
    private String storageErrorMessage = null;
    /**
     * -1 means no size limit; onPause and startVoiceRecord test against it.
     */
    private long maxRecordSize = -1L;
    /**
     * Storage mount/eject receiver. It stays null until registerMediaReceiver creates it, and
     * onDestroy unregisters it and nulls it again.
     */
    private BroadcastReceiver mediaReceiver = null;

    private String picturePath;
    /**
     * Target of the camera capture. takePicture sets it and the request-100 branch of
     * onActivityResult reads it back, because the camera result carries no data of its own.
     */
    private Uri photoUri;
    private long recordEndTime;
    /**
     * Whole seconds of the last clip, written by finishVoiceRecord before its length checks, so
     * rejected clips also update it.
     */
    private int recordSeconds;

    /**
     * Created with the activity on its thread. amplitudeTask is posted here, and onDestroy clears
     * every callback and message on it.
     */
    Handler handler = new Handler();
    TextWatcher inputWatcher = new VipChatInputWatcher(this);

    /**
     * Moves a view from one full height below its position up to its place; setAnimationDurations
     * makes it last 300 ms.
     */
    Animation slideUpAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
    /**
     * The reverse of slideUpAnimation: from its place down by its own height. onClick attaches a
     * new animation listener to it before each run.
     */
    private Animation slideDownAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);

    /**
     * Time of the last ACTION_DOWN on the record button; 0 means no press yet, which turns off the
     * 800 ms check for the first press.
     */
    private long lastTouchTime = 0;
    private Runnable stopRecordTask = new StopRecordTask(this);

    /**
     * Posted 300 ms after recording starts and removed by stopRecordAndReset and onDestroy.
     */
    Runnable amplitudeTask = new AmplitudeUpdateTask(this);
    private VipChatActivity.RecordStateReceiver recordReceiver;

    /**
     * Builds the recorder objects. It runs last in onCreate, so recordReceiver exists before
     * onResume registers it.
     */
    private void initRecorder() {
        voiceRecorder = new VoiceRecorder(this);
        voiceRecorder.setRecordListener(this);
        recordReceiver = new VipChatActivity.RecordStateReceiver();
        recordSession = new RecordSession();
        // registerMediaReceiver ignores repeat calls because it checks for an existing receiver
        // first.
        registerMediaReceiver();

        // Hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    /**
     * Empty: recorder state changes are not acted on here.
     */
    @Override
    public void onRecordStateChanged(int state) {
    }

    @Override
    public void onRecordErrorChanged(int errorCode) {
    }

    /**
     * The level is truncated to int, and 0 to 5 pick images amp1 to amp6. Every other value,
     * including 6 and above and anything at or below -1, shows amp7. For example 2.9 becomes 2 and
     * shows amp3, -0.5 becomes 0 and shows amp1, and -1.5 becomes -1 and shows amp7.
     */
    void showVoiceAmplitude(double amplitude) {
        switch ((int)amplitude) {
            case 0:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp1"));
                break;
            case 1:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp2"));
                break;
            case 2:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp3"));
                break;
            case 3:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp4"));
                break;
            case 4:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp5"));
                break;
            case 5:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp6"));
                break;
            default:
                voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp7"));
        }
    }
    /**
     * Refreshes and scrolls the message list first, then gives the file and its message type to
     * recordStore. Voice clips and both picture paths end up here.
     */
    void uploadFile(File filename, ChatMessage.MessageType type) {
        Log.d("VipChatActivity", "uploadVoiceFile FileUploadCallback file:" + filename.getName());
        this.chatAdapter.refreshAndScroll();
        this.recordStore.uploadFile(filename, type);
    }
    /**
     * Decides what happens to a clip after release and always returns false to onTouch. A missing
     * file or a release above the button leaves nothing to send. Otherwise the clip must last
     * between 1 and 60 whole seconds, or its file is deleted and the short or long hint is shown.
     */
    private boolean finishVoiceRecord(MotionEvent event) {
        File file = new File(FileStorage.getVoiceDir(this),recordFileName+".amr");
        if(!file.exists()){
            Log.d("lanveria_kefu","record file is not exit,error。。。。");
            return false;
        }
        // releasing above the button cancels the recording
        if (event.getY() < 0) {
            file.delete();
        } else {
            // The cast applies to the millisecond difference before the integer division, so 1999
            // ms gives 1 second and 999 ms gives 0.
            recordEndTime = System.currentTimeMillis();
            recordSeconds = (int)(recordEndTime - recordStartTime) / 1000;
            Log.d("lanveria_kefu","record audio time:"+recordSeconds+";acture length="+AudioDuration.getDuration(file));
            setRecordSeconds(recordSeconds);
            // Below 1 second, that is under 1000 ms, the short hint is shown and the file is
            // removed.
            if (recordSeconds < 1) {
                voiceShortLayout.setVisibility(View.VISIBLE);
                voiceTextShortLayout.setVisibility(View.VISIBLE);
                voiceHintLayout.setVisibility(View.INVISIBLE);
                voiceTextRecordLayout.setVisibility(View.INVISIBLE);
                voiceCancelLayout.setVisibility(View.INVISIBLE);
                voiceTextCancelLayout.setVisibility(View.INVISIBLE);
                voiceTextLongLayout.setVisibility(View.INVISIBLE);
                voiceLongLayout.setVisibility(View.INVISIBLE);
                file.delete();
                return false;
            }
            // Above 60 seconds, which means 61000 ms or more since 60999 ms still gives 60, the
            // long hint is shown and the file is removed.
            if (recordSeconds > 60) {
                voiceHintLayout.setVisibility(View.GONE);
                voiceCancelLayout.setVisibility(View.INVISIBLE);
                voiceTextRecordLayout.setVisibility(View.INVISIBLE);
                voiceTextCancelLayout.setVisibility(View.INVISIBLE);
                voiceLongLayout.setVisibility(View.VISIBLE);
                voiceTextLongLayout.setVisibility(View.VISIBLE);
                voiceShortLayout.setVisibility(View.INVISIBLE);
                voiceTextShortLayout.setVisibility(View.INVISIBLE);
                file.delete();
                return false;
            }
            // An accepted clip is handed to VoiceFileLoader 200 ms later on a fresh Handler of the
            // current thread, not the shared handler, so onDestroy's clearing does not cancel it.
            new Handler().postDelayed(new VoiceFileLoader(this, file), 200L);
        }
        return false;
    }

    /**
     * Both panel slides last 300 ms. initViews calls this first, before any animation can start.
     */
    private void setAnimationDurations() {
        this.slideUpAnimation.setDuration(300L);
        this.slideDownAnimation.setDuration(300L);
    }

    /**
     * Looks up every view through ResourceHelper by resource name, except the message list, which
     * uses R.id.list. It must run before initContent, which uses listView, and it ends with
     * bindListeners, which uses the buttons found here.
     */
    private void initViews() {
        setAnimationDurations();
        initTitleBar();
        this.inputBar = (RelativeLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_bottom_inputbar"));
        this.menuBar = (RelativeLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_bottom_menubar"));

        this.inputEditText = (EditText)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_edittext"));
        this.showMenuButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_showmenu"));
        this.emotionButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_emotionbtn"));
        this.voiceButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_voice"));
        this.recordVoiceButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_recordvoicebtn"));
        this.plusButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_plus"));
        this.hideMenuButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_menubar_hidemenu"));
        this.complainButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_1"));
        this.informButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_2"));
        this.commentButton = (Button)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_3"));

        this.emotionLayout = (RelativeLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotion_relativelayout"));
        this.plusLayout = (LinearLayout) this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_plus_relativelayout"));
        this.emotionPager = (ViewPager)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotion_viewpager"));
        // The pager pages come from EmotionManager, and this activity is the page-change listener
        // that keeps pageIndex and the indicator dots in step.
        GridPagerAdapter adapter = new GridPagerAdapter(EmotionManager.getInstance(this).getPages());
        this.emotionPager.setAdapter(adapter);
        this.emotionPager.setOnPageChangeListener(this);

        this.pageIndicator1 = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotionview_pageindicator_imageview_1"));
        this.pageIndicator2 = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotionview_pageindicator_imageview_2"));
        this.pageIndicator3 = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotionview_pageindicator_imageview_3"));
        this.pageIndicator4 = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotionview_pageindicator_imageview_4"));
        this.pageIndicator5 = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_emotionview_pageindicator_imageview_5"));

        this.pickPictureButton = (ImageButton)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_plus_pick_picture_btn"));
        this.takePictureButton = (ImageButton)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_plus_take_picture_btn"));
        this.listView = (PullToRefreshListView)this.findViewById(R.id.list);

        this.voiceHintView = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hintview"));
        this.voiceAmpView = (ImageView)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_amp"));
        this.voiceHintLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_layout"));
        this.voiceCancelLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_cancel_layout"));
        this.voiceShortLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_short_layout"));
        this.voiceTextRecordLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_text_record_layout"));
        this.voiceTextCancelLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_text_cancel_layout"));
        this.voiceTextShortLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_text_short_layout"));
        this.voiceTextLongLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_text_long_layout"));
        this.voiceLongLayout = (LinearLayout)this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_voice_record_hint_long_layout"));
        this.plusBottomLine = this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_plus_bottomline"));
        this.plusBottomLine2 = this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_plus_bottomline2"));
        this.verticalLine = this.findViewById(ResourceHelper.getInstance(this).getId("appkefu_inputbar_verticalline"));
        // bindListeners comes last because it dereferences every button looked up above.
        this.showPageIndicators();
        this.bindListeners();
    }

    /**
     * Creates a TXT message with CREATE action from the raw text, then publishes it together with
     * the form of the text that EmotionManager.replaceEmotions returns.
     */
    private void sendTextMessage(String text) {
        Log.d("VipChatActivity", "publish message: " + text);
        ChatMessage message = this.recordStore.createMessage(text, ChatMessage.MessageAction.CREATE, ChatMessage.MessageType.TXT);
        this.recordStore.publishMessage(message, EmotionManager.replaceEmotions(this, text));
    }

    /**
     * Restyles the shared top bar for the VIP look: background color, back icon, a fixed opaque
     * ARGB text color and a bold title.
     */
    private void initTitleBar() {
        View actionbar = findViewById(R.id.lanveria_kefu_top_title_backbar);
        actionbar.setBackgroundColor(getResources().getColor(R.color.lanveria_kefu_top_bar_vip_bg));
        ImageView backBtn = (ImageView) actionbar.findViewById(R.id.lanveria_kefu_top_title_back_btn);
        backBtn.setBackgroundResource(R.drawable.lanveria_kefu_title_vip_back);
        TextView backTxt = (TextView) actionbar.findViewById(R.id.lanveria_kefu_top_title_back_txt);
        backTxt.setTextColor(0xfff4c392);
        TextView title = (TextView)actionbar.findViewById(R.id.lanveria_kefu_top_title_name);
        title.setText(getResources().getString(R.string.lanveria_kefu_chat_vip_title));
        title.getPaint().setFakeBoldText(true);
        title.setTextColor(0xfff4c392);
    }

    /**
     * Recording starts only when requestPermission returns true. amplitudeTask then runs 300 ms
     * later unless stopRecordAndReset removes it first.
     */
    private void startRecording(String fileName) {
        // Request code 0 has no case in onRequestPermissionsResult, so granting the microphone
        // here does not start a recording by itself; the user has to press again.
        if (Permissions.requestPermission(this, Manifest.permission.RECORD_AUDIO, 0, true)) {
            this.startVoiceRecord(this.recordFileName);
            this.handler.postDelayed(amplitudeTask, 300L);
        }
    }

    /**
     * This activity handles clicks for all buttons. The record button also gets the touch listener
     * that drives press-and-hold recording.
     */
    private void bindListeners() {
        this.showMenuButton.setOnClickListener(this);
        this.voiceButton.setOnClickListener(this);
        this.recordVoiceButton.setOnClickListener(this);
        this.plusButton.setOnClickListener(this);
        this.recordVoiceButton.setOnTouchListener(this);
        this.emotionButton.setOnClickListener(this);
        this.hideMenuButton.setOnClickListener(this);
        this.complainButton.setOnClickListener(this);
        this.informButton.setOnClickListener(this);
        this.commentButton.setOnClickListener(this);
        this.pickPictureButton.setOnClickListener(this);
        this.takePictureButton.setOnClickListener(this);
        this.inputEditText.addTextChangedListener(this.inputWatcher);
        // Tapping the text field goes to its own listener instead of onClick.
        this.inputEditText.setOnClickListener(new VipChatDismissClickListener(this));
    }


    /**
     * Asks the chat adapter to load its message history again.
     */
    final void reloadMessages() {
        this.chatAdapter.refreshHistory();
    }

    private void initContent() {
        this.initExtras();
        this.initListView();
    }

    private void initExtras() {
    }

    /**
     * The adapter is attached before refreshAndScroll so the first refresh has a list to scroll.
     * Pull-to-refresh and list touches go to their own listener objects.
     */
    private void initListView() {
        this.listView.setAdapter(this.chatAdapter);
        this.listView.setOnRefreshListener(new VipChatRefreshListener(this));
        this.chatAdapter.refreshAndScroll();
        this.listView.setOnTouchListener(new VipChatTouchListener(this));
    }

    @Override
    public ListView getListView() {
        return this.listView;
    }


    /**
     * Code 99 serves both the permission request and the activity result. When the permission
     * arrives later, onRequestPermissionsResult calls this again. If no app handles ACTION_PICK,
     * nothing happens.
     */
    private void pickPicture() {
        if (Permissions.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, 99, true)) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 99);
            }
        }
    }

    /**
     * The picture name is the chat's display name, "_" and a timestamp, plus ".jpg". photoUri
     * keeps the target so onActivityResult can find the file, because the camera returns no data
     * URI.
     */
    private void takePicture() {
        if (Permissions.requestPermission(this, Manifest.permission.CAMERA, 100, true)) {
            String uuid = ChatNameUtil.getDisplayName(this.chatAdapter.getChatId()) + "_" + AppEnv.getTimestamp();
            photoUri = Uri.fromFile(new File(FileStorage.getImageFilePath(this, uuid + ".jpg")));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // from Android 7 on, file:// URIs can't be shared, so go through the FileProvider
            if (Build.VERSION.SDK_INT >= 24) {
                // From API 24 the picture goes to LanveriaKefuImage under the app's external Pictures
                // directory. The missing parent folders are created first so the camera app has a
                // place to write.
                File dir = new File(this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(),"/LanveriaKefuImage/"+uuid + ".jpg");
                File parent = dir.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                // The authority is the package name plus ".kffileprovider", and FileProvider only
                // resolves it if a provider with that authority is declared for this app.
                photoUri = FileProvider.getUriForFile(this,getApplication().getPackageName()+".kffileprovider", dir);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            // The camera app writes the full-size picture to photoUri instead of returning a
            // thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Runs when the touch is cancelled: any partial clip file is removed and the same hint layouts
     * as a too-short clip are shown.
     */
    private void cancelVoiceRecord() {
        File file = new File(FileStorage.getVoiceDir(this), this.recordFileName + ".amr");
        if (file.exists()) {
            Log.d("lanveria_kefu", "windupInvalidateRecord record file is not exit,error。。。。");
            file.delete();
        }
        this.voiceShortLayout.setVisibility(View.VISIBLE);
        this.voiceTextShortLayout.setVisibility(View.VISIBLE);
        this.voiceHintLayout.setVisibility(View.INVISIBLE);
        this.voiceTextRecordLayout.setVisibility(View.INVISIBLE);
        this.voiceCancelLayout.setVisibility(View.INVISIBLE);
        this.voiceTextCancelLayout.setVisibility(View.INVISIBLE);
        this.voiceTextLongLayout.setVisibility(View.INVISIBLE);
        this.voiceLongLayout.setVisibility(View.INVISIBLE);
    }
    /**
     * Pending stopRecordTask and amplitudeTask are removed first so neither runs against a stopped
     * recorder. The amplitude image goes back to its lowest level.
     */
    final void stopRecordAndReset() {
        this.handler.removeCallbacks(this.stopRecordTask);
        this.handler.removeCallbacks(this.amplitudeTask);
        this.voiceRecorder.stopRecording();
        this.voiceRecorder.reset();
        this.voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp1"));
    }

    /**
     * The data scheme "file" is needed because media mount broadcasts carry a file URI, and a
     * filter without a scheme does not match intents that have data.
     */
    private void registerMediaReceiver() {
        if (this.mediaReceiver == null) {
            this.mediaReceiver = new VipChatReceiver(this);
            IntentFilter iFilter = new IntentFilter();
            iFilter.addAction("android.intent.action.MEDIA_EJECT");
            iFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
            iFilter.addAction("android.intent.action.MEDIA_MOUNTED");
            iFilter.addDataScheme("file");
            this.registerReceiver(this.mediaReceiver, iFilter);
        }
    }

    /**
     * Resizes the vertical divider in the input bar to follow how many lines the text field shows.
     */
    final void updateInputBarHeight() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.verticalLine.getLayoutParams();
        int lineCount = this.inputEditText.getLineCount();
        int lineHeight = this.measureTextHeight(this.inputEditText);
        // No lines yet, as before the first layout, falls back to the same 50 dp as a plain single
        // line.
        if (lineCount != 0) {
            if (lineCount == 1) {
                // matches() must cover the whole text: either text ending with a tag from
                // appkefu_f000 to appkefu_f099, or text starting with appkefu_f100 to
                // appkefu_f105. For example "hiappkefu_f012" matches and uses the measured line
                // height, while "hi" gets 50 dp.
                Pattern pattern = Pattern.compile(".*appkefu_f0[0-9]{2}|appkefu_f10[0-5].*");
                String content = this.inputEditText.getText().toString();
                Matcher matcher = pattern.matcher(content);
                if (!matcher.matches()) {
                    params.height = DensityUtil.dipToPx(this, 50.0F);
                }
                else {
                    params.height = lineHeight;
                }
            }else if (lineCount >= 4) {
                // At exactly four lines the divider fills the input bar minus 1 dp. At five or
                // more, params keep the height they already have.
                if (lineCount == 4) {
                    params.height = this.inputBar.getHeight() - DensityUtil.dipToPx(this, 1.0F);
                }
            } else {
                params.height = lineHeight;
            }
        } else {
            // Two or three lines use the measured text height, and zero lines use 50 dp.
            params.height = DensityUtil.dipToPx(this, 50.0F);
        }
        this.verticalLine.setLayoutParams(params);
        this.verticalLine.requestLayout();
    }

    public int getRecordSeconds() {
        return recordSeconds;
    }

    /**
     * Sends the pause command of the music service broadcast, so only players listening for that
     * action react; startVoiceRecord calls it before recording.
     */
    public void pauseMusicPlayback() {
        Intent intent = new Intent("com.android.music.musicservicecommand");
        intent.putExtra("command", "pause");
        sendBroadcast(intent);
    }

    /**
     * Stops only while the adapter reports a clip playing, and it stops the adapter's selected
     * message through its current view holder.
     */
    public void stopVoicePlayback() {
        MessageAdapter chatAdapter = this.chatAdapter;
        if (chatAdapter != null && MessageAdapter.isPlaying) {
            chatAdapter.stopVoicePlayback(chatAdapter.getSelectedMessage(), this.chatAdapter.getViewHolder());
        }
    }

    /**
     * Scrolls the list before publishing, and sendTextMessage does the rest.
     */
    public void sendMessage(String text) {
        this.chatAdapter.refreshAndScroll();
        this.sendTextMessage(text);
    }

    /**
     * Stores the index for onItemClick and makes exactly one of the five dots active. Any index
     * outside 0 to 4 marks the first dot, like page 0.
     */
    @Override
    public void onPageSelected(int selectedIndex) {
        this.pageIndex = selectedIndex;

        if (selectedIndex == 0) {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
        }
        else if (selectedIndex == 1) {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
        }
        else if (selectedIndex == 2) {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
        }
        else if (selectedIndex == 3) {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
        }
        else if (selectedIndex == 4) {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
        }
        else {
            this.pageIndicator1.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_active")));
            this.pageIndicator2.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator3.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator4.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
            this.pageIndicator5.setImageDrawable(this.getResources().getDrawable(ResourceHelper.getInstance(this).getDrawableId("appkefu_page_normal")));
        }
    }

    /**
     * Clears the record session each time, then checks conditions in this order: external storage
     * mounted, session available, mime type AMR. Only when all three pass does it pause other
     * music and start an AMR_NB recording named filename plus ".amr".
     */
    public void startVoiceRecord(String filename) {
        this.recordSession.reset();
        // "mounted" is the value of Environment.MEDIA_MOUNTED; any other state blocks recording.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            this.storageError = true;
            this.storageErrorMessage = this.getResources().getString(ResourceHelper.getInstance(this).getStringId("appkefu_insert_sd_card"));
        } else if (this.recordSession.isAvailable()) {
            this.pauseMusicPlayback();
            // Throws before the recorder starts, so a wrong type fails the press instead of
            // producing a file.
            if (!TextUtils.equals("audio/amr", this.outputMimeType)) {
                throw new IllegalArgumentException("Invalid output file type requested");
            }
            this.recordSession.setBufferSize(16384);
            this.voiceRecorder.startRecord(MediaRecorder.OutputFormat.AMR_NB, filename, ".amr", false, this.maxRecordSize);
            // The session watches the output file only when a size limit is set; with -1 there is
            // nothing to enforce.
            if (this.maxRecordSize != -1L) {
                this.recordSession.attach(this.voiceRecorder.getOutputFile(), this.maxRecordSize);
            }

        } else {
            // Storage is mounted but the session reports no room, so the storage-full message is
            // prepared instead.
            this.storageError = true;
            this.storageErrorMessage = this.getResources().getString(ResourceHelper.getInstance(this).getStringId("appkefu_storage_is_full"));
        }
    }

    /**
     * Registered for the sound-recorder broadcast in onResume and unregistered in onPause. If an
     * intent has both extras, is_recording wins, and it is passed to the recorder as 1 or 0.
     */
    private class RecordStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("is_recording")) {
                int isRecording = intent.getBooleanExtra("is_recording", false) ? 1 : 0;
                VipChatActivity.this.voiceRecorder.setRecordingState(isRecording);
            } else if (intent.hasExtra("error_code")) {
                int errorCode = intent.getIntExtra("error_code", 0);
                VipChatActivity.this.voiceRecorder.setErrorCode(errorCode);
            }
        }
    }
    /**
     * The session ended while the screen is open: playback and recording stop.
     */
    public void onSessionEnded() {
        stopVoicePlayback();
        stopRecordAndReset();
    }

    public void setRecordSeconds(int recordSeconds) {
        this.recordSeconds = recordSeconds;
    }
    
    /**
     * Sets logout type 1 and stops any clip playback before the base class closes the screen.
     */
    @Override
    public void back(View view) {
        Log.d("VipChatActivity", "vip back isShouldGrade="+session.shouldShowGrade()+";logout_type="+logoutType);
        this.setLogoutType(1);
        stopVoicePlayback();
        super.back(view);
    }
    /**
     * Handles the results of pickPicture (99) and takePicture (100). A cancelled or failed result
     * stops early, and each accepted picture goes through uploadFile as an IMAGE message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        Log.d("lanveria_kefu", "resultCode = " + resultCode+" data:"+data);
        // A gallery pick needs RESULT_OK, a data intent and a non-empty path from ImageUtils, or
        // nothing is uploaded.
        if (requestCode == 99) {
            if (resultCode != RESULT_OK) {
                return;
            }
            if (data == null) {
                return;
            }
            Uri phoneUri = data.getData();
            Log.d("lanveria_kefu", "onActivityResult image fullPhotoUri:" + phoneUri);
            this.picturePath = ImageUtils.getPathFromUri(this, phoneUri, 99);
            Log.d("lanveria_kefu", "picturePath=" + this.picturePath);
            if (TextUtils.isEmpty(this.picturePath)) {
                return;
            }
            File file = new File(this.picturePath);
            this.uploadFile(file, ChatMessage.MessageType.IMAGE);
        } else if (requestCode == 100) {
            // A camera capture relies on the photoUri field set in takePicture, since the result
            // intent is not used.
            if (resultCode != RESULT_OK) {
                return;
            }
            if (photoUri == null) {
                return;
            }
            // On API 24 and up photoUri is a FileProvider content URI. Its path is cut at
            // "camera_photos" and the remainder is appended to external storage. For example, a
            // path "/camera_photos/a/b.jpg" becomes external storage plus "/a/b.jpg". A path
            // without "camera_photos" has no index 1 and throws.
            this.picturePath = photoUri.getPath();
            if (Build.VERSION.SDK_INT >= 24) {
                // the content URI path carries the file's location below the "camera_photos" root
                File file = new File(Environment.getExternalStorageDirectory()+this.picturePath.split("camera_photos")[1]);
                // The file built from the path segment after "camera_photos" is uploaded.
                this.uploadFile(file, ChatMessage.MessageType.IMAGE);
            }else{
                File file = new File(this.picturePath);
                this.uploadFile(file, ChatMessage.MessageType.IMAGE);
            }
        }
    }

    /**
     * Sends each click to its action by comparing resource ids. The show-menu and hide-menu
     * branches, and the emotion button while its panel is open, fall through to the last line,
     * which hides the emotion panel. The emotion button therefore toggles the panel.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Show-menu slides the input bar out, closes both panels and hides the keyboard. The
        // animation listener handles what happens when the slide ends.
        if (viewId == ResourceHelper.getInstance(this).getId("appkefu_inputbar_showmenu")) {
            this.slideDownAnimation.setAnimationListener(new VipChatInAnimationListener(this));
            this.inputBar.startAnimation(this.slideDownAnimation);
            this.plusLayout.setVisibility(View.GONE);
            this.emotionLayout.setVisibility(View.GONE);
            toggleKeyboard(BaseActivity.currentActivity, false);
        } else {
            if (viewId == ResourceHelper.getInstance(this).getId("appkefu_menubar_hidemenu")) {
                this.slideDownAnimation.setAnimationListener(new VipChatOutAnimationListener(this));
                this.menuBar.startAnimation(this.slideDownAnimation);
                this.plusLayout.setVisibility(View.GONE);
                this.emotionLayout.setVisibility(View.GONE);
            } else if (viewId == ResourceHelper.getInstance(this).getId("appkefu_inputbar_voice")) {
                // Toggles between the hold-to-talk button and the text field, swapping the voice
                // button icon to match. Entering voice mode also hides the keyboard and both
                // panels.
                if (this.recordVoiceButton.getVisibility() == View.GONE) {
                    toggleKeyboard(this, false);
                    this.recordVoiceButton.setVisibility(View.VISIBLE);
                    this.inputEditText.setVisibility(View.GONE);
                    this.voiceButton.setBackgroundResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_inputbar_keybtn"));
                    this.emotionLayout.setVisibility(View.GONE);
                    this.plusLayout.setVisibility(View.GONE);
                } else {
                    this.recordVoiceButton.setVisibility(View.GONE);
                    this.inputEditText.setVisibility(View.VISIBLE);
                    this.voiceButton.setBackgroundResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_inputbar_voicebtn"));
                }
                return;
            } else {
                if (viewId == ResourceHelper.getInstance(this).getId("appkefu_inputbar_emotionbtn")) {
                    // When the panel is closed, the keyboard is hidden first and VipChatFocusTask
                    // runs 300 ms later on a fresh Handler.
                    if (this.emotionLayout.getVisibility() == View.GONE) {
                        toggleKeyboard(this, false);
                        // Returning here skips the last line, which would otherwise hide the
                        // emotion panel again.
                        new Handler().postDelayed(new VipChatFocusTask(this), 300L);
                        return;
                    }
                } else if (viewId == ResourceHelper.getInstance(this).getId("appkefu_inputbar_plus")) {
                    // with text in the input box the plus button acts as the send button
                    String input = this.inputEditText.getText().toString();
                    if (!TextUtils.isEmpty(input)) {
                        this.sendMessage(input);
                        this.inputEditText.setText(null);
                        return;
                    }

                    // No text: toggles the plus panel, and opening it also leaves voice mode and
                    // closes the emotion panel.
                    if (this.plusLayout.getVisibility() == View.GONE) {
                        toggleKeyboard(this, false);
                        this.recordVoiceButton.setVisibility(View.GONE);
                        this.inputEditText.setVisibility(View.VISIBLE);
                        this.voiceButton.setBackgroundResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_inputbar_voicebtn"));
                        this.emotionLayout.setVisibility(View.GONE);
                        this.plusLayout.setVisibility(View.VISIBLE);
                    }else{
                        this.plusLayout.setVisibility(View.GONE);
                    }
                    return;
                } else {
                    // The three menu buttons share the tail below, which passes the clicked
                    // button's text as the title extra and the chat's type, "vip" or "normal".
                    Intent intent = null;
                    Button btn = null;
                    if (viewId == ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_1")) {
                        intent = new Intent(this, LanveriaKefuComlainActivity.class);
                        btn = this.complainButton;
                    }else if (viewId == ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_2")) {
                        intent = new Intent(this, LanveriaKefuInformActivity.class);
                        btn = this.informButton;
                    }else if (viewId == ResourceHelper.getInstance(this).getId("appkefu_menubar_menubtn_3")) {
                        intent = new Intent(this, LanveriaKefuCommentsActivity.class);
                        btn = this.commentButton;
                    } else {
                        // Clicks that are not menu buttons land here, and each returns before the
                        // shared intent tail that would dereference the null intent.
                        if (viewId == ResourceHelper.getInstance(this).getId("appkefu_plus_pick_picture_btn")) {
                            this.pickPicture();
                            return;
                        }

                        if (viewId == ResourceHelper.getInstance(this).getId("appkefu_plus_take_picture_btn")) {
                            this.takePicture();
                            return;
                        }

                        // The FAQ button is deliberately consumed without any action.
                        if (viewId == ResourceHelper.getInstance(this).getId("appkefu_plus_show_faq_btn")) {
                            return;
                        }

                        // Opens a rating dialog built with fixed name strings.
                        if (viewId == ResourceHelper.getInstance(this).getId("appkefu_plus_rate_btn")) {
                            new RateDialog("workGroupName", "agentName", false, this).show();
                        }

                        return;
                    }
                    // The title extra is the clicked button's label text.
                    intent.putExtra("m_menu_title_name", btn.getText());
                    intent.putExtra("m_menu_activity_type", session.isVip() ? "vip" : "normal");
                    this.startActivity(intent);
                    return;
                }
            }
        }
        // Reached only by the show-menu and hide-menu clicks and by the emotion button while the
        // emotion panel is open.
        this.emotionLayout.setVisibility(View.GONE);
    }


    /**
     * The order matters: the layout must be set before initViews looks up views, and initViews
     * must come before initContent uses listView. The recorder is built last, before the first
     * onResume registers its receiver.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("VipChatActivity", "onCreate");

        this.setContentView(R.layout.lanveria_kefu_activity_vip_chat);
        // Published as the static instance before any view setup.
        instance = this;
        initViews();

        initContent();

        // With no session, all three menu buttons stay visible. Otherwise each one is hidden when
        // the session config turns it off.
        if (session != null) {
            if(!session.getConfig().isComplainEnabled())
                complainButton.setVisibility(View.GONE);
            if(!session.getConfig().isInformEnabled())
                informButton.setVisibility(View.GONE);
            if(!session.getConfig().isCommentEnabled())
                commentButton.setVisibility(View.GONE);
        }
        initRecorder();
    }

    /**
     * Clears the static instance and all pending handler work, including amplitudeTask, and
     * unregisters the media receiver. recordReceiver is already unregistered in onPause.
     */
    @Override
    protected void onDestroy() {
        Log.d("VipChatActivity", "onDestroy");
        instance = null;
        // A null token removes every callback and message on the handler.
        handler.removeCallbacksAndMessages(null);
        if (this.mediaReceiver != null) {
            this.unregisterReceiver(this.mediaReceiver);
            this.mediaReceiver = null;
        }

        super.onDestroy();
    }

    /**
     * Turns an emotion-grid tap into a face tag in the text field. The 21st cell of each page, and
     * a face equal to EmotionManager's current face, act as delete.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each page holds 21 cells, so page 2, position 3 gives emotionId 45 and faceNo 46.
        int emotionId = this.pageIndex * 21 + position;
        Log.d("VipChatActivity", "send face.pageIndex:" + this.pageIndex + "position:" + position);

        int faceNo = emotionId + 1;
        // every 21st cell of the grid is the delete key
        if (faceNo % 21 != 0 && EmotionManager.getInstance(BaseActivity.currentActivity).getCurrentFace() != faceNo) {
            // Every tag built below is 12 characters, "appkefu_f" plus three digits, which the
            // delete branch depends on.
            String faceTag = null;
            if (emotionId < 9) {
                faceTag = "appkefu_f00" + faceNo;
            } else if (emotionId < 99) {
                // Each earlier page has one delete cell, which has no face number, so one is
                // subtracted per page before page 4. Page 1, position 0 gives emotionId 21, tens
                // 20, tag "appkefu_f021". Page 0, position 9 gives emotionId 9, tag
                // "appkefu_f010".
                int tens = emotionId;
                if (emotionId >= 21 && emotionId < 42) {
                    tens = emotionId - 1;
                } else if (emotionId >= 42 && emotionId < 63) {
                    tens = emotionId - 2;
                } else if (emotionId >= 63 && emotionId < 84) {
                    tens = emotionId - 3;
                } else if (emotionId >= 84) {
                    tens = emotionId - 4;
                }

                // tens + 1 is two digits here, so "appkefu_f0" keeps the tag at 12 characters.
                faceTag = "appkefu_f0" + (tens + 1);
            } else {
                // From emotionId 99 the face number is used with no page correction, so emotionId
                // 99 gives "appkefu_f100".
                faceTag = "appkefu_f" + faceNo;
            }

            // The drawable is picked by the raw grid index, not by the adjusted face number.
            int faceImgId = EmotionManager.getInstance(this).emotionResIds[emotionId];
            ImageSpan drawable = new ImageSpan(this.getApplicationContext(), faceImgId);
            SpannableString spannable = new SpannableString(faceTag);
            spannable.setSpan(drawable, 0, faceTag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.inputEditText.append(spannable);
        } else {
            // getSelectionStart returns -1 when the field has no cursor, and then nothing is
            // deleted.
            int selection = this.inputEditText.getSelectionStart();
            Editable editable = this.inputEditText.getText();
            if (selection >= 0) {
                // a face tag is 12 characters long and starts with "appkefu_"
                int lessPosition = selection - 12;
                // A tag can only be removed whole when at least 12 characters precede the cursor.
                // For example "hiappkefu_f003" with the cursor at 14 checks characters 2 to 14,
                // finds "appkefu_", and leaves "hi".
                if (lessPosition >= 0) {
                    char[] chars = new char[12];
                    editable.getChars(lessPosition, selection, chars, 0);
                    String tag = String.valueOf(chars);
                    if (tag.startsWith("appkefu_")) {
                        lessPosition = selection - 12;
                    } else {
                        lessPosition = selection - 1;
                    }
                } else {
                    // Fewer than 12 characters before the cursor: one character is removed, or
                    // nothing when the cursor is at the start.
                    if (selection <= 0) {
                        return;
                    }
                    lessPosition = selection - 1;
                }

                // Deletes the span worked out above, either a whole 12-character tag or a single
                // character.
                editable.delete(lessPosition, selection);
            }
        }
    }

    /**
     * Only the first back press is handled, not auto-repeats. An open emotion or plus panel is
     * closed instead of leaving; otherwise logoutType 1 is set and back runs. A handled press is
     * consumed, so the screen closes through the grade dialog or logout, not the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Log.d("VipChatActivity", "-----------onBackPressed call");
            if (this.emotionLayout.getVisibility() != View.VISIBLE && this.plusLayout.getVisibility() != View.VISIBLE) {
                this.logoutType = 1;
                back(null);
            } else {
                this.emotionLayout.setVisibility(View.GONE);
                this.plusLayout.setVisibility(View.GONE);
            }
            return true;
        }
        // Other keys, and repeated back events, are reported as not handled.
        return false;
    }

    /**
     * The recorder is stopped, and its notification cancelled, when its state is not 1 or a size
     * limit is set. Unregistering recordReceiver balances its registration in onResume. When
     * LanveriaKefuIMRecorderService.isRecording() is true the service gets action_type 3; onResume sends 4.
     */
    @Override
    protected void onPause() {
        super.onPause();

        Log.d("VipChatActivity", "onPause");

        // VoiceRecorder.RECORDING_STATE is the state the doc comment calls 1. The notification
        // with this fixed id is cancelled whenever the recorder is stopped here.
        if (this.voiceRecorder.getState() != VoiceRecorder.RECORDING_STATE || this.maxRecordSize != -1L) {
            this.voiceRecorder.stopRecording();
            NotificationManager ms = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            ms.cancel(62343234);
        }

        if (this.recordReceiver != null) {
            this.unregisterReceiver(this.recordReceiver);
        }

        // Tells the next onResume that the screen was paused.
        wasPaused = true;
        if (LanveriaKefuIMRecorderService.isRecording()) {
            Intent intent = new Intent(this, LanveriaKefuIMRecorderService.class);
            intent.putExtra("action_type", 3);
            this.startService(intent);
        }
    }

    /**
     * Re-runs the picture action once its permission is granted. An empty result array, as after
     * an interrupted request, or a denial does nothing, and request code 0 from startRecording has
     * no case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 99:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickPicture();
                }
                break;
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                }
                break;
        }
    }

    /**
     * Repairs the recorder state after a pause, registers the sound-recorder receiver again, and
     * tells the recorder service to resume with action_type 4.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Log.d("VipChatActivity", "onResume");

        // A non-AMR type left from before the pause is replaced, after resetting the recorder, so
        // startVoiceRecord will not throw.
        if (this.wasPaused && !TextUtils.equals("audio/amr", this.outputMimeType)) {
            this.voiceRecorder.reset();
            this.outputMimeType = "audio/amr";
        }

        this.wasPaused = false;
        // A recording still running must be writing a ".amr" file, or the recorder is reset. The
        // 16384-byte buffer is applied again for AMR.
        if (this.voiceRecorder.getState() == VoiceRecorder.RECORDING_STATE) {
            if (this.voiceRecorder.getOutputFile().getName().endsWith(".amr")) {
                if ("audio/amr".equals(this.outputMimeType)) {
                    this.recordSession.setBufferSize(16384);
                }
            } else {
                this.voiceRecorder.reset();
            }
        } else {
            // When not recording, a recorder whose output file has disappeared, for example after
            // deletion, is reset.
            File file = this.voiceRecorder.getOutputFile();
            if (file != null && !file.exists()) {
                this.voiceRecorder.reset();
            }
        }

        // Registered on every resume to match the unregister in each onPause.
        IntentFilter recordfilter = new IntentFilter();
        recordfilter.addAction("com.android.soundrecorder.broadcast");
        this.registerReceiver(this.recordReceiver, recordfilter);
        if (LanveriaKefuIMRecorderService.isRecording()) {
            Intent intent = new Intent(this, LanveriaKefuIMRecorderService.class);
            intent.putExtra("action_type", 4);
            this.startService(intent);
        }
    }

    /**
     * Drives press-and-hold recording on the record button only. CANCEL discards the clip, UP
     * stops and judges it, and DOWN starts one. DOWN and MOVE then switch the hint between
     * recording and release-to-cancel, based on whether the finger is above the button.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == ResourceHelper.getInstance(this).getId("appkefu_inputbar_recordvoicebtn")) {
            // A cancelled gesture, such as the parent taking over the touch, stops the recorder
            // and deletes the partial clip.
            if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                this.voiceHintView.setVisibility(View.INVISIBLE);
                this.stopRecordAndReset();
                this.cancelVoiceRecord();
                return false;
            }

            // Playback of the amplitude image is reset before stopping, and the result of
            // finishVoiceRecord, always false, is returned.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                this.voiceHintView.setVisibility(View.GONE);
                this.voiceAmpView.setImageResource(ResourceHelper.getInstance(this).getDrawableId("lanveria_kefu_voice_rcd_hint_amp1"));
                this.stopRecordAndReset();
                return this.finishVoiceRecord(event);
            }

            // A press within 800 ms of the previous one is ignored, and lastTouchTime still moves
            // forward. Presses at 0, 500 and 1000 ms therefore start only the first recording,
            // because the third is 500 ms after the second.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                // ignore presses that follow the previous one within 800 ms
                if (this.lastTouchTime != 0L && currentTime - this.lastTouchTime < 800L) {
                    this.lastTouchTime = currentTime;
                    return false;
                }

                // recordStartTime is read again right after lastTouchTime, and finishVoiceRecord
                // measures the clip length from it.
                this.lastTouchTime = currentTime;
                this.voiceHintView.setVisibility(View.VISIBLE);
                this.recordStartTime = System.currentTimeMillis();
                // Clip names follow the pattern display name, "_to_", timestamp, and
                // finishVoiceRecord and cancelVoiceRecord rebuild the file path from this field.
                this.recordFileName = ChatNameUtil.getDisplayName(this.chatAdapter.getChatId()) + "_to_" + AppEnv.getTimestamp();
                this.startRecording(this.recordFileName);
            }

            // A negative y means the finger is above the button's top edge, where releasing
            // cancels, so the cancel hint replaces the recording hint.
            if (event.getY() < 0.0F) {
                this.voiceHintLayout.setVisibility(View.INVISIBLE);
                this.voiceCancelLayout.setVisibility(View.VISIBLE);
                this.voiceTextRecordLayout.setVisibility(View.INVISIBLE);
                this.voiceTextCancelLayout.setVisibility(View.VISIBLE);
                this.voiceShortLayout.setVisibility(View.INVISIBLE);
                this.voiceLongLayout.setVisibility(View.INVISIBLE);
                this.voiceTextShortLayout.setVisibility(View.INVISIBLE);
                this.voiceTextShortLayout.setVisibility(View.INVISIBLE);
            } else {
                this.voiceHintLayout.setVisibility(View.VISIBLE);
                this.voiceCancelLayout.setVisibility(View.INVISIBLE);
                this.voiceTextRecordLayout.setVisibility(View.VISIBLE);
                this.voiceTextCancelLayout.setVisibility(View.INVISIBLE);
                this.voiceShortLayout.setVisibility(View.INVISIBLE);
                this.voiceTextShortLayout.setVisibility(View.INVISIBLE);
                this.voiceLongLayout.setVisibility(View.INVISIBLE);
                this.voiceTextLongLayout.setVisibility(View.INVISIBLE);
            }
        }

        // Returning false lets the button's own touch handling consume the gesture, so this
        // listener keeps receiving the MOVE and UP events.
        return false;
    }

}
