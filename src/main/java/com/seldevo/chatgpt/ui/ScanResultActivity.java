/*
 * Recognizes text in a cropped image, shows it in an editable field and sends the edited text
 * back. handlerIntent reads the image path from the CROP_PATH extra and, if the file decodes,
 * shows loading and starts recognition on that path. The recognized text comes back as a
 * RecognitionEvent on the main thread, which hides loading and shows either the empty layout or
 * the text. Done posts the field's text as a ScanResultEvent and finishes; results only arrive
 * while the EventBus registration from init to onDestroy is in place.
 */
package com.seldevo.chatgpt.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.event.RecognitionEvent;
import com.seldevo.chatgpt.event.ScanResultEvent;
import com.seldevo.chatgpt.utils.BitmapUtil;
import com.seldevo.chatgpt.utils.KeyboardUtil;
import com.seldevo.chatgpt.utils.StringUtil;
import com.seldevo.chatgpt.utils.TextRecognizerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewInJect(bindLayoutId = R.layout.activity_scan_result)
public class ScanResultActivity extends BaseActivity {

    private View mScanEmptyLayout;
    private EditText mTvScanResult;

    @Override
    protected void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        findViewById(R.id.mImageBack).setOnClickListener(v -> finish());
        findViewById(R.id.mBtnDone).setOnClickListener(v -> done());
        mScanEmptyLayout = findViewById(R.id.mScanEmptyLayout);
        mTvScanResult = findViewById(R.id.mTvScanResult);
    }

    @Override
    protected void handlerIntent(Intent intent) {
        String path = intent.getStringExtra("CROP_PATH");
        // The bitmap only checks that the path decodes; recognition itself gets the path. If it is
        // null, no loading is shown, recognition never starts and the field stays empty.
        Bitmap bitmap = BitmapUtil.pathToBitmap(path);
        if (bitmap != null) {
            showLoading();
            TextRecognizerUtil.recognizerProcess(path);
        }
    }

    private void done() {
        KeyboardUtil.hideKeyboard(mTvScanResult);
        // Whatever is in the field, including user edits or an empty string, is posted as the
        // result.
        ScanResultEvent.post(mTvScanResult.getText().toString());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerRecognitionEvent(RecognitionEvent event) {
        hideLoading();
        // On an empty result the empty layout is shown and the field keeps whatever text it
        // already had.
        if (StringUtil.isEmpty(event.mResult)) mScanEmptyLayout.setVisibility(View.VISIBLE);
        else {
            mScanEmptyLayout.setVisibility(View.GONE);
            mTvScanResult.setText(event.mResult);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
