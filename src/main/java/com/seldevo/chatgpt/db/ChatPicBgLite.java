/*
 * LitePal-persisted row that pairs a tool id with a chat background URL.
 */
package com.seldevo.chatgpt.db;

import org.litepal.crud.LitePalSupport;

/**
 * 聊天背景
 */
public class ChatPicBgLite extends LitePalSupport {

    public String mToolId;

    public String mUrl;

    public ChatPicBgLite() {
        super();
    }

}
