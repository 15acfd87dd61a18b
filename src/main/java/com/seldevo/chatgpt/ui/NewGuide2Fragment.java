/*
 * Beginner-guide step in which the user picks girl, boy or all, and then moves to the next guide
 * fragment. setViewData finds the views and preselects girl; setClickEvent then attaches the
 * handlers, which rely on those fields already being set. Each option click moves the selection,
 * restyles all three labels and enables the Next button. Next checks the network, maps the choice
 * to a type and asks the host NewGuideActivity to push NewGuide3Fragment.
 */
package com.seldevo.chatgpt.ui;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.utils.NetUtil;

/**
 * 新手引导页 选择性别
 */
@ViewInJect(bindLayoutId = R.layout.fragment_new_guide2)
public class NewGuide2Fragment extends BaseFragment {
    private TextView mTvGirl;
    private TextView mTvBoy;
    private TextView mTvAll;
    private Button mBtnNext;

    /**
     * Selection held as 1, 2 or 3; it is translated into a different numbering only when Next is
     * pressed.
     */
    private int mSelectIndex; //1 girl 2 boy 3 all

    public static Fragment newInstance() {
        NewGuide2Fragment fragment = new NewGuide2Fragment();
        return fragment;
    }

    @Override
    public void setViewData(View view) {
        //指示器选中状态
        view.findViewById(R.id.mSelectIndicatorView).setSelected(true);
        mTvGirl = view.findViewById(R.id.mTvGirl);
        mTvBoy = view.findViewById(R.id.mTvBoy);
        mTvAll = view.findViewById(R.id.mTvAll);
        mBtnNext = view.findViewById(R.id.mBtnNext);
        //默认选中
        mSelectIndex = 1;
        mTvGirl.setSelected(true);
        mTvGirl.setTextColor(getResources().getColor(R.color.white));
        mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvBoy.setSelected(false);
        mTvBoy.setTextColor(getResources().getColor(R.color.color_C0C0C0));
        mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvAll.setSelected(false);
        mTvAll.setTextColor(getResources().getColor(R.color.color_C0C0C0));
        mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void setClickEvent(View view) {
        //girl
        mTvGirl.setOnClickListener(v -> {
            // A click on the option already selected returns early and leaves the styling
            // unchanged.
            if (mSelectIndex == 1) return;
            mSelectIndex = 1;
            mTvGirl.setSelected(true);
            mTvGirl.setTextColor(getResources().getColor(R.color.white));
            mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvBoy.setSelected(false);
            mTvBoy.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAll.setSelected(false);
            mTvAll.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBtnNext.setEnabled(true);
        });
        //boy
        mTvBoy.setOnClickListener(v -> {
            if (mSelectIndex == 2) return;
            mSelectIndex = 2;
            mTvGirl.setSelected(false);
            mTvGirl.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvBoy.setSelected(true);
            mTvBoy.setTextColor(getResources().getColor(R.color.white));
            mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mTvAll.setSelected(false);
            mTvAll.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mBtnNext.setEnabled(true);
        });
        //all
        mTvAll.setOnClickListener(v -> {
            if (mSelectIndex == 3) return;
            mSelectIndex = 3;
            mTvGirl.setSelected(false);
            mTvGirl.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvGirl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvBoy.setSelected(false);
            mTvBoy.setTextColor(getResources().getColor(R.color.color_C0C0C0));
            mTvBoy.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            mTvAll.setSelected(true);
            mTvAll.setTextColor(getResources().getColor(R.color.white));
            mTvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBtnNext.setEnabled(true);
        });
        //下一步
        mBtnNext.setOnClickListener(v -> {
            // Without a connection the network page opens with type 2, and the user stays on this
            // step.
            if (!NetUtil.isNetworkConnected(mActivity)) {
                    NetworkIssueActivity.start(mActivity, 2);
                return;
            }
            // Maps the selection to the next fragment's type: boy (2) gives 0, all (3) gives 2,
            // and girl (1) or any other value gives 1.
            int selectType;
            if (mSelectIndex == 2) {
                selectType = 0;
            } else if (mSelectIndex == 3) {
                selectType = 2;
            } else {
                selectType = 1;
            }
            // The cast requires the host to be NewGuideActivity, whose addFragment pushes the next
            // step on its stack.
            NewGuideActivity guideActivity = (NewGuideActivity) mActivity;
            guideActivity.addFragment(NewGuide3Fragment.newInstance(selectType));
        });
        //返回
        view.findViewById(R.id.mTvBack).setOnClickListener(v -> {
            // Back is delegated to the activity, which pops this fragment and shows the one
            // beneath it, or finishes if it is the only one.
            mActivity.onBackPressed();
        });
    }


}
