/*
 * Keeps the app's AI tool catalogue in static state shared by every caller: database rows (mCtls),
 * the in-memory model list shown in the UI (mAITools), the selected tool, the tool being edited,
 * and the usage counters. initLocalTools builds the list from LitePal rows first and reports
 * completion at once, then getToolsByService merges the server copy into the database. Ordering is
 * by last-use time: sortTools restores timestamps from SharedPreferences, and saveToolLastUseTime
 * stamps the selected tool and re-sorts. Create, edit, clone and delete methods write the database
 * row and the matching model together, then go through setSelectTool or RefreshToolEvent so
 * screens refresh. It also caches several "|"-joined string lists (roles, brain trust, recipients,
 * tags) kept in SharedPreferences.
 */
package com.seldevo.chatgpt.utils;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.callback.GetAIToolsCallback;
import com.seldevo.chatgpt.callback.GetTemplateTagsCallback;
import com.seldevo.chatgpt.callback.ObtainLabelCallback;
import com.seldevo.chatgpt.callback.ObtainToolsCallback;
import com.seldevo.chatgpt.db.ChatPicLite;
import com.seldevo.chatgpt.db.ChatTemplateLite;
import com.seldevo.chatgpt.event.ChangeToolEvent;
import com.seldevo.chatgpt.event.RefreshToolEvent;
import com.seldevo.chatgpt.event.UpdateConsumeEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolLabel;
import com.seldevo.chatgpt.model.AIToolsModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.litepal.LitePal;

public class AIToolsUtil {

    private static final String TAG = "AIToolsUtil";
    /**
     * In-memory tools for display, kept sorted newest-use-first by sort(); index choices such as
     * get(1) or get(2) elsewhere depend on that order.
     */
    private static List<AIToolsModel> mAITools;
    /**
     * The tool in use for chatting; compared by reference in setSelectTool, so it must be the same
     * object held in mAITools for a re-select to count as "no change".
     */
    private static AIToolsModel mCurrentTool;
    /**
     * Tool targeted by the edit, clone and delete methods; set by setSelectTool and setEditTool
     * and not cleared when that tool is deleted.
     */
    private static AIToolsModel mEditTool;
    /**
     * Set once cached tags have been reported, so the network callback in initTemplateTags does
     * not call the callback a second time.
     */
    private static boolean mInitTagComplete;
    private static List<String> mRoles;
    private static List<String> mRecipients;
    private static List<String> mBts;
    /**
     * Volatile because initTemplateTags swaps the whole list from the network callback while other
     * threads may read it through obtainLabels.
     */
    private static volatile List<AIToolLabel> mToolLabels;
    /**
     * Tool id to last-use time in milliseconds; persisted under "LAST_USE_TIME" as "id:time" pairs
     * joined by "|".
     */
    private static Map<String, Long> mToolLastTimeMap;
    private static final long ONE_YEAR = 0L;
    /**
     * Every ChatTemplateLite row loaded or created, including soft-deleted ones (mDeleted == 1),
     * so lookups by id here can still find tools hidden from mAITools.
     */
    private static List<ChatTemplateLite> mCtls;
    /**
     * Remaining quota counters; the reduce methods may drive them below zero and the getters clamp
     * them back to 0.
     */
    private static int haveConsume4Count;
    private static int haveConsume3Count;
    private static int haveConsumePicCount;
    /**
     * Server-provided sample questions; getChatQuestion picks one at random.
     */
    private static List<String> mChatQuestion;

    /**
     * Rebuilds mAITools from the database and chooses a default selection, then refreshes from the
     * server. With local rows the callback fires right away and the later server refresh signals
     * through RefreshToolEvent instead; with no rows the callback waits for the server.
     */
    public static void initLocalTools(ObtainToolsCallback callback) {
        if (mAITools == null) {
            mAITools = new ArrayList<>();
        } else {
            mAITools.clear();
        }

        // The second argument asks LitePal to load associated rows eagerly, so mChatPics is filled
        // for each template.
        mCtls = LitePal.findAll(ChatTemplateLite.class, true);
        if (null != mCtls && mCtls.size() > 0) {
            L.d(TAG, "initLocalTools mCtls size: " + mCtls.size());
            // Only the copy into mAITools is locked on the class; the clear above and the sort
            // below run outside it.
            synchronized (AIToolsUtil.class) {
                for (int i = 0; i < mCtls.size(); i++) {
                    ChatTemplateLite lite = mCtls.get(i);
                    // Soft-deleted rows stay in mCtls but never reach the visible list.
                    if (lite.mDeleted == 1) {
                        continue;
                    }
                    L.d(TAG, "initLocalTools mCtls: " + lite.title + ", prompt: " + lite.prompt_lang + ", id: " + lite.mToolId + ", isShowOnChatting: " +lite.isShowOnChatting);
                    AIToolsModel ai = new AIToolsModel();
                    ai.id = lite.mToolId;
                    ai.prompt_lang = lite.prompt_lang;
                    ai.picUrl = lite.picUrl;
                    ai.title = lite.title;

                    ai.title_en = lite.title_en;
                    ai.title_es = lite.title_es;
                    ai.title_fr = lite.title_fr;
                    ai.title_pt = lite.title_pt;
                    ai.title_it = lite.title_it;
                    ai.title_de = lite.title_de;
                    ai.title_th = lite.title_th;

                    ai.des = lite.des;

                    ai.des_en = lite.des_en;
                    ai.des_es = lite.des_es;
                    ai.des_fr = lite.des_fr;
                    ai.des_pt = lite.des_pt;
                    ai.des_it = lite.des_it;
                    ai.des_de = lite.des_de;
                    ai.des_th = lite.des_th;

                    ai.index = lite.index;
                    ai.mLastTime = lite.mLastTime;
                    ai.tags = lite.mTags;
                    ai.mType = lite.mType;
                    ai.mCustomPrompt = lite.mCustomPrompt;
                    ai.status = lite.mReviewStatus;
                    ai.isShowOnKeyboard = lite.isShowOnKeyboard;
                    ai.isShowOnChatting = lite.isShowOnChatting;
                    ai.chattingIndex = lite.chattingIndex;
                    ai.isHaveOCR = lite.isHaveOCR;
                    ai.voiceId = lite.voiceId;
                    ai.pics = lite.mChatPics;
                    ai.appHot = lite.mAppHot;
                    ai.mClone = lite.mClone;
                    ai.mClonedId = lite.mClonedId;
                    mAITools.add(ai);
                }
            }

            // Assigns each tool its stored last-use time (or now if unknown) and sorts descending,
            // before a default is picked by index.
            sortTools();

            if (mAITools != null && mAITools.size() > 0) {
                // Keeps an existing selection; only a fresh start restores from
                // "LAST_SELECT_TOOL_ID".
                if (mCurrentTool == null) {
                    String selectId = (String) SPUtils.get(GlobalApp.mContext, "LAST_SELECT_TOOL_ID", "");
                    if (!StringUtil.isEmpty(selectId)) {
                        for (int i = 0; i < mAITools.size(); i++) {
                            // If the saved id matches nothing, mCurrentTool stays null here.
                            if (mAITools.get(i).id.equals(selectId)) {
                                mCurrentTool =  mAITools.get(i);
                                break;
                            }
                        }
                    } else {
                        // With no saved id, picks the second tool in last-use order; a single-tool
                        // list leaves the selection null.
                        if (mAITools.size() > 1) {
                            mCurrentTool = mAITools.get(1);
                        }
                    }
                }
            }

            if (callback != null) {
                callback.onComplete();
            }
            // Null callback: completion was already reported above, so the server result is
            // announced through RefreshToolEvent.
            getToolsByService(null);
        } else {
            getToolsByService(callback);
        }
    }

