/*
 * Pairs a resource id with content text and has no behavior of its own.
 */
package com.seldevo.chatgpt.model;

public class NoviceGuideModel {

    public int mResId;
    public String mContent;

}
