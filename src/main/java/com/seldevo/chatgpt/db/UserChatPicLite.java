/*
 * LitePal row that links a tool id to the local path of a user-added chat background. getBaseObjId
 * is widened to public so callers can read the row id.
 */
package com.seldevo.chatgpt.db;

import org.litepal.crud.LitePalSupport;

/**
 * 用户上传的聊天背景图
 **/
public class UserChatPicLite extends LitePalSupport {

    public String mToolId;

    public String mPath;


    public UserChatPicLite() {
    }

    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }
}
