// Stand-in for the Play Billing library (com.android.billingclient): Play billing cannot be had here.
// Details of one product of the stand-in's list (see BillingClient): a subscription has one offer
// with one pricing phase, a one-time product has one-time offer details.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final PricingPhase price;

    ProductDetails(String productId, String productType, long micros, String period) {
        this.productId = productId;
        this.productType = productType;
        this.price = new PricingPhase(micros, period);
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** Null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        if (!BillingClient.ProductType.SUBS.equals(productType)) return null;
        // The offer token is made from the product id rather than being an opaque token from Play,
        // and each call builds a new one-offer, one-phase list.
        return Collections.singletonList(new SubscriptionOfferDetails("offer-" + productId, price));
    }

    /** Null for a subscription. */
    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        if (!BillingClient.ProductType.INAPP.equals(productType)) return null;
        return new OneTimePurchaseOfferDetails(price);
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", type=" + productType + ", price=" + price.getFormattedPrice() + "}";
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases phases;

        SubscriptionOfferDetails(String offerToken, PricingPhase phase) {
            this.offerToken = offerToken;
            this.phases = new PricingPhases(Collections.singletonList(phase));
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return phases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list;

        PricingPhases(List<PricingPhase> list) {
            this.list = list;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final long micros;
        private final String period;

        PricingPhase(long micros, String period) {
            this.micros = micros;
            this.period = period;
        }

        public String getFormattedPrice() {
            // Always a dollar sign and two US-format decimals in USD, whereas the library gives
            // Play's price for the user's currency and locale.
            return BillingClient.formatPrice(micros);
        }

        public long getPriceAmountMicros() {
            return micros;
        }

        public String getPriceCurrencyCode() {
            return BillingClient.CURRENCY;
        }

        public String getBillingPeriod() {
            return period;
        }
    }

    public static final class OneTimePurchaseOfferDetails {
        private final PricingPhase price;

        OneTimePurchaseOfferDetails(PricingPhase price) {
            this.price = price;
        }

        public String getFormattedPrice() {
            return price.getFormattedPrice();
        }

        public long getPriceAmountMicros() {
            return price.getPriceAmountMicros();
        }

        public String getPriceCurrencyCode() {
            return price.getPriceCurrencyCode();
        }
    }
}
