/*
 * Receives the newest purchased or pending subscription found by queryPurchaseHistory, or null.
 */
package com.seldevo.chatgpt.googlesubs;

import com.android.billingclient.api.Purchase;

public interface QueryHistoryCallback {
    void onQueryResult(Purchase purchase);
}
