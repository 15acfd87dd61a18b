/*
 * Gives typed, final access to the twenty child views of the fragment_settings layout and to its
 * outer LinearLayout. Callers either call inflate, which builds the layout from
 * R.layout.fragment_settings and passes the new root straight to bind, or call bind on a root view
 * they already hold. bind looks up each id in a fixed sequence and throws as soon as one view is
 * absent, so an instance exists only when all twenty were found. The private constructor then
 * stores the references, which never change afterwards, and getRoot hands back the outer view.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

/**
 * Implementing ViewBinding lets code that knows only the interface reach the root through getRoot;
 * the class is final and its constructor private, so bind is the one place instances are made.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Outer view of the layout, kept private and exposed through getRoot; bind casts it to
     * LinearLayout, so a layout whose root has another type fails there.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The public view fields are final, and because bind rejects any null lookup before
     * constructing, none of them is null on a built instance.
     */
    @NonNull
    public final Button mBtnRenewNow;
    @NonNull
    public final Button mBtnSubs;
    @NonNull
    public final Button mBtnUpgradeNow;
    @NonNull
    public final LinearLayout mExpirationLayout;
    @NonNull
    public final FrameLayout mFeedbackLayout;
    @NonNull
    public final ImageView mImageHead;
    @NonNull
    public final FrameLayout mKeyboardLayout;
    @NonNull
    public final FrameLayout mMoreLayout;
    @NonNull
    public final FrameLayout mRateUsLayout;
    @NonNull
    public final LinearLayout mRenewNowLayout;
    @NonNull
    public final FrameLayout mRestoreLayout;
    @NonNull
    public final LinearLayout mSubsLayout;
    @NonNull
    public final LinearLayout mSubsNowLayout;
    @NonNull
    public final TextView mTvDialogues;
    @NonNull
    public final TextView mTvExpirationDate;
    @NonNull
    public final TextView mTvPicGenerate;
    @NonNull
    public final TextView mTvRenewNow;
    @NonNull
    public final TextView mTvUsageNoLimit;
    @NonNull
    public final TextView mTvUser;
    @NonNull
    public final TextView mTvVIPExpired;

    /**
     * Only stores what bind found and does no lookups or checks itself, which is why it is private
     * and reached only after bind has checked every view.
     */
    private FragmentSettingsBinding(@NonNull LinearLayout rootView,
                                    @NonNull Button mBtnRenewNow,
                                    @NonNull Button mBtnSubs,
                                    @NonNull Button mBtnUpgradeNow,
                                    @NonNull LinearLayout mExpirationLayout,
                                    @NonNull FrameLayout mFeedbackLayout,
                                    @NonNull ImageView mImageHead,
                                    @NonNull FrameLayout mKeyboardLayout,
                                    @NonNull FrameLayout mMoreLayout,
                                    @NonNull FrameLayout mRateUsLayout,
                                    @NonNull LinearLayout mRenewNowLayout,
                                    @NonNull FrameLayout mRestoreLayout,
                                    @NonNull LinearLayout mSubsLayout,
                                    @NonNull LinearLayout mSubsNowLayout,
                                    @NonNull TextView mTvDialogues,
                                    @NonNull TextView mTvExpirationDate,
                                    @NonNull TextView mTvPicGenerate,
                                    @NonNull TextView mTvRenewNow,
                                    @NonNull TextView mTvUsageNoLimit,
                                    @NonNull TextView mTvUser,
                                    @NonNull TextView mTvVIPExpired) {
        this.rootView = rootView;
        this.mBtnRenewNow = mBtnRenewNow;
        this.mBtnSubs = mBtnSubs;
        this.mBtnUpgradeNow = mBtnUpgradeNow;
        this.mExpirationLayout = mExpirationLayout;
        this.mFeedbackLayout = mFeedbackLayout;
        this.mImageHead = mImageHead;
        this.mKeyboardLayout = mKeyboardLayout;
        this.mMoreLayout = mMoreLayout;
        this.mRateUsLayout = mRateUsLayout;
        this.mRenewNowLayout = mRenewNowLayout;
        this.mRestoreLayout = mRestoreLayout;
        this.mSubsLayout = mSubsLayout;
        this.mSubsNowLayout = mSubsNowLayout;
        this.mTvDialogues = mTvDialogues;
        this.mTvExpirationDate = mTvExpirationDate;
        this.mTvPicGenerate = mTvPicGenerate;
        this.mTvRenewNow = mTvRenewNow;
        this.mTvUsageNoLimit = mTvUsageNoLimit;
        this.mTvUser = mTvUser;
        this.mTvVIPExpired = mTvVIPExpired;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the layout with no parent; the inflater then has nothing to create LayoutParams from,
     * so the root's layout_ attributes in the XML are not applied.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater turn the root's layout_
        // attributes into LayoutParams suited to parent, while the call still returns the inflated
        // root rather than parent; bind needs that root, since its lookups and cast expect the
        // layout's own outer view.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is done here by hand after inflation; when attachToParent is true the caller
        // must pass a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Whether or not the view was attached, the same bind step finds the child views and may
        // throw if one is absent.
        return bind(root);
    }

    /**
     * Works on any view whose tree holds these ids, such as a root the caller inflated earlier;
     * ViewBindings.findChildViewById searches the children of rootView and their descendants, not
     * rootView itself.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // Ids are checked in this fixed sequence and id is reassigned before each lookup, so
            // after a break it holds exactly the id that failed; for example, if mBtnRenewNow is
            // found but mBtnSubs is not, id equals R.id.mBtnSubs at the throw and the remaining
            // eighteen views are never looked up.
            id = R.id.mBtnRenewNow;
            Button mBtnRenewNow = ViewBindings.findChildViewById(rootView, id);
            if (mBtnRenewNow == null) {
                break missingId;
            }

            id = R.id.mBtnSubs;
            Button mBtnSubs = ViewBindings.findChildViewById(rootView, id);
            if (mBtnSubs == null) {
                break missingId;
            }

            id = R.id.mBtnUpgradeNow;
            Button mBtnUpgradeNow = ViewBindings.findChildViewById(rootView, id);
            if (mBtnUpgradeNow == null) {
                break missingId;
            }

            id = R.id.mExpirationLayout;
            LinearLayout mExpirationLayout = ViewBindings.findChildViewById(rootView, id);
            if (mExpirationLayout == null) {
                break missingId;
            }

            id = R.id.mFeedbackLayout;
            FrameLayout mFeedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (mFeedbackLayout == null) {
                break missingId;
            }

            id = R.id.mImageHead;
            ImageView mImageHead = ViewBindings.findChildViewById(rootView, id);
            if (mImageHead == null) {
                break missingId;
            }

            id = R.id.mKeyboardLayout;
            FrameLayout mKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (mKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.mMoreLayout;
            FrameLayout mMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (mMoreLayout == null) {
                break missingId;
            }

            id = R.id.mRateUsLayout;
            FrameLayout mRateUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRateUsLayout == null) {
                break missingId;
            }

            id = R.id.mRenewNowLayout;
            LinearLayout mRenewNowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRenewNowLayout == null) {
                break missingId;
            }

            id = R.id.mRestoreLayout;
            FrameLayout mRestoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (mRestoreLayout == null) {
                break missingId;
            }

            id = R.id.mSubsLayout;
            LinearLayout mSubsLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSubsLayout == null) {
                break missingId;
            }

            id = R.id.mSubsNowLayout;
            LinearLayout mSubsNowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mSubsNowLayout == null) {
                break missingId;
            }

            id = R.id.mTvDialogues;
            TextView mTvDialogues = ViewBindings.findChildViewById(rootView, id);
            if (mTvDialogues == null) {
                break missingId;
            }

            id = R.id.mTvExpirationDate;
            TextView mTvExpirationDate = ViewBindings.findChildViewById(rootView, id);
            if (mTvExpirationDate == null) {
                break missingId;
            }

            id = R.id.mTvPicGenerate;
            TextView mTvPicGenerate = ViewBindings.findChildViewById(rootView, id);
            if (mTvPicGenerate == null) {
                break missingId;
            }

            id = R.id.mTvRenewNow;
            TextView mTvRenewNow = ViewBindings.findChildViewById(rootView, id);
            if (mTvRenewNow == null) {
                break missingId;
            }

            id = R.id.mTvUsageNoLimit;
            TextView mTvUsageNoLimit = ViewBindings.findChildViewById(rootView, id);
            if (mTvUsageNoLimit == null) {
                break missingId;
            }

            id = R.id.mTvUser;
            TextView mTvUser = ViewBindings.findChildViewById(rootView, id);
            if (mTvUser == null) {
                break missingId;
            }

            // The last required lookup; getting past it means every one of the twenty views is
            // non-null.
            id = R.id.mTvVIPExpired;
            TextView mTvVIPExpired = ViewBindings.findChildViewById(rootView, id);
            if (mTvVIPExpired == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new FragmentSettingsBinding((LinearLayout) rootView, mBtnRenewNow, mBtnSubs, mBtnUpgradeNow,
                    mExpirationLayout, mFeedbackLayout, mImageHead, mKeyboardLayout, mMoreLayout, mRateUsLayout,
                    mRenewNowLayout, mRestoreLayout, mSubsLayout, mSubsNowLayout, mTvDialogues, mTvExpirationDate,
                    mTvPicGenerate, mTvRenewNow, mTvUsageNoLimit, mTvUser, mTvVIPExpired);
        }
        // Only reached through a break; getResourceName turns the numeric id into a readable name
        // of the form package:id/mBtnSubs, so the message names the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException with that name appended, and only
        // the first absent id appears even if several are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
