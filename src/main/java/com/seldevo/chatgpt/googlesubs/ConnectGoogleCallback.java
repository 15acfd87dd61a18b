/*
 * BillingUtil.init calls onSuccess when billing setup finishes with an OK response.
 */
package com.seldevo.chatgpt.googlesubs;

public interface ConnectGoogleCallback {

    void onSuccess();

}
