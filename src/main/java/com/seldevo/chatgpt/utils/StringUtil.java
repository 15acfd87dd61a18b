package com.seldevo.chatgpt.utils;

import java.util.UUID;

/**
 * String checks and the id of new chat messages.
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * A new unique message id (32 hex characters).
     */
    public static String obtainMsgId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
