// Stand-in for Play Billing (com.android.billingclient:billing): answers unpaid - connects, no products, no purchases.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
