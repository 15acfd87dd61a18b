/*
 * Debounces taps with one timestamp shared by all overloads: a call counts as too fast when it
 * comes within the interval of the last accepted call.
 */
package com.seldevo.chatgpt.utils;

public class ClickUtil {
    private static long lastTime;
    private static final long INTERVAL = 500;

    public static boolean isTooFast() {
        long currentTimeMillis = System.currentTimeMillis() - lastTime;
        // Only accepted calls move lastTime. With the 500 ms default, a call at 1300 after one
        // accepted at 1000 returns true, and the window still ends at 1500. A gap of zero or less,
        // as on the very first call, counts as accepted.
        if (0 < currentTimeMillis && currentTimeMillis < INTERVAL) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(long paramLong) {
        long currentTimeMillis = System.currentTimeMillis() - lastTime;
        if (0 < currentTimeMillis && currentTimeMillis < paramLong) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }

    public static boolean isTooFast(int paramLong) {
        long currentTimeMillis = System.currentTimeMillis() - lastTime;
        if (0 < currentTimeMillis && currentTimeMillis < paramLong) {
            return true;
        }
        lastTime = System.currentTimeMillis();
        return false;
    }
}
