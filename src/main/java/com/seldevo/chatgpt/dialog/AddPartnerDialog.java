/*
 * Asks for a partner name in a centered dialog sized to the screen width minus a 105 dp margin. OK
 * reads the EditText and rejects an empty value with a toast. Otherwise it hands the value to the
 * AddPartnerCallback set through setCallback and dismisses. Cancel dismisses without calling back.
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

/****************
 *
 * AddPartner
 *
 ****************/
@ViewInJect(bindLayoutId = R.layout.dialog_add_partner)
public class AddPartnerDialog extends BaseDialogFragment {
    private AddPartnerCallback mCallback;

    public void setCallback(AddPartnerCallback call){
        this.mCallback = call;
    }

    public static AddPartnerDialog newInstance(){
        return new AddPartnerDialog();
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
        EditText mEditPartner = mView.findViewById(R.id.mEditPartner);

        mView.findViewById(R.id.mTvCancel).setOnClickListener(v -> {
            dismiss();
        });

        mView.findViewById(R.id.mTvOk).setOnClickListener(v -> {
            String partnerName = mEditPartner.getText().toString();
            // Validation runs before any callback, so addPartner never receives text that
            // StringUtil.isEmpty reports as empty.
            if(StringUtil.isEmpty(partnerName)){
                T.showShort("Please enter the name");
                return;
            }
            // The field is read once into a local, so the null check and the call use the same
            // reference. With no callback set, the dialog still closes.
            AddPartnerCallback callback = this.mCallback;
            if (callback != null) {
                callback.addPartner(partnerName);
            }
            dismiss();
        });
    }

}
