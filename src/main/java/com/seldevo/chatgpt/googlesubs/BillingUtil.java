/*
 * Wraps the Play Billing client in static state for subscriptions and one-time products. init must
 * run first: it stores the product id lists and callback, builds the client once and connects, and
 * an OK setup sets mConnectSuccess, which the query and launch methods check, and starts an
 * acknowledgement pass over subscription history. subscribeSku40 records in mIsSubs whether the
 * flow is a subscription, and the purchase listener uses that flag to choose acknowledgement or
 * server order registration followed by consumption. Success reaches the SubscribeCallback; most
 * failures end in cancelSubs, which posts a CancelSubsEvent.
 */
package com.seldevo.chatgpt.googlesubs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.callback.InsGoogleOrderCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.T;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.List;

public class BillingUtil {

    private static final String TAG = "BillingUtil";
    /**
     * Created by the first init call and reused afterwards; later init calls only reconnect it.
     */
    private static BillingClient mBillingClient;

    /**
     * Subscription ids: queryAllSku40 asks for all of them, queryAllSku50 for the first two only.
     */
    private static List<String> mProductIds;
    /*
    商品id集合
     */
    private static List<String> mCommodityId;

    /**
     * Replaced on every init; told of acknowledged subscriptions and of consumed one-time
     * purchases.
     */
    private static SubscribeCallback mSubsCallback;
    /**
     * True only between an OK setup response and a disconnect or failed setup; gates the queries
     * and the billing launch.
     */
    private static boolean mConnectSuccess = false;
    /**
     * Set by subscribeSku40 before launching; the purchase listener reads it to choose
     * acknowledgement or server order registration, so it reflects the latest launch.
     */
    private static boolean mIsSubs;

