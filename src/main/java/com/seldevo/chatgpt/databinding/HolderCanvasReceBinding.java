/*
 * Binds the holder_canvas_rece layout: inflate builds it from R.layout.holder_canvas_rece and
 * hands the root to bind, which finds six child views by id and passes them with the FrameLayout
 * root to the private constructor. A missing id ends binding with an exception naming that id, so
 * every public field of a built instance refers to a view that was found.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class HolderCanvasReceBinding implements ViewBinding {
    /**
     * Outer view of the layout; the cast in bind requires it to be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * mContentLayout is a LinearLayout while the other five fields are ImageViews; each is
     * non-null once bind returns.
     */
    @NonNull
    public final LinearLayout mContentLayout;
    @NonNull
    public final ImageView mImageCanvas1;
    @NonNull
    public final ImageView mImageCanvas2;
    @NonNull
    public final ImageView mImageLoad;
    @NonNull
    public final ImageView mImageRegeneration;
    @NonNull
    public final ImageView mImageReportPic;

    private HolderCanvasReceBinding(@NonNull FrameLayout rootView,
                                    @NonNull LinearLayout mContentLayout,
                                    @NonNull ImageView mImageCanvas1,
                                    @NonNull ImageView mImageCanvas2,
                                    @NonNull ImageView mImageLoad,
                                    @NonNull ImageView mImageRegeneration,
                                    @NonNull ImageView mImageReportPic) {
        this.rootView = rootView;
        this.mContentLayout = mContentLayout;
        this.mImageCanvas1 = mImageCanvas1;
        this.mImageCanvas2 = mImageCanvas2;
        this.mImageLoad = mImageLoad;
        this.mImageRegeneration = mImageRegeneration;
        this.mImageReportPic = mImageReportPic;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so no parent LayoutParams are built from the root's layout_
     * attributes.
     */
    @NonNull
    public static HolderCanvasReceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderCanvasReceBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-specific LayoutParams
        // yet returns the root itself, which bind requires.
        View root = inflater.inflate(R.layout.holder_canvas_rece, parent, false);
        // Requires a non-null parent whenever attachToParent is true, as addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderCanvasReceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Lookups run in field order; if, say, mImageCanvas2 is absent, the first two succeed,
            // id is left at R.id.mImageCanvas2 and the last three are skipped.
            id = R.id.mContentLayout;
            LinearLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (mContentLayout == null) {
                break missingId;
            }

            id = R.id.mImageCanvas1;
            ImageView mImageCanvas1 = ViewBindings.findChildViewById(rootView, id);
            if (mImageCanvas1 == null) {
                break missingId;
            }

            id = R.id.mImageCanvas2;
            ImageView mImageCanvas2 = ViewBindings.findChildViewById(rootView, id);
            if (mImageCanvas2 == null) {
                break missingId;
            }

            id = R.id.mImageLoad;
            ImageView mImageLoad = ViewBindings.findChildViewById(rootView, id);
            if (mImageLoad == null) {
                break missingId;
            }

            id = R.id.mImageRegeneration;
            ImageView mImageRegeneration = ViewBindings.findChildViewById(rootView, id);
            if (mImageRegeneration == null) {
                break missingId;
            }

            id = R.id.mImageReportPic;
            ImageView mImageReportPic = ViewBindings.findChildViewById(rootView, id);
            if (mImageReportPic == null) {
                break missingId;
            }

            // Reached only when all six lookups returned views; the cast throws ClassCastException
            // if the root is not a FrameLayout.
            return new HolderCanvasReceBinding((FrameLayout) rootView, mContentLayout, mImageCanvas1, mImageCanvas2,
                    mImageLoad, mImageRegeneration, mImageReportPic);
        }
        // Converts the failing id to its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
