package com.seldevo.chatgpt.model;

import java.util.List;

/**
 * Response of ApiService.getTemplateTags. data is a plain list of labels.
 */
public class TemplateTags {
    public int statusCode;
    public String message;
    public List<String> data;
}
