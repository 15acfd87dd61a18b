/*
 * Response to getUserOrderInfo: a status code, a message and a Data block with subscription flags
 * and per-category usage counts. Both the outer class and Data override toString.
 */
package com.seldevo.chatgpt.model;

public class UserOrderInfoModel {
    public int statusCode;
    public String message;
    public Data data;

    /**
     * data is wrapped in single quotes and rendered through Data.toString, so a null data prints
     * as 'null'.
     */
    @Override
    public String toString() {
        return "UserOrderInfoModel{" +
                "statusCode=" + statusCode +
                ", message='" + message + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Field holder filled from the response body, with the subscription and lifetime flags and the
     * consumption, free and ad picture counts.
     */
    public static class Data {
        public boolean haveSubscription;
        public int haveConsume3Count;
        public int haveConsume4Count;
        public int haveConsumePicCount;
        public int freeCount;
        public int userAdPicCount;
        public boolean isLifetime;


        @Override
        public String toString() {
            return "Data{" +
                    "haveSubscription=" + haveSubscription +
                    ", haveConsume3Count=" + haveConsume3Count +
                    ", haveConsume4Count=" + haveConsume4Count +
                    ", haveConsumePicCount=" + haveConsumePicCount +
                    ", freeCount=" + freeCount +
                    ", userAdPicCount=" + userAdPicCount +
                    ", isLifetime=" + isLifetime +
                    '}';
        }
    }
}
