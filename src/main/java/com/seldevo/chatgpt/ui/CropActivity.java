/*
 * Loads the picture named by "CROP_PATH" into a crop view, lets the user rotate it in 90-degree
 * steps, and toggles between a border found by SmartCropper.scan and a full-image crop. On next,
 * the cropped bitmap is saved, its path is passed to ScanResultActivity, and this screen closes.
 * mBitmap holds the bitmap currently shown and is replaced on each rotation; mSelectAll decides
 * which mode the select button applies next.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.event.ScanResultEvent;
import com.seldevo.chatgpt.utils.BitmapUtil;
import com.seldevo.chatgpt.widget.CropImageView;

import me.pqpo.smartcropperlib.SmartCropper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_crop)
public class CropActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView mCropImage;
    private String mPath;
    private ImageView mImageSelect;
    // 是否整张图片按框裁切
    private boolean mSelectAll;
    private Bitmap mBitmap;
    /**
     * Absolute angle applied to the picture loaded from mPath, kept in steps of 90.
     */
    private int mRotate = 0;

    @Override
    protected void init() {
        findViewById(R.id.mImageClose).setOnClickListener(this);
        findViewById(R.id.mBtnNext).setOnClickListener(this);
        findViewById(R.id.mImageRotateLeft).setOnClickListener(this);
        findViewById(R.id.mImageRotateRight).setOnClickListener(this);

        mImageSelect = findViewById(R.id.mImageSelect);
        mImageSelect.setOnClickListener(this);
        mCropImage = findViewById(R.id.mCropImage);
    }

    @Override
    protected void handlerIntent(Intent intent) {
        // Read once; each rotation reloads the picture from this same path.
        mPath = intent.getStringExtra("CROP_PATH");

        // Automatic scanning is off, so borders are only detected when the select button calls
        // findBorder.
        mCropImage.setAutoScanEnable(false);
        mCropImage.setShowGuideLine(false);
        mCropImage.setShowEdgeMidPoint(true);
        mCropImage.setMaskAlpha(0);
        mBitmap = BitmapUtil.pathToBitmap(mPath);
        mCropImage.setImageToCrop(mBitmap);
        // The first tap on the select button therefore runs a border scan.
        mSelectAll = true;
        setAutoSelect();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnNext:
                next();
                break;
            case R.id.mImageRotateLeft:
                rotateLeft();
                break;
            case R.id.mImageRotateRight:
                rotateRight();
                break;
            case R.id.mImageClose:
                finish();
                break;
            case R.id.mImageSelect:
                findBorder();
                break;
        }
    }

    private void rotateLeft() {
        // Example: 0 becomes -90, -180, -270, -360; one more step gives -450, below -360, so it
        // resets to -90.
        mRotate -= 90;
        if (mRotate < -360) {
            mRotate = -90;
        }
        // The rotation is applied to a fresh copy decoded from mPath, not to mBitmap, so the angle
        // is always measured from the file.
        mBitmap = BitmapUtil.rotate(BitmapUtil.pathToBitmap(mPath), mRotate);
        if (mBitmap == null) {
            return;
        }
        mCropImage.setImageToCrop(mBitmap);
        // Every successful rotation resets the select button to scan mode.
        mSelectAll = true;
        setAutoSelect();
    }

    private void rotateRight() {
        // Example: 270 becomes 360, and the next step gives 450, above 360, so it resets to 90.
        mRotate += 90;
        if (mRotate > 360) {
            mRotate = 90;
        }
        mBitmap = BitmapUtil.rotate(BitmapUtil.pathToBitmap(mPath), mRotate);
        if (mBitmap == null) {
            return;
        }
        mCropImage.setImageToCrop(mBitmap);
        mSelectAll = true;
        setAutoSelect();
    }

    /**
     * Returns without effect while mBitmap is null. The picture loaded in handlerIntent is stored
     * there, as is each rotated one.
     */
    public void findBorder() {
        if (mBitmap == null) {
            return;
        }
        // True scans for a border and sets it as the crop points; false resets the crop frame to
        // the full image. Each tap then flips the mode.
        if (mSelectAll) {
            Point[] points = SmartCropper.scan(mBitmap);
            mCropImage.setCropPoints(points);
        } else {
            mCropImage.setFullImgCrop();
        }
        mSelectAll = !mSelectAll;
        setAutoSelect();
    }

    private void setAutoSelect() {
        // The not-selected icon shows while the next tap would scan.
        if (mSelectAll) {
            mImageSelect.setImageResource(R.mipmap.icon_aotu_noselected);
        } else {
            mImageSelect.setImageResource(R.mipmap.icon_aotu_selected);
        }
    }

    private void next() {
        Bitmap bitmap = mCropImage.crop();
        // When crop returns null the screen stays open and nothing is saved.
        if (bitmap != null) {
            String path = BitmapUtil.saveImageToLib(bitmap);
            Intent intent = new Intent(mContext, ScanResultActivity.class);
            intent.putExtra("CROP_PATH", path);
            startActivity(intent);
            // Finishing after the new activity starts keeps this screen out of the back stack.
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerScanResultEvent(ScanResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only the bitmap currently held in mBitmap is recycled here.
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        super.onDestroy();
    }
}
