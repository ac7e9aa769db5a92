/*
 * Static helpers that read device and app details from Build, PackageManager, Locale, the file
 * system and an Activity's display, each returning a plain value for the caller to report.
 */
package com.lanveria.customer.service.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.File;
import java.util.Locale;

/**
 * 获取设备信息
 */
public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getAppVersion(Context context) {
        String version = "";
        PackageManager manager = context.getPackageManager();

        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);

            // When the package lookup fails, the catch leaves version as the empty string it
            // started with.
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }


        return version;
    }

    public static String getAppName(Context context) {
        PackageManager pm = null;
        ApplicationInfo ai = null;

        try {
            pm = context.getApplicationContext().getPackageManager();
            ai = pm.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {

        }

        return (String) pm.getApplicationLabel(ai);
    }

    public static String getLocale() {
        // Joins language and country with a hyphen, so en and US give en-US; an empty country
        // leaves a trailing hyphen.
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    public static boolean isRooted() {
        boolean isRooted = false;

        try {
            // The result is true if su exists at either of the two fixed paths; an exception
            // during the check leaves it false.
            File f = new File("/system/bin/su");
            if (f.exists()) {
                isRooted = true;
            }

            f = new File("/system/xbin/su");
            if (f.exists()) {
                isRooted = true;
            }
        } catch (Exception e) {

        }
        return isRooted;
    }

    public static String getScreenResolution(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        // Width comes first, so a display 1080 pixels wide and 1920 high gives 1080*1920.
        return width + "*" + height;
    }
}
