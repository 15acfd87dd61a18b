/*
 * Holds one AI tool or chat template and is Serializable with a fixed serialVersionUID. getTitle
 * and getDes choose a per-language variant from the locale code that AIToolsUtil supplies, but
 * only when mType is 0; otherwise they use the plain title and des. isCanClone and hasChatPic
 * derive flags from the type, the status, prompt_lang, the attached pics list and two picture
 * utilities keyed by id.
 */
package com.seldevo.chatgpt.model;

import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ChatPicBgUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.UserChatPicUtil;

import java.io.Serializable;
import java.util.List;

public class AIToolsModel implements Serializable {
    /**
     * Keeping this at 1L lets previously serialized instances still load after compatible changes,
     * such as added fields.
     */
    private static final long serialVersionUID = 1L;
    public String id;
    public String prompt_lang;
    public String picUrl;
    public String title;
    public String title_en;
    public String title_de;
    public String title_it;
    public String title_fr;
    public String title_es;
    public String title_pt;
    public String title_th;
    public String des;
    public String des_en;
    public String des_de;
    public String des_it;
    public String des_fr;
    public String des_es;
    public String des_pt;
    public String des_th;
    public String appHot;

    public int index;

    public long mLastTime;

    public String tags;

    public String phoneId;
    public int status;
    public int chattingIndex;
    public int isHaveOCR;
    public int isShowOnChatting;
    public int isShowOnKeyboard;
    public int mType;//0时使用按语言本地化的标题和描述
    public int mClone;
    public String mClonedId;
    public String mCustomPrompt;
    public String voiceId;
    public List<ChatPicLite> pics;

    /**
     * When mType is 0 and the matching title_xx is non-empty, that field is returned; otherwise
     * title is returned. A code that matches no case goes through the default label into the
     * English case, and a null locale code would make the String switch throw
     * NullPointerException. Example: mType 0, locale fr, empty title_fr returns title.
     */
    public String getTitle() {
        String language = AIToolsUtil.getLocale();
        switch (language) {
            default:
            case "en":
                return mType == 0 && StringUtil.isNotEmpty(title_en) ? title_en : title;
            case "it":
                return mType == 0 && StringUtil.isNotEmpty(title_it) ? title_it : title;
            case "fr":
                return mType == 0 && StringUtil.isNotEmpty(title_fr) ? title_fr : title;
            case "de":
                return mType == 0 && StringUtil.isNotEmpty(title_de) ? title_de : title;
            case "es":
                return mType == 0 && StringUtil.isNotEmpty(title_es) ? title_es : title;
            case "PT":
                return mType == 0 && StringUtil.isNotEmpty(title_pt) ? title_pt : title;
            case "th":
                return mType == 0 && StringUtil.isNotEmpty(title_th) ? title_th : title;
        }
    }

    /**
     * Uses the same locale dispatch as getTitle. With mType 0, the localized des_xx is returned as
     * stored, with no empty check and no fallback to des; with any other mType, des is returned.
     */
    public String getDes() {
        String language = AIToolsUtil.getLocale();
        switch (language) {
            default:
            case "en":
                return mType == 0 ? des_en : des;
            case "it":
                return mType == 0 ? des_it : des;
            case "fr":
                return mType == 0 ? des_fr : des;
            case "de":
                return mType == 0 ? des_de : des;
            case "es":
                return mType == 0 ? des_es : des;
            case "PT":
                return mType == 0 ? des_pt : des;
            case "th":
                return mType == 0 ? des_th : des;
        }
    }

    /**
     * Prints only a subset of the fields and leaves out the localized titles and most
     * descriptions.
     */
    @Override
    public String toString() {
        return "AIToolsModel{" +
                "id='" + id + '\'' +
                ", prompt_lang='" + prompt_lang + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", title='" + title + '\'' +
                ", des_en='" + des_en + '\'' +
                ", index=" + index +
                ", mLastTime=" + mLastTime +
                ", tags=" + tags +
                ", phoneId=" + phoneId +
                ", status=" + status +
                ", chattingIndex=" + chattingIndex +
                ", isHaveOCR=" + isHaveOCR +
                ", voiceId=" + voiceId +
                ", pics=" + pics +
                ", appHot=" + appHot +
                ", mClone=" + mClone +
                '}';
    }

    /**
     * Returns true when mType and status are both 1, or when prompt_lang equals the string "9";
     * either condition alone is enough.
     */
    public boolean isCanClone() {
        return (mType == 1 && status == 1) || (StringUtil.isNotEmpty(prompt_lang) && prompt_lang.equals("9"));
    }

    /**
     * Checks the attached pics list first. Only when it is null or empty is UserChatPicUtil asked
     * with this id, and then ChatPicBgUtil, stopping at the first true result.
     */
    public boolean hasChatPic() {
        return (pics != null && pics.size() > 0) || (UserChatPicUtil.hasChatPic(id)) || (ChatPicBgUtil.hasChatPics(id));
    }
}
