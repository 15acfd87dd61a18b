/*
 * Holds typed references to the root LinearLayout and eighteen descendant views of
 * R.layout.layout_subs_duration_plans. These are seven containers (four FrameLayouts, three
 * LinearLayouts) and eleven TextViews. Either inflate overload creates the tree and hands it to
 * bind. bind is the only caller of the private constructor, so every instance has passed its
 * checks. bind looks up each id in a fixed order and either returns a binding with all fields set
 * or throws, so callers never see a null field; all fields are final and set once, and the class
 * has no other state.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class LayoutSubsDurationPlansBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts its argument to LinearLayout, so a root of any other class
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once by the constructor, and bind constructs only after
   * every lookup succeeded, so none is null even though the fields are public.
   */
  @NonNull
  public final LinearLayout mSubsAnnualLayout;

  @NonNull
  public final FrameLayout mSubsAnnualOutLayout;

  @NonNull
  public final LinearLayout mSubsLifetimeLayout;

  @NonNull
  public final FrameLayout mSubsLifetimeOutLayout;

  @NonNull
  public final LinearLayout mSubsMonthlyLayout;

  @NonNull
  public final FrameLayout mSubsMonthlyOutLayout;

  /**
   * A FrameLayout, unlike mSubsAnnualLayout, mSubsLifetimeLayout and mSubsMonthlyLayout; bind
   * assigns its lookup to this type, so the layout must declare a matching class or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final FrameLayout mSubsWeeklyLayout;

  @NonNull
  public final TextView mTvAnnual;

  @NonNull
  public final TextView mTvAnnualBom;

  @NonNull
  public final TextView mTvAnnualSaveText;

  @NonNull
  public final TextView mTvAnnualUnit;

  @NonNull
  public final TextView mTvLifetime;

  @NonNull
  public final TextView mTvLifetimeBom;

  @NonNull
  public final TextView mTvLifetimeUnit;

  @NonNull
  public final TextView mTvMonthly;

  @NonNull
  public final TextView mTvMonthlyBom;

  @NonNull
  public final TextView mTvMonthlyUnit;

  @NonNull
  public final TextView mTvWeekly;

  /**
   * Private, so instances come only from bind; it stores the found views without checking them
   * again.
   */
  private LayoutSubsDurationPlansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSubsAnnualLayout, @NonNull FrameLayout mSubsAnnualOutLayout,
      @NonNull LinearLayout mSubsLifetimeLayout, @NonNull FrameLayout mSubsLifetimeOutLayout,
      @NonNull LinearLayout mSubsMonthlyLayout, @NonNull FrameLayout mSubsMonthlyOutLayout,
      @NonNull FrameLayout mSubsWeeklyLayout, @NonNull TextView mTvAnnual,
      @NonNull TextView mTvAnnualBom, @NonNull TextView mTvAnnualSaveText,
      @NonNull TextView mTvAnnualUnit, @NonNull TextView mTvLifetime,
      @NonNull TextView mTvLifetimeBom, @NonNull TextView mTvLifetimeUnit,
      @NonNull TextView mTvMonthly, @NonNull TextView mTvMonthlyBom,
      @NonNull TextView mTvMonthlyUnit, @NonNull TextView mTvWeekly) {
    this.rootView = rootView;
    this.mSubsAnnualLayout = mSubsAnnualLayout;
    this.mSubsAnnualOutLayout = mSubsAnnualOutLayout;
    this.mSubsLifetimeLayout = mSubsLifetimeLayout;
    this.mSubsLifetimeOutLayout = mSubsLifetimeOutLayout;
    this.mSubsMonthlyLayout = mSubsMonthlyLayout;
    this.mSubsMonthlyOutLayout = mSubsMonthlyOutLayout;
    this.mSubsWeeklyLayout = mSubsWeeklyLayout;
    this.mTvAnnual = mTvAnnual;
    this.mTvAnnualBom = mTvAnnualBom;
    this.mTvAnnualSaveText = mTvAnnualSaveText;
    this.mTvAnnualUnit = mTvAnnualUnit;
    this.mTvLifetime = mTvLifetime;
    this.mTvLifetimeBom = mTvLifetimeBom;
    this.mTvLifetimeUnit = mTvLifetimeUnit;
    this.mTvMonthly = mTvMonthly;
    this.mTvMonthlyBom = mTvMonthlyBom;
    this.mTvMonthlyUnit = mTvMonthlyUnit;
    this.mTvWeekly = mTvWeekly;
  }

  /**
   * Returns the view that was passed to bind, the one to attach to a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to turn them into
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutSubsDurationPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent so the inflater can build the root's layout params, but always with attach
   * false, then adds the root itself. This way the view handed to bind is the inflated layout, not
   * the parent that LayoutInflater returns when it attaches. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static LayoutSubsDurationPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_subs_duration_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes after the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which searches the children of rootView
   * and their subtrees but not rootView itself, so an id on the root would not count.
   */
  @NonNull
  public static LayoutSubsDurationPlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup sets id before searching, so at a break it names the lookup that failed, and
    // the check order decides which one is reported: with mTvAnnual and mTvWeekly both absent,
    // only mTvAnnual appears in the message.
    missingId: {
      id = R.id.mSubsAnnualLayout;
      LinearLayout mSubsAnnualLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsAnnualLayout == null) {
        break missingId;
      }

      id = R.id.mSubsAnnualOutLayout;
      FrameLayout mSubsAnnualOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsAnnualOutLayout == null) {
        break missingId;
      }

      id = R.id.mSubsLifetimeLayout;
      LinearLayout mSubsLifetimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsLifetimeLayout == null) {
        break missingId;
      }

      id = R.id.mSubsLifetimeOutLayout;
      FrameLayout mSubsLifetimeOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsLifetimeOutLayout == null) {
        break missingId;
      }

      id = R.id.mSubsMonthlyLayout;
      LinearLayout mSubsMonthlyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsMonthlyLayout == null) {
        break missingId;
      }

      id = R.id.mSubsMonthlyOutLayout;
      FrameLayout mSubsMonthlyOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsMonthlyOutLayout == null) {
        break missingId;
      }

      id = R.id.mSubsWeeklyLayout;
      FrameLayout mSubsWeeklyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSubsWeeklyLayout == null) {
        break missingId;
      }

      id = R.id.mTvAnnual;
      TextView mTvAnnual = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnnual == null) {
        break missingId;
      }

      id = R.id.mTvAnnualBom;
      TextView mTvAnnualBom = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnnualBom == null) {
        break missingId;
      }

      id = R.id.mTvAnnualSaveText;
      TextView mTvAnnualSaveText = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnnualSaveText == null) {
        break missingId;
      }

      id = R.id.mTvAnnualUnit;
      TextView mTvAnnualUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvAnnualUnit == null) {
        break missingId;
      }

      id = R.id.mTvLifetime;
      TextView mTvLifetime = ViewBindings.findChildViewById(rootView, id);
      if (mTvLifetime == null) {
        break missingId;
      }

      id = R.id.mTvLifetimeBom;
      TextView mTvLifetimeBom = ViewBindings.findChildViewById(rootView, id);
      if (mTvLifetimeBom == null) {
        break missingId;
      }

      id = R.id.mTvLifetimeUnit;
      TextView mTvLifetimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvLifetimeUnit == null) {
        break missingId;
      }

      id = R.id.mTvMonthly;
      TextView mTvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthly == null) {
        break missingId;
      }

      id = R.id.mTvMonthlyBom;
      TextView mTvMonthlyBom = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthlyBom == null) {
        break missingId;
      }

      id = R.id.mTvMonthlyUnit;
      TextView mTvMonthlyUnit = ViewBindings.findChildViewById(rootView, id);
      if (mTvMonthlyUnit == null) {
        break missingId;
      }

      id = R.id.mTvWeekly;
      TextView mTvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (mTvWeekly == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned a view.
      return new LayoutSubsDurationPlansBinding((LinearLayout) rootView, mSubsAnnualLayout,
          mSubsAnnualOutLayout, mSubsLifetimeLayout, mSubsLifetimeOutLayout, mSubsMonthlyLayout,
          mSubsMonthlyOutLayout, mSubsWeeklyLayout, mTvAnnual, mTvAnnualBom, mTvAnnualSaveText,
          mTvAnnualUnit, mTvLifetime, mTvLifetimeBom, mTvLifetimeUnit, mTvMonthly, mTvMonthlyBom,
          mTvMonthlyUnit, mTvWeekly);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // weekly label gives "com.seldevo.chatgpt:id/mTvWeekly".
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id is rejected outright rather than yielding a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
