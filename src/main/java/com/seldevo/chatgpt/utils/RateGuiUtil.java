/*
 * Decides whether to show the rating prompt from counters kept in SharedPreferences via SPUtils.
 * Each showRate call counts one AI chat. Once rate() has stored a time, the prompt never shows
 * again. Otherwise it shows on exactly the third count, or when at least two days have passed
 * since it was last shown, and records that show time.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.GlobalApp;

/**
 * description : 评论引导
 */
public class RateGuiUtil {

    /**
     * 两天
     */
    private static final long TWO_TIMES = 2 * 24 * 60 * 60 * 1000;

    private RateGuiUtil() {
    }

    /**
     * 是否显示评分弹窗
     */
    public static boolean showRate() {
        // 和ai聊天的次数
        addChatWithAi();
        // A stored rating time of 0 means the user has not rated yet.
        long rateTime = (long) SPUtils.get(GlobalApp.mContext, "RATE_APP_TIME", 0L);
        if (rateTime > 0) return false;
        int aiCount = getChatWithAi();
        long lastRateTime = (long) SPUtils.get(GlobalApp.mContext, "LAST_RATE_DIALOG", 0L);
        long presentTime = System.currentTimeMillis();
        // The two-day rule needs a prior show time, so it applies only after the third-count show;
        // e.g. shown at T, then shown again at T + 172,800,000 ms or later.
        boolean isShowRate = aiCount == 3 || (lastRateTime > 0 && presentTime - lastRateTime >= TWO_TIMES);
        if (isShowRate) {
            // 保存评论弹窗弹出时间
            SPUtils.put(GlobalApp.mContext, "LAST_RATE_DIALOG", presentTime);
        }
        return isShowRate;
    }

    /**
     * 保存评论时间
     */
    public static void rate() {
        long rateTime = System.currentTimeMillis();
        SPUtils.put(GlobalApp.mContext, "RATE_APP_TIME", rateTime);
    }

    /**
     * 记录与AI聊天的次数
     */
    public static void addChatWithAi() {
        // Reads, increments and stores the count under "AI_CHAT_COUNT".
        int count = getChatWithAi();
        count++;
        SPUtils.put(GlobalApp.mContext, "AI_CHAT_COUNT", count);
    }

    public static int getChatWithAi() {
        return (int) SPUtils.get(GlobalApp.mContext, "AI_CHAT_COUNT", 0);
    }
}
