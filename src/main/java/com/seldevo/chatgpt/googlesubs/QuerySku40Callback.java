/*
 * Receives non-empty SkuDetails lists, on the main thread, from both SkuDetails queries.
 */
package com.seldevo.chatgpt.googlesubs;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface QuerySku40Callback {

    void queryOk(List<SkuDetails> list);

}
