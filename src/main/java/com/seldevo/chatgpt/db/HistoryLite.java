/*
 * LitePal model for one chat history entry: its role id, last message time and text, a pin value
 * and its linked ChatLite rows.
 */
package com.seldevo.chatgpt.db;

import com.seldevo.chatgpt.utils.StringUtil;

import java.util.List;
import java.util.Objects;

import org.litepal.crud.LitePalSupport;

/**
 * History后面的列表
 **/
public class HistoryLite extends LitePalSupport {

    /**
     * roleId
     */
    public String mRoleId;

    /**
     * lastTime
     */
    public long mLastTime;

    /**
     * 最后一条txt_content信息
     */
    public String mLastContent;

    /**
     * 置顶
     */
    public long mTopping;

    public List<ChatLite> mChats;      // 关联子表

    public HistoryLite() {
    }

    /**
     * True only when mRoleId equals one fixed id. A null or empty id returns false before equals
     * is reached.
     */
    public boolean isGeneralModel() {
        return Objects.nonNull(mRoleId) && !StringUtil.isEmpty(mRoleId) && mRoleId.equals("642bd8dee71e9a2cb5169fc8");
    }

    @Override
    public long getBaseObjId() {
        return super.getBaseObjId();
    }
}
