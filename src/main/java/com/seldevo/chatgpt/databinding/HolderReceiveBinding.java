/*
 * Binds the holder_receive layout: its LinearLayout root and sixteen child views (six
 * LinearLayouts, seven ImageViews and three TextViews) become final fields. inflate builds the
 * layout from R.layout.holder_receive and passes the root to bind; bind looks up the sixteen ids
 * in a fixed sequence and passes the results to the private constructor, or throws naming the
 * first id it could not find. Because construction happens only after every lookup succeeded,
 * callers can use any field without a null check.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

/**
 * Final, and the private constructor makes bind the one place instances are created.
 */
public final class HolderReceiveBinding implements ViewBinding {
    /**
     * Outer LinearLayout; the cast in bind fixes this type, so a layout with another root type
     * cannot be bound.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * All sixteen public fields are set once in the constructor and are non-null, since bind stops
     * before construction at the first view it fails to find.
     */
    @NonNull
    public final LinearLayout mAudioLayout;
    @NonNull
    public final LinearLayout mContentLayout;
    @NonNull
    public final LinearLayout mCopyLayout;
    @NonNull
    public final LinearLayout mDeleteLayout;
    @NonNull
    public final LinearLayout mGenerateFailLayout;
    @NonNull
    public final LinearLayout mGenerateLayout;
    @NonNull
    public final ImageView mImageGenerateAnim;
    @NonNull
    public final ImageView mImageHead;
    @NonNull
    public final ImageView mImageLoad;
    @NonNull
    public final ImageView mImagePlayAnim;
    @NonNull
    public final ImageView mImagePlayAudio;
    @NonNull
    public final ImageView mImageRegenerate;
    @NonNull
    public final ImageView mImageReportMore;
    @NonNull
    public final TextView mTvAudioStop;
    @NonNull
    public final TextView mTvContent;
    @NonNull
    public final TextView mTvDuration;

