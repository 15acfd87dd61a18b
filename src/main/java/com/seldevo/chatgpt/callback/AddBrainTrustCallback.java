package com.seldevo.chatgpt.callback;

/**
 * Receives the name entered in AddBrainTrustDialog.
 */
public interface AddBrainTrustCallback {
    void addBrainTrust(String name);
}
