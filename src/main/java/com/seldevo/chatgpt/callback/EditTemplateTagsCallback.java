package com.seldevo.chatgpt.callback;

/**
 * Result of creating or editing a tool; onSuccess gets the template id (may be empty).
 */
public interface EditTemplateTagsCallback {
    void onSuccess(String templateId);
    void onFail();
}
