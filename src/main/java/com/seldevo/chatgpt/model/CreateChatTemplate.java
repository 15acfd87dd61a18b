package com.seldevo.chatgpt.model;

/**
 * Response of ApiService.createChatTemplate/upChatTemplate/delChatTemplate; data.id is the
 * template id.
 */
public class CreateChatTemplate {
    public int statusCode;
    public String message;
    public Data data;

    public static class Data {
        public String id;
    }
}
