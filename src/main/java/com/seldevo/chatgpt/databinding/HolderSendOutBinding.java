/*
 * Binds the holder_send_out layout, a FrameLayout root holding a FrameLayout, an ImageView and a
 * TextView. inflate builds it from R.layout.holder_send_out and passes the root to bind, which
 * looks the three views up by id in order and either passes them to the private constructor or
 * throws naming the first missing id.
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

public final class HolderSendOutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Non-null on any built instance, because bind returns only after finding all three views.
     */
    @NonNull
    public final FrameLayout mContentLayout;
    @NonNull
    public final ImageView mImageHead;
    @NonNull
    public final TextView mTvContent;

    private HolderSendOutBinding(@NonNull FrameLayout rootView,
                                 @NonNull FrameLayout mContentLayout,
                                 @NonNull ImageView mImageHead,
                                 @NonNull TextView mTvContent) {
        this.rootView = rootView;
        this.mContentLayout = mContentLayout;
        this.mImageHead = mImageHead;
        this.mTvContent = mTvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes yield no LayoutParams.
     */
    @NonNull
    public static HolderSendOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderSendOutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Giving parent with attachToRoot false supplies parent-specific LayoutParams while still
        // returning the layout's root for bind.
        View root = inflater.inflate(R.layout.holder_send_out, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderSendOutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // If mContentLayout is found but mImageHead is not, id stays R.id.mImageHead at the
            // break and mTvContent is never looked up.
            id = R.id.mContentLayout;
            FrameLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (mContentLayout == null) {
                break missingId;
            }

            id = R.id.mImageHead;
            ImageView mImageHead = ViewBindings.findChildViewById(rootView, id);
            if (mImageHead == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
            if (mTvContent == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed.
            return new HolderSendOutBinding((FrameLayout) rootView, mContentLayout, mImageHead, mTvContent);
        }
        // Converts the failing id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
