/*
 * statusCode and message report the result of the request; data holds the voices.
 */
package com.seldevo.chatgpt.model;

import java.util.List;

/**
 * Response of ApiService.getChatTemplateVoiceList.
 */
public class TemplateVoiceModel {
    public int statusCode;
    public String message;
    public List<ChatTemplateVoice> data;
}
