/*
 * Plain data holder that groups HistoryLite records with two long values.
 */
package com.seldevo.chatgpt.model;

import com.seldevo.chatgpt.db.HistoryLite;

import java.util.List;

public class HistoryModel {

    //date
    public long mDate;
    public List<HistoryLite> mHls;
    public long mLastTime;
}
