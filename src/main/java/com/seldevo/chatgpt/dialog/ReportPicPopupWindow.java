/*
 * A small popup with a transparent background, anchored under a view. Tapping its report row posts
 * AddReportPicEvent and closes the popup, while rapid repeat taps are filtered by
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
import com.seldevo.chatgpt.event.AddReportPicEvent;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.ScreenUtil;

public class ReportPicPopupWindow extends PopupWindow {

    private final Context mContext;

    private int mOffset;

    public ReportPicPopupWindow(Context context) {
        mContext = context;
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
        // Width less the converted 21 value; showing at -mOffset puts the popup's right edge that
        // converted 21 to the right of the anchor's left edge.
        mOffset = w - ScreenUtil.dip2px(mContext, 21);
        //点击举报
        popView.findViewById(R.id.mReportLayout).setOnClickListener(v -> {
            if (ClickUtil.isTooFast()) {
                return;
            }
            AddReportPicEvent.post();
            dismiss();
        });
    }

    /**
     * 显示弹窗
     *
     * @param view 参照 view
     */
    public void showWithView(View view) {
        // The vertical 20 is passed to showAsDropDown as given, without dip2px conversion.
        showAsDropDown(view, -mOffset, 20);
    }
}
