/*
 * Keeps an in-memory list mirroring every user-added picture row in the LitePal database, tagged
 * by AI tool id, and updates both on each save and delete. init loads the rows and must run before
 * save or saveAll, which add to the list without a null check; recycle drops the list.
 * getChatPicByTool turns one tool's rows into ChatPicLite items whose itemId is the row's database
 * id. delete uses that id to find the row again.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.db.UserChatPicLite;
import com.seldevo.chatgpt.model.AIToolsModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class UserChatPicUtil {

    /**
     * Null before init and after recycle.
     */
    private static List<UserChatPicLite> mAllPics;

    /**
     * If the list already exists, loaded rows are appended to it rather than replacing it.
     */
    public static void init() {
        if (null == mAllPics) mAllPics = new ArrayList<>();
        List<UserChatPicLite> sql = LitePal.findAll(UserChatPicLite.class);
        if (sql != null && sql.size() > 0) mAllPics.addAll(sql);
        L.w("UserChatPicUtil", "init mAllPics size: " + mAllPics.size());
    }

    /**
     * Returns null when nothing is cached or mToolId is empty, otherwise a new list, possibly
     * empty. Rows whose database id is in userOfDeleteIds are skipped; that list must be non-null
     * once any row matches the tool.
     */
    public static List<ChatPicLite> getChatPicByTool(String mToolId, List<Long> userOfDeleteIds) {
        if (mAllPics == null || mAllPics.size() <= 0 || StringUtil.isEmpty(mToolId)) return null;

        List<ChatPicLite> userList = new ArrayList<>();
        UserChatPicLite chatPic;

        for (int i = 0; i < mAllPics.size(); i++) {
            chatPic = mAllPics.get(i);
            if (chatPic.mToolId.equals(mToolId) && !userOfDeleteIds.contains(chatPic.getBaseObjId())) {
                ChatPicLite newPic = new ChatPicLite();
                newPic.isVip = 0;
                newPic.url = chatPic.mPath;
                newPic.isUserAdd = true;
                // itemId carries the database id so that delete can locate this row.
                newPic.itemId = chatPic.getBaseObjId();
                userList.add(newPic);
            }
        }
        return userList;
    }

    /**
     * Tags the picture with the currently selected tool; returns null when the path is empty or no
     * tool is selected.
     */
    public static UserChatPicLite save(String mPath) {
        if (StringUtil.isEmpty(mPath)) return null;

        UserChatPicLite chatPic = null;
        AIToolsModel mAiModel = AIToolsUtil.getSelectTool();
        if (null != mAiModel) {
            chatPic = new UserChatPicLite();
            chatPic.mToolId = mAiModel.id;
            chatPic.mPath = mPath;
            // Saved before being cached, so the cached object carries its assigned database id.
            chatPic.save();
            mAllPics.add(chatPic);
        }
        return chatPic;
    }

    public static void saveAll(List<String> list, String mToolId) {
        if (list == null || list.size() <= 0 || StringUtil.isEmpty(mToolId)) return;

        UserChatPicLite chatPic;
        for (int i = 0; i < list.size(); i++) {
            chatPic = new UserChatPicLite();
            chatPic.mToolId = mToolId;
            chatPic.mPath = list.get(i);
            chatPic.save();
            mAllPics.add(chatPic);
        }
    }

    /**
     * Deletes at most one row, the first whose id equals itemId. It then removes the given object
     * from the selected tool's pics list even if no row matched.
     */
    public static void delete(ChatPicLite chatPic) {
        if (chatPic == null || mAllPics == null || mAllPics.size() <= 0) return;

        UserChatPicLite userChatPic;
        long itemId = chatPic.itemId;
        for (int i = 0; i < mAllPics.size(); i++) {
            userChatPic = mAllPics.get(i);
            if (userChatPic.getBaseObjId() == itemId) {
                userChatPic.delete();
                mAllPics.remove(userChatPic);
                break;
            }
        }
        AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
        if (null != toolsModel && toolsModel.pics != null) toolsModel.pics.remove(chatPic);
    }

    public static void deleteAll(String toolId) {
        if (StringUtil.isEmpty(toolId) || mAllPics == null || mAllPics.size() <= 0) return;

        UserChatPicLite chatPic;
        // Walks backward so that remove(i) only shifts items already visited; with matches at
        // indexes 1 and 2 of 3 items, index 2 goes first and index 1 still points at the right
        // item.
        for (int i = mAllPics.size() - 1; i >= 0; i--) {
            chatPic = mAllPics.get(i);
            if (chatPic.mToolId.equals(toolId)) {
                chatPic.delete();
                mAllPics.remove(i);
            }
        }
    }

    public static boolean hasChatPic(String toolId) {
        if (mAllPics == null || mAllPics.size() <= 0 || StringUtil.isEmpty(toolId)) return false;
        for (int i = 0; i < mAllPics.size(); i++) {
            if (mAllPics.get(i).mToolId.equals(toolId)) return true;
        }
        return false;
    }

    /**
     * Afterwards getChatPicByTool returns null and hasChatPic returns false until init runs again.
     */
    public static void recycle() {
        if (mAllPics != null) {
            mAllPics.clear();
            mAllPics = null;
        }
    }
}
