/*
 * Plain holder for a credential response: a status code, a message, and a nested Data with access,
 * secret, session and pcode strings. Both classes build a toString that joins their fields.
 */
package com.seldevo.chatgpt.aws;

public class AwsS3Code {
    public int statusCode;
    public String message;
    public Data data;

    @Override
    public String toString() {
        return "AwsS3Code{" + "statusCode=" + statusCode + ", message='" + message + '\'' + ", data=" + data + '}';
    }

    public static class Data {
        public String access;
        public String secret;
        public String session;
        public String pcode;

        @Override
        public String toString() {
            // The labels say accessKey and secretKey while the fields are named access and secret.
            return "Data{" + "accessKey='" + access + '\'' + ", secretKey='" + secret + '\'' + ", session='" + session + '\'' + ", pcode='" + pcode + '\'' + '}';
        }
    }
}
