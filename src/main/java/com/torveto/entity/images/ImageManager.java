/*
 * Bridges Lua requests for picking, photographing, cropping and uploading images to Android
 * activities and a background upload thread, and reports each outcome to Lua as a JSON string
 * through LuaCallManager.callLua. One shared instance holds the state that spans calls: the
 * callback keys, the camera output uri, the crop output file and the needCrop flag. pickPhoto and
 * takePhoto launch activities with request codes 1001 and 1002, and onPhotoPicked and onPhotoTaken
 * read the state those launches stored. Both can hand the image to cropPhoto (request code 1003),
 * and onPhotoCropped reports the file that the latest cropPhoto named. upLoadImage runs
 * independently on its own thread.
 */
package com.torveto.entity.images;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.lanveria.customer.service.util.ImageUtils;
import com.torveto.entity.file.FileUtil;
import com.torveto.entity.http.HttpRequest;
import com.torveto.entity.luaManager.LuaCallManager;
import com.torveto.entity.php.JSONUtil;
import com.torveto.entity.utils.ConfigUtil;
import com.torveto.entity.utils.JsonUtil;
import com.torveto.entity.widget.GameString;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageManager {
    public static final String TAG = "ImageManager";
    /**
     * Created lazily on the first getInstance call; every caller then shares this one object and
     * its fields.
     */
    private static ImageManager sInstance;
    /**
     * Lua callback keys, one per flow. Each start method overwrites its key, so a second request
     * made before the first result arrives takes over the callback.
     */
    private int mPickPhotoCallbackKey;
    private int mTakePhotoCallbackKey;
    private int mCropCallbackKey;
    /**
     * Camera output uri chosen in takePhoto; onPhotoTaken may replace it with a media store uri
     * before cropping.
     */
    private Uri mTakePhotoUri;
    /**
     * Crop output file, replaced by every cropPhoto call and read by onPhotoCropped.
     */
    private File mTempFile;

    /**
     * Set by pickPhoto; onPhotoPicked uses it to choose between sending the image to the crop
     * activity and returning its path straight to Lua.
     */
    private boolean mIsNeedCrop;

    // 拍照裁剪图片返回
    public static final int CAMERA_CORPED_WITH_DATA = 1003;
    // 拍照返回
    public static final int CAMERA_PICKED_WITH_DATA = 1002;
    // 相册选择返回
    public static final int PHOTO_PICKED_WITH_DATA = 1001;

    private ImageManager() {}

    public static ImageManager getInstance() {
        if (sInstance == null) {
            sInstance = new ImageManager();
        }

        return sInstance;
    }

    public void pickPhoto(int key, String carryData) {
        // Cropping is the default and stays on when carryData fails to parse or lacks needCrop.
        // For example, "{}" gives true and {"needCrop":false} gives false.
        mIsNeedCrop = true;
        try {
            JSONObject json = new JSONObject(carryData);
            mIsNeedCrop = json.optBoolean("needCrop", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mPickPhotoCallbackKey = key;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

        // 选择图片，并弹出来选择框
        AppActivity.getActivity().startActivityForResult(Intent.createChooser(intent, GameString.getString("chose_picture")), PHOTO_PICKED_WITH_DATA);
    }

    /**
     * For a uri with an authority, the image is decoded and inserted into the media store, and the
     * new media store uri is returned. Returns null when the uri has no authority, the stream
     * cannot be opened or decoded, or the media store insert fails.
     */
    static private Uri getImageUriWithAuthority(Context context, Uri uri) {
        if (uri.getAuthority() != null) {
            InputStream inputStream = null;
            try {
                inputStream  = context.getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                if (bitmap == null) {
                    return null;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                // insertImage adds a new gallery entry titled "temp" on every successful call and
                // returns its content uri as a string, or null on failure.
                String inserted = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "temp",null);
                if (inserted == null) {
                    return null;
                }
                uri = Uri.parse(inserted);
                return uri;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Reached after a FileNotFoundException has been printed.
            return null;
        }
        return null;
    }

    /**
     * 拍照完成通知lua
     */
    public void onPhotoTaken() {
        // A uri whose authority is not "media" is copied into the media store first. A file uri
        // from getUri has no authority, so the helper returns null for it, and that null is what
        // cropPhoto then receives.
        if(!"media".equals(mTakePhotoUri.getAuthority())) {
            mTakePhotoUri = getImageUriWithAuthority(AppActivity.getActivity(), mTakePhotoUri);
        }
        // Cropping uses the take-photo key, so onPhotoCropped answers the Lua caller of takePhoto.
        cropPhoto(mTakePhotoCallbackKey, mTakePhotoUri);
    }

    /**
     * 通知lua裁剪成果
     */
    public void onPhotoCropped()
    {
        // Reports result 1 with the path of the file that the last cropPhoto gave as EXTRA_OUTPUT,
        // without checking that the file exists.
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("imagePath", mTempFile.getAbsolutePath());
        map.put("result", 1);
        JsonUtil jsonUtil = new JsonUtil(map);
        String result = jsonUtil.toString();

        LuaCallManager.callLua(mCropCallbackKey, result);
    }

    /**
     * 通知LUA选择的成功
     */
    public void onPhotoPicked(Intent intent)
    {
        // With needCrop off, imagePath is the picked image's file path. Result is 0 when the picker
        // returned no data uri or its file path can't be found.
        Uri uri = intent.getData();
        // With needCrop on, the pick key becomes the crop key, and no reply is sent until
        // onPhotoCropped.
        if (mIsNeedCrop) {
            cropPhoto(mPickPhotoCallbackKey, uri);
        }
        else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            String path = ImageUtils.getPathFromUri(AppActivity.getActivity(), uri, PHOTO_PICKED_WITH_DATA);
            if (path != null) {
                map.put("imagePath", path);
                map.put("result", 1);
            }
            else {
                map.put("result", 0);
            }
            JsonUtil jsonUtil = new JsonUtil(map);
            String result = jsonUtil.toString();

            LuaCallManager.callLua(mPickPhotoCallbackKey, result);
        }
    }
    /**
     * 裁剪图片
     */
    public void cropPhoto(int key, Uri uri) {
        // 启动系统裁剪程序
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Named by the current thread's CPU time in milliseconds plus ".jpg" under the external
        // cache dir. Replacing mTempFile here means only the latest crop's file is ever reported.
        mTempFile = new File(AppActivity.getActivity().getExternalCacheDir(), SystemClock.currentThreadTimeMillis() + ".jpg");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        // Both sides use the same ConfigUtil.getX(135) value, which keeps the output square to
        // match the 1:1 aspect.
        intent.putExtra("outputX", ConfigUtil.getX(135));// 输出图片大小
        intent.putExtra("outputY", ConfigUtil.getX(135));
        intent.putExtra("scale", true);

        Uri uriNew = Uri.fromFile(mTempFile);
        // Together with EXTRA_OUTPUT, return-data false asks the crop activity to write the JPEG
        // to mTempFile instead of returning a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriNew);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        // Lets the crop activity read the source uri and write to the output uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mCropCallbackKey = key;
        AppActivity.getActivity().startActivityForResult(intent, CAMERA_CORPED_WITH_DATA);
    }

    private Uri getUri(File file)
    {
        Uri uri;
        // 通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            uri = Uri.fromFile(file);
        }
        else {
            final String authority = AppActivity.getActivity().getPackageName() + ".fileProvider";
            uri = FileProvider.getUriForFile(AppActivity.getActivity(), authority, file);
        }

        return uri;
    }

    public void takePhoto(int key) {
        Intent intent_t = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file goes in the internal cache dir and is named by thread CPU time. The camera
        // writes to it through EXTRA_OUTPUT, and onPhotoTaken later reads mTakePhotoUri.
        mTakePhotoUri = getUri(new File(AppActivity.getActivity().getCacheDir(), SystemClock.currentThreadTimeMillis() + ".jpg"));
        intent_t.putExtra(MediaStore.EXTRA_OUTPUT, mTakePhotoUri);
        intent_t.putExtra("autofocus",true);
        intent_t.putExtra("fullScreen",true);
        // Stored before launch; onPhotoTaken passes this key on to cropPhoto.
        mTakePhotoCallbackKey = key;
        AppActivity.getActivity().startActivityForResult(intent_t, CAMERA_PICKED_WITH_DATA);
    }

    /**
     * 上传图片
     * @param key
     */
    public void upLoadImage(final int key, final String carryData) {
        // Asset decoding and the upload run off the caller's thread, so callLua is invoked from
        // this new thread.
        new Thread() {
            @Override
            public void run() {
                JSONObject json = null;
                String url = "";
                String imagePath = "";
                String api = "";
                Boolean isChanged = false;
                // If carryData is not valid JSON, the fields keep their empty defaults and
                // isChanged stays false, so the asset branch runs with imagePath "".
                try {
                    json = new JSONObject(carryData);
                    imagePath = json.optString("imagePath");
                    api = json.optString("api");
                    url = json.optString("url");
                    isChanged = json.optBoolean("isChanged");
                }catch (JSONException e){
                    e.printStackTrace();
                }

                String path = "";
                // When isChanged is true, imagePath is already a file path. Otherwise it names an
                // asset: "head/1.png" is read from assets at res/head/1.png, decoded, and saved
                // through FileUtil.saveImage under the name "temp".
                if (isChanged) {
                    path = imagePath;// 从相册获取
                }
                else {
                    Bitmap bm = null;
                    try {
                        AssetManager assetManager = AppActivity.getActivity().getAssets();
                        InputStream asset = assetManager.open("res/" + imagePath);
                        bm = BitmapFactory.decodeStream(asset);
                        asset.close();
                        String tempName = "temp";
                        path = FileUtil.saveImage(bm, tempName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                try {
                    String res = HttpRequest.uploadImage(url, path, api);
                    //解释response
                    String photoPath = explainPhotoUrl(res);
                    //处理返回数据
                    HashMap<String, Object> map = new HashMap<>();
                    // "url" and result 1 only when the reply has result 1, else result 0; Lua also
                    // gets the original imagePath.
                    if (photoPath != null){
                        map.put("url", photoPath);
                    }
                    map.put("imagePath", imagePath);
                    map.put("result", photoPath != null ? 1 : 0);
                    JsonUtil jsonUtil = new JsonUtil(map);
                    String result = jsonUtil.toString();

                    LuaCallManager.callLua(key, result);
                }catch (Exception e){
                    // Any exception from the upload or the reply handling produces a reply holding
                    // only result 0, without imagePath or url.
                    String msg = e.getMessage();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("result",0);
                    JsonUtil jsonUtil = new JsonUtil(map);
                    String result = jsonUtil.toString();
                    LuaCallManager.callLua(key, result);
                }
            }
        }.start();
    }

    /**
     * 解释图片地址
     */
    private String explainPhotoUrl(String retString){
        // Returns the reply's url only when the reply parses as JSON and its result is 1, with a
        // missing result counting as 0. A null reply, an unparseable reply or any other result
        // gives null. A reply with result 1 but no url gives "", which upLoadImage still reports
        // as success.
        JSONObject data = null;
        String url = null;
        if (retString != null){
            data = JSONUtil.parse(retString);
        }
        if (data == null){
            return null;
        }
        int result = JSONUtil.getInt(data, "result", 0);
        if (result != 1){
            return null;
        }
        url = JSONUtil.getString(data, "url", "");

        return url;
    }

    public int getTakePhotoCallbackKey() {
        return mTakePhotoCallbackKey;
    }

    /**
     * LuaCommutication.takePhoto calls this when camera permission is missing; it stores the Lua
     * key without opening the camera.
     */
    public void setTakePhotoCallbackKey(int takePhotoCallbackKey) {
        this.mTakePhotoCallbackKey = takePhotoCallbackKey;
    }
}
