/*
 * Gets the filtered subscription purchases from queryPurchasesAsync, or a failure signal instead.
 */
package com.seldevo.chatgpt.googlesubs;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface QueryPurchasesCallback {

    void querySubs(List<Purchase> purchase);

    void queryFail();

}
