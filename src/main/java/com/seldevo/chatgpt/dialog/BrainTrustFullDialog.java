/*
 * Notice dialog whose only button, OK, dismisses it. It takes no callback, so the caller is not
 * told about the tap. The layout comes from dialog_brain_trust_full, and the sizing matches the
 * other centered dialogs: screen width minus 105 dp, a height value of 0 and centered gravity.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.ScreenUtil;

@ViewInJect(bindLayoutId = R.layout.dialog_brain_trust_full)
public class BrainTrustFullDialog extends BaseDialogFragment {

    public static BrainTrustFullDialog newInstance(){
        return new BrainTrustFullDialog();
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
        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> dismiss());
    }

}
