package com.seldevo.chatgpt.callback;

import com.seldevo.chatgpt.model.GuidPicsModel;
import java.util.List;

/**
 * Result of loading the guide pictures.
 */
public interface GetGuidPicsCallback {
    void onSuccess(List<GuidPicsModel.Data> data);
    void onFail();
}
