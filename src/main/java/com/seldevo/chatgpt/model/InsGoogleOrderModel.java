/*
 * Result of insGoogleOrder: a status code and a message, both rendered by toString.
 */
package com.seldevo.chatgpt.model;

public class InsGoogleOrderModel {
    public int statusCode;
    public String message;

    @Override
    public String toString() {
        return "InsGoogleOrderModel{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                '}';
    }
}
