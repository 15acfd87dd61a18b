/*
 * Runs a two-page onboarding ViewPager with a row of dot indicators. mCurrentIndex is shared by
 * the Next button and the page-change listener, so tapping and swiping stay in step. Tapping Next
 * on the last page reports the onboarding and subscribe-page events, opens MainActivity and
 * finishes this activity.
 */
package com.seldevo.chatgpt.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.GuideVPAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.statusbar.StatusBarUtil;
import com.seldevo.chatgpt.utils.ClickUtil;
import com.seldevo.chatgpt.utils.ReportUtil;

import java.util.ArrayList;
import java.util.List;

@ViewInJect(bindLayoutId = R.layout.activity_guide)
public class GuideActivity extends BaseActivity {
    /**
     * The length of this array sets the page count, the number of dots and the last-page check.
     */
    private final int[] mGuides = {
            R.layout.layout_guide1,
            R.layout.layout_guide2
    };
    private int mCurrentIndex;
    private LinearLayout mDotLayout;
    private ImageView[] mDotViews;

    @Override
    protected void setAppTheme() {
        // Set before super.setAppTheme, so the base theme setup sees false.
        mFitSystemWindows = false;
        super.setAppTheme();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void init() {
        ReportUtil.reportNewUserOnboardingPage1();
        ViewPager vpGuide = findViewById(R.id.mViewPage);
        mDotLayout = findViewById(R.id.mDotLayout);

        findViewById(R.id.mBtnNext).setOnClickListener(v -> {
            if (ClickUtil.isTooFast()) {
                return;
            }

            // With two pages, index 0 moves the pager to 1. At index 1, 1 < 1 is false, so the app
            // goes on to MainActivity.
            if (mCurrentIndex < mGuides.length - 1) {
                vpGuide.setCurrentItem(++mCurrentIndex);
            } else {
                ReportUtil.reportNewUserOnboardingPage2();
                ReportUtil.reportSubscribePage(1);

                startActivity(MainActivity.class);
                finish();
            }
        });

        List<View> views = new ArrayList<>();
        for (int guide : mGuides) {
            // Each page is inflated without a parent; the adapter receives the finished views.
            View view = LayoutInflater.from(mContext).inflate(guide, null);
            views.add(view);
        }

        GuideVPAdapter adapter = new GuideVPAdapter(views);
        vpGuide.setAdapter(adapter);
        // Swiping updates the shared index and redraws the dots, so a later Next tap starts from
        // the page the user actually sees.
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentIndex = position;
                setDots(mCurrentIndex);
            }
        });
        // Draws the first dots for index 0 before any page change fires.
        setDots(mCurrentIndex);
    }

    private void setDots(int selectIndex) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so each dot is offset 15 px from the view before it.
        params.setMargins(15, 0, 0, 0);
        // The array is allocated once, but its entries are replaced with new ImageViews on each
        // call.
        if (mDotViews == null) {
            mDotViews = new ImageView[mGuides.length];
        }
        // Every call rebuilds all dots. Without clearing the layout first, a new row would be
        // added on each page change.
        mDotLayout.removeAllViews();
        for (int i = 0; i < mGuides.length; i++) {
            ImageView dotIv = new ImageView(mContext);
            dotIv.setLayoutParams(params);
            dotIv.setImageResource(R.drawable.selector_dot);
            dotIv.setSelected(i == selectIndex);
            mDotViews[i] = dotIv;
            mDotLayout.addView(dotIv);
        }
    }
}
