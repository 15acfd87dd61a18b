/*
 * Response to stabilityPic: a status code, a message and a Data payload. The payload holds the
 * message id, the picture width and height, and the generated pictures as a list of Base64
 * strings.
 */
package com.seldevo.chatgpt.model;

import java.io.Serializable;
import java.util.List;

public class StabilityPicModel implements Serializable {
    public static final long serialVersionUID = 1L;
    public int statusCode;
    public String message;
    public Data data;

    @Override
    public String toString() {
        return "StabilityPicModel{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class Data implements Serializable {
        public String messageId;
        public int picWidth;
        public int picHeight;
        public List<String> picBase64;

        /**
         * Prints every Base64 string in full, so the output grows with the size and number of
         * images.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "messageId=" + messageId +
                    ", picWidth=" + picWidth +
                    ", picHeight=" + picHeight +
                    ", picBase64=" + picBase64 +
                    '}';
        }
    }
}
