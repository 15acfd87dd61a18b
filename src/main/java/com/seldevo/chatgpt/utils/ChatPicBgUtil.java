/*
 * Keeps an in-memory list of per-tool chat background images, loaded from LitePal by init and
 * written back one row at a time by save. getChatPic resolves the background for the currently
 * selected tool. It prefers a saved entry, then the tool's first picture, then the first user
 * picture stored for that tool. The list has to be created by init before save has any effect;
 * recycle drops it, and save and hasChatPics then do nothing until init runs again.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.db.ChatPicBgLite;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.model.AIToolsModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class ChatPicBgUtil {

    private static final String TAG = "ChatPicBgUtil";

    private static List<ChatPicBgLite> mChatPics;

    /**
     * Creates the list if needed and adds every stored row to it; entries already in the list are
     * kept.
     */
    public static void init() {
        if (mChatPics == null) {
            mChatPics = new ArrayList<>();
        }
        List<ChatPicBgLite> cpbs = LitePal.findAll(ChatPicBgLite.class);
        if (cpbs != null && cpbs.size() > 0) {
            mChatPics.addAll(cpbs);
        }
        L.d(TAG, "ChatPicBgUtil init mChatPics: " + mChatPics.size());
    }

    /**
     * Updates the first entry whose tool id matches, or appends a new one, then persists it. An
     * empty tool id, or a list not yet created by init, makes this a no-op.
     */
    public static void save(String mToolId, String chatPic) {
        if (mChatPics == null || StringUtil.isEmpty(mToolId)) {
            return;
        }
        ChatPicBgLite mChatPic = null;
        if (mChatPics.size() > 0) {
            for (int i = 0; i < mChatPics.size(); i++) {
                ChatPicBgLite cmpTemp = mChatPics.get(i);
                if (cmpTemp.mToolId.equals(mToolId)) {
                    mChatPic = cmpTemp;
                    break;
                }
            }
        }

        if (mChatPic == null) {
            mChatPic = new ChatPicBgLite();
            mChatPics.add(mChatPic);
        }
        mChatPic.mToolId = mToolId;
        mChatPic.mUrl = chatPic;
        mChatPic.save();
    }

    public static String getChatPic() {
        AIToolsModel model = AIToolsUtil.getSelectTool();
        if (model == null) {
            return null;
        }
        if (mChatPics != null && mChatPics.size() > 0) {
            for (int i = 0; i < mChatPics.size(); i++) {
                ChatPicBgLite cpbTemp = mChatPics.get(i);
                if (cpbTemp.mToolId.equals(model.id)) {
                    return cpbTemp.mUrl;
                }
            }
        }

        // Reached only when no saved background matches the selected tool.
        if (model.pics != null && model.pics.size() > 0) {
            return model.pics.get(0).url;
        }

        // Last fallback: the user's own pictures for this tool; null is returned when none exist
        // either.
        List<ChatPicLite> cps = UserChatPicUtil.getChatPicByTool(model.id, new ArrayList<>());
        if (cps != null && cps.size() > 0) {
            return cps.get(0).url;
        }

        return null;
    }

    public static boolean hasChatPics(String mToolId) {
        if (mChatPics != null && mChatPics.size() > 0 && !StringUtil.isEmpty(mToolId)) {
            for (int i = 0; i < mChatPics.size(); i++) {
                ChatPicBgLite cpbTemp = mChatPics.get(i);
                if (cpbTemp.mToolId.equals(mToolId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void recycle() {
        if (mChatPics != null) {
            mChatPics.clear();
            mChatPics = null;
        }
    }

}
