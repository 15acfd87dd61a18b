/*
 * Response of getTemplateReply: a status code, a message and a list of strings.
 */
package com.seldevo.chatgpt.model;

import java.util.List;

public class TemplateReplyModel {
    public int statusCode;
    public String message;
    public List<String> data;
}
