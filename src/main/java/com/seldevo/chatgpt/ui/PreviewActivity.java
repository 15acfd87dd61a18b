/*
 * Shows a set of base64-encoded pictures full screen in a pager and offers save, set-as-avatar and
 * report actions for whichever page is current. handlerIntent reads one joined string from
 * CanvasAIUtil, splits it into mPictureUrls and starts the pager at the stored index; every button
 * and event handler then indexes mPictureUrls with the pager's current index, so they rely on that
 * list being filled first. Saving decodes the current string to a Bitmap and writes a JPEG: below
 * Android 10 it goes to a folder under external storage once storage permission is granted, and
 * from Android 10 on it goes to the app's pictures folder and the MediaStore on a background
 * thread. Report confirmations arrive as an EventBus event, received only between registration in
 * init and unregistration in onDestroy, and each reported picture is remembered as a preference
 * whose key is the base64 string itself.
 */
package com.seldevo.chatgpt.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.view.ViewCompat;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.dialog.ReportPicPopupWindow;
import com.seldevo.chatgpt.event.AddReportPicEvent;
import com.seldevo.chatgpt.event.UpdateHeadEvent;
import com.seldevo.chatgpt.observer.SimpleObserver;
import com.seldevo.chatgpt.utils.CanvasAIUtil;
import com.seldevo.chatgpt.utils.L;
import com.seldevo.chatgpt.utils.SPUtils;
import com.seldevo.chatgpt.utils.T;
import com.batchat.preview.AlphaCallback;
import com.batchat.preview.PreviewPictureView;
import com.permissionx.guolindev.PermissionX;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_preview)
public class PreviewActivity extends BaseActivity implements AlphaCallback {

    /**
     * Each page of the pager is one base64 string from mPictureUrls, and getCurrentIndex is the
     * position every action uses.
     */
    private PreviewPictureView<String> mPreviewPictureView;
    private ImageView mImageReportMore;

