/*
 * Dialog built from dialog_free_usage_used whose OK button only dismisses it. Because it has no
 * callback, any follow-up has to be handled by the code that shows it. The width is the screen
 * width less 105 dp, and the gravity is centered.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.ScreenUtil;

/****************
 *
 * 免费次数已用完dialog
 *
 ****************/
@ViewInJect(bindLayoutId = R.layout.dialog_free_usage_used)
public class FreeUsageUsedDialog extends BaseDialogFragment {

    public static FreeUsageUsedDialog newInstance(){
        return new FreeUsageUsedDialog();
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
