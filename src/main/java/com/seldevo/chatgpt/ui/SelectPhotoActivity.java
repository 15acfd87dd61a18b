/*
 * Lists the device's images in a three-column grid and returns the path of the tapped one to the
 * calling activity. showPhotos queries the MediaStore on an IO thread, keeps only rows whose file
 * path is non-empty and still exists on disk, reverses the order, and emits the list once. On the
 * main thread the grid and adapter are built from that list, and a tap sets RESULT_OK with the
 * path under SELECT_PIC_PATH and finishes. The loading indicator is shown before the query and
 * hidden when the stream completes.
 */
package com.seldevo.chatgpt.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.adapter.PhotoAdapter;
import com.seldevo.chatgpt.annotation.ViewInJect;
import com.seldevo.chatgpt.base.BaseActivity;
import com.seldevo.chatgpt.observer.SimpleObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@ViewInJect(bindLayoutId = R.layout.activity_select_photo)
public class SelectPhotoActivity extends BaseActivity {

    private RecyclerView mRvPhotos;

    @Override
    protected void init() {
        findViewById(R.id.mImageBack).setOnClickListener(v -> finish());
        mRvPhotos = findViewById(R.id.mRvPhotos);
        showPhotos();
    }

    private void showPhotos() {
        showLoading();
        Observable.create(emitter -> {
            List<String> paths = new ArrayList<>();
            Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            if (external != null) {
                ContentResolver contentResolver = mContext.getContentResolver();
                // With null projection, selection and sort order, the query returns every column
                // of every image row, in the provider's default order.
                Cursor cursor = contentResolver.query(external, null, null, null, null);
                if (cursor != null) {
                    try {
                        int count = cursor.getCount();
                        if (count > 0) {
                            while (cursor.moveToNext()) {
                                // DATA holds the file's path; getColumnIndexOrThrow throws if that
                                // column is missing, which ends the stream with an error instead
                                // of a list.
                                String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA));
                                if (data != null && !data.isEmpty()) {
                                    File file = new File(data);
                                    // Rows whose file no longer exists are skipped, so every path
                                    // handed to the adapter pointed to an existing file when it
                                    // was read.
                                    if (file.exists()) {
                                        paths.add(data);
                                    }
                                }
                            }

                            // Reversing puts the last row first: rows A, B, C appear as C, B, A.
                            Collections.reverse(paths);
                        }
                    } finally {
                        // The finally block closes the cursor even when reading a row throws.
                        cursor.close();
                    }
                }
            }
            // If there is no cursor or no rows, an empty list is still emitted, giving an empty
            // grid rather than no adapter.
            emitter.onNext(paths);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        // The only item ever emitted is the List<String> built above, so the cast
                        // holds.
                        List<String> paths = (List<String>) obj;
                        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
                        mRvPhotos.setLayoutManager(layoutManager);
                        PhotoAdapter adapter = new PhotoAdapter(paths);
                        mRvPhotos.setAdapter(adapter);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                            // The item at the tapped position is its file path, returned with
                            // RESULT_OK before this screen closes.
                            String item = adapter.getItem(position);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("SELECT_PIC_PATH", item);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                        });
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }
}
