/*
 * Builds the same popup and layout as the picture variant, but it carries a message index. Tapping
 * report posts AddReportEvent(-1) when the index is negative, or otherwise asks HistoryUtil to
 * report the message at that index, then dismisses. Rapid taps are dropped through
 * ClickUtil.isTooFast().
 */
package com.seldevo.chatgpt.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.event.AddReportEvent;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.HistoryUtil;
import com.seldevo.chatgpt.utils.ScreenUtil;

public class ReportTextPopupWindow extends PopupWindow {

    private final Context mContext;
    private int mIndex;
    private int mOffset;

    public ReportTextPopupWindow(Context context, int index) {
        mContext = context;
        mIndex = index;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    private void init() {
        @SuppressLint("InflateParams")
        View popView = LayoutInflater.from(mContext).inflate(R.layout.popup_report_text, null);
        int w = ScreenUtil.dip2px(mContext, 78);
        int h = ScreenUtil.dip2px(mContext, 31);
        setWidth(w);
        setHeight(h);
        setContentView(popView);
        // Lets showWithView shift the popup left so its right edge lands the converted 21 to the
        // right of the anchor's left edge.
        mOffset = w - ScreenUtil.dip2px(mContext, 21);
        //点击举报
        popView.findViewById(R.id.mReportLayout).setOnClickListener(v -> {
            if (ClickUtil.isTooFast()) {
                return;
            }
            // A negative index skips HistoryUtil and hands reporting to an event carrying -1.
            if (mIndex < 0) {
                AddReportEvent.post(-1);
            } else {
                HistoryUtil.reportMsg(mIndex);
            }
            dismiss();
        });
    }

    /**
     * 显示弹窗
     *
     * @param view 参照 view
     */
    public void showWithView(View view) {
        showAsDropDown(view, -mOffset, 20);
    }

}
