/*
 * Keeps an in-memory cache of chat histories loaded through LitePal, plus the chat list of the
 * currently selected AI tool, and keeps both in step with the database. initHistories loads every
 * history with its chats. obtainAIChatHl finds the history for the selected tool's id, or for a
 * default role id; the save, delete and pin methods change it, save it and post events so the UI
 * refreshes. mChats holds the selected role's chats and is refilled by obtainChats or
 * changeAITool. Saved replies can start speech synthesis on an IO thread, and mGenerating with
 * mGenerateIndex keep that to one run at a time.
 */
package com.seldevo.chatgpt.utils;

import android.text.TextUtils;

import com.seldevo.chatgpt.db.ChatLite;
import com.seldevo.chatgpt.db.HistoryLite;
import com.seldevo.chatgpt.event.AddReportEvent;
import com.seldevo.chatgpt.event.DeleteChatEvent;
import com.seldevo.chatgpt.event.GenerateAudioEvent;
import com.seldevo.chatgpt.event.PinEvent;
import com.seldevo.chatgpt.event.UpdateChatEvent;
import com.seldevo.chatgpt.event.UpdateHistoryEvent;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.AIToolsModel;
import com.seldevo.chatgpt.observer.SimpleObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/**
 * description : 历史记录相关工具
 */
public class HistoryUtil {

    private static final String TAG = "HistoryUtil";

    /**
     * 两年的时间
     */
    private static final long TWO_YEAR_TIME = 2 * 365 * 24 * 60 * 60 * 1000L;

    /**
     * Same list object handed out by obtainHistories, which sorts it in place, so indexes given to
     * deleteHistory(int) and pinItem refer to that sorted order.
     */
    private static volatile List<HistoryLite> mHistories;

    /**
     * Chats of the selected role as shown on screen; addAll fills it with the same ChatLite
     * objects held in HistoryLite.mChats. updateChats may put an unsaved description entry at
     * position 0, so its indexes need not match the history's list; deleteMsg therefore matches
     * history entries by message id.
     */
    private static List<ChatLite> mChats;

    /**
     * Position in mChats of the chat generateAudio will voice; set to -1 when a run completes.
     */
    private static int mGenerateIndex;

    /**
     * True from the start of a synthesis until its onComplete; while set, regenerate refuses and
     * generateAudio marks the target chat status 3 instead of starting a second run.
     */
    private static volatile boolean mGenerating;

    /**
     * Style passed to synthesis; when empty, saveHistory neither flags a reply with status 1 nor
     * starts generation.
     */
    private static String mRoleStyle;

    private HistoryUtil() {

    }

    /**
     * 初始化所有数据
     */
    public static void initHistories() {
        // Clears rather than replaces an existing list, so references already returned by
        // obtainHistories see the reload.
        if (mHistories == null) {
            mHistories = new ArrayList<>();
        } else {
            mHistories.clear();
        }
        // The second argument asks LitePal for an eager load, so each item.mChats comes back
        // filled.
        List<HistoryLite> liteList = LitePal.findAll(HistoryLite.class, true);
        if (liteList != null && liteList.size() > 0) {
            mHistories.addAll(liteList);
            for (int i = 0; i < mHistories.size(); i++) {
                HistoryLite item = mHistories.get(i);
                if (item.mChats != null && item.mChats.size() > 0) {
                    for (ChatLite chat : item.mChats) {
                        // No synthesis is running at load time, so any chat still at status 1 can
                        // never finish; it is set to 3 and saved.
                        if (chat.mGenerateStatus == 1) {
                            chat.mGenerateStatus = 3;
                            chat.save();
                        }
                    }
                }
            }
        }
        L.i(TAG, "obtainAllHistory history: " + mHistories.size());
    }

