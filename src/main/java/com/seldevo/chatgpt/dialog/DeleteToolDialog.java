/*
 * Confirms deleting a tool in a centered dialog. mTvDelete calls DeleteToolCallback.delete and
 * mTvCancel does not, and both close the dialog. No argument is passed, so what gets deleted is
 * decided by the callback object supplied through setCallback.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.DeleteToolCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_delete_tool)
public class DeleteToolDialog extends BaseDialogFragment {
    private DeleteToolCallback mCallback;

    public void setCallback(DeleteToolCallback call){
        this.mCallback = call;
    }

    public static DeleteToolDialog newInstance(){
        return new DeleteToolDialog();
    }

    @Override
    protected int setDialogHeight() {
        return 0;
    }

    @Override
    protected int setDialogWidth() {
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 105);
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView(View mView) {
        mView.findViewById(R.id.mTvCancel).setOnClickListener(v -> {
            dismiss();
        });

        mView.findViewById(R.id.mTvDelete).setOnClickListener(v -> {
            // Copying the field to a local before the null test keeps the check and the call on
            // one reference. A missing callback means nothing is deleted.
            DeleteToolCallback callback = this.mCallback;
            if (callback != null) {
                callback.delete();
            }

            dismiss();
        });
    }

}
