package com.seldevo.chatgpt.db;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

/**
 * One chat message; rows belong to HistoryLite.mChats.
 */
public class ChatLite extends LitePalSupport {

    /**
     * Text of the message.
     */
    public String mContent;

    /**
     * 0 sent by the user, 1 received; also the view type in AIChatAdapter.
     */
    public int mType;

    /**
     * Time of the message in ms.
     */
    public long mTime;

    /**
     * Day of the message as yyyyMMdd.
     */
    public long mDate;

    public String mMessageId;

    /**
     * Voice of the reply: 0 none, 1 generating, 2 done, 3 failed.
     */
    public int mGenerateStatus;

    public String mAudioPath;

    /**
     * Length of the voice in seconds.
     */
    public long mAudioDuration;

    public boolean mClickReport;

    /**
     * Only in memory: true while the voice plays.
     */
    @Column(ignore = true)
    public boolean mPlaying;

    public ChatLite() {
    }
}
