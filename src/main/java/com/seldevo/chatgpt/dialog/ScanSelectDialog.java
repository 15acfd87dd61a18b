/*
 * Bottom-aligned dialog offering to choose a photo or take one. Each choice calls the matching
 * ScanSelectCallback method when a callback was set, then dismisses; the close icon only
 * dismisses.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.ScanSelectCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_scan_select)
public class ScanSelectDialog extends BaseDialogFragment {

    public static ScanSelectDialog newInstance() {
        return new ScanSelectDialog();
    }

    /**
     * Optional; without a callback set through setCallback, both photo rows just close the dialog.
     */
    private ScanSelectCallback mCallback;

    public void setCallback(ScanSelectCallback callback) {
        mCallback = callback;
    }

    /**
     * 设置 Dialog 宽度
     */
    @Override
    protected int setDialogWidth() {
        // Screen width minus the converted 25 value, placed at the bottom by setDialogGravity.
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 25);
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
        view.findViewById(R.id.mImageClose).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.mChoosePhotoLayout).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.selectPhoto();
            }
            dismiss();
        });
        view.findViewById(R.id.mTakePhotoLayout).setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.takePhoto();
            }
            dismiss();
        });
    }
}