    /**
     * Stores the references bind passes in, in the same order as bind's lookups; it checks nothing
     * itself.
     */
    private HolderReceiveBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mAudioLayout,
            @NonNull LinearLayout mContentLayout, @NonNull LinearLayout mCopyLayout,
            @NonNull LinearLayout mDeleteLayout, @NonNull LinearLayout mGenerateFailLayout,
            @NonNull LinearLayout mGenerateLayout, @NonNull ImageView mImageGenerateAnim,
            @NonNull ImageView mImageHead, @NonNull ImageView mImageLoad, @NonNull ImageView mImagePlayAnim,
            @NonNull ImageView mImagePlayAudio, @NonNull ImageView mImageRegenerate,
            @NonNull ImageView mImageReportMore, @NonNull TextView mTvAudioStop, @NonNull TextView mTvContent,
            @NonNull TextView mTvDuration) {
        this.rootView = rootView;
        this.mAudioLayout = mAudioLayout;
        this.mContentLayout = mContentLayout;
        this.mCopyLayout = mCopyLayout;
        this.mDeleteLayout = mDeleteLayout;
        this.mGenerateFailLayout = mGenerateFailLayout;
        this.mGenerateLayout = mGenerateLayout;
        this.mImageGenerateAnim = mImageGenerateAnim;
        this.mImageHead = mImageHead;
        this.mImageLoad = mImageLoad;
        this.mImagePlayAnim = mImagePlayAnim;
        this.mImagePlayAudio = mImagePlayAudio;
        this.mImageRegenerate = mImageRegenerate;
        this.mImageReportMore = mImageReportMore;
        this.mTvAudioStop = mTvAudioStop;
        this.mTvContent = mTvContent;
        this.mTvDuration = mTvDuration;
    }

    /**
     * Returns the root with its concrete LinearLayout type rather than plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Short form with no parent and no attach; the root's layout_ attributes then have no parent
     * to build LayoutParams from.
     */
    @NonNull
    public static HolderReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only to build suitable LayoutParams for the root; with attachToRoot false
        // the inflater returns the root itself, which is what bind needs to cast and search.
        View root = inflater.inflate(R.layout.holder_receive, parent, false);
        // When attachToParent is true, parent must not be null, because addView is invoked on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for each id among rootView's descendants through ViewBindings.findChildViewById, so
     * it also works on a root that was inflated elsewhere.
     */
    @NonNull
    public static HolderReceiveBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The assignment to id comes before each lookup so that a break leaves id on the view
            // that failed; with sixteen checks in sequence, a missing mImageHead (the eighth)
            // means seven lookups succeeded and the remaining eight are never tried.
            id = R.id.mAudioLayout;
            LinearLayout mAudioLayout = ViewBindings.findChildViewById(rootView, id);
            if (mAudioLayout == null) {
                break missingId;
            }

            id = R.id.mContentLayout;
            LinearLayout mContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (mContentLayout == null) {
                break missingId;
            }

            id = R.id.mCopyLayout;
            LinearLayout mCopyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mCopyLayout == null) {
                break missingId;
            }

            id = R.id.mDeleteLayout;
            LinearLayout mDeleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (mDeleteLayout == null) {
                break missingId;
            }

            id = R.id.mGenerateFailLayout;
            LinearLayout mGenerateFailLayout = ViewBindings.findChildViewById(rootView, id);
            if (mGenerateFailLayout == null) {
                break missingId;
            }

            id = R.id.mGenerateLayout;
            LinearLayout mGenerateLayout = ViewBindings.findChildViewById(rootView, id);
            if (mGenerateLayout == null) {
                break missingId;
            }

            id = R.id.mImageGenerateAnim;
            ImageView mImageGenerateAnim = ViewBindings.findChildViewById(rootView, id);
            if (mImageGenerateAnim == null) {
                break missingId;
            }

            id = R.id.mImageHead;
            ImageView mImageHead = ViewBindings.findChildViewById(rootView, id);
            if (mImageHead == null) {
                break missingId;
            }

            id = R.id.mImageLoad;
            ImageView mImageLoad = ViewBindings.findChildViewById(rootView, id);
            if (mImageLoad == null) {
                break missingId;
            }

            id = R.id.mImagePlayAnim;
            ImageView mImagePlayAnim = ViewBindings.findChildViewById(rootView, id);
            if (mImagePlayAnim == null) {
                break missingId;
            }

            id = R.id.mImagePlayAudio;
            ImageView mImagePlayAudio = ViewBindings.findChildViewById(rootView, id);
            if (mImagePlayAudio == null) {
                break missingId;
            }

            id = R.id.mImageRegenerate;
            ImageView mImageRegenerate = ViewBindings.findChildViewById(rootView, id);
            if (mImageRegenerate == null) {
                break missingId;
            }

            id = R.id.mImageReportMore;
            ImageView mImageReportMore = ViewBindings.findChildViewById(rootView, id);
            if (mImageReportMore == null) {
                break missingId;
            }

            id = R.id.mTvAudioStop;
            TextView mTvAudioStop = ViewBindings.findChildViewById(rootView, id);
            if (mTvAudioStop == null) {
                break missingId;
            }

            id = R.id.mTvContent;
            TextView mTvContent = ViewBindings.findChildViewById(rootView, id);
            if (mTvContent == null) {
                break missingId;
            }

            id = R.id.mTvDuration;
            TextView mTvDuration = ViewBindings.findChildViewById(rootView, id);
            if (mTvDuration == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups returned views; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new HolderReceiveBinding((LinearLayout) rootView, mAudioLayout, mContentLayout, mCopyLayout,
                    mDeleteLayout, mGenerateFailLayout, mGenerateLayout, mImageGenerateAnim, mImageHead, mImageLoad,
                    mImagePlayAnim, mImagePlayAudio, mImageRegenerate, mImageReportMore, mTvAudioStop, mTvContent,
                    mTvDuration);
        }
        // getResourceName renders the failing id as a name of the form package:id/mImageHead for
        // the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is reported, even when several ids are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
