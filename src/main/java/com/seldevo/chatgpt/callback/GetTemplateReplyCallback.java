package com.seldevo.chatgpt.callback;

import java.util.List;

/**
 * Result of loading the template replies.
 */
public interface GetTemplateReplyCallback {
    void onSuccess(List<String> data);
    void onFail();
}
