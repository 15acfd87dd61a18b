package com.seldevo.chatgpt.model;

import java.util.List;

/**
 * Response of ApiService.getChatTemplate: the AI tools.
 */
public class ChatTemplateModel {
    public int statusCode;
    public String message;
    public List<AIToolsModel> data;
}
