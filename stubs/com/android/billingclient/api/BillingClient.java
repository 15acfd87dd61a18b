// Stand-in for the Play Billing library (com.android.billingclient): Play billing cannot be had here.
// It connects at once, lists the app's products with fixed prices, and answers unpaid: no purchases,
// no purchase history, and every billing flow ends as cancelled without a purchase. Callbacks are
// posted to the main looper. Only code in this package (a test) can place purchases in OWNED.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BillingClient {

    static final String CURRENCY = "USD";
    /** id, type, price in micros, billing period. */
    private static final Object[][] PRODUCTS = {
            {"chatgpt_subs_weekly", ProductType.SUBS, 4_990_000L, "P1W"},
            {"chatgpt_subs_monthly", ProductType.SUBS, 9_990_000L, "P1M"},
            {"chatgpt_subs_annual", ProductType.SUBS, 39_990_000L, "P1Y"},
            {"chatgpt_subs_discount", ProductType.SUBS, 19_990_000L, "P1Y"},
            {"chatgpt_goods_200", ProductType.INAPP, 1_990_000L, ""},
            {"chatgpt_goods_1500", ProductType.INAPP, 9_990_000L, ""},
            {"chatgpt_goods_7000", ProductType.INAPP, 29_990_000L, ""},
            {"chatgpt_goods_lifetime", ProductType.INAPP, 69_990_000L, ""},
    };
    private static final String NO_PURCHASE = "Play Billing stand-in: no purchase can be made here";

    /** Purchases owned. Always empty in the app; a test in this package may fill it. */
    static final List<Purchase> OWNED = new ArrayList<>();
    /** Set by a test in this package only: the next billing flow buys this instead of cancelling. */
    static Purchase nextFlowPurchase;

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always finishes OK on the main looper without contacting any service, and
        // onBillingServiceDisconnected is never called.
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener l) {
        List<SkuDetails> list = new ArrayList<>();
        for (Object[] p : PRODUCTS) {
            if (p[1].equals(params.type) && params.skus.contains((String) p[0])) {
                try {
                    list.add(new SkuDetails(new JSONObject().put("productId", p[0]).put("type", p[1])
                            .put("price", formatPrice((Long) p[2])).put("price_amount_micros", p[2])
                            .put("price_currency_code", CURRENCY).put("subscriptionPeriod", p[3]).toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> l.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<ProductDetails> list = new ArrayList<>();
        for (QueryProductDetailsParams.Product q : params.products) {
            for (Object[] p : PRODUCTS) {
                if (p[0].equals(q.productId) && p[1].equals(q.productType)) {
                    list.add(new ProductDetails((String) p[0], (String) p[1], (Long) p[2], (String) p[3]));
                }
            }
        }
        handler.post(() -> l.onProductDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    /** The flow "opens" (OK) and then ends without a purchase: USER_CANCELED, null purchases. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The activity and params are ignored: no purchase screen is shown, and what gets bought
        // is nextFlowPurchase, not the product named in params.
        Purchase bought = nextFlowPurchase;
        nextFlowPurchase = null;
        if (bought != null) OWNED.add(bought);
        List<Purchase> purchases = bought == null ? null : Collections.singletonList(bought);
        BillingResult r = bought == null ? result(BillingResponseCode.USER_CANCELED, NO_PURCHASE) : result(BillingResponseCode.OK, "");
        handler.post(() -> listener.onPurchasesUpdated(r, purchases));
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> list = new ArrayList<>();
        for (Purchase p : OWNED) {
            if (params.productType.equals(typeOf(p))) list.add(p);
        }
        handler.post(() -> l.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), list));
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener l) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        for (Purchase p : OWNED) {
            // Consumed purchases are removed from OWNED, so this history loses them, unlike the
            // library, whose history still lists consumed items.
            if (skuType.equals(typeOf(p))) list.add(new PurchaseHistoryRecord(p.getOriginalJson(), p.getSignature()));
        }
        handler.post(() -> l.onPurchaseHistoryResponse(result(BillingResponseCode.OK, ""), list));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        Purchase p = owned(params.purchaseToken);
        if (p != null) p.acknowledged = true;
        handler.post(() -> l.onAcknowledgePurchaseResponse(p != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, NO_PURCHASE)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener l) {
        Purchase p = owned(params.purchaseToken);
        if (p != null) OWNED.remove(p);
        handler.post(() -> l.onConsumeResponse(p != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, NO_PURCHASE), params.purchaseToken));
    }

    private static Purchase owned(String token) {
        for (Purchase p : OWNED) {
            if (p.getPurchaseToken().equals(token)) return p;
        }
        return null;
    }

    private static String typeOf(Purchase purchase) {
        for (Object[] p : PRODUCTS) {
            if (p[0].equals(purchase.getProducts().get(0))) return (String) p[1];
        }
        return null;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    static String formatPrice(long micros) {
        return String.format(Locale.US, "$%.2f", micros / 1_000_000d);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * No-op here, and build never checks it, whereas the library's build throws
         * IllegalArgumentException when pending purchases are not enabled or no listener is set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }
}
