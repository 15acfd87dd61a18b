// Stand-in for the iOS-style loading dialog library (com.loading.dialog.IOSLoadingDialog), not served:
// a framework DialogFragment showing a spinner above the hint text in a dark rounded box.
package com.loading.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class IOSLoadingDialog extends DialogFragment {

    private String mHintMsg = "";

    public void setHintMsg(String hintMsg) {
        mHintMsg = hintMsg;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (120 * dp));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);

        box.addView(new ProgressBar(getActivity()));
        TextView hint = new TextView(getActivity());
        hint.setText(mHintMsg);
        hint.setTextColor(Color.WHITE);
        hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hint.setPadding(0, (int) (10 * dp), 0, 0);
        box.addView(hint);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setDimAmount(0f);
        }
        return dialog;
    }
}
