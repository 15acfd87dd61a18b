/*
 * LitePal model for one chat background picture, holding its order index, URL and VIP flag. It is
 * Serializable so instances can be passed as a whole. The two fields marked ignore are not stored
 * as columns and exist only in memory.
 */
package com.seldevo.chatgpt.db;

import androidx.annotation.NonNull;

import java.io.Serializable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * 存放数据库 聊天界面的背景图
 */
public class ChatPicLite extends LitePalSupport implements Serializable {

    public ChatPicLite() {
    }

    public int index;

    public String url;

    public int isVip;

    @Column(ignore = true)
    public long itemId;

    @Column(ignore = true)
    public boolean isUserAdd;

    @Override
    protected long getBaseObjId() {
        return super.getBaseObjId();
    }

    @NonNull
    @Override
    public String toString() {
        return "ChatPicLite{" +
                "index=" + index +
                "isVip=" + isVip +
                ", url='" + url + '\'' +
                '}';
    }
}
