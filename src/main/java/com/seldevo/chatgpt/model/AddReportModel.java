/*
 * Status code and message returned by ApiService.addReport.
 */
package com.seldevo.chatgpt.model;

public class AddReportModel {
    public int statusCode;
    public String message;
}