    public static List<HistoryLite> obtainHistories() {
        // With no histories, a placeholder for the default role dated one day back is added to
        // memory only; it is not saved here.
        if (mHistories == null || mHistories.size() <= 0) {
            /*
             * 默认聊天
             */
            HistoryLite hl1 = new HistoryLite();
            hl1.mRoleId = "642bd8dee71e9a2cb5169fc8";
            hl1.mLastTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000;
            if (mHistories == null) {
                mHistories = new ArrayList<>();
            }
            mHistories.add(hl1);
        } else {
            // 排序
            mHistories.sort((o1, o2) -> {
                // Sorts descending by mLastTime. Equal times return 0.
                return Long.compare(o2.mLastTime, o1.mLastTime);
            });
        }
        return mHistories;
    }

    public static boolean isEmptyHistory() {
        return mHistories == null || mHistories.size() <= 0;
    }

    /**
     * @param msg 内容
     * @param sourceType
     * 聊天event类型 来源
     * 提问: 0
     * 回复: 1
     */
    public static void saveHistory(String msg, int sourceType) {
        // Empty or null messages are ignored.
        if (TextUtils.isEmpty(msg)) return;
        // May be a new, unsaved HistoryLite; it is saved below and put at the head of mHistories
        // if absent.
        HistoryLite hl = obtainAIChatHl();
        L.w("XXX", "saveHistory HistoryLite: " + hl.mRoleId);

        long date = obtainDate();
        long presentTime = System.currentTimeMillis();
        // Pinned histories keep mLastTime two years (63,072,000,000 ms) ahead of now, so the
        // descending sort in obtainHistories keeps them above unpinned ones.
        if (hl.mTopping == 1) {
            // 置顶了 时间加两年
            hl.mLastTime = TWO_YEAR_TIME + presentTime;
        } else {
            // 未置顶 用当前时间
            hl.mLastTime = presentTime;
        }
        hl.mLastContent = msg;
        // 添加一个聊天
        if (mChats == null) {
            mChats = new ArrayList<>();
        }
        ChatLite chatLite = new ChatLite();
        chatLite.mContent = msg;
        chatLite.mTime = presentTime;
        chatLite.mType = sourceType;
        chatLite.mDate = date;
        chatLite.mMessageId = StringUtil.obtainMsgId();
        // A reply is flagged with status 1 only when the tool has a voice id and a role style is
        // set, the same conditions generateAudio needs.
        if (sourceType == 1) {
            AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
            if (toolsModel != null && StringUtil.isNotEmpty(toolsModel.voiceId) && StringUtil.isNotEmpty(mRoleStyle)) {
                chatLite.mGenerateStatus = 1;
            }
        }
        chatLite.save();
        L.i("XXX", "saveHistory mMessageId: " + chatLite.mMessageId);
        mChats.add(chatLite);
        // Points the next synthesis at the chat just added, which is the last entry.
        mGenerateIndex = mChats.indexOf(chatLite);
        // 如果是回复的消息 生成音频
        if (sourceType == 1 && StringUtil.isNotEmpty(mRoleStyle)) {
            // If another synthesis is already running, this chat is marked status 3 at once
            // instead of waiting.
            generateAudio();
        }

        // The same ChatLite object is appended to the history's own list before the history is
        // saved.
        List<ChatLite> chats = hl.mChats;
        if (chats == null) {
            chats = new ArrayList<>();
        }
        chats.add(chatLite);
        hl.mChats = chats;

        hl.save();
        // A new history goes to index 0, where the descending time sort would place it anyway.
        if (!mHistories.contains(hl)) {
            // 添加到第一个
            mHistories.add(0, hl);
        }
        // 通知列表刷新
        if (sourceType == 0) {
            // Questions (type 0) refresh the history list; replies refresh the chat view.
            UpdateHistoryEvent.post();
        } else {
            // 聊天发送UpdateChatEvent
            UpdateChatEvent.post();
        }
    }

