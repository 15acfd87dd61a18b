package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.http.HttpUtils;
import com.android.billingclient.api.SkuDetails;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.kochava.tracker.events.Event;
import com.kochava.tracker.events.EventType;

/**
 * Each click and payment report below sends the same event name to Facebook and to Firebase, then
 * logs it locally. The Kochava methods send purchase events, and the insLog methods send page
 * events with a hand-built JSON body.
 */
public class ReportUtil {
    private static final String TAG = "ReportUtil";
    /**
     * Created on the first report and reused by every report after it. Each method repeats the
     * null check, so any method can be the first one called.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;
    /*******************************************   Facebook +Firebase start   *********************************************/

    public static void weeklySubsClick() {
        //Report to Facebook: Enter “weeklySubscriptionClick” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("weeklySubscriptionClick");

        //Report to Firebase: Enter “weeklySubscriptionClick” for eventName
        if (mFirebaseAnalytics == null) {
            // Only the first report to reach this point creates the instance. Later calls skip the
            // branch and reuse the cached one.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("weeklySubscriptionClick", null);

        L.i(TAG, "--------- Report event: eventId -> weeklySubscriptionClick ---------");
    }

    public static void monthlySubsClick() {
        //Report to Facebook: Enter “monthlySubscriptionClick” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("monthlySubscriptionClick");
        //Report to Firebase:Enter “monthlySubscriptionClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("monthlySubscriptionClick", null);
        L.i(TAG, "--------- Report event: eventId -> monthlySubscriptionClick ---------");
    }

    public static void annualSubsClick() {
        //Report to Facebook: Enter “annualSubscriptionClick” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("annualSubscriptionClick");
        //Report to Firebase:Enter “annualSubscriptionClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("annualSubscriptionClick", null);
        L.i(TAG, "--------- Report event: eventId -> annualSubscriptionClick ---------");
    }

    public static void weeklyPayment() {
        //Report to Facebook: Enter “weeklyPayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("weeklyPayment");
        //Report to Firebase:Enter “weeklyPayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("weeklyPayment", null);
        L.i(TAG, "--------- Report event: eventId -> weeklyPayment ---------");
    }

    public static void monthlyPayment() {
        //Report to Facebook: Enter “monthlyPayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("monthlyPayment");
        //Report to Firebase:Enter “monthlyPayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("monthlyPayment", null);
        L.i(TAG, "--------- Report event: eventId -> monthlyPayment ---------");
    }

    public static void annualPayment() {
        //Report to Facebook: Enter “annualPayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("annualPayment");
        //Report to Firebase:Enter “annualPayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("annualPayment", null);
        L.i(TAG, "--------- Report event: eventId -> annualPayment ---------");
    }

    //Report that the star rating popup was shown
    public static void reviewPopup() {
        //Report to Facebook: Enter “reviewPopup” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("reviewPopup");
        //Report to Firebase:Enter “reviewPopup” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("reviewPopup", null);
        L.i(TAG, "--------- Report event: eventId -> reviewPopup ---------");
    }

    // Report the star clicked in the rating popup, index 0..4 = one to five stars
    public static void startClick(int index) {
        // Any index outside 0..4, including negative values, reports nothing at all.
        if (index == 0) {
            _1StarClick();
        } else if (index == 1) {
            _2StarClick();
        } else if (index == 2) {
            _3StarClick();
        } else if (index == 3) {
            _4StarClick();
        } else if (index == 4) {
            _5StarClick();
        }
    }

    private static void _1StarClick() {
        //Report to Facebook: Enter "oneStarClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("oneStarClick");
        //Report to Firebase:Enter “oneStarClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("oneStarClick", null);
        L.i(TAG, "--------- Report event: eventId -> oneStarClick ---------");
    }

    private static void _2StarClick() {
        //Report to Facebook: Enter "twoStarClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("twoStarClick");
        //Report to Firebase:Enter “twoStarClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("twoStarClick", null);
        L.i(TAG, "--------- Report event: eventId -> twoStarClick ---------");
    }

    private static void _3StarClick() {
        //Report to Facebook: Enter "threeStarClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("threeStarClick");
        //Report to Firebase:Enter “threeStarClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("threeStarClick", null);
        L.i(TAG, "--------- Report event: eventId -> threeStarClick ---------");
    }

    private static void _4StarClick() {
        //Report to Facebook: Enter "fourStarClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("fourStarClick");
        //Report to Firebase:Enter “fourStarClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("fourStarClick", null);
        L.i(TAG, "--------- Report event: eventId -> fourStarClick ---------");
    }

    private static void _5StarClick() {
        //Report to Facebook: Enter "fiveStarClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("fiveStarClick");
        //Report to Firebase:Enter “fiveStarClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("fiveStarClick", null);
        L.i(TAG, "--------- Report event: eventId -> fiveStarClick ---------");
    }

    public static void reachUsagePlans() {
        //Report to Facebook: Enter “reachUsagePlans” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("reachUsagePlans");
        //Report to Firebase:Enter “reachUsagePlans” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("reachUsagePlans", null);
        L.i(TAG, "--------- Report event: eventId -> reachUsagePlans ---------");
    }

    public static void bestValueClick() {
        //Report to Facebook: Enter “bestValueClick” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("bestValueClick");
        //Report to Firebase:Enter “bestValueClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("bestValueClick", null);
        L.i(TAG, "--------- Report event: eventId -> bestValueClick ---------");
    }

    public static void balancedClick() {
        //Report to Facebook: Enter “balancedClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("balancedClick");
        //Report to Firebase:Enter “balancedClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("balancedClick", null);
        L.i(TAG, "--------- Report event: eventId -> balancedClick ---------");
    }

    public static void economicClick() {
        //Report to Facebook: Enter “economicClick" for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("economicClick");
        //Report to Firebase:Enter “economicClick” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("economicClick", null);
        L.i(TAG, "--------- Report event: eventId -> economicClick ---------");
    }

    public static void bestValuePayment() {
        //Report to Facebook: Enter “bestValuePayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("bestValuePayment");
        //Report to Firebase:Enter “bestValuePayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        // Firebase receives a generic "purchase" first and then the plan-specific event. Facebook
        // only receives the plan-specific event. The same order is used in the next two methods.
        mFirebaseAnalytics.logEvent("purchase", null);
        mFirebaseAnalytics.logEvent("bestValuePayment", null);
        L.i(TAG, "--------- Report event: eventId -> bestValuePayment ---------");
    }

    public static void balancedPayment() {
        //Report to Facebook: Enter “balancedPayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("balancedPayment");
        //Report to Firebase:Enter “balancedPayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("purchase", null);
        mFirebaseAnalytics.logEvent("balancedPayment", null);
        L.i(TAG, "--------- Report event: eventId -> balancedPayment ---------");
    }

    public static void economicPayment() {
        //Report to Facebook: Enter “economicPayment” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        logger.logEvent("economicPayment");
        //Report to Firebase:Enter “economicPayment” for eventName
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("purchase", null);
        mFirebaseAnalytics.logEvent("economicPayment", null);
        L.i(TAG, "--------- Report event: eventId -> economicPayment ---------");
    }

    /*******************************************   Facebook +Firebase  end   *********************************************/

    /******************************************** Kochava start *********************************************/
    //  Report the purchase event to Kochava, including price, order number, time and device id
    /**
     * @param isTrial true -> purchase trail
     */
    public static void reportPurchaseKochava(SkuDetails skuDetails, String orderId, boolean isTrial) {
        // A null SkuDetails returns before anything is sent. The Facebook and Firebase "purchase"
        // events at the end of this method are skipped as well.
        if (skuDetails == null) {
            return;
        }
        // isTrial alone picks the Kochava event name. Nothing else in the event changes with it.
        String eventId = isTrial ? "purchaseTrial_kochava" : "paymentTrail_kochava";
        //Price, from micros
        double price = skuDetails.getPriceAmountMicros() / 1000d / 1000d;
        L.i(TAG, "reportPurchaseKochava  --- >>> price: " + price + ", " + skuDetails.getPriceCurrencyCode());
        L.i(TAG, "reportPurchaseKochava  --- >>> getOriginalJson: " + skuDetails.getOriginalJson());
        //Time, in milliseconds
        long time = System.currentTimeMillis();
        // The Kochava event is sent before the Facebook and Firebase events. The device id, order
        // id and timestamp go only to Kochava.
        Event.buildWithEventType(EventType.PURCHASE)
                // The name of the event
                .setName(eventId)
                //Price, from micros
                .setPrice(price)
                //The three-letter currency code associated with price
                .setCurrency(skuDetails.getPriceCurrencyCode())
                //Device id
                .setCustomStringValue("phoneId", HttpUtils.getAndroidId())
                // Order number
                .setCustomStringValue("orderId", orderId)
                // Time, in milliseconds
                .setCustomNumberValue("timeStamp", time)
                //Send
                .send();
        //Report to Facebook: Enter “purchase” for eventName
        AppEventsLogger logger = AppEventsLogger.newLogger(GlobalApp.mContext);
        // The Facebook and Firebase "purchase" events here carry no price or currency. Only the
        // Kochava event has those.
        logger.logEvent("purchase");
        //Report to Firebase:
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(GlobalApp.mContext);
        }
        mFirebaseAnalytics.logEvent("purchase", null);
    }

