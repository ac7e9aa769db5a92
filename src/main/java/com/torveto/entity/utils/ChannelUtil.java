/*
 * Reads a channel string of the form appid-appkey from the LANVERIA_CHANNEL meta-data entry. It
 * saves both parts, together with the app's version code, to the default shared preferences.
 * setChannel only runs parseChannel and discards the returned pair. The defaults 10000 and init
 * are saved and returned when the entry is missing, unreadable or has no dash.
 */
package com.torveto.entity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

/**
 * @describe:渠道更新工具 
 */
public class ChannelUtil {

    // 渠道号缓存key
    private final static String CHANNEL_VERSION_KEY = "channel_version";
    private final static String CHANNEL_APPID = "appid";
    private final static String CHANNEL_APPKEY = "appkey";

    /**
     * Returns -1 when the package lookup fails, and that -1 is what gets stored as
     * channel_version.
     */
    private static int getVersionCode(Context ctx) {
        int versionCode = -1;
        try {
            PackageManager manager = ctx.getPackageManager();
            PackageInfo info = manager.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    public static void setChannel(Context ctx){
        parseChannel(ctx);
    }

    // 获取用户添加的渠道
    public static String[] parseChannel(Context ctx) {
        // Saving is done in finally, so preferences are written on every path, and the return
        // there replaces any exception. With "7-k" the saved pair is 7 and k. With "7-" the split
        // gives one part, so appid is 7 and appkey stays init.
        String appid = "10000";
        String appkey = "init";

        try {
            PackageManager packageManager = ctx.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            String metaData = info.metaData.get("LANVERIA_CHANNEL").toString();
            if (metaData != null &&  metaData.contains("-")){
                String[] split = metaData.split("-");
                appid = split[0];
                appkey = split[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            saveChannelBySharedPreferences(ctx,appid,appkey);
            return new String[]{appid,appkey};
        }
    }

    // 保存到sharedPreferences
    private static void saveChannelBySharedPreferences(Context ctx,String appid,String appkey) {
        // The three values are put into one editor and written together by apply, which runs
        // asynchronously.
        SharedPreferences sharedPre = PreferenceManager.getDefaultSharedPreferences(ctx);
        SharedPreferences.Editor edit = sharedPre.edit();
        edit.putString(CHANNEL_APPID,appid);
        edit.putString(CHANNEL_APPKEY,appkey);
        edit.putInt(CHANNEL_VERSION_KEY, getVersionCode(ctx)).apply();
    }

}
