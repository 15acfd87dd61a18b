/*
 * Builds a row of selectable style chips from a list of CanvasAIStyle items and reports the one
 * the user picked. setData turns each item into either a fixed TextView or, for custom items, an
 * editable EditText. It keeps the chips in mViews in list order and adds them to the inflated
 * container. The tap and focus handlers share mSelectIndex, which indexes both mViews and
 * mCanvasStyle, so these handlers paint only one chip as selected at a time. getSelectStyle and
 * getSelectRatio read that index back: they return the typed text for a custom chip and the stored
 * style otherwise.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.model.CanvasAIStyle;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CanvasStyleView extends FrameLayout {

    /**
     * Position of the chip last selected by a tap or by focus, or -1 for none. It indexes both
     * mViews and mCanvasStyle, so it only matches the chips while both hold the lists from the
     * same setData call.
     */
    private int mSelectIndex = -1;
    private List<View> mViews;
    private final Context mContext;
    private LinearLayout mStyleLayout;
    private List<CanvasAIStyle> mCanvasStyle;
    /**
     * Stays false for the first 1500 ms after init. During that time the keyboard-height check in
     * each EditText's layout listener does nothing.
     */
    private boolean mIsInit;

    public CanvasStyleView(@NonNull Context context) {
        this(context, null);
    }

    public CanvasStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CanvasStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        if (mContext == null) return;
        removeAllViews();
        LayoutInflater.from(mContext).inflate(R.layout.layout_canvas_style, this);
        mStyleLayout = findViewById(R.id.mStyleLayout);

        // The no-argument Handler is bound to the looper of the thread running the constructor,
        // normally the UI thread, so the flag flips on that thread.
        new Handler().postDelayed(() -> mIsInit = true, 1500);
    }

    /**
     * Only stores the index and repaints no chip. The chips' first look comes from each item's
     * mSelected flag in setData.
     */
    public void setSelectIndex(int selectIndex) {
        this.mSelectIndex = selectIndex;
    }

    /**
     * Rebuilds every chip from the list, and a null or empty list leaves the container empty. If
     * the container was not found on inflation, the list is stored and nothing else happens.
     */
    public void setData(List<CanvasAIStyle> list) {
        this.mCanvasStyle = list;
        if (mStyleLayout == null) return;
        if (mViews == null) {
            mViews = new ArrayList<>();
        } else {
            mViews.clear();
        }
        if (mCanvasStyle != null && mCanvasStyle.size() > 0) {
            for (int i = 0; i < mCanvasStyle.size(); i++) {
                CanvasAIStyle canvasStyle = mCanvasStyle.get(i);
                TextView tv;
                if (canvasStyle.mCustom) {
                    tv = createEditText(canvasStyle, i);
                } else {
                    tv = createTextView(canvasStyle, i);
                }
                mViews.add(tv);
            }
        }
        mStyleLayout.removeAllViews();
        if (mViews != null && mViews.size() > 0) {
            for (int i = 0; i < mViews.size(); i++) {
                View v = mViews.get(i);
                mStyleLayout.addView(v);
            }
        }

        // Making the container focusable in touch mode gives focus a place to land when an
        // EditText calls clearFocus, so the field does not take focus straight back and its
        // focus-lost branch runs.
        mStyleLayout.setFocusableInTouchMode(true);
        mStyleLayout.setFocusable(true);
    }

    private TextView createTextView(CanvasAIStyle canvasStyle, int index) {
        TextView tv = new TextView(mContext);
        tv.setBackgroundResource(R.drawable.tool_label_bg);
        tv.setGravity(Gravity.CENTER);
        tv.setText(canvasStyle.mStyle);

        int padding = ScreenUtil.dip2px(mContext, 4.0f);
        tv.setPadding(padding, 0, padding, 0);
        // 90 dp is only a minimum width: a longer label widens the chip, up to one line that ends
        // in an ellipsis.
        int w = ScreenUtil.dip2px(mContext, 90);
        int h = ScreenUtil.dip2px(mContext, 30);
        tv.setMinWidth(w);
        tv.setHeight(h);
        tv.setSelected(canvasStyle.mSelected);
        if (canvasStyle.mSelected) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }

        tv.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, ScreenUtil.dip2px(mContext, 6.0f), 0);

        tv.setLayoutParams(params);
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTag(index);
        // Tapping an unselected chip marks it selected with white text and repaints the previously
        // selected chip in its unselected colour. Tapping the chip that is already selected only
        // hides the keyboard.
        tv.setOnClickListener(v -> {
            KeyboardUtil.hideKeyboard(v);
            int tag = (int) v.getTag();
            if (tag != mSelectIndex) {
                v.setSelected(true);
                ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.white));
                if (mSelectIndex != -1) {
                    View sv = mViews.get(mSelectIndex);
                    sv.setSelected(false);
                    // EditText is checked first because it is also a TextView; in the other order,
                    // a custom chip would get the grey colour of a fixed chip.
                    if (sv instanceof EditText) {
                        ((EditText) sv).setTextColor(mContext.getResources().getColor(R.color.color_5775F6));
                    } else if (sv instanceof TextView) {
                        ((TextView) sv).setTextColor(mContext.getResources().getColor(R.color.color_666666));
                    }

                }
                mSelectIndex = tag;
            }
        });

        return tv;
    }

    private EditText createEditText(CanvasAIStyle canvasStyle, int index) {
        EditText editText = new EditText(mContext);
        editText.setBackgroundResource(R.drawable.tool_label_bg);
        editText.setGravity(Gravity.CENTER);
        editText.setText(canvasStyle.mStyle);

        int padding = ScreenUtil.dip2px(mContext, 4.0f);
        editText.setPadding(padding, 0, padding, 0);
        int w = ScreenUtil.dip2px(mContext, 90);
        int h = ScreenUtil.dip2px(mContext, 30);
        // Unlike a fixed chip, the custom chip has an exact 90 dp width, and its layout height is
        // fixed at 30 dp.
        editText.setWidth(w);
        editText.setHeight(h);
        editText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        editText.setSelected(canvasStyle.mSelected);
        if (canvasStyle.mSelected) {
            editText.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            editText.setTextColor(mContext.getResources().getColor(R.color.color_5775F6));
        }
        editText.setTextSize(14);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, h);
        params.setMargins(0, 0, ScreenUtil.dip2px(mContext, 6.0f), 0);

        editText.setLayoutParams(params);
        editText.setSingleLine(true);
        editText.setMaxLines(1);
        editText.setEllipsize(TextUtils.TruncateAt.END);
        editText.setTag(index);
        // Gaining focus selects this chip the same way a tap selects a fixed chip. Losing focus
        // puts the item's default style text back if the field was left empty, and the chip keeps
        // its selection.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                int tag = (int) v.getTag();
                if (mSelectIndex == tag) {
                    return;
                }
                v.setSelected(true);
                ((TextView) v).setTextColor(mContext.getResources().getColor(R.color.white));

                if (mSelectIndex != -1) {
                    TextView sv = (TextView) mViews.get(mSelectIndex);
                    sv.setSelected(false);
                    // The colour follows the type of the previous chip: blue for a custom chip,
                    // grey for a fixed one.
                    sv.setTextColor(mContext.getResources().getColor(sv instanceof EditText ? R.color.color_5775F6 : R.color.color_666666));
                }
                mSelectIndex = tag;
            } else {
                // 隐藏键盘， 还原默认提示
                String content = editText.getText().toString();
                if (StringUtil.isEmpty(content)) {
                    editText.setText(canvasStyle.mStyle);
                }
            }
        });

        // 注册键盘显示监听器
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            if (!mIsInit) return;
            // 获取可见区域的高度
            Rect rect = new Rect();
            editText.getWindowVisibleDisplayFrame(rect);
            int screenHeight = editText.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;
            // 判断键盘是否显示
            L.d("XXX", "editText heightDifference --- >>> " + keyboardHeight);
            if (keyboardHeight < 200) {
                editText.clearFocus();
            }
        };
        // The listener is added on attach and removed on detach, so a chip dropped by a later
        // setData stops reacting to layout changes.
        editText.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        });
        // A tap only requests focus, and selection happens in the focus listener, so tapping a
        // field that already has focus changes nothing.
        editText.setOnClickListener(v -> editText.requestFocus());

        return editText;
    }

    /**
     * Returns an empty string when nothing is selected. For a custom chip it returns the live
     * field text, which can be empty if read while the cleared field still has focus.
     */
    public String getSelectStyle() {
        if (mSelectIndex < 0) return "";
        View v = mViews.get(mSelectIndex);

        String style;
        if (v instanceof EditText) {
            style = ((EditText) v).getText().toString();
        } else {
            style = mCanvasStyle.get(mSelectIndex).mStyle;
        }

        return style;
    }

    /**
     * Returns 1 when nothing is selected, otherwise the ratio stored on the selected item.
     */
    public int getSelectRatio() {
        if (mSelectIndex < 0) return 1;
        return mCanvasStyle.get(mSelectIndex).mRatio;
    }
}
