/*
 * Shrinks images to fit size limits and saves bitmaps as files in an "AwsPic" folder inside the
 * app's external files directory. decodePic first reads only the image bounds and picks an
 * inSampleSize for a downscaled decode. It then rounds each side down to a multiple of 64 (at
 * least 64), caps the result at 768x512 for landscape or 512x768 for portrait, rescales, and saves
 * through saveImageToLib. saveImageToLib writes a PNG into a timestamp-named file created by
 * obtainSaveImagePath. pathToBitmap and rotate are standalone helpers.
 */
package com.seldevo.chatgpt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.seldevo.chatgpt.GlobalApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class BitmapUtil {
    private static final String TAG = "BitmapUtil";

    public static String decodePic(String iconPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight. An unreadable file leaves both at -1, which keeps inSampleSize at 1, and the
        // second decode then returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(iconPath, options);

        options.inJustDecodeBounds = false;
        final int width = options.outWidth;
        final int height = options.outHeight;
        L.i(TAG, "图片原始宽高 -- >>  width: " + width + ", height: " + height);
        final int limitWidth = 768;
        final int limitHeight = 512;

        // Example: a 4000x3000 landscape image gives 4000/768=5 and 3000/512=5, so inSampleSize is
        // 5. BitmapFactory rounds that down to a power of two (4), so the decoded image is
        // 1000x750.
        int inSampleSize = 1;
        if (width > height) {
            if (width > limitWidth || height > limitHeight) {
                final int widthRatio = options.outWidth / limitWidth;
                final int heightRatio = options.outHeight / limitHeight;
                inSampleSize = Math.max(widthRatio, heightRatio);
            }
        } else {
            if (width > limitHeight || height > limitWidth) {
                final int widthRatio = options.outWidth / limitHeight;
                final int heightRatio = options.outHeight / limitWidth;
                inSampleSize = Math.max(widthRatio, heightRatio);
            }
        }
        options.inSampleSize = inSampleSize;
        L.w(TAG, "inSampleSize: " + inSampleSize);

        Bitmap bitmap = BitmapFactory.decodeFile(iconPath, options);
        if (bitmap == null) {
            return "";
        }

        int bW = bitmap.getWidth();
        int bH = bitmap.getHeight();
        // Continuing the example, 1000 becomes 960 and 750 becomes 704. The floor of 64 means a
        // 50-pixel side is scaled up to 64 rather than shrinking to 0.
        int w = Math.max(64, bW - bW % 64);
        int h = Math.max(64, bH - bH % 64);

        int targetW, targetH;
        if (w > h) {
            targetW = w > 768 ? 768 : w;
            targetH = h > 512 ? 512 : h;
        } else {
            targetW = w > 512 ? 512 : w;
            targetH = h > 768 ? 768 : h;
        }

        // The two scale factors are independent, so the aspect ratio can change. For 1000x750
        // capped to 768x512, the factors are 0.768 and about 0.683.
        float scaleWidth = ((float) targetW / bitmap.getWidth());
        float scaleHeight = ((float) targetH / bitmap.getHeight());

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);// 使用后乘
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        L.i(TAG, "修改之后的图片宽高 -- >>  width: " + bitmap2.getWidth() + ", height: " + bitmap2.getHeight());
        return saveImageToLib(bitmap2);
    }


    public static String saveImageToLib(Bitmap bitmap) {
        try {
            String targetPath = obtainSaveImagePath();
            File file = new File(targetPath);
            // obtainSaveImagePath may have just created an empty file at this path. That file is
            // deleted here, and FileOutputStream then creates it again.
            if (file.exists()) {
                final boolean delete = file.delete();
                L.i("XXX", "saveImageToLib file exists  -->>> delete: " + delete);
            }
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return targetPath;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty string signals failure. A null path from obtainSaveImagePath also ends here,
        // because new File(null) throws.
        return "";
    }


    private static String obtainSaveImagePath() {
        String targetPath = null;
        try {
            // getExternalFilesDir can return null when storage is unavailable. The resulting
            // exception is caught below, and the method returns null.
            String targetFolder = GlobalApp.mContext.getExternalFilesDir(null)
                    .getAbsolutePath()
                    + File.separator + "AwsPic" + File.separator;
            String fileName = obtainSaveImageName();
            File targetFolderFile = new File(targetFolder);
            if (!targetFolderFile.exists()) {
                boolean mkdir = targetFolderFile.mkdir();
                if (!mkdir) {
                    L.i("XXX", "mkdir file fail");
                }
            }
            File targetFile = new File(targetFolder, fileName);
            if (!targetFile.exists()) {
                final boolean newFile = targetFile.createNewFile();
                if (!newFile) {
                    L.i("XXX", "create New File fail");
                }
            }

            targetPath = targetFile.getAbsolutePath();
        } catch (Exception e) {
            return targetPath;
        }
        return targetPath;
    }

    private static String obtainSaveImageName() {
        long current = System.currentTimeMillis();
        // The name has millisecond precision. Two saves within the same millisecond produce the
        // same path, and the second one replaces the first.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String result = dateFormat.format(current);
        return "TaskGenius_" + result + ".jpg";
    }

    public static Bitmap pathToBitmap(String path) {
        FileInputStream fis1 = null;
        try {
            fis1 = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        if (fis1 == null) {
            return null;
        }
        try {
            // decodeStream returns null for data it cannot decode, and the stream is closed in
            // either case.
            return BitmapFactory.decodeStream(fis1);
        } finally {
            try {
                fis1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static Bitmap rotate(Bitmap src, int rotation) {
        if (src == null) {
            return null;
        }

        if (rotation == 0) {
            return src;
        }

        Matrix matrix = new Matrix();
        // Rotation is around the origin. createBitmap sizes the output to the transformed bounds,
        // so rotating a 400x300 bitmap by 90 gives a 300x400 result.
        matrix.setRotate(rotation, 0, 0);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(),
                matrix, true);
    }
}
