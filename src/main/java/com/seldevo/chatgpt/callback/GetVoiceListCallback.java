package com.seldevo.chatgpt.callback;

import com.seldevo.chatgpt.model.ChatTemplateVoice;
import java.util.List;

/**
 * Result of loading the voice list.
 */
public interface GetVoiceListCallback {
    void onSuccess(List<ChatTemplateVoice> list);
    void onFail();
}
