/*
 * Pages a ViewPager through a prebuilt list of views. Each page's key object is the view itself,
 * so isViewFromObject is an identity check and the same instance is added and removed.
 */
package com.seldevo.chatgpt.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuideVPAdapter extends PagerAdapter {

    private final List<View> mViews;

    public GuideVPAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than throwing.
        if (mViews == null) {
            return 0;
        }
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same view instance that instantiateItem added at this position.
        container.removeView(mViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViews.get(position));
        return mViews.get(position);
    }
}
