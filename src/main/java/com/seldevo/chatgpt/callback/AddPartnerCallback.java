package com.seldevo.chatgpt.callback;

/**
 * Receives the name entered in AddPartnerDialog or AddRecipientDialog.
 */
public interface AddPartnerCallback {
    void addPartner(String name);
}