    /**
     * Downloads templates, marks those made on this device as type 1, and writes them to the
     * database by id (update when found in mCtls, insert otherwise). The in-memory list is
     * replaced with server data only when it is empty; otherwise shown models keep local values
     * until the next initLocalTools.
     */
    public static void getToolsByService(ObtainToolsCallback callback) {
        HttpUtils.getChatTemplate(new GetAIToolsCallback() {
            @Override
            public void success(List<AIToolsModel> templates) {
                if (null != templates && templates.size() > 0) {
                    String androidId = HttpUtils.getAndroidId();
                    for (int i = 0; i < templates.size(); i++) {
                        AIToolsModel ai = templates.get(i);
                        L.i(TAG, ai.toString());
                        // A template whose phoneId equals this device's id gets mType 1, which is
                        // carried into the saved row by assignment.
                        if (StringUtil.isNotEmpty(ai.phoneId) && ai.phoneId.equals(androidId)) {
                            ai.mType = 1;
                        }
                    }

                    if (null != mCtls && mCtls.size() > 0) {
                       for (int i = 0; i < templates.size(); i++) {
                           boolean hasExists = false;
                           AIToolsModel ai = templates.get(i);
                           for (int j = 0; j < mCtls.size(); j++) {
                               ChatTemplateLite lite = mCtls.get(j);
                               // Matches on tool id; assignment leaves mDeleted untouched, so a
                               // tool the user soft-deleted stays hidden after the server copy is
                               // saved over it.
                               if (lite.mToolId.equals(ai.id)) {
                                   hasExists = true;
                                   assignment(lite, ai).save();
                                   break;
                               }
                           }

                           if (!hasExists) {
                               ChatTemplateLite newLite = assignment(null, ai);
                               newLite.save();
                               mCtls.add(newLite);
                           }
                        }
                    } else {
                        if (null == mCtls) {
                            mCtls = new ArrayList<>();
                        }
                        for (int i = 0; i < templates.size(); i++) {
                            ChatTemplateLite lite = assignment(null, templates.get(i));
                            lite.save();
                            mCtls.add(lite);
                        }
                    }

                    // Server models enter mAITools only when there was nothing local; a populated
                    // list is left as is.
                    if (null == mAITools || mAITools.size() <= 0) {
                        mAITools = new ArrayList<>();
                        mAITools.addAll(templates);
                    }
                }

                sortTools();

                if (mAITools != null && mAITools.size() > 0) {
                    if (mCurrentTool == null) {
                        String selectId = (String) SPUtils.get(GlobalApp.mContext, "LAST_SELECT_TOOL_ID", "");
                        if (!StringUtil.isEmpty(selectId)) {
                            for (int i = 0; i < mAITools.size(); i++) {
                                if (mAITools.get(i).id.equals(selectId)) {
                                    mCurrentTool =  mAITools.get(i);
                                    break;
                                }
                            }
                        } else {
                            if (mAITools.size() > 1) {
                                mCurrentTool = mAITools.get(1);
                            }
                        }

                        // Differs from initLocalTools: if neither the saved id nor index 1 gave a
                        // selection, falls back to the third tool.
                        if (mCurrentTool == null && mAITools.size() > 2) {
                            mCurrentTool = mAITools.get(2);
                        }
                    }
                }

                if (callback != null) {
                    callback.onComplete();
                } else {
                    // 通知刷新
                    RefreshToolEvent.post();
                }
            }

            @Override
            public void fail() {
                // On failure the list is unchanged; only an explicit callback hears about it and
                // no refresh event is posted.
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Copies a server model onto a row, creating one when dst is null; the caller must save it.
     * Review status is forced to 1 whatever the model says, and mDeleted is never touched.
     */
    private static ChatTemplateLite assignment(ChatTemplateLite dst, AIToolsModel ai) {
        if (null == dst) {
            dst = new ChatTemplateLite();
        }
        dst.mToolId = ai.id;
        dst.prompt_lang = ai.prompt_lang;
        dst.picUrl = ai.picUrl;
        dst.title = ai.title;

        dst.title_en = ai.title_en;
        dst.title_es = ai.title_es;
        dst.title_fr = ai.title_fr;
        dst.title_pt = ai.title_pt;
        dst.title_it = ai.title_it;
        dst.title_de = ai.title_de;
        dst.title_th = ai.title_th;

        dst.des = ai.des;

        dst.des_en = ai.des_en;
        dst.des_es = ai.des_es;
        dst.des_fr = ai.des_fr;
        dst.des_pt = ai.des_pt;
        dst.des_it = ai.des_it;
        dst.des_de = ai.des_de;
        dst.des_th = ai.des_th;
        dst.index = ai.index;
        dst.mLastTime = ai.mLastTime;
        dst.mTags = ai.tags;
        dst.mType = ai.mType;
        dst.mCustomPrompt = ai.mCustomPrompt;
        dst.mReviewStatus = 1;
        dst.isShowOnKeyboard = ai.isShowOnKeyboard;
        dst.isShowOnChatting = ai.isShowOnChatting;
        dst.chattingIndex = ai.chattingIndex;
        dst.isHaveOCR = ai.isHaveOCR;
        dst.voiceId = ai.voiceId;
        // Pictures go through saveChatPics, so an empty or null server list keeps the old pictures
        // instead of wiping them.
        dst.mChatPics = saveChatPics(dst.mChatPics, ai.pics);
        dst.mAppHot = ai.appHot;
        dst.mClone = ai.mClone;
        dst.mClonedId = ai.mClonedId;
        return dst;
    }

    /**
     * Returns the picture list the row should keep: a non-empty newPics replaces (deletes) the old
     * rows and is saved; an empty or null newPics leaves oldPics as they are. Example: old
     * [p1,p2], new [] keeps [p1,p2]; old [p1], new [q1] deletes p1 and saves q1.
     */
    private static List<ChatPicLite> saveChatPics(List<ChatPicLite> oldPics, List<ChatPicLite> newPics) {
        if (null != oldPics && oldPics.size() > 0) {
            if (null != newPics && newPics.size() > 0) {
                for (int i = 0; i < oldPics.size(); i++) {
                    oldPics.get(i).delete();
                }
                LitePal.saveAll(newPics);
                return newPics;
            }
        } else {
            if (null != newPics && newPics.size() > 0) {
                LitePal.saveAll(newPics);
                return newPics;
            }
        }
        return oldPics;
    }

    /**
     * Removes the first tool, scanning from the end, whose id equals the hard-coded value, from
     * the shared list itself, and returns that live list rather than a copy.
     */
    public static List<AIToolsModel> obtainTools() {
        if (null != mAITools) {
            int ot = mAITools.size() - 1;
            // Walks backwards so the remove does not shift any index still to be visited.
            for (int i = ot; i >= 0; i--) {
                AIToolsModel tool = mAITools.get(i);
                if (tool.id.equals("645b49050f20ec3aa019c8ea")) { // screening out the gpt3.5 tool
                    mAITools.remove(tool);
                    break;
                }
            }
        }
        return mAITools;
    }

    /**
     * Replaces the whole list with the caller's list and sorts it; the third tool, if any, becomes
     * current, and the selection is not persisted.
     */
    public static void saveAITools(List<AIToolsModel> ais) {
        mAITools = ais;
        sortTools();
        if (mAITools != null && mAITools.size() > 2) {
            mCurrentTool = mAITools.get(2);
        }
    }

    /**
     * With refreshPage true the selection is left alone: a toast is shown and ChangeToolEvent
     * reports no change. Otherwise a different tool object becomes current, its history is
     * switched, its use time stamped (which re-sorts mAITools) and its id persisted; the edit
     * target is set either way.
     */
    public static void setSelectTool(AIToolsModel tool, boolean refreshPage) {
        if (refreshPage) {
            T.showShort(GlobalApp.mContext.getString(R.string.WaitAnswerCompletedText));
            ChangeToolEvent.post(false);
        } else {
            // Reference comparison: an equal but separate model object counts as a change.
            boolean change = mCurrentTool != tool;
            if (change) {
                mCurrentTool = tool;
                HistoryUtil.changeAITool();
                saveToolLastUseTime();
                SPUtils.put(GlobalApp.mContext, "LAST_SELECT_TOOL_ID", mCurrentTool.id);
            }
            mEditTool = tool;
            ChangeToolEvent.post(change);
        }
    }

    /**
     * Selects by id, looking first in mAITools and then in the database rows; an id found nowhere
     * falls back to the first tool. Always reports a change, even when the same tool is
     * re-selected. Does nothing when mAITools is empty.
     */
    public static void setSelectTool(String id) {
        if (mAITools != null && mAITools.size() > 0) {
            AIToolsModel tool = null;
            for (int i = 0; i < mAITools.size(); i++) {
                if (mAITools.get(i).id.equals(id)) {
                    tool = mAITools.get(i);
                    break;
                }
            }
            // A row-only tool gets a fresh model that is not added to mAITools, so sort() will not
            // move it.
            if (tool == null && mCtls != null && mCtls.size() > 0) {
                for (int i = 0; i < mCtls.size(); i++) {
                    // The loop has no break, so when several rows share the id the last one wins.
                    if (mCtls.get(i).mToolId.equals(id)) {
                        ChatTemplateLite lite = mCtls.get(i);
                        tool = new AIToolsModel();
                        tool.id = lite.mToolId;
                        tool.prompt_lang = lite.prompt_lang;
                        tool.picUrl = lite.picUrl;
                        tool.title = lite.title;
                        tool.title_en = lite.title_en;
                        tool.title_es = lite.title_es;
                        tool.title_fr = lite.title_fr;
                        tool.title_pt = lite.title_pt;
                        tool.title_it = lite.title_it;
                        tool.title_de = lite.title_de;
                        tool.title_th = lite.title_th;
                        tool.des = lite.des;
                        tool.des_en = lite.des_en;
                        tool.des_es = lite.des_es;
                        tool.des_fr = lite.des_fr;
                        tool.des_pt = lite.des_pt;
                        tool.des_it = lite.des_it;
                        tool.des_de = lite.des_de;
                        tool.des_th = lite.des_th;
                        tool.index = lite.index;
                        tool.mLastTime = lite.mLastTime;
                        tool.tags = lite.mTags;
                        tool.mType = lite.mType;
                        tool.mCustomPrompt = lite.mCustomPrompt;
                        tool.status = lite.mReviewStatus;
                        tool.isShowOnKeyboard = lite.isShowOnKeyboard;
                        tool.isShowOnChatting = lite.isShowOnChatting;
                        tool.chattingIndex = lite.chattingIndex;
                        tool.isHaveOCR = lite.isHaveOCR;
                        tool.voiceId = lite.voiceId;
                        tool.pics = lite.mChatPics;
                        tool.appHot = lite.mAppHot;
                    }
                }
            }
            if (tool == null) {
                tool = mAITools.get(0);
            }
            mCurrentTool = tool;
            SPUtils.put(GlobalApp.mContext, "LAST_SELECT_TOOL_ID", mCurrentTool.id);
            mEditTool = tool;
            saveToolLastUseTime();
            ChangeToolEvent.post(true);
        }
    }

    public static AIToolsModel getSelectTool() {
        return mCurrentTool;
    }

    public static boolean isDefaultAITool() {
        // A null selection counts as the default tool; a match on either the fixed id or the title
        // "Universal mode" also does.
        return mCurrentTool == null || mCurrentTool.id.equals("642bd8dee71e9a2cb5169fc8") || mCurrentTool.title.equals("Universal mode");
    }

    public static boolean isGpt35() {
        // Like isGpt40, treats "no tool selected" as true.
        return mCurrentTool == null || mCurrentTool.id.equals("645b49050f20ec3aa019c8ea");
    }

    public static boolean isGpt40() {
        return mCurrentTool == null || mCurrentTool.id.equals("6459feab0f20ec3aa019c8e8");
    }

    // id: 642bd8dee71e9a2cb5169fc8 ---> 通用模型
    // id: 645b49050f20ec3aa019c8ea ---> gpt 3.5
    // id: 6459feab0f20ec3aa019c8e8 ---> gpt 4.0
    public static boolean isSupportScan() {
        // Unlike the checks above, no selection means false here; only four fixed ids enable
        // scanning.
        return mCurrentTool != null && (
                mCurrentTool.id.equals("642bd8dee71e9a2cb5169fc8")
                        || mCurrentTool.id.equals("645b49050f20ec3aa019c8ea")
                        || mCurrentTool.id.equals("6459feab0f20ec3aa019c8e8")
                        || mCurrentTool.id.equals("642a780be71e9a2cb5169fc2")
        );
    }

    /**
     * Fixed output-language names in a set order; a new list is built on each call.
     */
    public static List<String> obtainOutputIns() {
        List<String> lans = new ArrayList<>();
        lans.add("English");
        lans.add("Español");
        lans.add("Deutsch");
        lans.add("Français");
        lans.add("Português");
        lans.add("Italiano");
        lans.add("ไทย");
        lans.add("日本語");
        lans.add("한국어");
        lans.add("繁體中文");
        lans.add("简体中文");
        lans.add("Русский");

        return lans;
    }

    public static void selectLanguage(int select) {
        // Stores the chosen position as an int; getSelectLanguage returns 0 when nothing was
        // stored.
        SPUtils.put(GlobalApp.mContext, "SELECT_LANGUAGE", select);
    }

    public static int getSelectLanguage() {
        return (int) SPUtils.get(GlobalApp.mContext, "SELECT_LANGUAGE", 0);
    }

    public static List<String> obtainTones() {
        // Read from resources on each call; Arrays.asList gives a fixed-size list, so callers
        // cannot add or remove.
        String[] comments = GlobalApp.mContext.getResources().getStringArray(R.array.Tones);
        return Arrays.asList(comments);
    }

    /**
     * Lazily fills the role cache from the "|"-joined "PARTNER_ROLE" value, or from the Roles
     * resource array when that value is empty. The cache is reloaded only while empty, so later
     * changes must go through addRole to stay in sync.
     */
    public static List<String> obtainRoles() {
        if (mRoles == null || mRoles.size() <= 0) {
            if (mRoles == null) {
                mRoles = new ArrayList<>();
            }

            String temp = (String) SPUtils.get(GlobalApp.mContext, "PARTNER_ROLE", "");
            if (StringUtil.isEmpty(temp)) {
                String[] roles = GlobalApp.mContext.getResources().getStringArray(R.array.Roles);
                mRoles.addAll(Arrays.asList(roles));
            } else {
                // split takes a regex, so the pipe is escaped; empty pieces such as from "a||b"
                // are dropped below.
                String[] roles = temp.split("\\|");
                if (roles.length > 0) {
                    for (String key : roles) {
                        if (StringUtil.isNotEmpty(key)) {
                            mRoles.add(key);
                        }
                    }
                }
            }
        }

        return mRoles;
    }

    /**
     * Puts the new role at index 1, after the first entry, and persists the list.
     */
    public static void addRole(String value) {
        try {
            // insert right after the first entry
            if (mRoles == null) {
                mRoles = new ArrayList<>();
            }
            // Throws IndexOutOfBoundsException on an empty list, which sends control to the catch.
            mRoles.add(1, value);
            saveRole();
        } catch (Exception e) {
            // With an empty list this placeholder takes index 0, so the new value still lands at
            // index 1.
            mRoles.add("-1"); // 首部预存一个占位值
            mRoles.add(value);
            saveRole();
        }
    }

    /**
     * Joins non-empty roles with "|" and drops the trailing separator. Example: ["a","","b"] gives
     * "a|b|" then "a|b". An empty list stores "".
     */
    private static void saveRole() {
        if (mRoles != null && mRoles.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : mRoles) {
                if (StringUtil.isNotEmpty(key)) {
                    builder.append(key).append("|");
                }
            }
            String temp = builder.toString();
            temp = temp.substring(0, temp.length() - 1);
            L.i(TAG, "save role: " + temp);
            SPUtils.put(GlobalApp.mContext, "PARTNER_ROLE", temp);
        } else {
            SPUtils.put(GlobalApp.mContext, "PARTNER_ROLE", "");
        }
    }

    public static List<String> obtainContinues() {
        String[] comments = GlobalApp.mContext.getResources().getStringArray(R.array.Continues);
        return Arrays.asList(comments);
    }

    /**
     * Same lazy load as obtainRoles, using "BRAIN_TRUST" and the Bts resource array.
     */
    public static List<String> obtainBrains() {
        if (mBts == null || mBts.size() <= 0) {
            if (mBts == null) {
                mBts = new ArrayList<>();
            }

            String temp = (String) SPUtils.get(GlobalApp.mContext, "BRAIN_TRUST", "");
            if (StringUtil.isEmpty(temp)) {
                String[] scripts = GlobalApp.mContext.getResources().getStringArray(R.array.Bts);
                mBts.addAll(Arrays.asList(scripts));
            } else {
                String[] roles = temp.split("\\|");
                if (roles.length > 0) {
                    for (String key : roles) {
                        if (StringUtil.isNotEmpty(key)) {
                            mBts.add(key);
                        }
                    }
                }
            }
        }

        return mBts;
    }

    /**
     * Out-of-range indexes and an empty cache are ignored without error.
     */
    public static void deleteBrain(int index) {
        if (mBts != null && mBts.size() > 0) {
            if (index >= 0 && index < mBts.size()) {
                mBts.remove(index);
                saveBrain();
            }
        }
    }

    /**
     * Appends at the end, unlike addRole and addRecipient; the three-entry limit is not enforced
     * here, callers check isBrainFull.
     */
    public static void addBrain(String value) {
        if (mBts == null) {
            mBts = new ArrayList<>();
        }
        mBts.add(value);
        saveBrain();
    }

    private static void saveBrain() {
        if (mBts != null && mBts.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : mBts) {
                if (StringUtil.isNotEmpty(key)) {
                    builder.append(key).append("|");
                }
            }
            String temp = builder.toString();
            temp = temp.substring(0, temp.length() - 1);
            L.i(TAG, "save brain trust: " + temp);
            SPUtils.put(GlobalApp.mContext, "BRAIN_TRUST", temp);
        } else {
            SPUtils.put(GlobalApp.mContext, "BRAIN_TRUST", "");
        }
    }

    /**
     * Same lazy load as obtainRoles, using "SELECT_RECIPIENT" and the Recipients resource array.
     */
    public static List<String> obtainRecipients() {
        if (mRecipients == null || mRecipients.size() <= 0) {
            if (mRecipients == null) {
                mRecipients = new ArrayList<>();
            }

            String temp = (String) SPUtils.get(GlobalApp.mContext, "SELECT_RECIPIENT", "");
            if (StringUtil.isEmpty(temp)) {
                String[] recipients = GlobalApp.mContext.getResources().getStringArray(R.array.Recipients);
                mRecipients.addAll(Arrays.asList(recipients));
            } else {
                String[] recipients = temp.split("\\|");
                if (recipients.length > 0) {
                    for (String value : recipients) {
                        if (StringUtil.isNotEmpty(value)) {
                            mRecipients.add(value);
                        }
                    }
                }
            }
        }

        return mRecipients;
    }

    /**
     * Requires at least one entry already, since add at index 1 throws IndexOutOfBoundsException
     * on an empty list; call obtainRecipients first.
     */
    public static void addRecipient(String value) {
        if (mRecipients == null) {
            mRecipients = new ArrayList<>();
        }
        mRecipients.add(1, value);
        saveRecipient();
    }

    /**
     * Same join-and-trim format as saveRole, under "SELECT_RECIPIENT".
     */
    private static void saveRecipient() {
        if (mRecipients != null && mRecipients.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String value : mRecipients) {
                if (StringUtil.isNotEmpty(value)) {
                    builder.append(value).append("|");
                }
            }
            String temp = builder.toString();
            temp = temp.substring(0, temp.length() - 1);
            L.i(TAG, "save recipient: " + temp);
            SPUtils.put(GlobalApp.mContext, "SELECT_RECIPIENT", temp);
        } else {
            SPUtils.put(GlobalApp.mContext, "SELECT_RECIPIENT", "");
        }
    }

    public static boolean isBrainFull() {
        // Full at three or more entries; false when the cache was never loaded.
        return mBts != null && mBts.size() >= 3;
    }

    /**
     * Gives every tool in mAITools a last-use time and sorts. The map is loaded from
     * "LAST_USE_TIME" only when empty in memory; tools absent from it get the current time, so
     * they sort first, and that time is recorded in the map.
     */
    private static void sortTools() {
        if (mToolLastTimeMap == null || mToolLastTimeMap.isEmpty()) {
            String temp = (String) SPUtils.get(GlobalApp.mContext, "LAST_USE_TIME", "");
            L.d(TAG, "last use time: " + temp);
            if (StringUtil.isNotEmpty(temp)) {
                if (mToolLastTimeMap == null) {
                    mToolLastTimeMap = new HashMap<>();
                } else {
                    mToolLastTimeMap.clear();
                }
                String[] elements = temp.split("\\|");
                for (String identif : elements) {
                    String[] attrs = identif.split(":");
                    // Each pair must be "id:time" with a parseable long; example "a:5|b:9" yields
                    // {a=5, b=9}.
                    mToolLastTimeMap.put(attrs[0], Long.parseLong(attrs[1]));
                }
            }
        }

        long ct = System.currentTimeMillis();
        // Stamps all unseen tools with the same instant ct, so they tie at the top in list order.
        if (mToolLastTimeMap != null && !mToolLastTimeMap.isEmpty()) {
            if (mAITools != null && mAITools.size() > 0) {
                AIToolsModel ai;
                Long lastTime;
                for (int j = 0; j < mAITools.size(); j++) {
                    ai = mAITools.get(j);
                    lastTime = mToolLastTimeMap.get(ai.id);
                    if (lastTime != null) {
                        ai.mLastTime = lastTime;
                    } else {
                        ai.mLastTime = ct;
                        mToolLastTimeMap.put(ai.id, ai.mLastTime);
                    }
                }
            }
        } else if (mToolLastTimeMap == null || mToolLastTimeMap.isEmpty()) {
            // not have any use record, this time firstently in
            // so sort is default(file read sort)
            for (int i = 0; i < mAITools.size(); i++) {
                AIToolsModel ai = mAITools.get(i);
                ai.mLastTime = ct;
                if (mToolLastTimeMap == null) {
                    mToolLastTimeMap = new HashMap<>();
                }
                mToolLastTimeMap.put(ai.id, ai.mLastTime);
            }
        }
        sort();
    }

    /**
     * Stamps the current tool with now, writes the whole map back as "id:time|..." and re-sorts,
     * moving that tool to index 0. Times added by sortTools are saved here too.
     */
    private static void saveToolLastUseTime() {
        if (mCurrentTool == null) return;
        long ct = System.currentTimeMillis();
        mCurrentTool.mLastTime = ct;
        if (mToolLastTimeMap == null) {
            mToolLastTimeMap = new HashMap<>();
        }
        mToolLastTimeMap.put(mCurrentTool.id, ct);

        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String,Long>> entries=mToolLastTimeMap.entrySet().iterator();
        while(entries.hasNext()){
            Map.Entry<String ,Long > entry=entries.next();
            builder.append(entry.getKey()).append(":").append(entry.getValue()).append("|");
        }
        String temp = builder.toString();
        // Drops the trailing "|"; the map always has at least the current tool at this point, so
        // the string is never empty.
        temp = temp.substring(0, temp.length() - 1);
        SPUtils.put(GlobalApp.mContext, "LAST_USE_TIME", temp);

        if (mAITools != null) {
            sort();
        }
    }

    /**
     * Descending by last-use time: times 5 and 9 put the 9 tool first. mAITools must not be null.
     */
    private static void sort() {
        mAITools.sort((o1, o2) -> Long.compare(o2.mLastTime, o1.mLastTime));
        if (GlobalApp.DEBUG) {
            for (int i = 0; i < mAITools.size(); i++) {
                L.d("XXX", "title: " + mAITools.get(i).title + ", mLastTime: " + mAITools.get(i).mLastTime);
            }
        }
    }

    public static String obtainInputHint() {
        return GlobalApp.mContext.getString(R.string.PleaseEnterTheMessage);
    }

    public static String getLocale() {
        // Gives only the language code of the device's current locale, without region.
        return GlobalApp.mContext.getResources().getConfiguration().locale.getLanguage();
    }

    public static void setEditTool(AIToolsModel tool) {
        mEditTool = tool;
    }

    public static AIToolsModel getEditTool() {
        return mEditTool;
    }

    /**
     * Removes the edit target. Locally created tools (mType 2) lose their history and database
     * row; others are only marked mDeleted = 1, which initLocalTools skips. A deleted current tool
     * is replaced by the third tool, else the first, else null; mEditTool keeps pointing to the
     * removed model.
     */
    public static void deleteEditTool() {
        AIToolsModel tool = getEditTool();
        if (tool != null) {
            String toolId = tool.id;
            if (null != mCtls && mCtls.size() > 0) {
                for (int i = 0; i < mCtls.size(); i++) {
                    ChatTemplateLite lite = mCtls.get(i);
                    if (lite.mToolId.equals(toolId)) {
                        L.w("XXX", "deleteEditTool mType: " + lite.mType);
                        if (lite.mType == 2) {
                            HistoryUtil.deleteHistory(toolId);
                            lite.delete();
                            mCtls.remove(lite);
                        } else {
                            lite.mDeleted = 1;
                            lite.save();
                        }
                        break;
                    }
                }
            }

            // Removal is by object, so the edit target must be the very instance held in mAITools.
            mAITools.remove(tool);

            if (tool == mCurrentTool) {
                // 当前使用 AI Tool 被删除
                if (mAITools != null && mAITools.size() > 2) {
                    // 按照最近使用时间排序后，重新起用第二个 索引 AITool
                    mCurrentTool = mAITools.get(2);
                } else {
                    // Covers lists of one or two tools and the empty case.
                    mCurrentTool = (mAITools != null && !mAITools.isEmpty()) ? mAITools.get(0) : null;
                }
            }

            // 通知刷新调整图标排序
            RefreshToolEvent.post();
        }
    }

    public static String getCurrentToolPic() {
        if (mCurrentTool == null) {
            return "";
        }
        return mCurrentTool.picUrl;
    }

    /**
     * Reports tags from the "TOOL_LABEL" cache at once when present, then fetches fresh tags. The
     * network result replaces the list and the cache, and calls the callback only if the cache
     * path did not already do so.
     */
    public static void initTemplateTags(ObtainLabelCallback callback) {
        String temp = (String) SPUtils.get(GlobalApp.mContext, "TOOL_LABEL", "");
        if (StringUtil.isNotEmpty(temp)) {
            String[] scripts = temp.split("\\|");
            AIToolLabel tl;
            for (String label : scripts) {
                tl = new AIToolLabel();
                tl.mLabel = label;
                tl.mSelected = false;
                // Cached labels are appended to whatever mToolLabels already holds rather than
                // replacing it.
                if (mToolLabels == null) {
                    mToolLabels = new ArrayList<>();
                }
                mToolLabels.add(tl);
            }
            if (callback != null) {
                callback.onComplete();
            }
            mInitTagComplete = true;
        }
        HttpUtils.getTemplateTags(new GetTemplateTagsCallback() {

            @Override
            public void onSuccess(List<String> tags) {
                if (tags != null && tags.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    List<AIToolLabel> temps = null;
                    for (int i = 0; i < tags.size(); i++) {
                        String label = tags.get(i);
                        builder.append(label).append("|");
                        AIToolLabel tl = new AIToolLabel();
                        tl.mLabel = label;
                        tl.mSelected = false;
                        if (temps == null) {
                            temps = new ArrayList<>();
                        }
                        temps.add(tl);
                    }
                    // Assigns a complete new list in one step, so readers see either the old list
                    // or the new one.
                    mToolLabels = temps;
                    String temp = builder.toString();
                    temp = temp.substring(0, temp.length() - 1);
                    SPUtils.put(GlobalApp.mContext, "TOOL_LABEL", temp);
                    if (!mInitTagComplete && callback != null) {
                        callback.onComplete();
                    }
                }
            }

            @Override
            public void onFail() {
                // On failure the callback fires only if nothing was reported from the cache.
                if (!mInitTagComplete && callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * Returns fresh label objects holding only the text; selection state is not copied. With base
     * false, "All" is put first and selected and "My tools" at index 2. Example: [a,b] becomes
     * [All,a,MyTools,b]; with no labels, add at index 2 throws, is caught, and the result is just
     * [All].
     */
    public static List<AIToolLabel> obtainLabels(boolean base) {
        List<AIToolLabel> temp = new ArrayList<>();
        if (mToolLabels != null && mToolLabels.size() > 0) {
            for (int i = 0; i < mToolLabels.size(); i++) {
                AIToolLabel label = new AIToolLabel();
                label.mLabel = mToolLabels.get(i).mLabel;
                temp.add(label);
            }
        }

        if (!base) {
            try {
                AIToolLabel al = new AIToolLabel();
                al.mLabel =  GlobalApp.mContext.getString(R.string.All);
                al.mSelected = true;
                temp.add(0, al);

                AIToolLabel pu = new AIToolLabel();
                pu.mLabel = GlobalApp.mContext.getString(R.string.MyTools);
                temp.add(2, pu);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * Creates a user-only tool: a generated id, type 2 and review status 1, saved to the database
     * and mirrored as a model. Selecting it stamps its use time and moves it to the front of the
     * list.
     */
    public static void createPrivateTool(String title, String describe, String prompt, String picUrl,
                                         String tags, String voiceId) {
        ChatTemplateLite ctl = new ChatTemplateLite();
        ctl.mToolId = obtainUniqueId();
        ctl.prompt_lang = "8"; // 使用 8 号模板
        ctl.picUrl = picUrl;
        ctl.title = title;
        ctl.des = describe;
        ctl.mLastTime = System.currentTimeMillis();
        ctl.mTags = tags;
        ctl.mType = 2;
        ctl.mCustomPrompt = prompt;
        ctl.mReviewStatus = 1;
        ctl.voiceId = voiceId;
        ctl.save();
        if (mCtls == null) {
            mCtls = new ArrayList<>();
        }
        mCtls.add(ctl);

        AIToolsModel tool = new AIToolsModel();
        tool.id = ctl.mToolId;
        tool.title = ctl.title;
        tool.des = ctl.des;
        tool.tags = ctl.mTags;
        tool.picUrl = ctl.picUrl;
        tool.prompt_lang = ctl.prompt_lang;
        tool.mLastTime = ctl.mLastTime;
        tool.mCustomPrompt = ctl.mCustomPrompt;
        tool.mType = ctl.mType;
        tool.status = ctl.mReviewStatus;
        tool.voiceId = ctl.voiceId;
        if (mAITools == null) {
            mAITools = new ArrayList<>();
        }
        mAITools.add(tool);

        // 切换使用
        setSelectTool(tool, false);
    }

    /**
     * Same as createPrivateTool but keeps the id given by the caller, sets type 1 and review
     * status 0, and copies neither the language variants nor the pictures into the model.
     */
    public static void createPublicTool(String title, String describe, String prompt, String picUrl,
                                         String tags, String toolId, String voiceId) {
        ChatTemplateLite ctl = new ChatTemplateLite();
        ctl.mToolId = toolId;
        ctl.prompt_lang = "8"; // 公众模型，使用 8 号模板
        ctl.picUrl = picUrl;
        ctl.title = title;
        ctl.des = describe;
        ctl.mLastTime = System.currentTimeMillis();
        ctl.mTags = tags;
        ctl.mType = 1;
        ctl.mCustomPrompt = prompt;
        ctl.mReviewStatus = 0;
        ctl.voiceId = voiceId;
        ctl.save();
        if (mCtls == null) {
            mCtls = new ArrayList<>();
        }
        mCtls.add(ctl);

        AIToolsModel tool = new AIToolsModel();
        tool.id = ctl.mToolId;
        tool.title = ctl.title;
        tool.des = ctl.des;
        tool.tags = ctl.mTags;
        tool.picUrl = ctl.picUrl;
        tool.prompt_lang = ctl.prompt_lang;
        tool.mLastTime = ctl.mLastTime;
        tool.mCustomPrompt = ctl.mCustomPrompt;
        tool.mType = ctl.mType;
        tool.status = ctl.mReviewStatus;
        tool.voiceId = ctl.voiceId;
        if (mAITools == null) {
            mAITools = new ArrayList<>();
        }
        mAITools.add(tool);

        // 切换使用
        setSelectTool(tool, false);
    }

    /**
     * Updates the edit target and its database row in place; type 1 sets review status 0, any
     * other type sets 1. The row is matched by the unchanged id, then the tool is re-selected.
     */
    public static void editCustomTool(String title, String describe,
                                      String prompt, String tags, String picUrl,
                                      int type, String voiceId) {
        AIToolsModel tool = getEditTool();
        if (null != tool) {
            tool.title = title;
            tool.des = describe;
            tool.mCustomPrompt = prompt;
            tool.mType = type;
            if (type == 1) {
                tool.status = 0;
            } else {
                tool.status = 1;
            }
            tool.tags = tags;
            tool.picUrl = picUrl;
            tool.voiceId = voiceId;

            if (null != mCtls && mCtls.size() > 0) {
                String toolId = tool.id;
                for (int i = 0; i < mCtls.size(); i++) {
                    ChatTemplateLite lite = mCtls.get(i);
                    if (lite.mToolId.equals(toolId)) {
                        lite.mReviewStatus = tool.status;
                        lite.mCustomPrompt = tool.mCustomPrompt;
                        lite.mType = tool.mType;
                        lite.title = tool.title;
                        lite.des = tool.des;
                        lite.picUrl = tool.picUrl;
                        lite.mTags = tool.tags;
                        lite.voiceId = tool.voiceId;
                        lite.save();
                        break;
                    }
                }
            }

            setSelectTool(tool, false);
        }
    }

    /**
     * Re-keys the edit target to uuid and makes it type 1 with review status 0, renaming the
     * database row the same way.
     */
    public static void editCustomTool(String title, String describe,
                                      String prompt, String tags, String picUrl,
                                      String uuid, String voiceId) {
        AIToolsModel tool = getEditTool();
        if (null != tool) {
            // The old id is captured first because the row lookup below must use it after tool.id
            // has been replaced.
            String nowId = tool.id;
            tool.id = uuid;
            tool.title = title;
            tool.des = describe;
            tool.mCustomPrompt = prompt;
            tool.mType = 1;
            tool.status = 0;
            tool.tags = tags;
            tool.picUrl = picUrl;
            tool.voiceId = voiceId;

            if (null != mCtls && mCtls.size() > 0) {
                for (int i = 0; i < mCtls.size(); i++) {
                    ChatTemplateLite lite = mCtls.get(i);
                    if (lite.mToolId.equals(nowId)) {
                        lite.mToolId = tool.id;
                        lite.mReviewStatus = tool.status;
                        lite.mCustomPrompt = tool.mCustomPrompt;
                        lite.mType = tool.mType;
                        lite.title = tool.title;
                        lite.des = tool.des;
                        lite.picUrl = tool.picUrl;
                        lite.mTags = tool.tags;
                        lite.voiceId = tool.voiceId;
                        lite.save();
                        break;
                    }
                }
            }

            setSelectTool(tool, false);
        }
    }

    /**
     * Copies prompt language, tags and custom prompt from mEditTool, which must be set, into a new
     * type-2 tool that records the source id in mClonedId. Background pictures are stored per new
     * id, and the first becomes the chat background.
     */
    public static void cloneTool(String picUrl, String title, String des, String voiceId,
                                 List<ChatPicLite> bgUrls) {
        ChatTemplateLite ctl = new ChatTemplateLite();
        ctl.mToolId = obtainUniqueId();
        ctl.prompt_lang = mEditTool.prompt_lang;
        ctl.picUrl = picUrl;
        ctl.title = title;
        ctl.des = des;
        ctl.mLastTime = System.currentTimeMillis();
        ctl.mTags = mEditTool.tags;
        ctl.mType = 2;
        ctl.mCustomPrompt = mEditTool.mCustomPrompt;
        ctl.mReviewStatus = 1;
        ctl.voiceId = voiceId;
        ctl.mClone = 1;
        ctl.mClonedId = mEditTool.id;

        if (null != bgUrls && bgUrls.size() > 0) {
            List<String> saveUrls = new ArrayList<>();
            for (int i = 0; i < bgUrls.size(); i++) {
                saveUrls.add(bgUrls.get(i).url);
            }
            // The id from obtainUniqueId is already set, so pictures are keyed by the clone's id
            // before the row itself is saved.
            UserChatPicUtil.saveAll(saveUrls, ctl.mToolId);
            ChatPicBgUtil.save(ctl.mToolId, saveUrls.get(0));
        }

        ctl.save();
        if (mCtls == null) {
            mCtls = new ArrayList<>();
        }
        mCtls.add(ctl);

        AIToolsModel tool = new AIToolsModel();
        tool.id = ctl.mToolId;
        tool.title = ctl.title;
        tool.des = ctl.des;
        tool.tags = ctl.mTags;
        tool.picUrl = ctl.picUrl;
        tool.prompt_lang = ctl.prompt_lang;
        tool.mLastTime = ctl.mLastTime;
        tool.mCustomPrompt = ctl.mCustomPrompt;
        tool.mType = ctl.mType;
        tool.status = ctl.mReviewStatus;
        tool.voiceId = ctl.voiceId;
        tool.mClone = ctl.mClone;
        tool.mClonedId = ctl.mClonedId;
        // Takes a deep copy of the row's picture list so the model and the row do not share
        // picture objects.
        tool.pics = ListUtil.deepCopy(ctl.mChatPics);
        if (mAITools == null) {
            mAITools = new ArrayList<>();
        }
        mAITools.add(tool);

        // 切换使用
        setSelectTool(tool, false);
    }

    /**
     * Changes title, description, avatar and voice of the edit target, keeping its id, then
     * rewrites the row and replaces its user pictures.
     */
    public static void editCloneTool(String picUrl, String title, String des,
                                     String voiceId, List<ChatPicLite> bgUrls) {
        AIToolsModel tool = getEditTool();
        if (null != tool) {
            String id = tool.id;
            tool.title = title;
            tool.des = des;
            tool.picUrl = picUrl;
            tool.voiceId = voiceId;

            if (null != mCtls && mCtls.size() > 0) {
                for (int i = 0; i < mCtls.size(); i++) {
                    ChatTemplateLite lite = mCtls.get(i);
                    if (lite.mToolId.equals(id)) {
                        lite.mToolId = tool.id;
                        lite.mReviewStatus = tool.status;
                        lite.mCustomPrompt = tool.mCustomPrompt;
                        lite.mType = tool.mType;
                        lite.title = tool.title;
                        lite.des = tool.des;
                        lite.picUrl = tool.picUrl;
                        lite.mTags = tool.tags;
                        lite.voiceId = tool.voiceId;
                        // Old pictures are removed first, so a null or empty bgUrls leaves none
                        // and the background is reset to "".
                        UserChatPicUtil.deleteAll(lite.mToolId);
                        if (null != bgUrls && bgUrls.size() > 0) {
                            List<String> saveUrls = new ArrayList<>();
                            for (int j = 0; j < bgUrls.size(); j++) {
                                saveUrls.add(bgUrls.get(j).url);
                            }
                            // Unlike cloneTool, the background picture is not set from the new
                            // list here.
                            UserChatPicUtil.saveAll(saveUrls, lite.mToolId);
                        } else {
                            ChatPicBgUtil.save(lite.mToolId, "");
                        }
                        lite.save();
                        break;
                    }
                }
            }

            setSelectTool(tool, false);
        }
    }

    public static void setHaveConsume3Count(int haveConsume3Count) {
        AIToolsUtil.haveConsume3Count = haveConsume3Count;
    }

    public static void setHaveConsume4Count(int haveConsume4Count) {
        AIToolsUtil.haveConsume4Count = haveConsume4Count;
    }

    public static void setHaveConsumePicCount(int haveConsumePicCount) {
        AIToolsUtil.haveConsumePicCount = haveConsumePicCount;
    }

    /**
     * Subscribers get 10_000 as an effectively unlimited count. A negative count is clamped to 0,
     * and if the other two counts are also at or below 0 the "PURCHASED_USAGE" flag is cleared.
     * Example: 3.x count -1, 4.x count 0, picture count 0 returns 0 and sets the flag to false.
     */
    public static int getHaveConsume3Count() {
        if (SubscribeUtil.isSubscribe()) { // 当前是订阅状态，则返回一个较大值(代表可以无限消费)
            return 10_000;
        }
        if (haveConsume3Count < 0) {
            AIToolsUtil.haveConsume3Count = 0;

            if (AIToolsUtil.haveConsume4Count <= 0 &&
                    AIToolsUtil.haveConsumePicCount <= 0) {
                SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
            }
        }
        return AIToolsUtil.haveConsume3Count;
    }

    /**
     * Same clamp-and-flag rule as getHaveConsume3Count, checked against the 3.x and picture
     * counts.
     */
    public static int getHaveConsume4Count() {
        if (SubscribeUtil.isSubscribe()) { // 当前是订阅状态，则返回一个较大值(代表可以无限消费)
            return 10_000;
        }
        if (haveConsume4Count < 0) {
            AIToolsUtil.haveConsume4Count = 0;

            if (AIToolsUtil.haveConsume3Count <= 0 &&
                    AIToolsUtil.haveConsumePicCount <= 0) {
                SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
            }
        }
        return AIToolsUtil.haveConsume4Count;
    }

    /**
     * Same clamp-and-flag rule, checked against the 3.x and 4.x counts.
     */
    public static int getHaveConsumePicCount() {
        if (SubscribeUtil.isSubscribe()) { // 当前是订阅状态，则返回一个较大值(代表可以无限消费)
            return 10_000;
        }
        if (haveConsumePicCount < 0) {
            AIToolsUtil.haveConsumePicCount = 0;

            if (AIToolsUtil.haveConsume3Count <= 0 &&
                    AIToolsUtil.haveConsume4Count <= 0) {
                SPUtils.put(GlobalApp.mContext, "PURCHASED_USAGE", false);
            }
        }
        return AIToolsUtil.haveConsumePicCount;
    }

    public static void reduceConsume3Count() {
        // No floor here: from 0 the count becomes -1, and the getter clamps it later.
        haveConsume3Count--;
        if (haveConsume3Count <= 10) {
            // 消耗额度小于等于 10 ，发送此消息，界面显示针对刷新
            UpdateConsumeEvent.post();
        }
    }

    public static void reduceConsume4Count() {
        haveConsume4Count--;
        if (haveConsume4Count <= 10) {
            // 消耗额度小于等于 10 ，发送此消息，界面显示针对刷新
            UpdateConsumeEvent.post();
        }
    }

    public static void reduceConsumePicCount() {
        haveConsumePicCount--;
        if (haveConsumePicCount <= 10) {
            // 消耗额度小于等于 10 ，发送此消息，界面显示针对刷新
            UpdateConsumeEvent.post();
        }
    }

    /**
     * Id made of the current milliseconds plus a 1 to 99 suffix. Example: if both clock reads give
     * 1000, halfM = 1000 % 99 + 1 = 11 and the id is "100011". The two clock reads may differ by a
     * tick.
     */
    private static String obtainUniqueId() {
        long mis = System.currentTimeMillis();
        long halfM = mis % 99 + 1;
        String id = String.valueOf(System.currentTimeMillis()) + halfM;
        L.i(TAG, "unique id ==== >>> " + id);
        return id;
    }

    /**
     * Returns a new list of the tools flagged isShowOnChatting == 1, ordered by chattingIndex
     * ascending; the models themselves are shared with mAITools.
     */
    public static List<AIToolsModel> obtainShowChatTools() {
        List<AIToolsModel> showTools = new ArrayList<>();
        if (mAITools != null && mAITools.size() > 0) {
            for (int i = 0; i < mAITools.size(); i++) {
                AIToolsModel tool = mAITools.get(i);
                if (tool.isShowOnChatting == 1) {
                    showTools.add(tool);
                }
            }

            showTools.sort(Comparator.comparingInt(o -> o.chattingIndex));
        }
        return showTools;
    }

    /**
     * Fixed prompt suggestions, rebuilt as a new list on each call.
     */
    public static List<String> obtainQuestionGuide() {
        List<String> guides = new ArrayList<>();
        guides.add("Do you like role-play?");
        guides.add("Give me a hug");
        guides.add("How was your day?");
        guides.add("I miss you");
        guides.add("Wanna hang out with me tonight?");
        return guides;
    }

    /**
     * Looks up a tool by id, first among shown tools and then among all rows, including
     * soft-deleted ones. A row match returns a new model that is not added to mAITools; null for
     * an empty id or no match.
     */
    public static AIToolsModel obtainToolById(String toolId) {
        if (StringUtil.isEmpty(toolId)) {
            return null;
        }
        if (mAITools != null && mAITools.size() > 0) {
            for (int i = 0; i < mAITools.size(); i++) {
                AIToolsModel model = mAITools.get(i);
                if (model.id.equals(toolId)) {
                    return model;
                }
            }
        }

        if (mCtls != null && mCtls.size() > 0) {
            for (int i = 0; i < mCtls.size(); i++) {
                ChatTemplateLite lite = mCtls.get(i);
                if (lite.mToolId.equals(toolId)) {
                    AIToolsModel tool = new AIToolsModel();
                    tool.id = lite.mToolId;
                    tool.prompt_lang = lite.prompt_lang;
                    tool.picUrl = lite.picUrl;
                    tool.title = lite.title;
                    tool.title_en = lite.title_en;
                    tool.title_es = lite.title_es;
                    tool.title_fr = lite.title_fr;
                    tool.title_pt = lite.title_pt;
                    tool.title_it = lite.title_it;
                    tool.title_de = lite.title_de;
                    tool.title_th = lite.title_th;
                    tool.des = lite.des;
                    tool.des_en = lite.des_en;
                    tool.des_es = lite.des_es;
                    tool.des_fr = lite.des_fr;
                    tool.des_pt = lite.des_pt;
                    tool.des_it = lite.des_it;
                    tool.des_de = lite.des_de;
                    tool.des_th = lite.des_th;
                    tool.index = lite.index;
                    tool.mLastTime = lite.mLastTime;
                    tool.tags = lite.mTags;
                    tool.mType = lite.mType;
                    tool.mCustomPrompt = lite.mCustomPrompt;
                    tool.status = lite.mReviewStatus;
                    tool.isShowOnKeyboard = lite.isShowOnKeyboard;
                    tool.isShowOnChatting = lite.isShowOnChatting;
                    tool.chattingIndex = lite.chattingIndex;
                    tool.isHaveOCR = lite.isHaveOCR;
                    tool.voiceId = lite.voiceId;
                    tool.pics = lite.mChatPics;
                    tool.appHot = lite.mAppHot;
                    return tool;
                }
            }
        }

        return null;
    }

    public static void setChatQuestion(List<String> questions) {
        AIToolsUtil.mChatQuestion = questions;
        // questions must not be null, since its size is logged.
        L.i("XXX", "setChatQuestion mChatQuestion: " + mChatQuestion.size());
    }

    /**
     * Picks one stored question uniformly at random; returns "" when there are none.
     */
    public static String getChatQuestion() {
        if (mChatQuestion != null && mChatQuestion.size() > 0) {
            // 随机出一个
            Random r = new Random();
            int iRandom = r.nextInt(mChatQuestion.size());
            return mChatQuestion.get(iRandom);
        }
        return "";
    }

    public static boolean isAIGirlFriend() {
        // True only when the current tool's prompt language is exactly "9".
        return mCurrentTool != null && StringUtil.isNotEmpty(mCurrentTool.prompt_lang)
                && mCurrentTool.prompt_lang.equals("9");
    }

    /**
     * Empties and drops the tool list, the database rows and the labels, and clears the selection.
     * The lists are cleared before being set to null, so a list a caller got from obtainTools also
     * becomes empty. The edit target, use-time map, string caches and counters are kept.
     */
    public static void recycle() {
        if (mAITools != null) {
            mAITools.clear();
            mAITools = null;
        }
        if (null != mCtls) {
            mCtls.clear();
            mCtls = null;
        }
        if (null != mToolLabels) {
            mToolLabels.clear();
            mToolLabels = null;
        }
        mCurrentTool = null;
    }
}