    //Reporting a free trial order
    public static void reportFeeTrailKochava() {
        //Reported to Kochava: annualTrail_kochava   The cost is reported as 0
        String eventName = "annualTrail_kochava";
        // This event always carries price 0 in USD and has no device id, order id or timestamp.
        // The name is fixed, whatever plan was trialled.
        Event.buildWithEventType(EventType.PURCHASE)
                //The name of the event
                .setName(eventName)
                //Price
                .setPrice(0)
                //The three-letter currency code associated with price
                .setCurrency("USD")
                .send();
    }

    //  Report the payment event to Kochava, including price, order number, time and device id
    public static void reportPaymentKochava(SkuDetails skuDetails, String orderId) {
        if (skuDetails == null) {
            return;
        }
        // Only the SKU equal to SubscribeUtil.getAnnualId() is reported as annual. Every other
        // SKU, weekly included, is reported as month.
        String eventId = skuDetails.getSku().equals(SubscribeUtil.getAnnualId()) ? "annualpayment_kochava" : "monthpayment_kochava";
        //Price, from micros
        double price = skuDetails.getPriceAmountMicros() / 1000d / 1000d;
        L.i(TAG, "reportPurchaseKochava  --- >>> price: " + price + ", " + skuDetails.getPriceCurrencyCode());
        L.i(TAG, "reportPurchaseKochava  --- >>> getOriginalJson: " + skuDetails.getOriginalJson());
        //Time, in milliseconds
        long time = System.currentTimeMillis();
        // Unlike reportPurchaseKochava, this sends to Kochava only. No Facebook or Firebase event
        // follows.
        Event.buildWithEventType(EventType.PURCHASE)
                // The name of the event
                .setName(eventId)
                //Price, from micros
                .setPrice(price)
                //The three-letter currency code associated with price
                .setCurrency(skuDetails.getPriceCurrencyCode())
                //Device id
                .setCustomStringValue("phoneId", HttpUtils.getAndroidId())
                // Order number
                .setCustomStringValue("orderId", orderId)
                // Time, in milliseconds
                .setCustomNumberValue("timeStamp", time)
                //Send
                .send();
    }

