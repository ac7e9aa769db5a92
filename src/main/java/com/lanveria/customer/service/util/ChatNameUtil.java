package com.lanveria.customer.service.util;

/**
 * Names files after the chat they belong to: the chat id with what a file name can't hold replaced.
 */
public class ChatNameUtil {

    public static String getDisplayName(String chatId) {
        return chatId == null ? "chat" : chatId.replaceAll("[^A-Za-z0-9._-]", "_");
    }
}
