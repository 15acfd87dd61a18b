// Stand-in for the Play Billing library (com.android.billingclient): Play billing cannot be had here.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