    // Does nothing
    public static void reportPaymentKochava(SkuDetails skuDetails, boolean isTrial) {

    }
    /******************************************** Kochava end *********************************************/

    //Page Load
    public static void reportLoadPage() {
        // The body is built by string concatenation, and openTime is sent as a quoted string of
        // epoch milliseconds rather than a JSON number. The same shape is used by every insLog
        // call below.
        HttpUtils.insLog("loadPage", "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"deviceType\": \"Google\"}");
    }

    //Onboarding 1
    public static void reportNewUserOnboardingPage1() {
        HttpUtils.insLog("newUserOnboardingPage1", "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"deviceType\": \"Google\"}");
    }

    //Onboarding 2
    public static void reportNewUserOnboardingPage2() {
        HttpUtils.insLog("newUserOnboardingPage2", "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"deviceType\": \"Google\"}");
    }

    // Payment Page  source: 1=Onboarding, 2=GTP-3.5 , 3=GTP-4 , 4=Drawing , other=fixed button
    public static void reportSubscribePage(int source) {
        // userType is read before the name is chosen, so it reflects the subscription count at the
        // moment the page is reported.
        int userType = getUserType();
        String insName;
        String _source;

        // Each source maps to an event name and a dotted source code. For example, 3 becomes
        // "GTP-4exSub" with source "2.1.2".
        if (source == 1) {
            insName = "newUserOnboardingSub";
            _source = "1";
        } else if (source == 2) {
            insName = "GTP-3.5exSub";
            _source = "2.1.1";
        } else if (source == 3) {
            insName = "GTP-4exSub";
            _source = "2.1.2";
        } else if (source == 4) {
            insName = "drawexSub";
            _source = "2.2";
        } else {
            insName = "fixedButtonSub";
            _source = "3";
        }

        HttpUtils.insLog(insName, "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"userType\":\"" + userType + "\",\"source\":\"" + _source + "\",\"deviceType\": \"Google\"}");
    }

