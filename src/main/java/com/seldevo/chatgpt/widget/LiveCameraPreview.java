/*
 * Shows a live back-camera preview with the old android.hardware.Camera API in the SurfaceView of
 * the inflated layout. The preview starts only once a camera is open (resume) and the surface
 * exists (surfaceCreated), whichever comes last. surfaceDestroyed stops the preview and pause
 * releases the camera. A capture decodes the JPEG bytes into a bitmap for the callback, restarting
 * the preview first unless it has been frozen.
 */
package com.seldevo.chatgpt.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.seldevo.chatgpt.callback.LiveCameraStatusCallback;
import com.seldevo.chatgpt.databinding.CustomLiveCameraViewBinding;

import java.io.IOException;
import java.util.List;

/**
 * Back-camera preview (custom_live_camera_view) with a framing box. takePhoto() hands the
 * captured picture to the status callback's searchResult. The camera is opened in resume() and
 * released in pause().
 */
public class LiveCameraPreview extends FrameLayout implements SurfaceHolder.Callback {

    private final CustomLiveCameraViewBinding mBinding;
    private Camera mCamera;
    /**
     * True between surfaceCreated and surfaceDestroyed; startPreview needs it because
     * setPreviewDisplay needs a live surface.
     */
    private boolean mSurfaceReady;
    // frozen: the preview stays still after a capture until the next resume()
    private boolean mCameraFrozen;
    /**
     * May be null, in which case captured pictures are decoded and then dropped.
     */
    private LiveCameraStatusCallback mStatusCallback;

    public LiveCameraPreview(Context context) {
        this(context, null);
    }

    public LiveCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = CustomLiveCameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Registering as the holder's callback is how mSurfaceReady learns when the surface
        // appears and goes away.
        mBinding.mCameraPreview.getHolder().addCallback(this);
    }

    public void setBoxPainColor(int color) {
        mBinding.mGraphicOverlay.setBoxPaintColor(color);
    }

    public void setCameraFrozen() {
        // Once set, the capture callback no longer restarts the preview after a picture.
        mCameraFrozen = true;
    }

    public void setStatusCallback(LiveCameraStatusCallback callback) {
        mStatusCallback = callback;
    }

    public void openFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeFlash() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        // The mode is applied only when the device lists it; a device without flash can report
        // null, and then nothing happens.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            mCamera.setParameters(parameters);
        }
    }

    public void takePhoto() {
        if (mCamera == null) {
            return;
        }
        try {
            // Only the JPEG callback is passed; the shutter and raw callbacks are null.
            mCamera.takePicture(null, null, (data, camera) -> {
                if (!mCameraFrozen) {
                    // The camera stops its preview after a picture, so it must be started again
                    // for the live view to go on.
                    startPreview();
                }
                // decodeByteArray returns null for bytes it cannot decode, and then the callback
                // is skipped.
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap != null && mStatusCallback != null) {
                    mStatusCallback.searchResult(bitmap);
                }
            });
        } catch (RuntimeException e) {
            // a capture is already running or the preview is not started
        }
    }

    public void resume() {
        if (mCamera != null) {
            return;
        }
        try {
            // Camera.open() returns null when there is no back camera and throws when the camera
            // is in use or not allowed; both cases leave mCamera null.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            mCamera = null;
        }
        if (mCamera == null) {
            return;
        }
        // portrait screen, back camera mounted in landscape
        mCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = mCamera.getParameters();
        // setRotation turns the saved JPEG, while setDisplayOrientation above turns only the
        // on-screen preview.
        parameters.setRotation(90);
        mCamera.setParameters(parameters);
        // If the surface is not ready yet, this does nothing and surfaceCreated starts the preview
        // later.
        startPreview();
    }

    public void pause() {
        if (mCamera == null) {
            return;
        }
        mCamera.stopPreview();
        // Releasing frees the camera for other apps, and the null lets the next resume open it
        // again.
        mCamera.release();
        mCamera = null;
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            mCamera.setPreviewDisplay(mBinding.mCameraPreview.getHolder());
            mCamera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so that startPreview waits for the next surfaceCreated.
        mSurfaceReady = false;
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }
}
