// Stand-in for the picture-preview library's view (com.batchat.preview.PreviewPictureView), not served:
// an ImageView showing one picture of a list (base64, optionally as a data URI, or a file path).
// A horizontal fling moves to the next/previous picture, a vertical drag moves the picture and fades
// the backdrop through AlphaCallback (far enough closes), and a tap calls the item click listener.
package com.batchat.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PreviewPictureView<T> extends ImageView {

    public interface OnItemClickListener {
        void onItemClick();
    }

    private final List<T> mItems = new ArrayList<>();
    private int mCurrentIndex;
    private AlphaCallback mAlphaCallback;
    private OnItemClickListener mItemClickListener;
    private final GestureDetector mDetector;

    public PreviewPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mItemClickListener != null) mItemClickListener.onItemClick();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (e1 == null || Math.abs(e2.getY() - e1.getY()) < Math.abs(e2.getX() - e1.getX())) return false;
                float dy = e2.getY() - e1.getY();
                setTranslationY(dy);
                if (mAlphaCallback != null) mAlphaCallback.onChangeAlphaCallback(alphaFor(dy));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) return false;
                int index = mCurrentIndex + (velocityX < 0 ? 1 : -1);
                if (index >= 0 && index < mItems.size()) show(index);
                return true;
            }
        });
    }

    public void setItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void start(int index, List<T> items, AlphaCallback alphaCallback) {
        mItems.clear();
        mItems.addAll(items);
        mAlphaCallback = alphaCallback;
        show(index);
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    private void show(int index) {
        mCurrentIndex = index;
        setImageBitmap(index >= 0 && index < mItems.size() ? decode(String.valueOf(mItems.get(index))) : null);
    }

    private static Bitmap decode(String item) {
        try {
            int start = item.indexOf("base64,");
            byte[] bytes = Base64.decode(start >= 0 ? item.substring(start + 7) : item, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap != null) return bitmap;
        } catch (IllegalArgumentException ignored) {
        }
        return BitmapFactory.decodeFile(item);
    }

    private float alphaFor(float dy) {
        return getHeight() == 0 ? 1f : Math.max(0f, 1f - Math.abs(dy) / getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (Math.abs(getTranslationY()) > getHeight() / 4f && getHeight() > 0) {
                if (mAlphaCallback != null) mAlphaCallback.onChangeClose();
            } else {
                setTranslationY(0);
                if (mAlphaCallback != null) mAlphaCallback.onChangeAlphaCallback(1f);
            }
        }
        return handled || super.onTouchEvent(event);
    }
}
