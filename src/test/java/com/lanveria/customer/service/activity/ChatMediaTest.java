/*
 * Each test opens a served chat through ChatMediaFixture and then acts as the user would: touch
 * events on the record button, clicks, activity results, or direct calls to uploadFile. It then
 * checks what the agent received through ChatBroker and what requests the server's API logged.
 * Before each test the emulated device is given permissions, mounted external storage and free
 * space. The main looper is advanced by hand while background work such as uploads and Picasso
 * decoding runs on real time, so the helpers combine idling with short sleeps. UrlConfig.uploadUrl
 * is static and shared, so a test that points it elsewhere restores it in a finally block.
 */
package com.lanveria.customer.service.activity;

import static chatserver.ChatProtocolTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanveria.customer.service.message.MessageAdapter;
import com.lanveria.customer.service.message.UrlConfig;
import com.lanveria.customer.service.transport.ChatMessage;
import com.lanveria.customer.service.util.FileStorage;
import com.torveto.R;

import chatserver.ChatBroker;
import chatserver.ChatServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Voice and picture messages in the chat opened as the game opens it, against the server
 * replacement: recording, sending, receiving, playing and browsing, and the failure branches.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatMediaTest extends ChatMediaFixture {
    /**
     * The recorder's file is filled with these bytes instead of microphone data; they begin with
     * the AMR file header.
     */
    private static final byte[] VOICE = "#!AMR\n voice frames".getBytes();

    @Before
    public void device() {
        // a device with a microphone, a camera, pictures and room on its storage
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The storage must be reported as mounted for the chat's file operations.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the app's own files lie under the shared storage, as on a device
        File appFiles = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // getExternalFilesDir lies three levels below the external storage root, so its third
        // parent becomes that root and the app's files sit under it.
        ShadowEnvironment.setExternalStorageDirectory(appFiles.getParentFile().getParentFile().getParentFile().toPath());
        // Block counts are registered for the storage root so that free-space checks find room.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap compressed at quality 100 gives real JPEG bytes of the requested size.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** A file put on the server (as another client would upload it); its download URL. */
    private static String serverFile(String name, byte[] data) throws Exception {
        // The upload is posted as a multipart "file" field, the way the app uploads. The JSON
        // answer's "file" value is a path that is appended to rootUrl to form the download URL.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(null, data)).build();
        String answer = new OkHttpClient().newCall(new Request.Builder().url(UrlConfig.uploadUrl).post(body).build())
                .execute().body().string();
        return UrlConfig.rootUrl + new JSONObject(answer).getString("file");
    }

    /**
     * Counts the requests in the API's log whose path ends with pathEnd, so a test can tell how
     * many times an upload or download was tried.
     */
    private int requests(String pathEnd) {
        int count = 0;
        for (String request : ChatServer.api().requests()) {
            count += request.endsWith(pathEnd) ? 1 : 0;
        }
        return count;
    }

    private void touch(int action, float y) {
        // Events go to the record button at x 10 and the given y; a negative y at release lies
        // outside the button.
        chat.findViewById(R.id.appkefu_inputbar_recordvoicebtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
    }

    /** Holds the record button for ms while the microphone fills the file, then lets go at y. */
    private File record(long ms, float releaseY) throws Exception {
        touch(MotionEvent.ACTION_DOWN, 10);
        // The output file is known only once the press has started recording, so the voice bytes
        // are written after ACTION_DOWN.
        File file = ((VipChatActivity) chat).voiceRecorder.getOutputFile();
        Files.write(file.toPath(), VOICE);
        // The real sleep is what counts as the recording length, 2100 ms giving 2 seconds below.
        Thread.sleep(ms);
        touch(MotionEvent.ACTION_MOVE, releaseY);
        touch(MotionEvent.ACTION_UP, releaseY);
        // Idling the main looper for 300 ms lets the chat handle the release before the caller
        // checks the hints or the file.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return file;
    }

    /** Whether Picasso draws into view; it hands its decoded batches over after 200 ms of the clock. */
    private static boolean drawn(ImageView view) throws InterruptedException {
        // Up to 100 rounds, each advancing the clock 100 ms and sleeping 10 ms of real time so
        // that Picasso's background threads can finish.
        for (int i = 0; i < 100 && view.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        return view.getDrawable() != null;
    }

    private boolean shown(int id) {
        return chat.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Scans from the newest message back, so it returns the latest sent message of that type, or
     * null if none has been sent.
     */
    private ChatMessage lastSent(ChatMessage.MessageType type) {
        for (int i = messages().size() - 1; i >= 0; i--) {
            if (messages().get(i).getType() == type && messages().get(i).direction == ChatMessage.MessageDirection.SEND) {
                return messages().get(i);
            }
        }
        return null;
    }

    /** The broker's acknowledgement reaches the chat after the agent may already have the message. */
    private static boolean delivered(ChatMessage message) {
        return message != null && message.getAction() == ChatMessage.MessageAction.SUCCESS;
    }

    private JSONObject lastReceivedByAgent() throws Exception {
        List<String> received = ChatBroker.agent().received(fid());
        // The agent's newest received message, as the JSON sent on the wire.
        return new JSONObject(received.get(received.size() - 1));
    }

    @Test
    public void holdToRecord_aFewSecondsAreSentWithTheirLength_tooShortOrSlidAwayAreDropped() throws Exception {
        served("0");
        chat.findViewById(R.id.appkefu_inputbar_voice).performClick();
        // A 2100 ms hold is sent with a voiceLength of 2 and shown as 2''.
        File sent = record(2100, 10);
        waitFor(() -> ChatBroker.agent().received(fid()).size() == 1 && delivered(lastSent(ChatMessage.MessageType.VOICE)));
        ChatMessage voice = lastSent(ChatMessage.MessageType.VOICE);
        assertEquals(ChatMessage.MessageAction.SUCCESS, voice.getAction());
        JSONObject wire = lastReceivedByAgent();
        assertEquals(2, wire.getInt("voiceLength"));
        assertEquals(Uri.fromFile(sent).toString(), wire.getString("localUri"));
        assertTrue(wire.getString("remoteUrl"), wire.getString("remoteUrl").endsWith(sent.getName()));
        assertEquals("2''", ((TextView) row(voice).findViewById(R.id.tv_length)).getText().toString());

        // Sliding up to -50 before letting go shows the cancel hint and deletes the recording.
        File slid = record(0, -50);
        assertTrue(shown(R.id.appkefu_voice_record_hint_cancel_layout));
        assertFalse(slid.exists());
        Thread.sleep(850);
        // Letting go at once shows the too-short hint and deletes that file as well.
        File tooShort = record(0, 10);
        assertTrue(shown(R.id.appkefu_voice_record_hint_short_layout));
        assertFalse(tooShort.exists());
        Thread.sleep(300);
        waitFor(() -> true);
        // Neither of the later recordings reached the agent, and the last sent voice is still the
        // first one.
        assertEquals(1, ChatBroker.agent().received(fid()).size());
        assertEquals(voice, lastSent(ChatMessage.MessageType.VOICE));
    }

    @Test
    public void theAgentsVoice_downloadedShownUnread_playedAndMarkedRead_ackedOnce() throws Exception {
        served("0");
        String url = serverFile("hello.amr", VOICE);
        // The chat stores the download under its voice directory with a name taken from the URL.
        // Registering that path lets the shadow retriever and the shadow player report 3400 ms for
        // it.
        String local = new File(FileStorage.getVoiceDir(chat), FileStorage.getFileName(url)).getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(local, MediaMetadataRetriever.METADATA_KEY_DURATION, "3400");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local), new ShadowMediaPlayer.MediaInfo(3400, 0));
        // The returned sequence id is what the client must acknowledge once it has the message.
        long seqId = ChatBroker.agent().say(fid(), 3, url);
        waitFor(() -> last().getType() == ChatMessage.MessageType.VOICE);
        ChatMessage voice = last();
        assertEquals(ChatMessage.MessageDirection.RECEIVE, voice.direction);
        View row = row(voice);
        // 3400 ms is shown as 3''.
        assertEquals("3''", ((TextView) row.findViewById(R.id.tv_length)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_unread_voice).getVisibility());

        row.findViewById(R.id.bubble).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the bubble starts playback and hides the unread mark at once.
        assertTrue(MessageAdapter.isPlaying);
        assertEquals(View.GONE, row(voice).findViewById(R.id.iv_unread_voice).getVisibility());
        // Advancing the clock past the 3400 ms length ends playback, and the mark stays hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(MessageAdapter.isPlaying);
        assertEquals(View.GONE, row(voice).findViewById(R.id.iv_unread_voice).getVisibility());

        waitFor(() -> ChatBroker.agent().acked(fid()).contains(seqId));
        // After a further pause, the acknowledged list still holds only this one id, so the
        // message was acknowledged once.
        Thread.sleep(300);
        assertEquals("[" + seqId + "]", ChatBroker.agent().acked(fid()).toString());
    }

    @Test
    public void picturesFromGalleryAndCamera_compressedUploadedSent_theAgentsPictureShownAndBrowsed() throws Exception {
        served("2");
        File picked = new File(chat.getCacheDir(), "beach.jpg");
        Files.write(picked.toPath(), jpeg(800, 600));
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        // Without an activity registered for ACTION_PICK on images, the pick intent would not
        // resolve.
        shadowOf(chat.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), gallery);
        chat.findViewById(R.id.appkefu_plus_pick_picture_btn).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The gallery answers with the picked file's uri.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitFor(() -> ChatBroker.agent().received(fid()).size() == 1);
        // The uploaded copy's name ends in "_compressd", and that copy is deleted after the
        // upload, while the message keeps the original's uri.
        assertTrue(lastReceivedByAgent().getString("remoteUrl").endsWith("beach_compressd.jpg"));
        assertFalse(new File(chat.getCacheDir(), "beach_compressd.jpg").exists());
        assertEquals(Uri.fromFile(picked), lastSent(ChatMessage.MessageType.IMAGE).getUri());

        chat.findViewById(R.id.appkefu_plus_take_picture_btn).performClick();
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is handed a uri from the app's file provider, so the photo's file name must
        // be read from that uri.
        assertEquals("com.torveto.kffileprovider", photo.getAuthority());
        // the camera app writes the photo to the file the chat prepared behind the uri
        File shot = new File(FileStorage.getImageDir(chat), photo.getLastPathSegment());
        Files.write(shot.toPath(), jpeg(640, 480));
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> ChatBroker.agent().received(fid()).size() == 2);
        assertEquals(Uri.fromFile(shot), lastSent(ChatMessage.MessageType.IMAGE).getUri());
        // The photo is uploaded as a compressed copy too, named after the shot.
        assertTrue(lastReceivedByAgent().getString("remoteUrl").endsWith(shot.getName().replace(".jpg", "_compressd.jpg")));

        String url = serverFile("cat.jpg", jpeg(400, 300));
        ChatBroker.agent().say(fid(), 2, url);
        waitFor(() -> last().getType() == ChatMessage.MessageType.IMAGE && last().direction == ChatMessage.MessageDirection.RECEIVE);
        ChatMessage picture = last();
        ImageView shown = row(picture).findViewById(R.id.iv_sendPicture);
        // The received picture is downloaded and drawn in its row.
        assertTrue(drawn(shown));
        shown.performClick();
        Intent browse = shadowOf(chat).getNextStartedActivity();
        String[] paths = browse.getStringArrayExtra("imagePaths");
        // The browser is given the local path in the image directory where the download was
        // stored, not the URL.
        assertArrayEquals(new String[] {new File(FileStorage.getImageDir(chat), FileStorage.getFileName(url)).getPath()}, paths);
        LanveriaImageBrowser browser = Robolectric.buildActivity(LanveriaImageBrowser.class, browse).setup().get();
        ViewPager pager = browser.findViewById(R.id.pager_image_browser);
        assertEquals(1, pager.getAdapter().getCount());
        assertTrue(drawn((ImageView) pager.getChildAt(0)));
        pager.getChildAt(0).performClick();
        // Tapping the page closes the browser.
        assertTrue(browser.isFinishing());
    }

    @Test
    public void aPictureThatCannotBeCompressed_isSentAsItIs_andKept() throws Exception {
        served("0");
        // a name so long that the compressed copy's name is past the file system's limit
        File picked = new File(chat.getCacheDir(), "p".repeat(245) + ".jpg");
        Files.write(picked.toPath(), jpeg(80, 60));
        ((VipChatActivity) chat).uploadFile(picked, ChatMessage.MessageType.IMAGE);
        waitFor(() -> ChatBroker.agent().received(fid()).size() == 1);
        // The file is uploaded as it is, so the remote name ends with the original name, and the
        // local file is kept.
        assertTrue(lastReceivedByAgent().getString("remoteUrl").endsWith("_" + picked.getName()));
        assertTrue(picked.exists());
    }

    @Test
    public void aFailedUpload_aVoiceIsRetriedOnceEachTime_thenOfferedForResend() throws Exception {
        served("0");
        chat.findViewById(R.id.appkefu_inputbar_voice).performClick();
        String upload = UrlConfig.uploadUrl;
        try {
            // the network drops the first try; its retry goes through
            try (ServerSocket dropping = new ServerSocket(0, 1, InetAddress.getByName(Uri.parse(upload).getHost()))) {
                // The upload URL is pointed at the listening socket on the same host.
                UrlConfig.uploadUrl = "http://" + Uri.parse(upload).getHost() + ":" + dropping.getLocalPort() + "/upload";
                record(1100, 10);
                // Accepting and closing the connection at once ends the first try without an
                // answer.
                dropping.accept().close();
            }
            // The real URL is restored before the retry, so the retry must read the URL again and
            // reaches the server.
            UrlConfig.uploadUrl = upload;
            waitFor(() -> ChatBroker.agent().received(fid()).size() == 1 && delivered(lastSent(ChatMessage.MessageType.VOICE)));
            assertEquals(ChatMessage.MessageAction.SUCCESS, lastSent(ChatMessage.MessageType.VOICE).getAction());

            // so does the next voice: both tries fail, and it is offered for resend
            Thread.sleep(850);
            // Uploads to this path fail, and the two requests counted for it are the first try and
            // its one retry.
            UrlConfig.uploadUrl = UrlConfig.rootUrl + "down";
            record(1100, 10);
            waitFor(() -> requests("/down") == 2 && lastSent(ChatMessage.MessageType.VOICE).getAction() == ChatMessage.MessageAction.FAIL);
            assertEquals(2, requests("/down"));
            ChatMessage failed = lastSent(ChatMessage.MessageType.VOICE);
            assertEquals(ChatMessage.MessageAction.FAIL, failed.getAction());
            UrlConfig.uploadUrl = upload;
            // Uploads are counted before the resend so that exactly one more upload can be checked
            // for.
            int uploads = requests("/upload");
            row(failed).findViewById(R.id.msg_status).performClick();
            // Confirming the dialog resends the failed voice by uploading it again.
            ShadowDialog.getLatestDialog().findViewById(R.id.lanveria_kefu_back_confirm).performClick();
            waitFor(() -> ChatBroker.agent().received(fid()).size() == 2 && delivered(failed));
            assertEquals(ChatMessage.MessageAction.SUCCESS, failed.getAction());
            assertEquals(uploads + 1, requests("/upload"));
        } finally {
            UrlConfig.uploadUrl = upload;
        }
    }

    @Test
    public void missingFiles_aGonePictureIsNotUploaded_aSentOneWhoseFileIsGoneIsFetchedOnceFromTheServer() throws Exception {
        served("0");
        File gone = new File(chat.getCacheDir(), "gone.jpg");
        ((VipChatActivity) chat).uploadFile(gone, ChatMessage.MessageType.IMAGE);
        // A file that does not exist is not uploaded; the chat shows a toast about the missing
        // file.
        assertEquals("文件不存在，请修改文件路径", ShadowToast.getTextOfLatestToast());

        String url = serverFile("old.jpg", jpeg(300, 200));
        File local = new File(FileStorage.getImageDir(chat), "old.jpg");
        ChatMessage earlier = new ChatMessage();
        earlier.setType(ChatMessage.MessageType.IMAGE);
        earlier.setAction(ChatMessage.MessageAction.SUCCESS);
        earlier.setLocalUri(Uri.fromFile(local));
        earlier.setRemoteUrl(url);
        chat.getChatAdapter().addMessage(earlier);
        // The row is bound three times while the file is still missing, yet the server logs only
        // one download of it, as checked below.
        for (int i = 0; i < 3; i++) {
            chat.getChatAdapter().notifyDataSetChanged();
            row(earlier);
        }
        waitFor(local::exists);
        waitFor(() -> earlier.getAction() == ChatMessage.MessageAction.SUCCESS);
        row(earlier);
        assertEquals(1, requests(FileStorage.getFileName(url)));
        assertTrue(local.exists());
        // Fetching the missing picture sends nothing to the agent.
        assertEquals(0, ChatBroker.agent().received(fid()).size());
    }
}
