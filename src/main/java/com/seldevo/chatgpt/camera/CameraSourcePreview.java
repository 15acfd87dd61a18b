/*
 * ViewGroup that owns one SurfaceView, added in the constructor as the first child, so any
 * children added later are drawn above it. It exposes that surface's holder for a camera to render
 * into. Measurement and layout force every child, the surface included, to the group's full size.
 */
package com.seldevo.chatgpt.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Camera preview surface with the overlay children of custom_live_camera_view stacked above it;
 * every child fills the view.
 */
public class CameraSourcePreview extends ViewGroup {

    private final SurfaceView mSurfaceView;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView);
    }

    public SurfaceHolder getHolder() {
        return mSurfaceView.getHolder();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured EXACTLY at the group's own size: a 1080x1440 group makes each
        // child 1080x1440, whatever its layout params say.
        int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // right - left and bottom - top are the group's width and height in its own
            // coordinates, so each child covers it from the top-left corner.
            child.layout(0, 0, right - left, bottom - top);
        }
    }
}
