/*
 * Draws a circular progress control: an outer ring, a progress arc that starts at the top, and a
 * filled inner circle over the middle. Progress counts from 0 toward a max of 20. setProgress,
 * autoUpProgress and reset change it, and each schedules a redraw with postInvalidate. Taps go
 * through setClickListener, which forwards them only while isEnable is true.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.seldevo.chatgpt.utils.ScreenUtil;

public class CircleButton extends View {

        private Paint paint;

        //圆环的颜色
        private int roundColor;

        //圆环的宽度
        private float roundWidth;

        // 进度圆弧画笔颜色
        private int progressColor;

        //画笔宽度
        private float progressWidth;

        // 最大进度
        private int max;

        private int startAngle;

        // 当前进度
        private int progress;

        // 内部圆背景颜色
        private int circleColor;

        // 内圆与进度圆弧之间的距离
        private float space;

        // 文本字体颜色
        private int textColor;

        // 文本字体大小
        private float textSize;

    private boolean textIsDisplayable;


    private boolean isEnable = true;


    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint  = new Paint();

        roundColor = Color.parseColor("#00C5FF");
        // 进度圆弧宽度和空白圆环宽度
        roundWidth = ScreenUtil.dip2px(context, 5);
        // 进度条的颜色
        progressColor = Color.parseColor("#1F2A44");

        // Adds 5 raw pixels, not dp, so the arc stroke is slightly thicker than the ring it
        // covers.
        progressWidth = roundWidth + 5;
        // 圆形进度条起始的最大值
        max = 20;
        // 设置圆弧的起始角度 270表示从顶部开始
        startAngle = 270;
        // 初始化进度
        progress = 0;
        // 内圆背景颜色
        circleColor = Color.parseColor("#FFFFFF");
        // 进度圆弧与内圆之间的空隙
        space = roundWidth + ScreenUtil.dip2px(context, 5);
        // 进度文字颜色
        textColor = Color.parseColor("#FFFFFF");
        //进度文字大小
        textSize = ScreenUtil.dip2px(context, 26);

        // 进度文字是否显示
        textIsDisplayable = false;
    }


    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The geometry uses only the width and draws around (centerX, centerX), so the view is
        // expected to be square. Insetting by half the stroke keeps the ring inside the bounds:
        // width 200 px with roundWidth 15 px gives 100 - 7.5 = 92.5, truncated to 92 in centerY,
        // which holds a radius despite its name.
        int centerX = getWidth()/2;
        // 计算圆形矩形的半径
        float centerRadius = centerX - roundWidth / 2;
        int centerY = (int)centerRadius;
        // 画笔的宽度
        paint.setStrokeWidth(roundWidth);
        // 设置画笔颜色
        paint.setColor(roundColor);
        // 设置画笔抗锯齿
        paint.setAntiAlias(true);
        // 设置画笔样式
        paint.setStyle(Paint.Style.STROKE);
        // 画外圆圈
        canvas.drawCircle(centerX, centerX, centerY, paint);

        // 画笔的宽度
        paint.setStrokeWidth(progressWidth);
        // 设置画笔颜色
        paint.setColor(progressColor);
        // 计算圆弧矩形的位置
        RectF rect = new RectF(centerX-centerY, centerX-centerY, centerX+centerY, centerX+centerY);

        //进度圆弧
        int sweepAngle = progress * 360 / max;
        // 进度绘制
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint);

        // 内圆与进度圆弧之间的空隙
        int inCircleRadius = (int) (centerX - space);
        //内圆背景颜色
        paint.setColor(circleColor);
        // 设置画笔抗锯齿
        paint.setAntiAlias(true);
        //设置画笔样式
        paint.setStyle(Paint.Style.FILL);
        //内圆
        canvas.drawCircle(centerX, centerX, inCircleRadius, paint);

        //文字
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT);
        int count = (max-progress) / 20;

        isMaxProgress();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        textIsDisplayable = true;
        postInvalidate();
    }

    public void reset() {
        if (this.progress == 0 && textIsDisplayable) {
            return;
        }
        this.progress = 0;
        textIsDisplayable = false;
        postInvalidate();
    }

    /**
     * Adds one on each call, with no upper bound.
     */
    public void autoUpProgress() {
        this.progress = this.progress+1;
        textIsDisplayable = true;
        postInvalidate();
    }

    /**
     * Uses exact equality, so it is true only at exactly max and not once autoUpProgress has
     * passed it.
     */
    public boolean isMaxProgress() {
        return progress == max;
    }

    /**
     * Wraps the given listener so taps are dropped while isEnable is false.
     */
    public void setClickListener(OnClickListener listener) {
        this.setOnClickListener(v -> {
            if (!isEnable) {
                return;
            }
            listener.onClick(v);
        });
    }
}
