/*
 * Hosts the beginner guide as a stack of fragments inside one container, with a grid of pictures
 * behind it. addFragment pushes a fragment and hides the previous top, while onBackPressed pops
 * the top and shows the one below, finishing on the last. mIndex points at the top entry of
 * mFragments. The picture list comes from the CONTENT extra, or from the network when that extra
 * is missing or empty, and getPics exposes it to the fragments.
 */
package com.seldevo.chatgpt.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.NewGuideGirlPicAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.GetGuidPicsCallback;
import com.seldevo.chatgpt.http.HttpUtils;
import com.seldevo.chatgpt.model.GuidPicsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导界面
 */
@ViewInJect(bindLayoutId = R.layout.activity_new_guide)
public class NewGuideActivity extends BaseActivity {
    private FragmentManager mFragmentManager;
    /**
     * Index of the top fragment in mFragments; -1 means the stack is empty.
     */
    private int mIndex = -1;
    private final List<Fragment> mFragments = new ArrayList<>();
    private RecyclerView mRvGirlPics;
    private List<GuidPicsModel.Data> mPics;

    @Override
    protected void setAppTheme() {
        // Set before super.setAppTheme so the base theme setup sees it.
        mFitSystemWindows = false;
        super.setAppTheme();
    }

    @Override
    protected void init() {
        mFragmentManager = getSupportFragmentManager();
        addFragment(NewGuide3Fragment.newInstance(2));
        mRvGirlPics = findViewById(R.id.mRvGirlPics);
        if (getIntent() != null && getIntent().getExtras() != null) {
            mPics = (List<GuidPicsModel.Data>) getIntent().getExtras().getSerializable("CONTENT");
        }
        if (mPics == null || mPics.size() <= 0) {//网络加载
            getGuidPics();
        } else {
            loadGirlPics();
        }
    }

    public void addFragment(Fragment fragment) {
        if (mIndex < 0) {
            mFragmentManager.beginTransaction().add(R.id.mFrameLayout, fragment).show(fragment).commitAllowingStateLoss();
        } else {
            // Hiding the old top in the same transaction keeps only one guide step visible at a
            // time.
            mFragmentManager.beginTransaction().add(R.id.mFrameLayout, fragment).show(fragment).hide(mFragments.get(mIndex)).commitAllowingStateLoss();
        }
        mFragments.add(fragment);
        mIndex += 1;
    }

    @Override
    public void onBackPressed() {
        // Example: after two pushes mIndex is 1, so Back removes entry 1, shows entry 0 and sets
        // mIndex to 0; a second Back fails mIndex > 0 and finishes.
        if (mFragments.size() > mIndex && mIndex > 0) {
            mFragmentManager.beginTransaction().remove(mFragments.get(mIndex)).show(mFragments.get(mIndex - 1)).commitAllowingStateLoss();
            mFragments.remove(mIndex);
            mIndex = (mIndex <= 0) ? 0 : (mIndex - 1);
        } else {
            finish();
        }
    }

    private void getGuidPics() {
        HttpUtils.getGuidPics(new GetGuidPicsCallback() {
            @Override
            public void onSuccess(List<GuidPicsModel.Data> pics) {
                mPics = pics;
                // The grid is built only after a successful fetch; if the fetch fails, no grid is
                // built and getPics stays null unless the intent supplied a list.
                loadGirlPics();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Fragments should allow for null here before the pictures have loaded.
     */
    public List<GuidPicsModel.Data> getPics() {
        return mPics;
    }

    private void loadGirlPics() {
        if (mPics != null && mPics.size() > 0) {
            // Each entry adds two strings, url then urlSLT, so 3 entries give 6 grid cells.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < mPics.size(); i++) {
                GuidPicsModel.Data data = mPics.get(i);
                list.add(data.url);
                list.add(data.urlSLT);
            }
            // The grid shows 5 cells per row.
            mRvGirlPics.setLayoutManager(new GridLayoutManager(mContext, 5));
            NewGuideGirlPicAdapter adapter = new NewGuideGirlPicAdapter(list);
            mRvGirlPics.setAdapter(adapter);
        }
    }

    public void saveUserName() {
    }


}