    // AI Chat  source:  1 = Onboarding , other = AI tools page
    public static void reportAIChatPage(int source) {
        int userType = getUserType();
        // Any source other than 1 names the AI tools page. The raw source number is still sent
        // unchanged in the body.
        String insName = source == 1 ? "newUserOnboarding-AIchatPage" : "AIToolsPage-AIchatPage";

        HttpUtils.insLog(insName, "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"userType\":\"" + userType + "\",\"source\":\"" + source + "\",\"deviceType\": \"Google\"}");
    }

    // AI Tools source: 1 = bottom bar , other = top bar
    public static void reportAIToolsPage(int source) {
        int userType = getUserType();
        // Any source other than 1, including 0, is named as the top bar. The raw number is sent
        // unchanged.
        String insName = source == 1 ? "bottomBar-AIToolsPage" : "topBar-AIToolsPage";

        HttpUtils.insLog(insName, "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"userType\":\"" + userType + "\",\"source\":\"" + source + "\",\"deviceType\": \"Google\"}");
    }

    // AI Canvas
    public static void reportCanvasAIPage() {
        int userType = getUserType();
        HttpUtils.insLog("AIDrawingPage", "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"userType\":\"" + userType + "\",\"deviceType\": \"Google\"}");
    }

    // show discount subscription dialog
    public static void reportDiscountSubs(int times) {
        int userType = getUserType();
        // Only times == 1 gives the session discount name. Every other value, 0 included, gives
        // the start discount name.
        String insName = times == 1 ? "Session9thDiscount" : "2thStartDiscount";
        HttpUtils.insLog(insName, "{\"openTime\":\"" + System.currentTimeMillis() + "\",\"phoneId\":\"" + HttpUtils.getAndroidId() + "\",\"userType\":\"" + userType + "\",\"deviceType\": \"Google\"}");
    }


    // 2 = has subscribed at least once, 1 = otherwise
    public static int getUserType() {
        // The Integer default makes SPUtils call getInt, so SUBS_COUNT has to be stored as an
        // Integer. SharedPreferences throws ClassCastException if it is stored as another type. A
        // missing key counts as 0, which gives user type 1.
        int typeSubs = (int) SPUtils.get(GlobalApp.mContext, "SUBS_COUNT", 0);
        return typeSubs >= 1 ? 2 : 1;
    }


}
