/*
 * Covers the bridge's image jobs from Lua's call to Lua's answer: picking from the gallery,
 * shooting with the camera, cropping, and uploading to a local ChatServer. Pick, camera and crop
 * each open an activity for result with their own request code: 1001 pick, 1002 camera, 1003 crop,
 * and 1010 for the camera permission. The test takes that pending start, feeds a result back
 * through receiveResult, then reads the answer Lua got. Uploads answer from a worker thread, so
 * their answers are polled until a deadline.
 */
package com.torveto.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.torveto.GameApp;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.utils.ConfigUtil;

import chatserver.ChatServer;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The bridge's image jobs: pick, camera, crop and upload, from the start. */
@RunWith(RobolectricTestRunner.class)
public class ShellImageTest {
    /**
     * The local ChatServer's upload endpoint; the failure cases swap its path to reach endpoints
     * that fail.
     */
    private static final String UPLOAD = "http://cs-cn.chatservice.example:1323/game/upload";
    private AppActivity activity;

    @Before
    public void start() {
        Cocos2dxLuaJavaBridge.luaCalls.clear();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** What came back to key, waiting up to 10 s for a worker thread; null when nothing did. */
    private static JSONObject answer(int key, long waitMs) throws Exception {
        // Each round scans, then sleeps 20 ms; a waitMs of 10000 allows about 500 rounds, and a
        // waitMs of 0 still scans once.
        for (long end = System.currentTimeMillis() + waitMs; ; Thread.sleep(20)) {
            // The looper is run on every round so answers posted from a worker thread are recorded
            // before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            for (String call : Cocos2dxLuaJavaBridge.luaCalls) {
                if (call.startsWith(key + " ")) {
                    Cocos2dxLuaJavaBridge.luaCalls.remove(call);
                    return new JSONObject(call.substring(call.indexOf(' ') + 1));
                }
            }
            // The deadline is checked only after a full scan, so an answer recorded just before
            // the deadline is still found.
            if (System.currentTimeMillis() > end) {
                return null;
            }
        }
    }

    private ShadowActivity.IntentForResult started(int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test when the pending start has a different request code, so a job started out
        // of order is caught here.
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** The crop started for source; its result sends the cropped file to key. */
    private void cropReturns(Uri source, int key) throws Exception {
        Intent crop = started(1003).intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(source, crop.getData());
        // The crop's output width is ConfigUtil.getX(135), the same scaling the app applies.
        assertEquals(ConfigUtil.getX(135), crop.getIntExtra("outputX", 0));
        Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop result carries no data, so the answer's imagePath must be the EXTRA_OUTPUT path
        // the crop was asked to write.
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, null);
        JSONObject cropped = answer(key, 0);
        assertEquals(output.getPath(), cropped.getString("imagePath"));
        assertEquals("1", cropped.getString("result"));
    }

    @Test
    public void pickPhotoSendsThePathOrCropsFirst() throws Exception {
        // a picture in the media store, picked without cropping, is sent as its file path
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "7.jpg");
        // The row gets only a display name, and its DATA column is read back as the file path the
        // answer must carry.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Cursor file = activity.getContentResolver().query(picked, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertTrue(file.moveToFirst());
        LuaCallManager.callJava("pickPhoto", 21, "{\"needCrop\":false}");
        Intent chooser = started(1001).intent;
        // The pick opens a chooser with request code 1001.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        JSONObject answer = answer(21, 0);
        assertEquals(file.getString(0), answer.getString("imagePath"));
        assertEquals("1", answer.getString("result"));

        LuaCallManager.callJava("pickPhoto", 22, "{\"needCrop\":false}");
        // An OK result without a uri answers with result "0" and no path.
        shadowOf(activity).receiveResult(started(1001).intent, Activity.RESULT_OK, new Intent());
        assertEquals("{\"result\":\"0\"}", answer(22, 0).toString());

