package com.seldevo.chatgpt.aws;

/**
 * Reports whether the credential request started by AwsUploadUtil.upload succeeded; on success the
 * upload proceeds.
 */
public interface ObtainAwsCodeCallback {
    void obtainSuccess();

    void obtainFail();
}
