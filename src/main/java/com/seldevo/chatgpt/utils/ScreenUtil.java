/*
 * Gives pixel measures from the context's display metrics: dp-to-px conversion and the screen's
 * width and height in pixels.
 */
package com.seldevo.chatgpt.utils;

import android.content.Context;

public class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 1.5 dp at
        // density 2.75 is 4.125, plus 0.5 is 4.625, cast to 4.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
