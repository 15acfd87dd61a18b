/*
 * Draws circles that grow from the centre and fade out, each stored only as its start time. A
 * self-reposting runnable adds a start time every mSpeed ms while running. onDraw turns each start
 * time into a fraction of mDuration, drops finished circles and keeps requesting redraws while any
 * remain. Colour, style and interpolator apply from the next frame, and a new speed from the next
 * scheduled circle.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple: while running, a new circle starts from the centre every speed ms and grows to the
 * view's edge over duration ms, fading out as it grows.
 */
public class WaveView extends View {

    private long mDuration = 2000;
    private int mSpeed = 500;
    private Interpolator mInterpolator = new LinearInterpolator();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Start times in milliseconds, oldest first.
     */
    private final List<Long> mCircleStarts = new ArrayList<>();
    private boolean mIsRunning;

    private final Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            if (mIsRunning) {
                mCircleStarts.add(System.currentTimeMillis());
                invalidate();
                // Reposts itself every mSpeed ms for as long as mIsRunning holds.
                postDelayed(this, mSpeed);
            }
        }
    };

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setStyle(Paint.Style style) {
        mPaint.setStyle(style);
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setInterpolator(Interpolator interpolator) {
        mInterpolator = interpolator;
    }

    public void start() {
        if (!mIsRunning) {
            // The guard stops a second start from launching a second chain of circles, which would
            // double the rate.
            mIsRunning = true;
            // Running it directly adds the first circle at once instead of after one delay.
            mCreateCircle.run();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Circles grow to half the shorter side, so in a 300 by 200 view they end at a radius of
        // 100.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        long now = System.currentTimeMillis();
        Iterator<Long> iterator = mCircleStarts.iterator();
        while (iterator.hasNext()) {
            // Example: with a duration of 2000, a circle 500 ms old has a fraction of 0.25; with
            // the linear interpolator its alpha is 191 and its radius a quarter of the maximum.
            float fraction = (now - iterator.next()) / (float) mDuration;
            if (fraction >= 1f) {
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // list is walked.
                iterator.remove();
                continue;
            }
            float value = mInterpolator.getInterpolation(fraction);
            // The alpha is set on the shared paint for each circle, replacing any alpha given
            // through setColor.
            mPaint.setAlpha((int) (255 * (1f - value)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * value, mPaint);
        }
        if (mCircleStarts.size() > 0) {
            // Redraws about every 10 ms while circles remain; once the list empties, drawing stops
            // until the runnable adds another circle.
            postInvalidateDelayed(10);
        }
    }
}
