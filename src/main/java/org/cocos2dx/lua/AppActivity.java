/*
 * The static activity field is set in onCreate and read by other classes through getActivity. The
 * lifecycle methods forward their own name to SdkRefCall.sdkInstaceCall with key 0 and no
 * parameters. The start screen and the loading overlay share one FrameLayout. showLoading,
 * hideLoading and hideStartScreen post their work to the UI thread, so they may be called from any
 * thread. Activity results go first to the image manager when they match its codes, and then
 * always to the channel SDK manager.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.torveto.entity.images.ImageManager;
import com.torveto.entity.luaManager.LuaCommutication;
import com.torveto.entity.sdk.SdkRefCall;
import com.torveto.entity.sysInfo.PermissionManager;
import com.torveto.entity.utils.BatteryMonitor;
import com.torveto.entity.widget.LoadingView;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.io.File;

/**
 * The game's activity: hosts the engine, the start screen shown until the engine has loaded, the
 * loading overlay and top toasts, and hands the lifecycle and activity results to the channel SDK.
 */
public class AppActivity extends Cocos2dxActivity {
    /**
     * This is null until the first onCreate runs, and nothing here clears it again.
     */
    private static AppActivity activity;

    /**
     * The start screen is added first; the loading overlay added later by showLoading draws on top
     * of it.
     */
    private FrameLayout rootLayout;
    private View startScreen;
    private LoadingView loadingView;
    private final BatteryMonitor batteryMonitor = new BatteryMonitor();

    public static AppActivity getActivity() {
        return activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is set right after super.onCreate so that PermissionManager and
        // LuaCallManager.callLua can find this activity.
        activity = this;
        rootLayout = new FrameLayout(this);
        startScreen = new View(this);
        startScreen.setBackgroundColor(Color.rgb(20, 40, 90));
        rootLayout.addView(startScreen, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(rootLayout);

        // The manager is chosen by Build.BRAND, as GameApp does for SDK setup. It is stored before
        // activityCreate is sent, so onActivityResult and the Lua side can use it.
        LuaCommutication.sdkManager = SdkRefCall.getSdkManager(Build.BRAND);
        SdkRefCall.sdkInstaceCall("activityCreate", 0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkRefCall.sdkInstaceCall("onResume", 0, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkRefCall.sdkInstaceCall("onPause", 0, null);
    }

    @Override
    protected void onDestroy() {
        // The SDK hears onDestroy before the engine tears down. In onResume and onPause it is told
        // after the engine.
        SdkRefCall.sdkInstaceCall("onDestroy", 0, null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reaches the image manager. A cancelled pick, photo or crop is ignored
        // here but still passed to the SDK below.
        if (resultCode == RESULT_OK && requestCode == ImageManager.PHOTO_PICKED_WITH_DATA) {
            ImageManager.getInstance().onPhotoPicked(data);
        } else if (resultCode == RESULT_OK && requestCode == ImageManager.CAMERA_PICKED_WITH_DATA) {
            ImageManager.getInstance().onPhotoTaken();
        } else if (resultCode == RESULT_OK && requestCode == ImageManager.CAMERA_CORPED_WITH_DATA) {
            ImageManager.getInstance().onPhotoCropped();
        }
        // The SDK manager sees every result, including image results already handled above.
        if (LuaCommutication.sdkManager != null) {
            LuaCommutication.sdkManager.activityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The camera permission (1010) goes on to the photo that LuaCommutication.takePhoto asked for;
     * the phone permission's answer is relayed to Lua by the channel SDK's checkPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults counts as denied. Otherwise every entry must be granted, so
        // {GRANTED, DENIED} gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        // Code 1010 is not one of PermissionManager's constants, so it must match the code given
        // to checkCameraPermissions. A denied camera answer does nothing here.
        if (requestCode == 1010 && granted) {
            ImageManager.getInstance().takePhoto(ImageManager.getInstance().getTakePhotoCallbackKey());
        } else if (requestCode == PermissionManager.PHONE_PERMISSION_CODE) {
            // The phone answer is sent granted or not, to the Lua function bound under
            // HUAWEI_PERMISSION, or key 0 if none is bound. A denial gives {"isSuccess":"false"}.
            Integer key = LuaCommutication.keyBind.get(LuaCommutication.HUAWEI_PERMISSION);
            SdkRefCall.sdkInstaceCall("checkPermission", key == null ? 0 : key, "{\"isSuccess\":\"" + granted + "\"}");
        }
    }

    public void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The overlay is created on first show and then reused. Because it is added after
                // the start screen, it covers it.
                if (loadingView == null) {
                    loadingView = new LoadingView(AppActivity.this);
                    rootLayout.addView(loadingView, new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                loadingView.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingView != null) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    public void hideStartScreen() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Nothing in this class makes the start screen visible again.
                startScreen.setVisibility(View.GONE);
            }
        });
    }

    /** Shows text at the top of the screen for duration milliseconds. */
    public void showToastTopDuration(String text, int duration) {
        // LENGTH_LONG sets the longest the toast stays up; the delayed cancel can only cut it
        // shorter, not keep it longer.
        final Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
        // The cancel runs on the main thread after duration ms, so 1500 removes the toast after
        // 1.5 seconds.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.cancel();
            }
        }, duration);
    }

    public BatteryMonitor getBatteryMonitor() {
        return batteryMonitor;
    }

    /** The game's storage folder (SystemInfo's STORAGE_PATH) as a URI prefix for its image files. */
    public String getImagePath() {
        // This builds a file: URI for the package-named folder in external storage, with a
        // trailing slash so callers can append a file name.
        return Uri.fromFile(new File(Environment.getExternalStorageDirectory(), getPackageName())) + "/";
    }
}
