// Stand-in for Play Billing (com.android.billingclient:billing): answers unpaid - connects, no products, no purchases.
package com.android.billingclient.api;

import java.util.List;

/** No instance is ever made: product queries answer with an empty list, so no product has a price. */
public abstract class ProductDetails {

    public abstract String getProductId();

    public abstract String getTitle();

    public abstract OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    public abstract List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    public abstract static class OneTimePurchaseOfferDetails {

        public abstract String getFormattedPrice();

        public abstract String getOfferToken();
    }

    public abstract static class SubscriptionOfferDetails {

        public abstract String getOfferToken();

        public abstract PricingPhases getPricingPhases();
    }

    public abstract static class PricingPhases {

        public abstract List<PricingPhase> getPricingPhaseList();
    }

    public abstract static class PricingPhase {

        public abstract String getFormattedPrice();

        public abstract long getPriceAmountMicros();
    }
}
