package com.lanveria.customer.service.util;

import com.torveto.entity.encry.Sha1;

/**
 * Fixed facts of this build, and the names it derives for files.
 */
public class AppEnv {

    private static final String SDK_VERSION = "2.1.0";

    /** The server host the URLs start on, before an environment is chosen. */
    public static String getDefaultServer() {
        return "cs-cn.chatservice.example";
    }

    public static String getSdkInfo() {
        return "android/" + SDK_VERSION;
    }

    /** A name for a new file: the current time in milliseconds. */
    public static String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** A stable key for a URL or path, usable as a file or preference name. */
    public static String hashKey(String key) {
        return Sha1.encrypt(key);
    }
}
