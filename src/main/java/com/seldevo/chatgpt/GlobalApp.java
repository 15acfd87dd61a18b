/*
 * Sets up process-wide state when the app starts: a static context, app-status tracking, the
 * LitePal database, Google billing, and a per-day launch counter kept in SharedPreferences. Each
 * billing result first re-queries purchases, then handles the purchase. A successful purchase
 * saves its token and posts a subscription event. A failed one asks the server for order info and
 * records the outcome under PURCHASED_USAGE. initSubs keys launches by a yyyyMMdd string from
 * getCurrentDate, counting distinct days of use and launches within the current day.
 */
package com.seldevo.chatgpt;

import android.app.Application;
import android.content.Context;

import com.seldevo.chatgpt.callback.UserOrderInfoCallback;
import com.seldevo.chatgpt.googlesubs.BillingUtil;
import com.seldevo.chatgpt.googlesubs.PurchaseGoodsEvent;
import com.seldevo.chatgpt.googlesubs.SubsSuccessEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.utils.AppStatusManager;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.RateGuiUtil;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.SubscribeUtil;
import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.kochava.tracker.Tracker;

import java.util.Calendar;

import org.json.JSONObject;
import org.litepal.LitePal;

public class GlobalApp extends Application {

    /**
     * Static so helpers can reach a Context without one being passed; it is assigned in onCreate
     * before initSubs reads GlobalApp.mContext.
     */
    public static Context mContext;
    public static boolean DEBUG;

    @Override
    public void onCreate() {
        super.onCreate();
        Tracker.getInstance().startWithAppGuid(getApplicationContext(), "YOUR_KOCHAVA_APP_GUID");
        mContext = this;
        // With DEBUG set false here, the debug logging block below is skipped.
        DEBUG = false;
        initLifecycleCallbacks();
        LitePal.initialize(mContext);
        initUMeng();
        initGoogleSubs();
        if (DEBUG) {
            L.i("XXX", "With AI Chat: " + RateGuiUtil.getChatWithAi());
            FacebookSdk.setIsDebugEnabled(true);
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        }
        initSubs();
    }

    protected void initUMeng() {
    }

    private void initGoogleSubs() {
        // The second lambda only refreshes purchases, with no completion work.
        BillingUtil.init(this, SubscribeUtil.obtainProductIds(), SubscribeUtil.obtainCommodityIds(),
                (purchase, success) -> SubscribeUtil.queryPurchases(() -> {
                    // The purchase is handled only inside the queryPurchases completion, so
                    // purchase state is refreshed before any event is posted.
                    try {
                        String json = purchase.getOriginalJson();
                        L.i("XXX", "initGoogleSubs json: " + json);
                        L.i("XXX", "initGoogleSubs PurchaseState: " + purchase.getPurchaseState());
                        JSONObject obj = new JSONObject(json);
                        // The value of the "purchaseToken" JSON field is what travels as orderId
                        // in the events below. getString throws if a field is absent, and the
                        // catch then also skips the two resets at the end.
                        String orderId = obj.getString("purchaseToken");
                        String productId = obj.getString("productId");
                        L.d("XXX",
                                "initGoogleSubs   ->>>> orderId: " + orderId + ", productId: " + productId);
                        String purchaseToken = purchase.getPurchaseToken();
                        if (success) {
                            SubscribeUtil.saveSubsToken(purchaseToken);
                            SubsSuccessEvent.post(orderId);
                            // Only a purchase still in PENDING state triggers the Kochava trial
                            // report.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                                ReportUtil.reportFeeTrailKochava();
                            }
                        } else {
                            // The flag is set to true whenever the server answers, whatever the
                            // expiry and usage numbers are.
                            HttpUtils.getUserOrderInfo(new UserOrderInfoCallback() {
                                @Override
                                public void onSuccess(int expire, int expireUsage, int usage) {
                                    SPUtils.put(mContext, "PURCHASED_USAGE", true);
                                    PurchaseGoodsEvent.post(orderId);
                                }

                                @Override
                                public void onFail() {
                                    SPUtils.put(mContext, "PURCHASED_USAGE", false);
                                }
                            });
                        }
                        // Runs for both branches, right after the server request is started and
                        // before its answer arrives.
                        CanvasAIUtil.setFreeUsageUsed(false);
                        SPUtils.put(mContext, "NOVICE_GUIDE_QUESTION", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }), () -> SubscribeUtil.queryPurchases(null));
    }

    private void initSubs() {
        String ct2 = (String) SPUtils.get(this, "USE_APP_DATE", "");
        String ct = getCurrentDate();
        // Until FIRST_EJECT_SUBS becomes true, every launch wipes the counters. Clearing ct2 makes
        // the next check treat today as a new day, so USE_APP_DAY becomes 1 and TODAY_USE_COUNT
        // becomes 1.
        if (!(boolean) SPUtils.get(GlobalApp.mContext, "FIRST_EJECT_SUBS", false)) {
            SPUtils.put(this, "USE_APP_DATE", "");
            SPUtils.put(this, "TODAY_USE_COUNT", 0);
            SPUtils.put(this, "USE_APP_DAY", 0);
            ct2 = "";
        }
        // On the first launch of a new day, a USE_APP_DAY of 3 becomes 4 and the day count
        // restarts at 1. A later launch on the same day raises TODAY_USE_COUNT from 1 to 2.
        if (!ct2.equals(ct)) {
            SPUtils.put(this, "USE_APP_DATE", ct);
            SPUtils.put(this, "TODAY_USE_COUNT", 1);
            int ud = (int) SPUtils.get(this, "USE_APP_DAY", 0) + 1;
            SPUtils.put(this, "USE_APP_DAY", ud);
            L.d("XXX", "initSubs ct: " + ct + ", ud: " + ud);
        } else {
            int td = (int) SPUtils.get(this, "TODAY_USE_COUNT", 0) + 1;
            SPUtils.put(this, "TODAY_USE_COUNT", td);
            L.d("XXX", "initSubs ct: " + ct + ", ud: " + (int) SPUtils.get(this, "USE_APP_DAY", 0) + ", td: " + td);
        }
    }

    private String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        int y = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 with day 5 appends "03" and
        // then "05".
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DAY_OF_MONTH);

        String currentDateStr = String.valueOf(y);
        if (m < 10) {
            currentDateStr = currentDateStr + "0" + m;
        } else {
            currentDateStr = currentDateStr + m;
        }
        if (d < 10) {
            currentDateStr = currentDateStr + "0" + d;
        } else {
            currentDateStr = currentDateStr + d;
        }
        return currentDateStr;
    }

    private void initLifecycleCallbacks() {
        AppStatusManager.init(this);
    }

}
