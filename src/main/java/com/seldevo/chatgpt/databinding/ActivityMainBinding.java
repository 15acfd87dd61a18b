/*
 * Binds the activity_main layout, a LinearLayoutCompat root holding a CardView, a FrameLayout and
 * four groups of LinearLayout, ImageView and TextView tabs, to typed fields. Callers get a binding
 * either by inflating through one of the inflate overloads or by passing an existing tree to bind.
 * bind finds fourteen children by id in a fixed order and throws on the first one missing. The
 * fifteenth field, mRootView, is not looked up at all: it is the root itself. So getRoot and
 * mRootView return the same object.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayoutCompat, so the layout root
   * must be of that type.
   */
  private final LinearLayoutCompat rootView;

  public final CardView mBomTabLayout;

  public final FrameLayout mFlContent;

  public final ImageView mImageTabCanvas;

  public final ImageView mImageTabChat;

  public final ImageView mImageTabSettings;

  public final ImageView mImageTabTools;

  public final LinearLayout mRbTabAIChat;

  public final LinearLayout mRbTabAITools;

  public final LinearLayout mRbTabCanvas;

  public final LinearLayout mRbTabSetting;

  /**
   * Holds the same object as rootView. The layout root carries an id of its own, so it is exposed
   * as a public field as well as through getRoot.
   */
  public final LinearLayoutCompat mRootView;

  public final TextView mTvTabAIChat;

  public final TextView mTvTabAITools;

  public final TextView mTvTabCanvas;

  public final TextView mTvTabSettings;

  /**
   * Stores each argument as given. bind has already confirmed that every child is non-null, and it
   * passes the root twice, once as rootView and once as mRootView.
   */
  private ActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CardView mBomTabLayout, @NonNull FrameLayout mFlContent,
      @NonNull ImageView mImageTabCanvas, @NonNull ImageView mImageTabChat,
      @NonNull ImageView mImageTabSettings, @NonNull ImageView mImageTabTools,
      @NonNull LinearLayout mRbTabAIChat, @NonNull LinearLayout mRbTabAITools,
      @NonNull LinearLayout mRbTabCanvas, @NonNull LinearLayout mRbTabSetting,
      @NonNull LinearLayoutCompat mRootView, @NonNull TextView mTvTabAIChat,
      @NonNull TextView mTvTabAITools, @NonNull TextView mTvTabCanvas,
      @NonNull TextView mTvTabSettings) {
    this.rootView = rootView;
    this.mBomTabLayout = mBomTabLayout;
    this.mFlContent = mFlContent;
    this.mImageTabCanvas = mImageTabCanvas;
    this.mImageTabChat = mImageTabChat;
    this.mImageTabSettings = mImageTabSettings;
    this.mImageTabTools = mImageTabTools;
    this.mRbTabAIChat = mRbTabAIChat;
    this.mRbTabAITools = mRbTabAITools;
    this.mRbTabCanvas = mRbTabCanvas;
    this.mRbTabSetting = mRbTabSetting;
    this.mRootView = mRootView;
    this.mTvTabAIChat = mTvTabAIChat;
    this.mTvTabAITools = mTvTabAITools;
    this.mTvTabCanvas = mTvTabCanvas;
    this.mTvTabSettings = mTvTabSettings;
  }

  /**
   * Returns the same root each time, ready to pass to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so this call returns the inflated root and not the parent. The parent,
    // when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Adding by hand needs a non-null parent. Passing true with null throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Children are checked one by one. For example, if the CardView and FrameLayout are found
      // but mImageTabCanvas is not, the exception names mImageTabCanvas and the later tab views
      // are never searched.
      id = R.id.mBomTabLayout;
      CardView mBomTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBomTabLayout == null) {
        break missingId;
      }

      id = R.id.mFlContent;
      FrameLayout mFlContent = ViewBindings.findChildViewById(rootView, id);
      if (mFlContent == null) {
        break missingId;
      }

      id = R.id.mImageTabCanvas;
      ImageView mImageTabCanvas = ViewBindings.findChildViewById(rootView, id);
      if (mImageTabCanvas == null) {
        break missingId;
      }

      id = R.id.mImageTabChat;
      ImageView mImageTabChat = ViewBindings.findChildViewById(rootView, id);
      if (mImageTabChat == null) {
        break missingId;
      }

      id = R.id.mImageTabSettings;
      ImageView mImageTabSettings = ViewBindings.findChildViewById(rootView, id);
      if (mImageTabSettings == null) {
        break missingId;
      }

      id = R.id.mImageTabTools;
      ImageView mImageTabTools = ViewBindings.findChildViewById(rootView, id);
      if (mImageTabTools == null) {
        break missingId;
      }

      id = R.id.mRbTabAIChat;
      LinearLayout mRbTabAIChat = ViewBindings.findChildViewById(rootView, id);
      if (mRbTabAIChat == null) {
        break missingId;
      }

      id = R.id.mRbTabAITools;
      LinearLayout mRbTabAITools = ViewBindings.findChildViewById(rootView, id);
      if (mRbTabAITools == null) {
        break missingId;
      }

      id = R.id.mRbTabCanvas;
      LinearLayout mRbTabCanvas = ViewBindings.findChildViewById(rootView, id);
      if (mRbTabCanvas == null) {
        break missingId;
      }

      id = R.id.mRbTabSetting;
      LinearLayout mRbTabSetting = ViewBindings.findChildViewById(rootView, id);
      if (mRbTabSetting == null) {
        break missingId;
      }

      // No lookup here: the root is reused directly, so id is not changed and no null check is
      // needed. A root that is not a LinearLayoutCompat throws ClassCastException at this point,
      // before the remaining text lookups.
      LinearLayoutCompat mRootView = (LinearLayoutCompat) rootView;

      id = R.id.mTvTabAIChat;
      TextView mTvTabAIChat = ViewBindings.findChildViewById(rootView, id);
      if (mTvTabAIChat == null) {
        break missingId;
      }

      id = R.id.mTvTabAITools;
      TextView mTvTabAITools = ViewBindings.findChildViewById(rootView, id);
      if (mTvTabAITools == null) {
        break missingId;
      }

      id = R.id.mTvTabCanvas;
      TextView mTvTabCanvas = ViewBindings.findChildViewById(rootView, id);
      if (mTvTabCanvas == null) {
        break missingId;
      }

      id = R.id.mTvTabSettings;
      TextView mTvTabSettings = ViewBindings.findChildViewById(rootView, id);
      if (mTvTabSettings == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The root goes in twice, as the private
      // rootView and as the public mRootView.
      return new ActivityMainBinding((LinearLayoutCompat) rootView, mBomTabLayout, mFlContent,
          mImageTabCanvas, mImageTabChat, mImageTabSettings, mImageTabTools, mRbTabAIChat,
          mRbTabAITools, mRbTabCanvas, mRbTabSetting, mRootView, mTvTabAIChat, mTvTabAITools,
          mTvTabCanvas, mTvTabSettings);
    }
    // id is the one whose lookup returned null, because id is set just before each lookup. Its
    // resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
