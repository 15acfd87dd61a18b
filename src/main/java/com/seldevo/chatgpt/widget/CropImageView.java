/*
 * Lets the user pick a four-sided region of a bitmap and extract it. Setting an image either runs
 * SmartCropper's scan for the corners or falls back to the whole bitmap. The points are kept in
 * bitmap coordinates and mapped to view coordinates through the image matrix plus padding whenever
 * they are drawn or touched. onDraw shades the area outside the frame and draws guide lines and
 * handles, onTouchEvent moves a corner or a whole edge clamped to the bitmap, and crop() samples
 * the frame into a new rectangular bitmap.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.seldevo.chatgpt.utils.ScreenUtil;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * Shows a bitmap with a four-point crop frame (top-left, top-right, bottom-right, bottom-left, in
 * bitmap coordinates) that can be dragged by its corners and edge midpoints. crop() returns the
 * perspective-corrected content of the frame.
 */
public class CropImageView extends AppCompatImageView {

    private Bitmap mBitmap;
    /**
     * Null until an image is set; setCropPoints stores copies, so dragging never changes the
     * caller's Point objects.
     */
    private Point[] mCropPoints;
    private boolean mAutoScan = true;
    private boolean mShowGuideLine = true;
    private boolean mShowEdgeMidPoint = true;
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handle radius and the larger touch-hit radius are converted from dp once, here in the
     * constructor.
     */
    private final float mPointRadius;
    private final float mTouchRadius;
    // 0-3 corners, 4-7 midpoints of the edges starting at the corner of the same index - 4
    private int mDragIndex = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER keeps the whole bitmap visible, so every point of the frame can be shown and
        // reached by touch.
        setScaleType(ScaleType.FIT_CENTER);
        mLinePaint.setColor(Color.parseColor("#00C5FF"));
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(ScreenUtil.dip2px(context, 1.5f));
        mPointPaint.setColor(Color.parseColor("#00C5FF"));
        mMaskPaint.setColor(Color.BLACK);
        // Alpha 86 out of 255 leaves the area outside the frame about one third dark.
        mMaskPaint.setAlpha(86);
        mPointRadius = ScreenUtil.dip2px(context, 8);
        mTouchRadius = ScreenUtil.dip2px(context, 24);
    }

    public void setAutoScanEnable(boolean enable) {
        mAutoScan = enable;
    }

    public void setShowGuideLine(boolean show) {
        mShowGuideLine = show;
        invalidate();
    }

    public void setShowEdgeMidPoint(boolean show) {
        mShowEdgeMidPoint = show;
        invalidate();
    }

    public void setMaskAlpha(int alpha) {
        mMaskPaint.setAlpha(alpha);
        invalidate();
    }

    public void setImageToCrop(Bitmap bitmap) {
        // mBitmap must be assigned before the setCropPoints call below, because its full-image
        // fallback reads the bitmap's size.
        mBitmap = bitmap;
        setImageBitmap(bitmap);
        if (bitmap == null) {
            mCropPoints = null;
        } else {
            // With auto scan off, null makes setCropPoints select the whole bitmap.
            setCropPoints(mAutoScan ? SmartCropper.scan(bitmap) : null);
        }
    }

    /**
     * Null or not four points selects the full image.
     */
    public void setCropPoints(Point[] points) {
        // With no bitmap set, setFullImgCrop returns at once, so the previous points stay in
        // place.
        if (points == null || points.length != 4) {
            setFullImgCrop();
            return;
        }
        mCropPoints = new Point[4];
        for (int i = 0; i < 4; i++) {
            mCropPoints[i] = new Point(points[i]);
        }
        invalidate();
    }

    public void setFullImgCrop() {
        if (mBitmap == null) {
            return;
        }
        int w = mBitmap.getWidth();
        int h = mBitmap.getHeight();
        // Corners lie at width and height, one past the last pixel; crop() clamps its samples back
        // to the last row and column.
        mCropPoints = new Point[]{new Point(0, 0), new Point(w, 0), new Point(w, h), new Point(0, h)};
        invalidate();
    }

    public Bitmap crop() {
        if (mBitmap == null || mCropPoints == null) {
            return null;
        }
        Point[] p = mCropPoints;
        // Each output side takes the longer of its two opposite edges, truncated: a frame 300 px
        // wide at the top and 200 px at the bottom yields a 300 px wide bitmap.
        int width = (int) Math.max(distance(p[0], p[1]), distance(p[3], p[2]));
        int height = (int) Math.max(distance(p[0], p[3]), distance(p[1], p[2]));
        // A frame collapsed to a line or a point gives a zero size, so no bitmap is made.
        if (width <= 0 || height <= 0) {
            return null;
        }
        // each output pixel samples the point at the same place between the quad's edges
        int bw = mBitmap.getWidth();
        int bh = mBitmap.getHeight();
        // The whole source is read into one int array, which needs bw * bh * 4 bytes.
        int[] in = new int[bw * bh];
        mBitmap.getPixels(in, 0, bw, 0, 0, bw, bh);
        int[] out = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Adding 0.5 samples at pixel centres: for a height of 4, v takes 0.125, 0.375, 0.625
            // and 0.875.
            float v = (y + 0.5f) / height;
            for (int x = 0; x < width; x++) {
                float u = (x + 0.5f) / width;
                // top and bottom are the x positions at fraction u along the top edge (p0 to p1)
                // and the bottom edge (p3 to p2); blending them by v gives the source x, and the y
                // lines do the same for the source row.
                float top = p[0].x + (p[1].x - p[0].x) * u, bottom = p[3].x + (p[2].x - p[3].x) * u;
                float topY = p[0].y + (p[1].y - p[0].y) * u, bottomY = p[3].y + (p[2].y - p[3].y) * u;
                // The clamps keep samples taken at a corner on x = bw or y = bh inside the pixel
                // array.
                int sx = Math.min(bw - 1, Math.max(0, (int) (top + (bottom - top) * v)));
                int sy = Math.min(bh - 1, Math.max(0, (int) (topY + (bottomY - topY) * v)));
                out[y * width + x] = in[sy * bw + sx];
            }
        }
        // The result is a new ARGB_8888 bitmap; the source bitmap is only read.
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    // bitmap -> view coordinates
    private Matrix viewMatrix() {
        // Works on a copy, because getImageMatrix returns the view's own matrix and postTranslate
        // would otherwise change how the image is drawn.
        Matrix matrix = new Matrix(getImageMatrix());
        // The image matrix maps into the content area; adding the padding gives the coordinates
        // that the canvas and touch events use.
        matrix.postTranslate(getPaddingLeft(), getPaddingTop());
        return matrix;
    }

    // corners then edge midpoints, in view coordinates
    private float[] viewPoints() {
        // Holds x,y pairs, where handle i sits at pts[2i] and pts[2i+1]: 0-3 are the corners and
        // 4-7 the midpoints of the edges from corner i to corner (i + 1) % 4, so handle 7 joins
        // bottom-left to top-left.
        float[] pts = new float[16];
        for (int i = 0; i < 4; i++) {
            Point a = mCropPoints[i];
            Point b = mCropPoints[(i + 1) % 4];
            pts[i * 2] = a.x;
            pts[i * 2 + 1] = a.y;
            pts[8 + i * 2] = (a.x + b.x) / 2f;
            pts[9 + i * 2] = (a.y + b.y) / 2f;
        }
        viewMatrix().mapPoints(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mCropPoints == null) {
            return;
        }
        float[] v = viewPoints();
        Path frame = new Path();
        frame.moveTo(v[0], v[1]);
        frame.lineTo(v[2], v[3]);
        frame.lineTo(v[4], v[5]);
        frame.lineTo(v[6], v[7]);
        frame.close();
        // Even-odd filling of the bitmap bounds together with the frame shades only the area
        // outside the frame; an alpha of 0 skips this work.
        if (mMaskPaint.getAlpha() > 0) {
            RectF bounds = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            viewMatrix().mapRect(bounds);
            Path mask = new Path();
            mask.setFillType(Path.FillType.EVEN_ODD);
            mask.addRect(bounds, Path.Direction.CW);
            mask.addPath(frame);
            canvas.drawPath(mask, mMaskPaint);
        }
        if (mShowGuideLine) {
            // k = 1 and 2 place the lines at one third and two thirds across the frame.
            for (int k = 1; k <= 2; k++) {
                float t = k / 3f;
                // lines parallel to the top/bottom edges, then to the left/right edges
                canvas.drawLine(lerp(v[0], v[6], t), lerp(v[1], v[7], t), lerp(v[2], v[4], t), lerp(v[3], v[5], t), mLinePaint);
                canvas.drawLine(lerp(v[0], v[2], t), lerp(v[1], v[3], t), lerp(v[6], v[4], t), lerp(v[7], v[5], t), mLinePaint);
            }
        }
        canvas.drawPath(frame, mLinePaint);
        // Corner handles are drawn always and midpoint handles only when enabled, following the
        // viewPoints layout.
        int count = mShowEdgeMidPoint ? 8 : 4;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(v[i * 2], v[i * 2 + 1], mPointRadius, mPointPaint);
        }
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null || mCropPoints == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragIndex = -1;
                float[] v = viewPoints();
                int count = mShowEdgeMidPoint ? 8 : 4;
                for (int i = 0; i < count; i++) {
                    // The loop stops at the first hit, so where a corner and a midpoint overlap,
                    // the corner is picked.
                    if (Math.hypot(event.getX() - v[i * 2], event.getY() - v[i * 2 + 1]) < mTouchRadius) {
                        mDragIndex = i;
                        break;
                    }
                }
                // Returning true claims the gesture so the MOVE and UP events reach this view; a
                // miss leaves the event to the base class.
                return mDragIndex >= 0 || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (mDragIndex < 0) {
                    break;
                }
                Matrix inverse = new Matrix();
                // The matrix is inverted on each move from the current layout, bringing the finger
                // position back into bitmap coordinates.
                viewMatrix().invert(inverse);
                float[] p = {event.getX(), event.getY()};
                inverse.mapPoints(p);
                if (mDragIndex < 4) {
                    moveTo(mCropPoints[mDragIndex], (int) p[0], (int) p[1]);
                } else {
                    // For a midpoint handle, both ends of its edge move by the same offset: handle
                    // 5 has a = corner 1 and b = corner (5 - 3) % 4 = 2.
                    Point a = mCropPoints[mDragIndex - 4];
                    Point b = mCropPoints[(mDragIndex - 3) % 4];
                    int dx = (int) p[0] - (a.x + b.x) / 2;
                    int dy = (int) p[1] - (a.y + b.y) / 2;
                    // Each end is clamped on its own, so at the bitmap border the edge can tilt
                    // instead of sliding as a whole.
                    moveTo(a, a.x + dx, a.y + dy);
                    moveTo(b, b.x + dx, b.y + dy);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends a drag and consumes the event; without a drag in progress the base class
                // handles it.
                if (mDragIndex >= 0) {
                    mDragIndex = -1;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    private void moveTo(Point point, int x, int y) {
        // Clamps to 0..width and 0..height inclusive, the same range that setFullImgCrop uses.
        point.set(Math.max(0, Math.min(x, mBitmap.getWidth())), Math.max(0, Math.min(y, mBitmap.getHeight())));
    }
}
