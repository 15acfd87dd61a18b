/*
 * Status code and message returned by ApiService.delMsg.
 */
package com.seldevo.chatgpt.model;

public class DelMsgModel {
    public int statusCode;
    public String message;
}
