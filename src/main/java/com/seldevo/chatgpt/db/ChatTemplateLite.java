/*
 * LitePal model for a prompt template. It holds a base title and description plus one title and
 * description per supported language, display flags and ordering for the keyboard and chatting
 * screens, and a one-to-many list of ChatPicLite backgrounds. getTitle chooses which title to show
 * from the current app locale. isSelected is left out of the table and only tracks selection in
 * memory.
 */
package com.seldevo.chatgpt.db;

import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.StringUtil;

import java.util.List;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * app 提示词模板
 */
public class ChatTemplateLite extends LitePalSupport {

    public ChatTemplateLite() {
    }

    public int index;

    public String title;

    public String title_en;//英文标题

    public String title_fr;//法文标题

    public String title_it;//意大利语标题

    public String title_de;//德语标题

    public String title_pt;//葡萄牙语标题

    public String title_es;//西班牙语标题

    public String title_th;//泰语标题

    public String des;//说明

    public String des_en;//说明

    public String des_fr;//说明

    public String des_it;//说明

    public String des_de;//说明

    public String des_pt;//说明

    public String des_es;//说明

    public String des_th;//说明

    public int mType;//0 时使用本地化标题

    public String mAppHot;//是否热门

    public int isShowOnKeyboard;//是否在键盘中显示

    public int isShowOnChatting;//是否在chatting界面显示

    public String picUrl;//图标url

    public String mTags;

    public int chattingIndex;//在chatting界面显示的顺序号

    public String voiceId;//语音id

    public String prompt_lang;//提示词所属的语言

    public int isHaveOCR;

    public List<ChatPicLite> mChatPics;

    public String mToolId;

    public String mCustomPrompt;

    public long mLastTime;

    public int mClone;

    public String mClonedId;

    public int mReviewStatus;

    public int mDeleted;

    @Column(ignore = true)
    public boolean isSelected;


    /**
     * Returns a localized title only when mType is 0 and that language's field is non-empty;
     * otherwise it returns the base title. Example: with locale "de", mType 0 and title_de
     * "Hallo", the result is "Hallo". With title_de empty, or with mType 1, the result is title.
     * Case labels compare the exact locale string, so any value that matches none of them,
     * including one in a different letter case, goes to the default branch and uses title_en.
     */
    public String getTitle() {
        switch (AIToolsUtil.getLocale()) {
            case "fr":
                if (mType == 0 && StringUtil.isNotEmpty(title_fr)) {
                    return title_fr;
                }
                break;
            case "it":
                if (mType == 0 && StringUtil.isNotEmpty(title_it)) {
                    return title_it;
                }
                break;
            case "de":
                if (mType == 0 && StringUtil.isNotEmpty(title_de)) {
                    return title_de;
                }
                break;
            case "PT":
                if (mType == 0 && StringUtil.isNotEmpty(title_pt)) {
                    return title_pt;
                }
                break;
            case "es":
                if (mType == 0 && StringUtil.isNotEmpty(title_es)) {
                    return title_es;
                }
                break;
            case "th":
                if (mType == 0 && StringUtil.isNotEmpty(title_th)) {
                    return title_th;
                }
                break;
            default:
                if (mType == 0 && StringUtil.isNotEmpty(title_en)) {
                    return title_en;
                }
                break;
        }
        return title;
    }

    /**
     * Delegates unchanged and keeps protected access, so the row id is not readable from unrelated
     * classes.
     */
    @Override
    protected long getBaseObjId() {
        return super.getBaseObjId();
    }


}
