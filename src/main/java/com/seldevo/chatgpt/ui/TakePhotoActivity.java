/*
 * Runs a camera screen with a live preview where the user can toggle the flash, close the screen,
 * or take a photo. When the preview reports a captured bitmap, the bitmap is saved to app storage
 * and its path is passed to CropActivity under the "CROP_PATH" extra. The activity registers with
 * EventBus in init and unregisters in onDestroy. It finishes itself when a ScanResultEvent
 * arrives, and the preview is resumed and paused along with the activity.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.callback.LiveCameraStatusCallback;
import com.seldevo.chatgpt.event.ScanResultEvent;
import com.seldevo.chatgpt.utils.BitmapUtil;
import com.seldevo.chatgpt.widget.LiveCameraPreview;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_take_photo)
public class TakePhotoActivity extends BaseActivity {

    private LiveCameraPreview mLiveCameraPreview;
    private boolean mOpenFlash;

    @Override
    protected void init() {
        // The guard keeps a repeated init from registering this subscriber a second time, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mLiveCameraPreview = findViewById(R.id.mLiveCameraPreview);
        mLiveCameraPreview.setBoxPainColor(Color.parseColor("#5FB6FF"));
        mLiveCameraPreview.setCameraFrozen();
        mLiveCameraPreview.setStatusCallback(new LiveCameraStatusCallback() {
            @Override
            public void searching() {

            }

            @Override
            public void searchResult(Bitmap bitmap) {
                // saveImageToLib returns an empty string when writing fails, so CropActivity can
                // receive "" as the path.
                final String path = BitmapUtil.saveImageToLib(bitmap);
                Intent intent = new Intent(mContext, CropActivity.class);
                intent.putExtra("CROP_PATH", path);
                startActivity(intent);
            }

            @Override
            public void confirmed() {

            }
        });

        findViewById(R.id.mImageClose).setOnClickListener(v->{
            finish();
        });

        ImageView mImagePhoto = findViewById(R.id.mImageFlash);
        mImagePhoto.setOnClickListener(v->{
            // mOpenFlash starts false, so the first tap turns the flash on. The icon and the
            // camera call change together so that the button always shows the current flash state.
            mOpenFlash = !mOpenFlash;
            if (mOpenFlash) {
                mImagePhoto.setImageResource(R.mipmap.icon_flash_open);
                mLiveCameraPreview.openFlash();
            } else {
                mImagePhoto.setImageResource(R.mipmap.icon_flash_close);
                mLiveCameraPreview.closeFlash();
            }
        });


        findViewById(R.id.mBtnTakePic).setOnClickListener(v -> {
            mLiveCameraPreview.takePhoto();
        });
    }

    @Override
    protected void onResume() {
        // The preview's camera work follows the activity's visible lifetime: it is resumed here
        // and paused in onPause.
        mLiveCameraPreview.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mLiveCameraPreview.pause();
        super.onPause();
    }

    /**
     * Any ScanResultEvent posted on the default bus closes this screen, and the event is delivered
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerScanResultEvent(ScanResultEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
