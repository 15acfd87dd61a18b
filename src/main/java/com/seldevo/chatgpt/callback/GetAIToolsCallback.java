package com.seldevo.chatgpt.callback;

import com.seldevo.chatgpt.model.AIToolsModel;
import java.util.List;

/**
 * Result of loading the AI tools.
 */
public interface GetAIToolsCallback {
    void success(List<AIToolsModel> tools);
    void fail();
}
