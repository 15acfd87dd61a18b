/*
 * Centred confirmation dialog whose message depends on the CREATE_NEW_TOOL flag set by
 * newInstance: true shows the first submitted-tool text and false the second. OK calls
 * SubmittedToolCallback.submittedTool(), if a callback was set, then dismisses. Cancel only
 * dismisses.
 */
package com.seldevo.chatgpt.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.SubmittedToolCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_submitted_tool)
public class SubmittedToolDialog extends BaseDialogFragment {

    public static SubmittedToolDialog newInstance(boolean createNewTool) {
        SubmittedToolDialog dialog = new SubmittedToolDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("CREATE_NEW_TOOL", createNewTool);
        dialog.setArguments(bundle);
        return dialog;
    }

    private SubmittedToolCallback mCallback;

    public void setCallback(SubmittedToolCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置 Dialog 宽度
     */
    @Override
    protected int setDialogWidth() {
        // Screen width minus the converted 105 value, giving a narrower dialog than the other
        // dialogs in this package.
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 105);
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
        return Gravity.CENTER;
    }

    @Override
    protected void initView(View view) {
        // True applies only when there are no arguments; arguments lacking the key give false
        // through Bundle.getBoolean.
        boolean createNewTool = true;
        if (getArguments() != null) {
            createNewTool = getArguments().getBoolean("CREATE_NEW_TOOL");
        }
        TextView mTvContent = view.findViewById(R.id.mTvContent);
        if (createNewTool) {
            mTvContent.setText(getString(R.string.SubmittedToolText1));
        } else {
            mTvContent.setText(getString(R.string.SubmittedToolText2));
        }
        view.findViewById(R.id.mTvCancel).setOnClickListener(v -> dismiss());
        // The same callback runs for both message variants; the flag changes only the displayed
        // text.
        view.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.submittedTool();
            }
            dismiss();
        });
    }
}
