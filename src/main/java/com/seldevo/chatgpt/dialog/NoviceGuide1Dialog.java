/*
 * First step of the new-user guide: a full-screen layer that closes when mGuideLayout is tapped.
 * onCreate picks a full-screen style before the dialog window exists. The sizing overrides return
 * the whole screen width and a height that depends on the device model.
 */
package com.seldevo.chatgpt.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseDialogFragment;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ScreenUtil;

/****************
 *
 * 新手引导步骤1
 *
 ****************/
@ViewInJect(bindLayoutId = R.layout.layer_guide_step1)
public class NoviceGuide1Dialog extends BaseDialogFragment {

    public static NoviceGuide1Dialog newInstance(){
        return new NoviceGuide1Dialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate. Any exception is printed, and the default style remains.
        try {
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
        String model = android.os.Build.MODEL;
        L.i("XXX", "model: " + model);
        // on this model the full real display height is used
        if(model.equals("LG-H930")){
            // getRealMetrics fills dm with the full display size without subtracting system
            // decorations. The cast requires mContext to be an Activity when running on this
            // model.
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            ((Activity)mContext).getWindowManager().getDefaultDisplay().getRealMetrics(dm);
            int  h=dm.heightPixels;
            return h;
        }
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