    /**
     * Overwrites the stored lists and callback on every call, then starts a connection even when
     * the client already exists; connectGoogleCallback may be null.
     */
    public static void init(Context context, List<String> productIds, List<String> commodityId, SubscribeCallback callback, ConnectGoogleCallback connectGoogleCallback) {
        mProductIds = productIds;
        mCommodityId = commodityId;
        mSubsCallback = callback;

        // The client and its listener are built only once; because the listener reads the static
        // fields, later init calls still change its behaviour through them.
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(context).setListener((billingResult, list) -> {
                L.i(TAG, "ResponseCode: " + billingResult.getResponseCode() + "; message: " + billingResult.getDebugMessage());

                // Only an OK result with at least one purchase is processed; anything else,
                // including OK with a null or empty list, posts a cancel event.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null && list.size() > 0) {

                    if (mIsSubs) {  //订阅
                        for (Purchase purchase : list) {
                            // Pending or already acknowledged subscription purchases are skipped
                            // here.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                acknowledgePurchase(purchase);
                            }
                        }
                    } else {  //非订阅
                        for (Purchase purchase : list) {
                            // Every one-time purchase goes to the server first; consumption only
                            // follows a successful server reply.
                            insGoogleOrder(purchase);
                        }
                    }

                } else {

                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        L.d(TAG, ".. 用户取消 ..");
                    }
                    // A user cancel is logged and then still reaches cancelSubs like any other
                    // error.
                    cancelSubs();
                }
            }).enablePendingPurchases().build();
        }

        // The setup result arrives asynchronously, so isConnect is not yet true right after init
        // returns.
        mBillingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                L.d(TAG, "onBillingSetupFinished responseCode == " + billingResult.getResponseCode());
                L.d(TAG, "onBillingSetupFinished debugMessage == " + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Set before queryConfirm and the callback so anything they trigger sees a
                    // connected state.
                    mConnectSuccess = true;
                    //查询是否有未确认的订阅
                    BillingUtil.queryConfirm();
                    if (connectGoogleCallback != null) {
                        connectGoogleCallback.onSuccess();
                    }
                } else {
                    mConnectSuccess = false;
                    T.showShort("Google mall connect failed");
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // No reconnect is attempted here; the guarded methods refuse until a later setup
                // succeeds.
                mConnectSuccess = false;
            }
        });
    }


    /**
     * Asks for SkuDetails of every subscription id; the callback runs only for an OK, non-empty
     * result, so errors and empty results produce no call at all.
     */
    public static void queryAllSku40(QuerySku40Callback callback) {
        if (!mConnectSuccess) {
            T.showShort("Google mall connect failed");
            return;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(mProductIds).setType(BillingClient.SkuType.SUBS);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            int responseCode = billingResult.getResponseCode();

            L.d(TAG, "queryAllSku40 responseCode: " + responseCode);
            L.d(TAG, "queryAllSku40 result: " + billingResult);
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                L.d(TAG, "queryAllSku40 list: " + skuDetailsList);

                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    // The query reply may arrive off the main thread; posting to the main looper
                    // lets the callback touch the UI.
                    new Handler(Looper.getMainLooper()).post(() ->
                    {
                        if (callback != null) {
                            callback.queryOk(skuDetailsList);
                        }
                    });
                }
            }
        });
    }


    /**
     * Same flow as queryAllSku40, but for the one-time product ids with the in-app type.
     */
    public static void queryAllGoods40(QuerySku40Callback callback) {
        if (!mConnectSuccess) {
            T.showShort("Google mall connect failed");
            return;
        }
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(mCommodityId).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> {
            int responseCode = billingResult.getResponseCode();

            L.d(TAG, "queryAllSku40 responseCode: " + responseCode);
            L.d(TAG, "queryAllSku40 result: " + billingResult);
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                L.d(TAG, "queryAllSku40 list: " + skuDetailsList);
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    new Handler(Looper.getMainLooper()).post(() ->
                    {
                        if (callback != null) {
                            callback.queryOk(skuDetailsList);
                        }
                    });
                }
            }
        });
    }

    /**
     * Uses the ProductDetails query for the first two subscription ids only, so mProductIds needs
     * at least two entries or get throws. The callback is called directly, on the library's reply
     * thread, for any response code.
     */
    public static void queryAllSku50(QuerySku50Callback callback) {

        if (!mConnectSuccess) {
            T.showShort("Google mall connect failed");
            return;
        }

        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(mProductIds.get(0)).setProductType(BillingClient.ProductType.SUBS).build());
        productList.add(QueryProductDetailsParams.Product.newBuilder().setProductId(mProductIds.get(1)).setProductType(BillingClient.ProductType.SUBS).build());

        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();

        mBillingClient.queryProductDetailsAsync(params, (billingResult, skuDetailsList) -> {
            callback.queryOk(skuDetailsList);
        });
    }

    /**
     * Launches the purchase screen for one SkuDetails; isSubs must match the item type because the
     * purchase listener in init decides from it. Each early exit and a non-OK launch post a cancel
     * event; the purchase outcome arrives later through that listener.
     */
    public static void subscribeSku40(Activity activity, SkuDetails skuDetails, boolean isSubs) {
        // Stored before the checks, so the flag changes even when the launch is refused.
        mIsSubs = isSubs;
        if (!mConnectSuccess) {
            T.showShort("Google mall connect failed");
            cancelSubs();
            return;
        }
        if (activity == null || skuDetails == null) {
            L.i(TAG, "activity is null or Sku is null");
            T.showShort("Parameter error");
            cancelSubs();
            return;
        }
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();

        // Launch the billing flow
        BillingResult billingResult = mBillingClient.launchBillingFlow(activity, billingFlowParams);

        int responseCode = billingResult.getResponseCode();
        // OK here only means the screen opened; the purchase result comes through the listener.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            L.i(TAG, "拉起订阅弹窗");
        } else {
            T.showShort("Failed to open Google subscription page");
            cancelSubs();
        }

    }

    /**
     * Scans subscription history and reports the purchased or pending record with the largest
     * purchase time, or null when none qualifies. Example: records at times 100 (purchased), 300
     * (pending) and 200 (purchased) yield the one at 300. A non-OK response or null list means no
     * callback call.
     */
    public static void queryPurchaseHistory(QueryHistoryCallback callback) {
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult, purchaseHistoryRecordList) -> {
            // Process the result
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                Purchase purchaseModel = null;
                for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                    Purchase purchase = null;
                    try {
                        L.d(TAG, "purchaseHistoryRecord.getOriginalJson()00: " + purchaseHistoryRecord.getOriginalJson());
                        // Rebuilds a Purchase from the stored JSON and signature so its state and
                        // time can be read; a parse failure skips just this record.
                        purchase = new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature());
                        //已购买或待处理的订单中取购买时间最新的
                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED || purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                            if (purchaseModel == null || purchase.getPurchaseTime() > purchaseModel.getPurchaseTime()) {
                                purchaseModel = purchase;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        L.i(TAG, "purchase --->> Exception");
                    }
                }
                if (callback != null) {
                    callback.onQueryResult(purchaseModel);
                }

            }
        });
    }

    /*
    消耗每次的一次性商品1
     */
    public static void consumePurchase() {
        // Replays the one-time purchase history: a non-empty list sets the PURCHASED_USAGE
        // preference to true, then each record goes through insGoogleOrder, which consumes it only
        // after the server accepts it.
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseHistoryRecordList) -> {
            // Process the result
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                if (purchaseHistoryRecordList.size() > 0) {
                    // Written as soon as the history has any record, before any server reply, and
                    // never reset here.
                    SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", true);
                }
                for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {
                    try {
                        Purchase purchase = new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature());
                        insGoogleOrder(purchase);
                        L.i(TAG, "2 consumePurchase: --->> " + purchaseHistoryRecord);
                    } catch (Exception e) {
                        L.i(TAG, "2 purchase --->> Exception");
                    }
                }
            }
        });
    }

    /*
    消耗每次的一次性商品2
    */
    private static void consumePurchase(Purchase purchase) {
        // Consuming lets the same one-time product be bought again; success reports the purchase
        // with isSubs false.
        ConsumeParams.Builder consumeParams = ConsumeParams.newBuilder();
        consumeParams.setPurchaseToken(purchase.getPurchaseToken());
        mBillingClient.consumeAsync(consumeParams.build(), (billingResult, s) -> {
            L.i(TAG, "onConsumeResponse, code=" + billingResult.getResponseCode());
            // On a non-OK result nothing is reported and no cancel event is posted.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                L.i(TAG, "onConsumeResponse,code = BillingResponseCode.OK");
                if (mSubsCallback != null) {
                    mSubsCallback.subscribeSuccess(purchase, false);
                }

            }
        });
    }

    /**
     * Sends the purchase token and first product id to the server; success consumes the purchase,
     * failure posts a cancel event.
     */
    private static void insGoogleOrder(Purchase purchase) {

        String token = purchase.getPurchaseToken();

        List<String> productsList = purchase.getProducts();
        String productId = "";
        // An empty product list leaves productId empty, and the token is still sent.
        if (productsList.size() > 0) {
            productId = productsList.get(0);
        }
        L.v(TAG, "insGoogleOrder  --- >>> \nproductId: " + productId);
        HttpUtils.insGoogleOrder(token, productId, new InsGoogleOrderCallback() {
            @Override
            public void onSuccess() {
                L.i(TAG, "insGoogleOrder onSuccess");
                consumePurchase(purchase);
            }

            @Override
            public void onFail() {
                L.i(TAG, "insGoogleOrder onFail");
                cancelSubs();
            }
        });
    }


    /*
    确认每次的订阅商品
    */
    private static void acknowledgePurchase(Purchase purchase) {
        // Acknowledges a subscription by its token; OK reports the purchase with isSubs true, any
        // other code posts a cancel event.
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        AcknowledgePurchaseResponseListener acknowledgePurchaseResponseListener = billingResult -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                L.i(TAG, "Acknowledge purchase success");
                if (mSubsCallback != null) {
                    mSubsCallback.subscribeSuccess(purchase, true);
                }
            } else {
                L.i(TAG, "Acknowledge purchase failed,code=" + billingResult.getResponseCode() + ",\nerrorMsg=" + billingResult.getDebugMessage());
                cancelSubs();
            }
        };
        mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgePurchaseResponseListener);
    }

    /**
     * Runs after each successful connection: walks the subscription history and acknowledges each
     * purchased, unacknowledged record, so an acknowledgement left undone earlier is tried again
     * and each success fires subscribeSuccess.
     */
    private static void queryConfirm() {


        // Covers calls made before init has built the client.
        if (mBillingClient == null) {
            return;
        }
        mBillingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, (billingResult, purchaseHistoryRecordList) -> {
            // Process the result
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                Purchase purchase = null;
                for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryRecordList) {

                    try {
                        purchase = new Purchase(purchaseHistoryRecord.getOriginalJson(), purchaseHistoryRecord.getSignature());

                        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                            BillingUtil.acknowledgePurchase(purchase);
                        }
                        L.i(TAG, "1 queryConfirm: --->> " + purchaseHistoryRecord);
                    } catch (Exception e) {
                        L.i(TAG, "1 purchase --->> Exception");
                    }
                }
            }
        });
    }

    /**
     * Reports owned subscription purchases whose state is not unspecified and whose package name
     * equals the fixed string; if none pass, or the client is missing, queryFail is called
     * instead. Example: two purchases, one with another package name, give a one-element list to
     * querySubs.
     */
    public static void queryPurchasesAsync(QueryPurchasesCallback callback) {
        if (mBillingClient == null) {
            if (callback != null) {
                callback.queryFail();
            }
            return;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();

        mBillingClient.queryPurchasesAsync(params, (billingResult, list) -> {
            if (list.size() > 0) {
                List<Purchase> purchaseArrayList = null;
                for (int i = 0; i < list.size(); i++) {
                    try {
                        L.d(TAG, " ------------ >>> " + list.get(i).toString());

                        if (list.get(i).getPurchaseState() != Purchase.PurchaseState.UNSPECIFIED_STATE && list.get(i).getPackageName().equals("ai.chatgpt.chatbot.open")) {
                            // The list is created lazily, so null afterwards means no purchase
                            // passed the filter.
                            if (purchaseArrayList == null) {
                                purchaseArrayList = new ArrayList<>();
                            }
                            purchaseArrayList.add(list.get(i));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (purchaseArrayList != null) {
                    if (callback != null) {
                        callback.querySubs(purchaseArrayList);
                    }
                    return;
                }

            }

            if (callback != null) {
                callback.queryFail();
            }
        });
    }

    /**
     * Reflects the last setup or disconnect callback, not a live check.
     */
    public static boolean isConnect() {
        return mConnectSuccess;
    }

    private static void subsSuccess() {
        L.i(TAG, "subsSuccess SubsSuccessEvent.post()");
    }

    /**
     * Shared failure path: posts a CancelSubsEvent for subscribers.
     */
    private static void cancelSubs() {
        CancelSubsEvent.post();
    }


}