    /**
     * Giving the tapped view the transition name CONTENT and pairing it with the same name lets
     * the matching view in the preview layout animate out of it. The intent carries no extras, so
     * the caller must have stored the pictures and index in CanvasAIUtil before calling this.
     */
    public static void start(AppCompatActivity activity, View view) {
            ViewCompat.setTransitionName(view, "CONTENT");
            ActivityOptionsCompat activityOptionsCompat =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            Pair.create(view, "CONTENT"));
            ActivityCompat.startActivity(activity,
                    new Intent(activity, PreviewActivity.class),
                    activityOptionsCompat.toBundle());
    }

    @Override
    protected void setAppTheme() {
        mFitSystemWindows = false;
    }

    @Override
    protected void init() {
        // EventBus throws if the same subscriber is registered twice, so registration only happens
        // when it is not already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mPreviewPictureView = findViewById(R.id.mPreviewPictureView);
        // Tapping a picture goes through onBackPressed, so it closes the viewer with the same
        // return transition as the back key.
        mPreviewPictureView.setItemClickListener(this::onBackPressed);
        mImageReportMore = findViewById(R.id.mImageReportMore);

        findViewById(R.id.mImageSave).setOnClickListener(v -> saveImageToLib());
        findViewById(R.id.mImageUpdateHead).setOnClickListener(v -> {
            showLoading();
            // The Handler is created on the main thread, so the work runs there 500 ms later and
            // the loading indicator stays up at least that long. The avatar is stored under
            // USER_HEAD as a data URI, the current base64 string prefixed with its image header,
            // and UpdateHeadEvent then tells subscribers to reload it.
            new Handler().postDelayed(() -> {
                SPUtils.put(PreviewActivity.this,
                        "USER_HEAD",
                        "data:image/jpg;base64," + mPictureUrls.get(mPreviewPictureView.getCurrentIndex()));
                UpdateHeadEvent.post();
                T.showShort(getString(R.string.SuccessfullySetTheAvatar));
                hideLoading();
            }, 500);
        });
    }

    @Override
    protected void handlerIntent(Intent intent) {
        String urls = CanvasAIUtil.getPreviewBase64Pic();
        // Splitting on the fixed separator turns "a#230510#b" into ["a", "b"], and a string with
        // no separator into a one-item list. Arrays.asList returns a fixed-size view, which is why
        // it is copied into an ArrayList.
        List<String> strings = Arrays.asList(urls.split("#230510#"));
        mPictureUrls = new ArrayList<>(strings);
        // This index has to fall inside mPictureUrls, or the get below throws.
        final int currentIndex = CanvasAIUtil.getPreviewBase64PicIndex();
        mPreviewPictureView.start(currentIndex, mPictureUrls, this);

        String s = mPictureUrls.get(currentIndex);
        // The reported flag is keyed by the picture's own base64 string and defaults to false, so
        // a picture never reported shows the report button. Only the starting picture is checked
        // here; changing pages does not re-run this check.
        Object o = SPUtils.get(mContext, s, false);
        if ( (Boolean) o ) {
            mImageReportMore.setVisibility(View.GONE);
        } else {
            mImageReportMore.setVisibility(View.VISIBLE);
            // The popup is anchored under the button; a report it completes comes back through
            // handlerAddReportPicEvent.
            mImageReportMore.setOnClickListener(v -> {
                ReportPicPopupWindow reportPicPopupWindow = new ReportPicPopupWindow(mContext);
                reportPicPopupWindow.setOutsideTouchable(true);
                reportPicPopupWindow.showWithView(mImageReportMore);
            });

        }
    }

    /**
     * mPictureUrls is filled by handlerIntent; mPictureUrl holds the picture chosen by
     * saveImageToLib for whichever save method runs next.
     */
    private ArrayList<String> mPictureUrls;
    private String mPictureUrl;
    private void saveImageToLib() {
        int currentIndex = mPreviewPictureView.getCurrentIndex();
        // With an empty list or an index outside 0..size-1, the tap does nothing.
        if ( mPictureUrls != null
                && mPictureUrls.size() > 0
                && currentIndex < mPictureUrls.size()
                && currentIndex >= 0
        ) {
            L.i("XXX", "saveImageToLib index: " + currentIndex);
            mPictureUrl = mPictureUrls.get(currentIndex);
            // From Android 10 the app-specific folder and the MediaStore insert need no storage
            // permission. Below that, WRITE_EXTERNAL_STORAGE is requested first, and if it is
            // denied nothing is saved and no message is shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImage2Lib10Up();
            } else {
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                saveImage2Lib10below();
                            }
                        });
            }
        }
    }

    private void saveImage2Lib10below() {
        Bitmap bitmap = CanvasAIUtil.stringToBitmap(mPictureUrl);
        if (bitmap!=null) {
            // If the folder cannot be created the failure is only logged; opening the file below
            // then throws an IOException, which is caught, so no success toast appears.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "TaskGenius";
            L.i("TAG","saveImage2Lib10below: >>> " + path);
            File dir = new File(path);
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                if (!mkdirs) {
                    L.i("TAG","saveImage2Lib10below: dir >>> fail");
                }
            }
            String fileName = obtainSaveImageName();
            L.i("TAG","saveImage2Lib10below: " + fileName);
            File file = new File(path, fileName);

            try {
                FileOutputStream out = new FileOutputStream(file);
                // Quality 100 is the highest JPEG setting; the PNG or other source format is
                // always re-encoded as JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                Uri uri = Uri.fromFile(file);
                // The media-scanner broadcast asks the system to index the new file so gallery
                // apps can list it.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                T.showShort(getString(R.string.SaveSuccessful));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    private void saveImage2Lib10Up() {
        Bitmap bitmap = CanvasAIUtil.stringToBitmap(mPictureUrl);
        if (bitmap!=null) {
            showLoading();
            // The file write and MediaStore insert run on an IO thread, and the result is observed
            // on the main thread, where the loading indicator is hidden. The Observable emits no
            // items, only completion.
            Observable.create(emitter -> {
                String imageName = obtainSaveImageName();
                File imageRoot = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File targetImage = new File(imageRoot.getPath() + File.separator + imageName);
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(targetImage);
                    bitmap.compress(Bitmap.CompressFormat.JPEG,100,fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // insertImage copies the file into the shared image collection with the
                    // generated name as its title; a failure here is only logged and the success
                    // toast still follows.
                    MediaStore.Images.Media.insertImage(
                            getContentResolver(),
                            targetImage.getAbsolutePath(),
                            imageName,
                            null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sendBroadcast(
                        new Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                Uri.fromFile(new File(targetImage.getPath()))
                                )
                );
                // Completion, and with it the success toast, comes at least 200 ms after the
                // writes.
                Thread.sleep(200);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SimpleObserver<Object>() {
                        @Override
                        public void onComplete() {
                            hideLoading();
                            T.showShort(getString(R.string.SaveSuccessful));
                        }
                    });

        }
    }

    /**
     * The name carries date and time to the millisecond, formatted with the device's default locale.
     */
    private String obtainSaveImageName() {
        long currentTimeMillis = System.currentTimeMillis();
        // The name is the fixed prefix, a yyyy-MM-dd HH:mm:ss.SSS stamp and .jpg; two saves in the
        // same millisecond produce the same name, and the second write replaces the first file.
        SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        return "TaskGenius_" + dateFormat.format(currentTimeMillis) + ".jpg";
    }


    @Override
    public void onChangeAlphaCallback(float alpha) {
        // The preview view calls this as the picture is dragged, and the alpha is applied to the
        // background view so it fades with the drag.
        findViewById(R.id.view).setAlpha(alpha);
    }

    @Override
    public void onChangeClose() {
        // A close gesture from the preview view ends exactly like the back key.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAfterTransition plays the shared-element transition in reverse toward the view
        // passed to start.
        finishAfterTransition();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerAddReportPicEvent(AddReportPicEvent event) {
        // Uses the page currently shown in the pager to pick the picture to mark as reported.
        int index = mPreviewPictureView.getCurrentIndex();
        // Storing true under the picture's string makes handlerIntent hide the report button the
        // next time this picture opens first; the button is also hidden right away here.
        String url = mPictureUrls.get(index);
        SPUtils.put(mContext, url, true);
        T.showShort(getString(R.string.ReportSuccessful));
        mImageReportMore.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events from reaching this activity after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
