/*
 * Second step of the new-user guide, laid out from layer_guide_step2. It is sized to the full
 * screen width and height reported by ScreenUtil, with no gravity. Unlike step 1, it uses one
 * height rule for every device model. Tapping mGuideLayout dismisses it.
 */
package com.seldevo.chatgpt.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.ScreenUtil;

/****************
 *
 * 新手引导步骤2
 *
 ****************/
@ViewInJect(bindLayoutId = R.layout.layer_guide_step2)
public class NoviceGuide2Dialog extends BaseDialogFragment {

    public static NoviceGuide2Dialog newInstance(){
        return new NoviceGuide2Dialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // On API 29 and above the app's DialogTheme is used; below that, the platform's light
            // full-screen theme without a title bar is used. A failure is printed and otherwise
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setStyle(STYLE_NORMAL, R.style.DialogTheme);
            } else {
                setStyle(STYLE_NORMAL, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int setDialogHeight() {
        return ScreenUtil.getScreenHeight(mContext);
    }

    @Override
    protected int setDialogWidth() {
        return ScreenUtil.getScreenWidth(mContext);
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.NO_GRAVITY;
    }

    @Override
    protected void initView(View mView) {

        mView.findViewById(R.id.mGuideLayout).setOnClickListener(v -> {
            dismiss();
        });

    }

}
