/*
 * Top-aligned picker between two model levels, 1 and 2, with the current level passed in through
 * newInstance's Bundle. initView highlights the row for the current level, then decides how the
 * second row is labelled. Subscribers see no badge, and non-subscribers with the PURCHASED_USAGE
 * preference set see an extra text line. All other users see a pro icon at the row's end. Tapping
 * a row sends 1 or 2 to SelectGptLevelCallback, if one is set, and dismisses.
 */
package com.seldevo.chatgpt.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldevo.chatgpt.GlobalApp;
import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.SelectGptLevelCallback;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.SubscribeUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_select_gpt_level_text)
public class SelectGptLevelDialog extends BaseDialogFragment {

    public static SelectGptLevelDialog newInstance(int gptLevel) {
        SelectGptLevelDialog dialog = new SelectGptLevelDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("GPT_LEVEL", gptLevel);
        dialog.setArguments(bundle);
        return dialog;
    }

    private SelectGptLevelCallback mCallback;

    public void setCallback(SelectGptLevelCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置 Dialog 宽度
     */
    @Override
    protected int setDialogWidth() {
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 24);
    }

    /**
     * 设置 Dialog 高度
     */
    @Override
    protected int setDialogHeight() {
        return 0;
    }

    /**
     * 设置 Dialog 重力
     */
    @Override
    protected int setDialogGravity() {
        return Gravity.TOP;
    }

    @Override
    protected void initView(View view) {
        // 1 is the fallback only when there are no arguments; if arguments exist without the key,
        // Bundle.getInt gives 0, which takes the level-2 branch below.
        int gptLevel = 1;
        if (getArguments() != null) {
            gptLevel = getArguments().getInt("GPT_LEVEL");
        }
        View mGpt35Layout = view.findViewById(R.id.mGpt35Layout);
        TextView mTvGpt35 = view.findViewById(R.id.mTvGpt35);
        ImageView mImageSelectGpt35 = view.findViewById(R.id.mImageSelectGpt35);
        View mGpt40Layout = view.findViewById(R.id.mGpt40Layout);
        TextView mTvGpt40 = view.findViewById(R.id.mTvGpt40);
        TextView mTvGpt40Text = view.findViewById(R.id.mTvGpt40Text);
        ImageView mImageSelectGpt40 = view.findViewById(R.id.mImageSelectGpt40);
        // Only level 1 highlights the first row; every other value, including 0, highlights the
        // second.
        if (gptLevel == 1) {
            mGpt35Layout.setBackgroundResource(R.drawable.select_gpt_top_bg);
            mTvGpt35.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mImageSelectGpt35.setVisibility(View.VISIBLE);
            mGpt40Layout.setBackground(null);
            mTvGpt40.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            mImageSelectGpt40.setVisibility(View.GONE);
        } else {
            mGpt35Layout.setBackground(null);
            mTvGpt35.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            mImageSelectGpt35.setVisibility(View.GONE);
            mGpt40Layout.setBackgroundResource(R.drawable.select_gpt_bom_bg);
            mTvGpt40.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            mImageSelectGpt40.setVisibility(View.VISIBLE);
        }
        // Subscription status takes precedence; the purchased-usage flag is read only for
        // non-subscribers.
        boolean isSubscribe = SubscribeUtil.isSubscribe();
        if (isSubscribe) {
            mTvGpt40.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mTvGpt40Text.setVisibility(View.GONE);
        } else {
            // Read under PURCHASED_USAGE, with false as the default when the key is absent.
            boolean purchasedUsage = (boolean) SPUtils.get(GlobalApp.mContext, "PURCHASED_USAGE", false);
            if (purchasedUsage) {
                mTvGpt40Text.setVisibility(View.VISIBLE);
                mTvGpt40.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                mTvGpt40Text.setVisibility(View.GONE);
                // The drawable goes in the end (right) slot at its intrinsic size.
                int relyId = R.mipmap.icon_gpt_pro;
                Drawable drawable = mContext.getResources().getDrawable(relyId);
                mTvGpt40.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }
        mGpt35Layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.selectGptLevel(1);
            }
            dismiss();
        });
        // No subscription check happens here; level 2 is sent as is.
        mGpt40Layout.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.selectGptLevel(2);
            }
            dismiss();
        });
    }
}
