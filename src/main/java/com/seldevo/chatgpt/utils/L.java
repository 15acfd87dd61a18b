/*
 * Wraps android.util.Log: each level method forwards to logger, which drops empty messages,
 * substitutes a default tag for an empty one and calls the matching Log method.
 */
package com.seldevo.chatgpt.utils;

import android.text.TextUtils;
import android.util.Log;

public class L {

    /** 是否开启log打印 */
    private static final boolean isEnableLog = true;

    private L() {
    }

    public static void v(String tag, String msg) {
        logger(tag, msg, Log.VERBOSE);
    }

    public static void d(String tag, String msg) {
        logger(tag, msg, Log.DEBUG);
    }

    public static void i(String tag, String msg) {
        logger(tag, msg, Log.INFO);
    }

    public static void w(String tag, String msg) {
        logger(tag, msg, Log.WARN);
    }

    public static void e(String tag, String msg) {
        logger(tag, msg, Log.ERROR);
    }

    private static void logger(String tag, String msg, int level) {
        // Null or empty messages are never logged.
        if (!isEnableLog || TextUtils.isEmpty(msg)) return;
        if (TextUtils.isEmpty(tag)) tag = "PDFScanner";
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            // ERROR and any unrecognised level log as errors.
            default:
                Log.e(tag, msg);
                break;
        }
    }
}
