/*
 * A tappable label with a drop-down arrow. The label shows the current choice from a string list,
 * and the arrow opens a PopupWindow holding a ListView of the choices. Tapping the label only
 * reports onClickSelectItem to the listener. Tapping the arrow area toggles the popup, and picking
 * a row updates selectedIndex, the label and the listener, then closes the popup. mShowPopWin
 * mirrors whether the popup is open and is reset on every dismissal.
 */
package com.seldevo.chatgpt.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.utils.ScreenUtil;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinnerAdapter;
import com.seldevo.chatgpt.widget.spinner.MaterialSpinnerBaseAdapter;

import java.util.List;

public class ContinueLayout extends FrameLayout {

    private TextView mTvContinue;
    private Drawable mArrowDrawable;
    private int selectedIndex;
    /**
     * True while the popup is open from the arrow toggle; every dismissal clears it.
     */
    private boolean mShowPopWin;
    @NonNull
    private final Context mContext;
    @NonNull
    private ListView mListView;
    @Nullable
    private MaterialSpinnerBaseAdapter mAdapter;
    @NonNull
    private PopupWindow mPopupWindow;
    /**
     * The maximum popup height, 110 dp converted to pixels once at construction.
     */
    private final int popupWindowMaxHeight;
    private OnItemSelectedListener mOnItemSelectedListener;

    public ContinueLayout(@NonNull Context context) {
        this(context, null);
    }

    public ContinueLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContinueLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        this.popupWindowMaxHeight = ScreenUtil.dip2px(context, 110);
        init(context);
    }

    private void init(Context context) {
        if (context == null) return;
        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.layout_continue_view, this);
        initView();
        setViewListener();
    }

    private void initView() {
        mTvContinue = findViewById(R.id.mTvContinue);
        ImageView mImageArrow = findViewById(R.id.mImageArrow);
        mArrowDrawable = mImageArrow.getBackground();
        // Tints the arrow white with SRC_IN, which keeps only the drawable's shape and replaces
        // its colours.
        mArrowDrawable.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN);

        mListView = new ListView(mContext);
        // The list takes this view's id.
        mListView.setId(getId());
        mListView.setDivider(null);
        mListView.setItemsCanFocus(true);
        mListView.setVerticalScrollBarEnabled(false);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            // List positions at or after the current selection shift up by one. For example, with
            // selectedIndex 2, position 1 stays 1 and position 2 becomes 3.
            final int newIndex = position >= selectedIndex && position < mAdapter.getCount() ? position + 1 : position;
            selectedIndex = newIndex;
            Object value = mAdapter.get(newIndex);
            mAdapter.notifyItemSelected(newIndex);
            // set text for selected index
            mTvContinue.setText(value.toString());
            // Collapsing first means the popup is already closed when the listener runs.
            collapse();

            final OnItemSelectedListener listener = mOnItemSelectedListener;
            if (listener != null) {
                listener.onItemSelected(value.toString(), newIndex);
            }
        });

        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setContentView(mListView);
        mPopupWindow.setOutsideTouchable(true);
        // Because the popup is focusable and touchable outside, a tap elsewhere closes it and
        // reaches the dismiss listener below.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setElevation(16);
        mPopupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.radius6_bfcce8_left_bg));
        final int width = ScreenUtil.dip2px(mContext, 76);
        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(ScreenUtil.dip2px(mContext, 110));
        // Every dismissal, whether by collapse or by an outside touch, turns the arrow back and
        // clears mShowPopWin, so the next arrow tap opens the popup again.
        mPopupWindow.setOnDismissListener(() -> {
            // reverse animation at dismiss
            animateArrow(false);
            mShowPopWin = false;
        });
    }

    /**
     * Replaces the adapter on every call, and a null list is ignored. The old selectedIndex is
     * kept if it is still in range and is reset to 0 otherwise. An empty list blanks the label.
     */
    public void setItems(List<String> list) {
        if (list == null) return;
        mAdapter = new MaterialSpinnerAdapter<>(getContext(), list);
        mListView.setAdapter(mAdapter);
        if (selectedIndex >= mAdapter.getCount()) {
            selectedIndex = 0;
        }
        if (mAdapter.getCount() > 0) {
            Object text = mAdapter.get(selectedIndex);
            mTvContinue.setText(text.toString());
        } else {
            mTvContinue.setText("");
        }
    }

    /**
     * setItems must have run first, since this reads the adapter directly.
     */
    public String getItem() {
        return (String) mAdapter.getItem(selectedIndex);
    }

    private void setViewListener() {
        mTvContinue.setOnClickListener(v -> {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onClickSelectItem();
            }
        });

        findViewById(R.id.mArrowLayout).setOnClickListener(v -> {
            // The flag is flipped first, so the same tap decides between opening and closing.
            mShowPopWin = !mShowPopWin;
            if (mShowPopWin) {
                expand();
            } else {
                collapse();
            }
        });
    }

    private void animateArrow(boolean shouldRotateUp) {
        // Animates the drawable's level across the full 0–10000 range. For a level-driven
        // drawable, a rising level turns the arrow up and a falling one turns it back.
        final int start = shouldRotateUp ? 0 : 10000;
        final int end = shouldRotateUp ? 10000 : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(mArrowDrawable, "level", start, end);
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int calculatePopupWindowHeight() {
        if (mAdapter == null) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final float maxAvailable = mAdapter.getCount() * getResources().getDimension(R.dimen.ms_item_height);
        final int windowHeight;
        if (popupWindowMaxHeight > 0 && maxAvailable > popupWindowMaxHeight) {
            windowHeight = popupWindowMaxHeight;
        } else {
            windowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        return windowHeight;
    }

    private void expand() {
        animateArrow(true);
        // Anchors the popup under the label, not under the arrow.
        mPopupWindow.showAsDropDown(mTvContinue);
    }

    private void collapse() {
        animateArrow(false);
        mPopupWindow.dismiss();
    }


    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    /**
     * onItemSelected receives the chosen text and its adapter index. onClickSelectItem fires on a
     * label tap, which does not open the popup.
     */
    public interface OnItemSelectedListener {

        void onItemSelected(String item, int selectedIndex);

        void onClickSelectItem();
    }
}
