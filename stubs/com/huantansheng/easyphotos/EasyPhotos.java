// Stand-in for the EasyPhotos album library's entry point (com.huantansheng.easyphotos.EasyPhotos),
// which is not served. Instead of the library's own album screen, start() opens the system picture
// picker (ACTION_GET_CONTENT, image/*) from a headless fragment, copies the picked picture into the
// app's files dir (so callers get a readable file path) and hands it to the SelectCallback.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class EasyPhotos {

    private final Fragment mFragment;
    /**
     * The camera and GIF flags and the engine are only stored and never read here, while the
     * library's album uses them to show a camera entry, to include GIFs and to load thumbnails.
     */
    private final boolean mShowCamera;
    private final boolean mShowGif;
    private final ImageEngine mImageEngine;

    private EasyPhotos(Fragment fragment, boolean showCamera, boolean showGif, ImageEngine imageEngine) {
        mFragment = fragment;
        mShowCamera = showCamera;
        mShowGif = showGif;
        mImageEngine = imageEngine;
    }

    public static EasyPhotos createAlbum(Fragment fragment, boolean isShowCamera, boolean isShowGif, ImageEngine imageEngine) {
        return new EasyPhotos(fragment, isShowCamera, isShowGif, imageEngine);
    }

    public void start(SelectCallback callback) {
        PickFragment pick = new PickFragment();
        pick.mCallback = callback;
        mFragment.getChildFragmentManager().beginTransaction().add(pick, "EasyPhotosPick").commitNow();
    }

    /** Headless fragment that runs the picker and delivers its result. */
    public static class PickFragment extends Fragment {

        private static final int REQUEST_PICK = 0x3E1;

        private SelectCallback mCallback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) return;
            Photo photo = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                photo = copy(requireContext(), data.getData());
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mCallback == null) return;
            if (photo == null) {
                mCallback.onCancel();
            } else {
                ArrayList<Photo> photos = new ArrayList<>();
                photos.add(photo);
                // isOriginal is always false here, whereas the library reports whether the user
                // chose to keep the original picture.
                mCallback.onResult(photos, false);
            }
        }

        private static Photo copy(Context context, Uri uri) {
            String type = context.getContentResolver().getType(uri);
            String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File dir = new File(context.getFilesDir(), "picked");
            dir.mkdirs();
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) return null;
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            return new Photo(file.getName(), Uri.fromFile(file), file.getAbsolutePath(), type);
        }
    }
}
