/*
 * Shows centered toasts with the application context. showShort and showLong obey the isShow
 * switch, while alwaysShow bypasses it.
 */
package com.seldevo.chatgpt.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.seldevo.chatgpt.GlobalApp;

public class T {

    private static boolean isShow = true;

    private T() {
    }

    /**
     * 短暂显示Toast
     *
     * @param text 文本消息
     */
    public static void showShort(String text) {
        if (isShow) toast(text, Toast.LENGTH_SHORT);
    }

    /**
     * 长时间显示Toast
     *
     * @param text 文本消息
     */
    public static void showLong(String text) {
        if (isShow) toast(text, Toast.LENGTH_LONG);
    }

    public static void alwaysShow(String text) {
        toast(text, Toast.LENGTH_SHORT);
    }

    private static void toast(String text, int duration) {
        // A negative duration is raised to 0, the value of Toast.LENGTH_SHORT; null or empty text
        // shows nothing.
        if (duration < 0) duration = 0;
        if (text != null && !TextUtils.isEmpty(text)) {
            Toast toast = Toast.makeText(GlobalApp.mContext, text, duration);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

}
