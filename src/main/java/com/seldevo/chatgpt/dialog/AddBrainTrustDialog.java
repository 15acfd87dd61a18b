/*
 * Centered dialog with a text field. OK passes the entered name to an AddBrainTrustCallback and
 * closes; Cancel just closes. Callers create it with newInstance and should call setCallback
 * before it is shown. Without a callback, OK still closes the dialog, but the name goes nowhere.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.AddBrainTrustCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.T;

@ViewInJect(bindLayoutId = R.layout.dialog_add_brain_trust)
public class AddBrainTrustDialog extends BaseDialogFragment {
    private AddBrainTrustCallback mCallback;

    public void setCallback(AddBrainTrustCallback call){
        this.mCallback = call;
    }

    public static AddBrainTrustDialog newInstance(){
        return new AddBrainTrustDialog();
    }

    @Override
    protected int setDialogHeight() {
        return 0;
    }

    @Override
    protected int setDialogWidth() {
        // Width is the screen width less 105 dp converted to pixels. For example, if dip2px yields
        // 315 px, a 1080 px screen gives 765 px.
        return ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 105);
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void initView(View mView) {
        EditText mEditBrain = mView.findViewById(R.id.mEditBrain);

        mView.findViewById(R.id.mTvCancel).setOnClickListener(v -> dismiss());
        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            String brainName = mEditBrain.getText().toString();
            // An empty name shows a toast and returns, leaving the dialog open so the user can
            // type one.
            if(StringUtil.isEmpty(brainName)){
                T.showShort("Please enter the name");
                return;
            }
            AddBrainTrustCallback callback = this.mCallback;
            if (callback != null) {
                callback.addBrainTrust(brainName);
            }
            dismiss();
        });
    }

}
