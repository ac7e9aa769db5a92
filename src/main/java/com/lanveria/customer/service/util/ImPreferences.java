/*
 * Wraps one private SharedPreferences file with accessors for a fixed set of keys. Every write
 * goes through apply, so it is saved in the background, and a read right after it already sees the
 * new value. Getters for the named string entries fall back to an empty string, while getString
 * returns null for an absent key.
 */
package com.lanveria.customer.service.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The customer service's own preferences: drafts, cached tab switches, connection statistics and
 * which comment replies were rated. Absent drafts, flags and lists read as "".
 */
public class ImPreferences {

    /**
     * Every accessor uses this file name, so renaming it loses all values stored so far.
     */
    private static final String NAME = "lanveria_kefu";
    private static final String CONNECT_CALLBACK_RECORDED = "connect_callback_recorded";
    private static final String DYNAMIC_TABS = "dynamic_tabs_history";
    private static final String CONNECT_STATISTICAL = "connect_statistical_history";
    private static final String COMMENT_SCORED = "msg_comment_scored_num";
    private static final String TMP_INFORM = "tmp_inform_history";
    private static final String TMP_COMMENT = "tmp_comment_history";

    /**
     * Looks the file up on each call, and MODE_PRIVATE keeps it to this app.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply reports no write failure, and a null value removes the key, so a later getString
        // returns null.
        preferences(context).edit().putString(key, value).apply();
    }

    /** A value putString stored, or null. */
    public static String getString(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    /**
     * Defaults to "", so an absent key and a stored empty string read the same.
     */
    private static String get(Context context, String key) {
        return preferences(context).getString(key, "");
    }

    public static boolean isConnectCallbackRecorded(Context context) {
        // False until setConnectCallbackRecorded stores true.
        return preferences(context).getBoolean(CONNECT_CALLBACK_RECORDED, false);
    }

    public static void setConnectCallbackRecorded(Context context, boolean recorded) {
        preferences(context).edit().putBoolean(CONNECT_CALLBACK_RECORDED, recorded).apply();
    }

    public static String getDynamicTabsHistory(Context context) {
        return get(context, DYNAMIC_TABS);
    }

    public static void setDynamicTabsHistory(Context context, String flags) {
        putString(context, DYNAMIC_TABS, flags);
    }

    public static String getConnectStatisticalHistory(Context context) {
        return get(context, CONNECT_STATISTICAL);
    }

    public static void setConnectStatisticalHistory(Context context, String history) {
        putString(context, CONNECT_STATISTICAL, history);
    }

    /**
     * Removes the key, so the next getConnectStatisticalHistory returns "".
     */
    public static void clearConnectStatisticalHistory(Context context) {
        preferences(context).edit().remove(CONNECT_STATISTICAL).apply();
    }

    public static String getMsgCommentScoredNum(Context context) {
        return get(context, COMMENT_SCORED);
    }

    public static void setMsgCommentScoredNum(Context context, String list) {
        putString(context, COMMENT_SCORED, list);
    }

    public static String getTmpInformHistory(Context context) {
        return get(context, TMP_INFORM);
    }

    public static void setTmpInformHistory(Context context, String draft) {
        putString(context, TMP_INFORM, draft);
    }

    public static String getTmpCommentHistory(Context context) {
        return get(context, TMP_COMMENT);
    }

    public static void setTmpCommentHistory(Context context, String draft) {
        putString(context, TMP_COMMENT, draft);
    }
}
