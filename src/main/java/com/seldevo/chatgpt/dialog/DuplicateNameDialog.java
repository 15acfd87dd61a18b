/*
 * Informational dialog built from the dialog_duplicate_name layout. Its single mTvOk button
 * dismisses it, and nothing is reported back. It uses the shared centered sizing of this package's
 * dialogs: the screen width minus 105 dp and a height value of 0.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_duplicate_name)
public class DuplicateNameDialog extends BaseDialogFragment {

    public static DuplicateNameDialog newInstance(){
        return new DuplicateNameDialog();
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
        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            dismiss();
        });
    }

}
