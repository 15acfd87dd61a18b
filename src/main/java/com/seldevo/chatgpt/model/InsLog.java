/*
 * Result of insLog: a status code and a message. It is Serializable with a fixed serialVersionUID,
 * and toString renders both fields.
 */
package com.seldevo.chatgpt.model;

import java.io.Serializable;

public class InsLog implements Serializable {
    private static final long serialVersionUID = 1L;
    public int statusCode;
    public String message;

    @Override
    public String toString() {
        return "InsLog{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
