package com.torveto;

import android.app.Application;
import android.os.Build;

import com.torveto.entity.sdk.SdkRefCall;

/**
 * The application: holds the versions that SystemInfo.getAppInfo reads and the screen size that
 * ConfigUtil scales by, and lets the channel SDK set itself up.
 */
public class GameApp extends Application {
    private static GameApp application;

    public static String versionName;
    public static int versionCode;
    public static String phpVersionName;

    public static GameApp getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        SdkRefCall.appCreate(Build.BRAND);
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
