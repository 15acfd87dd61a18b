package com.seldevo.chatgpt.aws;

/**
 * Receives the result of AwsUploadUtil.upload: the uploaded object key on success, or a bare
 * failure.
 */
public interface UploadFileCallback {
    void success(String path);
    void fail();
}
