/*
 * Shows the onboarding role pictures, filtered by the type passed to newInstance, and lets the
 * user pick one before leaving the guide. setViewData builds the horizontal list over mPics and
 * fills it from the pictures NewGuideActivity already holds or from a network fetch; both paths go
 * through showPics, which filters and preselects the first entry. selectPic keeps one selected
 * flag set and loads the chosen picture into both previews. setClickEvent uses mAdapter and
 * mBtnNext created in setViewData, so it must run after it.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.GirlPicsAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseFragment;
import com.seldevo.chatgpt.callback.GetGuidPicsCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.GuidPicsModel;
import com.seldevo.chatgpt.utils.AIToolsUtil;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.CornerTransform;
import com.seldevo.chatgpt.utils.ReportUtil;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导页 选择角色: the guide pictures of the chosen type (0 boy, 1 girl, 2 all). Next ends the
 * guide with the picked picture's role selected.
 */
@ViewInJect(bindLayoutId = R.layout.fragment_new_guide3)
public class NewGuide3Fragment extends BaseFragment {
    /**
     * 0 and 1 are matched against data.sex; 2 keeps every picture.
     */
    private int mSelectType;
    private ImageView mImage1;
    private ImageView mImage2;
    private Button mBtnNext;
    private GirlPicsAdapter mAdapter;
    /**
     * Final and handed to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<GuidPicsModel.Data> mPics = new ArrayList<>();
    /**
     * Stays null while no picture matches; Next then leaves the selected tool unchanged.
     */
    private GuidPicsModel.Data mSelectPic;

    public static Fragment newInstance(int selectType) {
        NewGuide3Fragment fragment = new NewGuide3Fragment();
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_TYPE", selectType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setViewData(View view) {
        ReportUtil.reportNewUserOnboardingPage1();
        // The default 2 applies only when the bundle lacks the key; with no arguments at all the
        // field stays 0 and only sex 0 is shown.
        if (getArguments() != null) mSelectType = getArguments().getInt("SELECT_TYPE", 2);
        //指示器选中状态
        view.findViewById(R.id.mSelectIndicatorView).setSelected(true);
        mImage1 = view.findViewById(R.id.mImage1);
        mImage2 = view.findViewById(R.id.mImage2);
        mBtnNext = view.findViewById(R.id.mBtnNext);
        RecyclerView mRvPics = view.findViewById(R.id.mRvPics);
        mRvPics.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new GirlPicsAdapter(mPics);
        mRvPics.setAdapter(mAdapter);

        // The cast requires the host activity to be NewGuideActivity.
        List<GuidPicsModel.Data> pics = ((NewGuideActivity) mActivity).getPics();
        // The activity may still be loading the pictures; then they are fetched here.
        if (pics != null && pics.size() > 0) {
            showPics(pics);
        } else {
            HttpUtils.getGuidPics(new GetGuidPicsCallback() {
                @Override
                public void onSuccess(List<GuidPicsModel.Data> data) {
                    // The reply can arrive after the fragment is detached; the update is skipped
                    // then.
                    if (isAdded()) showPics(data);
                }

                // On failure the list stays empty and nothing is selected, but Next still ends the
                // guide.
                @Override
                public void onFail() {
                }
            });
        }
    }

    /**
     * Keeps the pictures of the chosen sex (type 2 keeps all) and preselects the first.
     */
    private void showPics(List<GuidPicsModel.Data> pics) {
        mPics.clear();
        for (GuidPicsModel.Data data : pics) {
            // The entries may be the activity's own objects, so flags left from an earlier showing
            // are reset before one is preselected.
            data.selected = false;
            // Example: type 1 with sexes [0,1,1] keeps the last two, and the first of those is
            // preselected.
            if (mSelectType == 2 || data.sex == mSelectType) mPics.add(data);
        }
        mAdapter.notifyDataSetChanged();
        if (mPics.size() > 0) selectPic(0);
    }

    private void selectPic(int position) {
        // The old entry is unselected first so only one flag is true.
        if (mSelectPic != null) mSelectPic.selected = false;
        mSelectPic = mPics.get(position);
        mSelectPic.selected = true;
        mAdapter.notifyDataSetChanged();
        // The big preview shows the picture and its second (thumbnail) image.
        Glide.with(this).load(mSelectPic.url)
                .transform(new CornerTransform(mActivity, ScreenUtil.dip2px(mActivity, 8)))
                .into(mImage1);
        // Example: with urlSLT empty, both previews load url.
        String url2 = StringUtil.isEmpty(mSelectPic.urlSLT) ? mSelectPic.url : mSelectPic.urlSLT;
        Glide.with(this).load(url2)
                .transform(new CornerTransform(mActivity, ScreenUtil.dip2px(mActivity, 8)))
                .into(mImage2);
    }

    @Override
    public void setClickEvent(View view) {
        mAdapter.setOnItemClickListener((adapter, v, position) -> selectPic(position));
        //下一步: ends the guide like GuideActivity's last page
        mBtnNext.setOnClickListener(v -> {
            // Quick repeat taps are ignored so MainActivity is not started twice.
            if (ClickUtil.isTooFast()) {
                return;
            }
            ReportUtil.reportNewUserOnboardingPage2();
            ReportUtil.reportSubscribePage(1);
            // The picked role becomes the selected tool (the chat opened by MainActivity's guide).
            if (mSelectPic != null && StringUtil.isNotEmpty(mSelectPic.templateId)) {
                AIToolsUtil.setSelectTool(mSelectPic.templateId);
            }
            // Written before MainActivity starts, so the flag already reads false there.
            SPUtils.put(mActivity, "NEW_GUIDE", false);
            startActivity(new Intent(mActivity, MainActivity.class));
            // Finishing removes the guide, so Back from MainActivity does not return to it.
            mActivity.finish();
        });
        //返回
        view.findViewById(R.id.mTvBack).setOnClickListener(v -> {
            mActivity.onBackPressed();
        });
    }
}
