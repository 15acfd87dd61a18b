/*
 * Bottom-aligned chooser with a generated option and a gallery option. Each calls its
 * SelectHeadCallback method when a callback was set, then dismisses; cancel only dismisses.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.SelectHeadCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_select_head)
public class SelectHeadDialog extends BaseDialogFragment {

    public static SelectHeadDialog newInstance() {
        return new SelectHeadDialog();
    }

    private SelectHeadCallback mCallback;

    public void setCallback(SelectHeadCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置 Dialog 宽度
     */
    @Override
    protected int setDialogWidth() {
        // Screen width minus the converted 20 value.
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 20);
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
        return Gravity.BOTTOM;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.mTvCancel).setOnClickListener(v -> dismiss());
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        view.findViewById(R.id.mTvGenerated).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.generated();
            }
            dismiss();
        });
        view.findViewById(R.id.mTvGallery).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.gallery();
            }
            dismiss();
        });
    }
}
