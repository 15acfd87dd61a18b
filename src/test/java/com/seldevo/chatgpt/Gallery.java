/*
 * Answers gallery queries under the MediaStore authority with a cursor whose only column is
 * MediaStore's DATA path. holds stores the path and then creates the provider under
 * MediaStore.AUTHORITY, so it must run before the app queries. Writing path later still takes
 * effect, because query reads it on each call.
 */
package com.seldevo.chatgpt;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

/** The device's gallery (MediaStore images) as SelectPhotoActivity reads it: one picture, or none. */
public class Gallery extends ContentProvider {

    static String path;

    /** Puts the picture (or none, for null) in the device's gallery. */
    public static void holds(String picture) {
        path = picture;
        Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
        // A null path leaves the cursor with its DATA column but zero rows; every uri, projection
        // and selection gets the same answer.
        if (path != null) cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
