/*
 * Rounds a bitmap's corners with a fixed pixel radius through Glide's roundedCorners helper, as a
 * bitmap transformation. The radius takes part in equality, the hash code and the disk cache key.
 * Instances with the same radius therefore share cached results, while different radii are cached
 * apart.
 */
package com.seldevo.chatgpt.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the picture with the given radius in px.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.seldevo.chatgpt.utils.CornerTransform";

    private final int mRadius;

    public CornerTransform(Context context, int radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the bitmap keeps its own size and only its
        // corners change.
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        // Example: a radius of 12 hashes to ID.hashCode() + 12, and the cache key bytes are the ID
        // text with "12" appended.
        return ID.hashCode() + mRadius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + mRadius).getBytes(StandardCharsets.UTF_8));
    }
}
