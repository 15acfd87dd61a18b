/*
 * Collects a recipient name in a centered dialog built from dialog_add_recipient. It reuses
 * AddPartnerCallback, so an accepted name reaches the same addPartner method that AddPartnerDialog
 * calls. Cancel closes without calling back. OK closes only after a non-empty name has been passed
 * on, or when no callback is set.
 */
package com.seldevo.chatgpt.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.callback.AddPartnerCallback;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.T;

@ViewInJect(bindLayoutId = R.layout.dialog_add_recipient)
public class AddRecipientDialog extends BaseDialogFragment {
    private AddPartnerCallback mCallback;

    public void setCallback(AddPartnerCallback call){
        this.mCallback = call;
    }

    public static AddRecipientDialog newInstance(){
        return new AddRecipientDialog();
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
        EditText mEditRecipient = mView.findViewById(R.id.mEditRecipient);

        mView.findViewById(R.id.mTvCancel).setOnClickListener(v -> {
            dismiss();
        });

        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            // The local is named partnerName because the value goes to addPartner, although it is
            // read from the recipient field.
            String partnerName = mEditRecipient.getText().toString();
            if(StringUtil.isEmpty(partnerName)){
                T.showShort("Please enter the name");
                return;
            }
            // This is null when setCallback was never called; the name is then dropped, but the
            // dialog still dismisses.
            AddPartnerCallback callback = this.mCallback;
            if (callback != null) {
                callback.addPartner(partnerName);
            }
            dismiss();
        });
    }

}
