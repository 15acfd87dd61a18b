/*
 * Confirmation dialog for deleting history. OK calls DeleteHistoryCallback.delete and then
 * dismisses; Cancel only dismisses. The dialog carries no data about what to delete, so the
 * callback set through setCallback must already know its target.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.DeleteHistoryCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_delete_history)
public class DeleteHistoryDialog extends BaseDialogFragment {

    private DeleteHistoryCallback mCallback;

    public void setCallback(DeleteHistoryCallback call){
        this.mCallback = call;
    }

    public static DeleteHistoryDialog newInstance(){
        return new DeleteHistoryDialog();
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

        // delete runs before dismiss is requested. With no callback set, OK behaves exactly like
        // Cancel.
        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            DeleteHistoryCallback callback = this.mCallback;
            if (callback != null) {
                callback.delete();
            }

            dismiss();
        });
    }

}