        LuaCallManager.callJava("pickPhoto", 23, "{}");
        chooser = started(1001).intent;
        // With needCrop absent, a cancelled pick sends no answer; the same chooser then returns OK
        // with the picked uri, which starts the crop from that uri.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(answer(23, 0));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
        cropReturns(picked, 23);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takePhotoAsksForTheCameraThenShootsAndCrops() throws Exception {
        LuaCallManager.callJava("takePhoto", 31, "{}");
        // Without the camera permission, the job first requests it with code 1010, which shows up
        // as a permissions-request start.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(1010).intent.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1010, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        shadowOf(GameApp.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting the permission and relaying the result opens the camera with code 1002.
        activity.onRequestPermissionsResult(1010, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = started(1002).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a uri under the app's FileProvider authority.
        assertEquals("com.torveto.fileProvider", photo.getAuthority());
        // the camera writes the photo to the file behind the uri
        Bitmap shot = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The test writes the shot into the cache directory under the uri's last path segment,
        // where the FileProvider is expected to resolve it.
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), photo.getLastPathSegment()))) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // support 28's FileProvider can't attach under the manifest's two-authority entry (reported)
        ProviderInfo provider = new ProviderInfo();
        // The provider is created by hand with the uri's authority, so the photo uri can be
        // opened.
        provider.authority = photo.getAuthority();
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        // the photo is copied into the media store, then cropped from there
        Uri media = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(media, stored);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(stored.size() > 0);
        cropReturns(media, 31);

        LuaCallManager.callJava("takePhoto", 32, "{}");
        camera = started(1002).intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // a photo that can't be decoded (an empty file) is cropped from no uri
        photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // An empty file stands for a photo that cannot be decoded.
        Files.write(new File(activity.getCacheDir(), photo.getLastPathSegment()).toPath(), new byte[0]);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // With nothing to copy, the crop starts with no data uri.
        assertNull(started(1003).intent.getData());
    }

    @Test
    public void upLoadImageSendsTheFileOrAssetAndReportsTheStoredUrl() throws Exception {
        // The server is stopped in finally, so a failed assert does not leave it running for later
        // tests.
        ChatServer.start();
        try {
            File photo = new File(activity.getCacheDir(), "photo.jpg");
            Files.write(photo.toPath(), "jpeg bytes".getBytes("UTF-8"));
            LuaCallManager.callJava("upLoadImage", 41, new JSONObject().put("imagePath", photo.getPath())
                    .put("api", "avatar").put("url", UPLOAD).put("isChanged", true).toString());
            JSONObject answer = answer(41, 10000);
            assertEquals("1", answer.getString("result"));
            assertEquals(photo.getPath(), answer.getString("imagePath"));
            assertArrayEquals(Files.readAllBytes(photo.toPath()), read(answer.getString("url")));

            // A bare file name with no isChanged is uploaded as a generated copy whose url ends in
            // _temp.jpg.
            LuaCallManager.callJava("upLoadImage", 42, new JSONObject().put("imagePath", "default_head.png")
                    .put("url", UPLOAD).toString());
            answer = answer(42, 10000);
            assertEquals("default_head.png", answer.getString("imagePath"));
            assertTrue(answer.getString("url").endsWith("_temp.jpg"));
            assertTrue(read(answer.getString("url")).length > 0);

            LuaCallManager.callJava("upLoadImage", 43, new JSONObject().put("imagePath", photo.getPath())
                    .put("url", UPLOAD.replace("game/upload", "no/such/api")).put("isChanged", true).toString());
            // An unknown endpoint yields an answer with only result "0".
            assertEquals("{\"result\":\"0\"}", answer(43, 10000).toString());
            LuaCallManager.callJava("upLoadImage", 44, new JSONObject().put("imagePath", "no_such.png")
                    .put("url", UPLOAD).toString());
            // A name that does not resolve to an image gives an answer without a url.
            assertFalse(answer(44, 10000).has("url"));
            // a reply without result 1 is a failed upload
            LuaCallManager.callJava("upLoadImage", 45, new JSONObject().put("imagePath", photo.getPath())
                    .put("url", UPLOAD.replace("game/upload", "upload")).put("isChanged", true).toString());
            assertEquals("0", answer(45, 10000).getString("result"));
        } finally {
            ChatServer.stop();
        }
    }

    private static byte[] read(String url) throws Exception {
        // Reads the whole body the url serves, to compare it with what was uploaded.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