    /**
     * 重新生成
     * @param index 下标
     */
    public static void regenerate(int index) {
        if (mGenerating) {
            T.showShort("Please wait for the current completion");
            return;
        }
        // Out-of-range or negative indexes are ignored.
        if (mChats != null && mChats.size() > 0
        && index >= 0 && index < mChats.size()) {
            mGenerateIndex = index;
            ChatLite chatLite = mChats.get(mGenerateIndex);
            // Status 1 is saved and posted before synthesis starts, so listeners see the row as
            // pending.
            chatLite.mGenerateStatus = 1;
            chatLite.save();
            GenerateAudioEvent.post(mGenerateIndex);
            generateAudio();
        }
    }

    /**
     * 生成音频
     */
    public static void generateAudio() {
        // Does nothing unless mGenerateIndex points inside mChats.
        if (mChats == null || mChats.size() <= 0) return;
        if (mGenerateIndex < 0 || mGenerateIndex >= mChats.size()) {
            return;
        }
        // The ChatLite is captured here, so the callback updates this object even if mChats
        // changes during synthesis.
        ChatLite chatLite = mChats.get(mGenerateIndex);
        String msgContent = chatLite.mContent;
        if (mGenerating) {
            chatLite.mGenerateStatus = 3;
            chatLite.save();
            GenerateAudioEvent.post(mGenerateIndex);
            return;
        }
        mGenerating = true;
        // Synthesis runs on an IO thread and results are handled on the main thread; onNext fires
        // only when the tool has a voice id.
        Observable.create(emitter -> {
            AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
            if (toolsModel != null && StringUtil.isNotEmpty(toolsModel.voiceId)) {
                long time = SpeechSynthesis.synthesis(toolsModel.voiceId, msgContent, mRoleStyle);
                Thread.sleep(300);
                emitter.onNext(time);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        long time = (long) obj;
                        // A positive duration counts as success (status 2, audio path stored);
                        // zero or less clears the path and sets status 3.
                        if (time > 0) {
                            chatLite.mAudioPath = SpeechSynthesis.getAudioPath();
                            chatLite.mGenerateStatus = 2;
                        } else {
                            chatLite.mAudioPath = "";
                            chatLite.mGenerateStatus = 3;
                        }
                        chatLite.mAudioDuration = time;
                        chatLite.save();
                        // Looks the chat up again by identity; if it has left mChats, the database
                        // row is still updated but no event is posted.
                        int index = mChats == null ? -1 : mChats.indexOf(chatLite);
                        if (index >= 0) {
                            mChats.set(index, chatLite);
                            GenerateAudioEvent.post(index);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs on the main thread after the emitter completes, freeing the next
                        // regenerate call.
                        mGenerating = false;
                        mGenerateIndex = -1;
                    }
                });
    }

    /**
     * 删除历史记录
     * @param index item下标
     */
    public static void deleteHistory(int index) {
        // Index refers to the sorted mHistories order.
        if (mHistories == null || mHistories.size() <= 0) return;
        if (index < 0 || index >= mHistories.size()) return;
        HistoryLite item = mHistories.get(index);
        if (item == null) return;
        List<ChatLite> chats = item.mChats;
        // Each chat row is deleted before its history.
        if (chats != null && chats.size() > 0) {
            for (int i = 0; i < chats.size(); i++) {
                ChatLite chat = chats.get(i);
                chat.delete();
            }
        }
        // 看是否是当前的角色
        if (AIToolsUtil.getSelectTool() != null) {
            // Deleting the selected tool's history also empties the on-screen list;
            // DeleteChatEvent is posted whenever a tool is selected.
            if (AIToolsUtil.getSelectTool().id.equals(item.mRoleId)) {
                if (mChats != null) {
                    mChats.clear();
                }
            }
            DeleteChatEvent.post();
        }
        item.delete();
        mHistories.remove(item);
    }

    /**
     * 删除历史记录
     * @param roleId aiTools id
     */
    public static void deleteHistory(String roleId) {
        if (mHistories == null || mHistories.size() <= 0) return;
        if (StringUtil.isEmpty(roleId)) return;
        HistoryLite item = null;
        for (int i = 0; i < mHistories.size(); i++) {
            // Only the first history with this role id is removed.
            if (mHistories.get(i).mRoleId.equals(roleId)) {
                item = mHistories.get(i);
                break;
            }
        }
        if (item == null) return;
        List<ChatLite> chats = item.mChats;
        if (chats != null && chats.size() > 0) {
            for (int i = 0; i < chats.size(); i++) {
                ChatLite chat = chats.get(i);
                chat.delete();
            }
        }
        // 看是否是当前的角色
        if (AIToolsUtil.getSelectTool() != null) {
            if (AIToolsUtil.getSelectTool().id.equals(item.mRoleId)) {
                if (mChats != null) {
                    mChats.clear();
                }
            }
            DeleteChatEvent.post();
        }
        item.delete();
        mHistories.remove(item);
    }

    /**
     * 删除某条消息
     */
    public static void deleteMsg(int index) {
        if (mChats == null || mChats.size() <= 0
                || index < 0 || index >= mChats.size()) {
            return;
        }
        // The message is deleted locally and then through HttpUtils by its message id.
        ChatLite chat = mChats.get(index);
        chat.delete();
        mChats.remove(index);
        HttpUtils.delMsg(chat.mMessageId);
        // 删除历史记录中的消息
        if (mHistories != null && mHistories.size() > 0) {
            AIToolsModel selectTool = AIToolsUtil.getSelectTool();
            if (selectTool != null) {
                boolean isDeleted = false;
                for (int i = 0; i < mHistories.size(); i++) {
                    HistoryLite item = mHistories.get(i);
                    if (item.mRoleId.equals(selectTool.id)) {
                        if (item.mChats != null && item.mChats.size() > 0) {
                            for (int j = 0; j < item.mChats.size(); j++) {
                                // Matches by message id because mChats and item.mChats can be
                                // offset by the description entry.
                                if (item.mChats.get(j).mMessageId.equals(chat.mMessageId)) {
                                    item.mChats.get(j).delete();
                                    item.mChats.remove(j);
                                    isDeleted = true;
                                    break;
                                }
                            }
                        }
                        if (isDeleted) {
                            // 更新
                            if (mChats != null && mChats.size() > 0) {
                                ChatLite lastMsg = mChats.get(mChats.size() - 1);
                                item.mLastContent = lastMsg.mContent;
                                if (item.mTopping != 1) {
                                    item.mLastTime = lastMsg.mTime;
                                }
                            } else {
                                item.mLastContent = "";
                                if (item.mTopping != 1) {
                                    item.mLastTime = 0L;
                                }
                            }
                            item.save();
                            DeleteChatEvent.post();
                        }
                        // Only the selected tool's history is searched, whether or not a match was
                        // found.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 举报某条消息
     */
    public static void reportMsg(int index) {
        if (mChats == null || mChats.size() <= 0
                || index < 0 || index >= mChats.size()) {
            return;
        }
        // Marks the chat as reported, saves it, sends the report with flag 1 and posts the index.
        ChatLite chat = mChats.get(index);
        chat.mClickReport = true;
        chat.save();
        HttpUtils.addReport(chat.mMessageId, 1);
        AddReportEvent.post(index);
    }

    public static void clearChats() {
        // Expects mChats to exist, created by saveHistory, obtainChats, updateChats or
        // changeAITool.
        mChats.clear();
    }

    public static List<ChatLite> obtainChats() {
        // Refills mChats from the selected role's history; with no tool selected the list stays
        // empty, even though obtainAIChatHl falls back to the default role.
        if (mChats == null) {
            mChats = new ArrayList<>();
        } else {
            mChats.clear();
        }
        AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
        HistoryLite hl = obtainAIChatHl();
        List<ChatLite> chats = hl.mChats;
        if (toolsModel != null && chats != null) {
            mChats.addAll(chats);
        }
        return mChats;
    }

    public static List<ChatLite> getChats() {
        return mChats;
    }

    public static List<ChatLite> updateChats() {
        if (mChats == null) {
            mChats = new ArrayList<>();
        }
        AIToolsModel aiToolsModel = AIToolsUtil.getSelectTool();
        if (aiToolsModel != null) {
            // An empty list gets an unsaved reply-type entry holding the tool description;
            // otherwise a reply-type first entry has its text replaced with the description.
            if (mChats.size() <= 0) {
                ChatLite chatLite = new ChatLite();
                chatLite.mType = 1;
                chatLite.mTime = System.currentTimeMillis();
                chatLite.mContent = aiToolsModel.getDes();
                mChats.add(chatLite);
            } else {
                ChatLite chatItem = mChats.get(0);
                if (chatItem.mType == 1) {
                    chatItem.mContent = aiToolsModel.getDes();
                    mChats.set(0, chatItem);
                }
            }
        }
        return mChats;
    }

    public static void changeAITool() {
        // Like obtainChats but without the selected-tool check, so the default role's chats load
        // when no tool is selected.
        HistoryLite hl = obtainAIChatHl();
        List<ChatLite> chats = hl.mChats;
        if (mChats == null) {
            mChats = new ArrayList<>();
        } else {
            mChats.clear();
        }
        if (chats != null) {
            mChats.addAll(chats);
        }
    }

    /**
     * 置顶/取消置顶 item
     */
    public static void pinItem(int index) {
        if (mHistories != null && mHistories.size() > 0
                && index >= 0 && index < mHistories.size()) {
            HistoryLite hl = mHistories.get(index);
            if (hl != null) {
                // 更新时间
                if (hl.mTopping == 0) {
                    hl.mTopping = 1;
                    hl.mLastTime += TWO_YEAR_TIME;
                } else {
                    hl.mTopping = 0;
                    hl.mLastTime -= TWO_YEAR_TIME;
                }
                hl.save();
                PinEvent.post();
            }
        }
    }

    public static HistoryLite obtainAIChatHl() {
        AIToolsModel toolsModel = AIToolsUtil.getSelectTool();
        /*
          默认角色 id
         */
        String roleId = "642bd8dee71e9a2cb5169fc8";
        // The selected tool's id replaces the default role id.
        if (toolsModel != null) {
            roleId = toolsModel.id;
        }
        HistoryLite hl = null;
        if (mHistories != null && mHistories.size() > 0 && StringUtil.isNotEmpty(roleId)) {
            for (int i = 0; i < mHistories.size(); i++) {
                if (mHistories.get(i).mRoleId.equals(roleId)) {
                    hl = mHistories.get(i);
                    break;
                }
            }
        }
        // A new history is neither saved nor added here; this only ensures mHistories is non-null
        // for callers such as saveHistory.
        if (hl == null) {
            if (mHistories == null) {
                mHistories = new ArrayList<>();
            }
            hl = new HistoryLite();
            hl.mRoleId = roleId;
        }
        return hl;
    }

    private static long obtainDate() {
        try {
            // Builds a number from the year followed by a two-digit month and two-digit day, so
            // month 3 and day 7 become "03" and "07"; Calendar.MONTH is zero-based, hence the +1.
            // Any exception yields 0.
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);
            StringBuilder builder = new StringBuilder();
            builder.append(year);
            if (month < 10) builder.append("0").append(month);
            else builder.append(month);
            if (day < 10) builder.append("0").append(day);
            else builder.append(day);
            return Long.parseLong(builder.toString());
        } catch (Exception e) {
            return 0;
        }
    }

    public static void setRoleStyle(String roleStyle) {
        mRoleStyle = roleStyle;
    }

    public static void recycle() {
        // Both caches become null, so the next init or obtain call builds fresh lists.
        if (mChats != null) {
            mChats.clear();
            mChats = null;
        }
        if (mHistories != null) {
            mHistories.clear();
            mHistories = null;
        }
    }
}
