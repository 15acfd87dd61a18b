/*
 * Scrolls a RecyclerView on its own: start() posts a task that, while mRunning is set, scrolls two
 * pixels on each axis and posts itself again after 16 ms, and stop() clears the flag and removes
 * the pending post.
 */
package com.seldevo.chatgpt.widget.automeasurelinear;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that scrolls itself a few pixels every frame between start() and stop().
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long TIME_AUTO_POLL = 16;
    private boolean mRunning;

    private final Runnable mAutoPollTask = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                scrollBy(2, 2);
                postDelayed(this, TIME_AUTO_POLL);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        this(context, null);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing the queued task before posting again means a second start() does not add a
        // second chain of posts.
        stop();
        mRunning = true;
        postDelayed(mAutoPollTask, TIME_AUTO_POLL);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mAutoPollTask);
    }
}
