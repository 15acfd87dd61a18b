/*
 * Told of a finished purchase: isSubs is true after acknowledgement, false after consumption.
 */
package com.seldevo.chatgpt.googlesubs;

import com.android.billingclient.api.Purchase;

public interface SubscribeCallback {

    void subscribeSuccess(Purchase purchase, boolean isSubs);

}
