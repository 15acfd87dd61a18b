package com.seldevo.chatgpt.db;

import org.litepal.crud.LitePalSupport;

/**
 * One row of the canvas list: a prompt sent, or the pictures received for it.
 */
public class CanvasLite extends LitePalSupport {

    /**
     * Prompt of a sent row; for a received row the base64 pictures joined by "#230510#".
     */
    public String mContent;

    public String mPicUrl;

    /**
     * 0 sent, other values received; also the view type in CanvasAdapter.
     */
    public int mMsgType;

    public String mStyle;

    public int mRatio;

    public String mPathInAws;

    public String mMsgId;

    public boolean mClickReport;

    public CanvasLite() {
    }
}
