/*
 * A NestedScrollView that never shows a fading edge at the bottom, because it reports zero
 * strength for that edge and leaves the top edge to the parent class.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        //设置底部阴影强度为零
        return 0.0f;
    }
}
