/*
 * Holds a style option: resource id, style string, ratio, and selection and custom flags.
 */
package com.seldevo.chatgpt.model;

public class CanvasAIStyle {

    public int mResId;
    public String mStyle;
    public int mRatio;
    public boolean mSelected;

    //true表示自定义
    public boolean mCustom;
}
