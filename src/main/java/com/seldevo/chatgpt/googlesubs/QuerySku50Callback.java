/*
 * Receives the ProductDetails list that queryAllSku50 gets for two subscription ids.
 */
package com.seldevo.chatgpt.googlesubs;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

public interface QuerySku50Callback {

    void queryOk(List<ProductDetails> list);

}
