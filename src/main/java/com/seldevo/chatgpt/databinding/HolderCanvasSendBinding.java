/*
 * Binds the holder_canvas_send layout, whose FrameLayout root holds an ImageView and a TextView:
 * inflate builds the layout and passes its root to bind, which looks both views up by id and
 * throws naming the first one missing.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class HolderCanvasSendBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mImagePic;
    @NonNull
    public final TextView mTvContent;

    /**
     * Private, so instances come only from bind after both views were found.
     */
    private HolderCanvasSendBinding(@NonNull FrameLayout rootView,
                                    @NonNull ImageView mImagePic,
                                    @NonNull TextView mTvContent) {
        this.rootView = rootView;
        this.mImagePic = mImagePic;
        this.mTvContent = mTvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderCanvasSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCanvasSendBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is given only for LayoutParams; attaching happens below, so the returned view
        // is the layout's root, which bind expects.
        View root = inflater.inflate(R.layout.holder_canvas_send, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCanvasSendBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // mImagePic is checked before mTvContent; if both are absent the message names only
            // R.id.mImagePic.
            id = R.id.mImagePic;
            ImageView mImagePic = ViewBindings.findChildViewById(rootView, id);
            if (mImagePic == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
            if (mTvContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new HolderCanvasSendBinding((FrameLayout) rootView, mImagePic, mTvContent);
        }
        // getResourceName gives a readable package:type/entry name for the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
