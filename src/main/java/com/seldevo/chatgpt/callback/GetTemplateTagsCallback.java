package com.seldevo.chatgpt.callback;

import java.util.List;

/**
 * Result of loading the template tags.
 */
public interface GetTemplateTagsCallback {
    void onSuccess(List<String> tags);
    void onFail();
}
