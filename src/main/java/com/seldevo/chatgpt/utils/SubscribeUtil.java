/*
 * Keeps in memory whether the user is subscribed or owns a lifetime purchase, decides when paywall
 * prompts appear, and lists the store product ids used for purchases. queryPurchases asks
 * BillingUtil for active purchases and feeds the answer into the status and the stored purchase
 * token. refreshSubsStatus reuses that query to post UnsubscribedEvent when a subscription has
 * lapsed. Lifetime status, once set, overrides every later status update. Free-usage allowances
 * depend on isFirst, which is fixed from SharedPreferences values when the class loads.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.callback.QuerySubsCallback;
import com.seldevo.chatgpt.event.UnsubscribedEvent;
import com.seldevo.chatgpt.googlesubs.BillingUtil;
import com.seldevo.chatgpt.googlesubs.QueryPurchasesCallback;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class SubscribeUtil {

    /**
     * Declared volatile, so a status written on one thread is seen by readers on another.
     */
    private static volatile boolean mSubscribe;

    /**
     * True when the stored day count is 1 or the purchased-usage flag is unset; computed once per
     * process.
     */
    private static final boolean isFirst;
    /**
     * These prompt flags are only ever set to true in this class, never cleared.
     */
    private static boolean mShowSubsGpt35;
    private static boolean mShowSubsGpt40;
    private static volatile boolean mLifetime;
    private static final List<String> mProductIds;
    private static final List<String> mCommodityIds;
    private static String mSubsToken = "";

    static {
        int mUseAppDayCount = (int) SPUtils.get(GlobalApp.mContext, "USE_APP_DAY", 0);
        boolean mFirstUsage = (boolean) SPUtils.get(GlobalApp.mContext, "PURCHASED_USAGE", false);
        isFirst = mUseAppDayCount == 1 || !mFirstUsage;

        mProductIds = new ArrayList<>();
        // Order matters: getWeeklyId, getMonthlyId, getAnnualId and getDiscountId read indexes 0
        // to 3.
        mProductIds.add("chatgpt_subs_weekly"); //id 0
        mProductIds.add("chatgpt_subs_monthly"); //id 1
        mProductIds.add("chatgpt_subs_annual"); //id 2
        mProductIds.add("chatgpt_subs_discount"); // id 3

        mCommodityIds = new ArrayList<>();
        // get200GoodsId, get1500GoodsId, get7000GoodsId and getLifetimeGoodsId read indexes 0, 1,
        // 2 and 3.
        mCommodityIds.add("chatgpt_goods_200");//id 0
        mCommodityIds.add("chatgpt_goods_1500");//id 1
        mCommodityIds.add("chatgpt_goods_7000");//id 2
        mCommodityIds.add("chatgpt_goods_lifetime");//id 3
    }

    private SubscribeUtil() {
    }

    public static boolean isSubscribe() {
        if (isLifetime()) return true;
        return mSubscribe;
    }

    /**
     * True when subscribed or when any free allowance is used up. First-time users may have 5
     * GPT-3 uses and 1 picture, others none, and any GPT-4 use counts. With isFirst set, 5 GPT-3
     * uses gives false and 6 gives true.
     */
    public static boolean isSubsOrUsage() {
        int mGpt3Count = AIToolsUtil.getHaveConsume3Count();
        int mGpt4Count = AIToolsUtil.getHaveConsume4Count();
        int mHaveConsumePicCount = AIToolsUtil.getHaveConsumePicCount();

        int count = isFirst ? 5 : 0;
        int picCount = isFirst ? 1 : 0;
        return isSubscribe() || mGpt3Count > count || mGpt4Count > 0 || mHaveConsumePicCount > picCount;
    }

    /**
     * Same allowance test as isSubsOrUsage, without the subscription check.
     */
    public static boolean isPurchaseUsage() {
        int mGpt3Count = AIToolsUtil.getHaveConsume3Count();
        int mGpt4Count = AIToolsUtil.getHaveConsume4Count();
        int mHaveConsumePicCount = AIToolsUtil.getHaveConsumePicCount();
        int count = isFirst ? 5 : 0;
        int picCount = isFirst ? 1 : 0;
        return mGpt3Count > count || mGpt4Count > 0 || mHaveConsumePicCount > picCount;
    }

    /**
     * Ignored after setSubsLifetime, so an empty or failed purchase query cannot revoke a lifetime
     * purchase.
     */
    public static void setSubsStatus(boolean mStatus) {
        if (isLifetime()) return;
        mSubscribe = mStatus;
    }

    public static void setSubsLifetime() {
        mSubscribe = true;
        mLifetime = true;
    }

    public static boolean isLifetime() {
        return mLifetime;
    }

    /**
     * Returns the list itself, so changes made by a caller also change what the id getters return.
     */
    public static List<String> obtainProductIds() {
        return mProductIds;
    }

    public static List<String> obtainCommodityIds() {
        return mCommodityIds;
    }

    /**
     * Every outcome calls callback.queryFinish after the token and status are updated: purchases
     * found, none found, or failure. Only the first purchase's token is kept.
     */
    public static void queryPurchases(QuerySubsCallback callback) {
        BillingUtil.queryPurchasesAsync(new QueryPurchasesCallback() {
            @Override
            public void querySubs(List<Purchase> list) {
                if (null != list && list.size() > 0) {
                    SubscribeUtil.saveSubsToken(list.get(0).getPurchaseToken());
                    SubscribeUtil.setSubsStatus(true);
                } else {
                    SubscribeUtil.saveSubsToken("");
                    SubscribeUtil.setSubsStatus(false);
                }
                if (callback != null) callback.queryFinish();
            }

            @Override
            public void queryFail() {
                SubscribeUtil.saveSubsToken("");
                SubscribeUtil.setSubsStatus(false);
                if (callback != null) callback.queryFinish();
            }
        });
    }

    /**
     * Falls back to "0" if the list has no element at the index; the same holds for each getter
     * below.
     */
    public static String getWeeklyId() {
        try {
            return mProductIds.get(0);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getMonthlyId() {
        try {
            return mProductIds.get(1);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getAnnualId() {
        try {
            return mProductIds.get(2);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getDiscountId() {
        try {
            return mProductIds.get(3);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getLifetimeGoodsId() {
        try {
            return mCommodityIds.get(3);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String get200GoodsId() {
        try {
            return mCommodityIds.get(0);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String get1500GoodsId() {
        try {
            return mCommodityIds.get(1);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String get7000GoodsId() {
        try {
            return mCommodityIds.get(2);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Never prompts a subscriber. Otherwise a true argument reads the flag that setShowSubs(true)
     * sets, and false reads the other flag.
     */
    public static boolean showSubs(boolean isAi35Use) {
        if (SubscribeUtil.isSubscribe()) return false;
        return isAi35Use ? mShowSubsGpt40 : mShowSubsGpt35;
    }

    public static void setShowSubs(boolean isAi35Use) {
        if (isAi35Use) mShowSubsGpt40 = true;
        else mShowSubsGpt35 = true;
    }

    /**
     * Runs only while subscribed; if the fresh query turns the status off, UnsubscribedEvent is
     * posted. A lifetime owner keeps mSubscribe true, so no event follows.
     */
    public static void refreshSubsStatus() {
        if (!mSubscribe) return;
        SubscribeUtil.queryPurchases(() -> {
            if (SubscribeUtil.mSubscribe) return;
            UnsubscribedEvent.post();
        });
    }

    public static void saveSubsToken(String token) {
        mSubsToken = token;
        SPUtils.put(GlobalApp.mContext, "SUBS_TOKEN", token);
    }

    /**
     * Falls back to SharedPreferences when the in-memory token is empty, so a token saved in an
     * earlier process is still found.
     */
    public static String getSubsToken() {
        if (StringUtil.isEmpty(mSubsToken))
            mSubsToken = (String) SPUtils.get(GlobalApp.mContext, "SUBS_TOKEN", "");
        return mSubsToken;
    }

    /**
     * True for a non-subscriber on the first use of an odd-numbered day, or on the second use of
     * day 1. Day 3 with use 1 gives true, day 2 with use 1 gives false, and day 1 with use 2 gives
     * true.
     */
    public static boolean start2Subs() {
        int date = (int) SPUtils.get(GlobalApp.mContext, "USE_APP_DAY", 0);
        int useCount = (int) SPUtils.get(GlobalApp.mContext, "TODAY_USE_COUNT", 0);
        boolean isDiscount1Day = useCount == 1 && date % 2 == 1;
        boolean isDiscount2Day = date == 1 && useCount == 2;
        return !SubscribeUtil.isSubscribe() && (isDiscount1Day || isDiscount2Day);
    }
}
