/*
 * Draws one rectangle outline, white with a 2dp stroke by default, inset from the view's edges;
 * setBoxPaintColor changes the color and redraws.
 */
package com.seldevo.chatgpt.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.chatgpt.utils.ScreenUtil;

/**
 * Draws the framing box over the camera preview.
 */
public class GraphicOverlay extends View {

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(ScreenUtil.dip2px(context, 2));
        mBoxPaint.setColor(Color.WHITE);
    }

    public void setBoxPaintColor(int color) {
        mBoxPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The insets are 8% of the width and 12% of the height: on a 1000x1500 view the box runs
        // from x 80 to 920 and from y 180 to 1320.
        float insetX = getWidth() * 0.08f;
        float insetY = getHeight() * 0.12f;
        canvas.drawRect(insetX, insetY, getWidth() - insetX, getHeight() - insetY, mBoxPaint);
    }
}
