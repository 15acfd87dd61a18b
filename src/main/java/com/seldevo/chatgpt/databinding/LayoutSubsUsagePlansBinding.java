/*
 * Holds typed references to the root LinearLayout and twenty-one descendant views of
 * R.layout.layout_subs_usage_plans, nine LinearLayouts and twelve TextViews. The ids follow two
 * patterns: three numbered groups (1500, 200, 7000) with two containers and three TextViews each,
 * and three named groups (Balanced, BestValue, Economic) with one container and one TextView each.
 * Both inflate overloads end in bind, the only caller of the private constructor. bind either
 * finds all twenty-one views or throws, so a returned binding has no null field, and nothing
 * changes after construction.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class LayoutSubsUsagePlansBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts its argument to LinearLayout, so a root of another class
   * fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each numbered group has a container and a top container, both LinearLayout; like every public
   * field here, they are set once and never null.
   */
  @NonNull
  public final LinearLayout m1500DialoguesLayout;

  @NonNull
  public final LinearLayout m1500DialoguesTopLayout;

  @NonNull
  public final LinearLayout m200DialoguesLayout;

  @NonNull
  public final LinearLayout m200DialoguesTopLayout;

  @NonNull
  public final LinearLayout m7000DialoguesLayout;

  @NonNull
  public final LinearLayout m7000DialoguesTopLayout;

  /**
   * Among the containers, the named ones are looked up after the numbered ones, so a missing
   * numbered container is reported ahead of a missing named one.
   */
  @NonNull
  public final LinearLayout mBalancedLayout;

  @NonNull
  public final LinearLayout mBestValueLayout;

  @NonNull
  public final LinearLayout mEconomicLayout;

  /**
   * Three TextViews per number, the plain one plus Ave and Price suffixes; as with every field
   * here, the type must match the layout or bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView mTv1500Dialogues;

  @NonNull
  public final TextView mTv1500DialoguesAve;

  @NonNull
  public final TextView mTv1500DialoguesPrice;

  @NonNull
  public final TextView mTv200Dialogues;

  @NonNull
  public final TextView mTv200DialoguesAve;

  @NonNull
  public final TextView mTv200DialoguesPrice;

  @NonNull
  public final TextView mTv7000Dialogues;

  @NonNull
  public final TextView mTv7000DialoguesAve;

  @NonNull
  public final TextView mTv7000DialoguesPrice;

  /**
   * The last three fields are the final lookups in bind, so a missing one is reported only if
   * everything before it was found.
   */
  @NonNull
  public final TextView mTvBalanced;

  @NonNull
  public final TextView mTvBestValue;

  @NonNull
  public final TextView mTvEconomic;

  /**
   * Private: only bind constructs instances, after it has found every argument; the constructor
   * stores them unchanged.
   */
  private LayoutSubsUsagePlansBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout m1500DialoguesLayout,
      @NonNull LinearLayout m1500DialoguesTopLayout,
      @NonNull LinearLayout m200DialoguesLayout,
      @NonNull LinearLayout m200DialoguesTopLayout,
      @NonNull LinearLayout m7000DialoguesLayout,
      @NonNull LinearLayout m7000DialoguesTopLayout,
      @NonNull LinearLayout mBalancedLayout,
      @NonNull LinearLayout mBestValueLayout,
      @NonNull LinearLayout mEconomicLayout,
      @NonNull TextView mTv1500Dialogues,
      @NonNull TextView mTv1500DialoguesAve,
      @NonNull TextView mTv1500DialoguesPrice,
      @NonNull TextView mTv200Dialogues,
      @NonNull TextView mTv200DialoguesAve,
      @NonNull TextView mTv200DialoguesPrice,
      @NonNull TextView mTv7000Dialogues,
      @NonNull TextView mTv7000DialoguesAve,
      @NonNull TextView mTv7000DialoguesPrice,
      @NonNull TextView mTvBalanced,
      @NonNull TextView mTvBestValue,
      @NonNull TextView mTvEconomic) {
    this.rootView = rootView;
    this.m1500DialoguesLayout = m1500DialoguesLayout;
    this.m1500DialoguesTopLayout = m1500DialoguesTopLayout;
    this.m200DialoguesLayout = m200DialoguesLayout;
    this.m200DialoguesTopLayout = m200DialoguesTopLayout;
    this.m7000DialoguesLayout = m7000DialoguesLayout;
    this.m7000DialoguesTopLayout = m7000DialoguesTopLayout;
    this.mBalancedLayout = mBalancedLayout;
    this.mBestValueLayout = mBestValueLayout;
    this.mEconomicLayout = mEconomicLayout;
    this.mTv1500Dialogues = mTv1500Dialogues;
    this.mTv1500DialoguesAve = mTv1500DialoguesAve;
    this.mTv1500DialoguesPrice = mTv1500DialoguesPrice;
    this.mTv200Dialogues = mTv200Dialogues;
    this.mTv200DialoguesAve = mTv200DialoguesAve;
    this.mTv200DialoguesPrice = mTv200DialoguesPrice;
    this.mTv7000Dialogues = mTv7000Dialogues;
    this.mTv7000DialoguesAve = mTv7000DialoguesAve;
    this.mTv7000DialoguesPrice = mTv7000DialoguesPrice;
    this.mTvBalanced = mTvBalanced;
    this.mTvBestValue = mTvBestValue;
    this.mTvEconomic = mTvEconomic;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view to place in a window or
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates detached: null parent and no attachment, so the root gets
   * no layout params from a parent.
   */
  @NonNull
  public static LayoutSubsUsagePlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LayoutSubsUsagePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because with true LayoutInflater would return the parent
    // instead of the layout's root and bind would search the wrong tree. parent is still passed so
    // that layout params are built for the root.
    View root = inflater.inflate(R.layout.layout_subs_usage_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing view the root has already been added to parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById for each id, which searches rootView's children and their
   * subtrees, never rootView itself.
   */
  @NonNull
  public static LayoutSubsUsagePlansBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search so that a break leaves it on the failing id; the order of
    // lookups below therefore decides which id is named when several are missing.
    missingId: {
      id = R.id.m1500DialoguesLayout;
      LinearLayout m1500DialoguesLayout = ViewBindings.findChildViewById(rootView, id);
      if (m1500DialoguesLayout == null) {
        break missingId;
      }

      id = R.id.m1500DialoguesTopLayout;
      LinearLayout m1500DialoguesTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (m1500DialoguesTopLayout == null) {
        break missingId;
      }

      id = R.id.m200DialoguesLayout;
      LinearLayout m200DialoguesLayout = ViewBindings.findChildViewById(rootView, id);
      if (m200DialoguesLayout == null) {
        break missingId;
      }

      id = R.id.m200DialoguesTopLayout;
      LinearLayout m200DialoguesTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (m200DialoguesTopLayout == null) {
        break missingId;
      }

      id = R.id.m7000DialoguesLayout;
      LinearLayout m7000DialoguesLayout = ViewBindings.findChildViewById(rootView, id);
      if (m7000DialoguesLayout == null) {
        break missingId;
      }

      id = R.id.m7000DialoguesTopLayout;
      LinearLayout m7000DialoguesTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (m7000DialoguesTopLayout == null) {
        break missingId;
      }

      id = R.id.mBalancedLayout;
      LinearLayout mBalancedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBalancedLayout == null) {
        break missingId;
      }

      id = R.id.mBestValueLayout;
      LinearLayout mBestValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (mBestValueLayout == null) {
        break missingId;
      }

      id = R.id.mEconomicLayout;
      LinearLayout mEconomicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEconomicLayout == null) {
        break missingId;
      }

      // TextView lookups start after all nine containers, so a missing container is always
      // reported before any missing TextView.
      id = R.id.mTv1500Dialogues;
      TextView mTv1500Dialogues = ViewBindings.findChildViewById(rootView, id);
      if (mTv1500Dialogues == null) {
        break missingId;
      }

      id = R.id.mTv1500DialoguesAve;
      TextView mTv1500DialoguesAve = ViewBindings.findChildViewById(rootView, id);
      if (mTv1500DialoguesAve == null) {
        break missingId;
      }

      id = R.id.mTv1500DialoguesPrice;
      TextView mTv1500DialoguesPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTv1500DialoguesPrice == null) {
        break missingId;
      }

      id = R.id.mTv200Dialogues;
      TextView mTv200Dialogues = ViewBindings.findChildViewById(rootView, id);
      if (mTv200Dialogues == null) {
        break missingId;
      }

      id = R.id.mTv200DialoguesAve;
      TextView mTv200DialoguesAve = ViewBindings.findChildViewById(rootView, id);
      if (mTv200DialoguesAve == null) {
        break missingId;
      }

      id = R.id.mTv200DialoguesPrice;
      TextView mTv200DialoguesPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTv200DialoguesPrice == null) {
        break missingId;
      }

      id = R.id.mTv7000Dialogues;
      TextView mTv7000Dialogues = ViewBindings.findChildViewById(rootView, id);
      if (mTv7000Dialogues == null) {
        break missingId;
      }

      id = R.id.mTv7000DialoguesAve;
      TextView mTv7000DialoguesAve = ViewBindings.findChildViewById(rootView, id);
      if (mTv7000DialoguesAve == null) {
        break missingId;
      }

      id = R.id.mTv7000DialoguesPrice;
      TextView mTv7000DialoguesPrice = ViewBindings.findChildViewById(rootView, id);
      if (mTv7000DialoguesPrice == null) {
        break missingId;
      }

      id = R.id.mTvBalanced;
      TextView mTvBalanced = ViewBindings.findChildViewById(rootView, id);
      if (mTvBalanced == null) {
        break missingId;
      }

      id = R.id.mTvBestValue;
      TextView mTvBestValue = ViewBindings.findChildViewById(rootView, id);
      if (mTvBestValue == null) {
        break missingId;
      }

      id = R.id.mTvEconomic;
      TextView mTvEconomic = ViewBindings.findChildViewById(rootView, id);
      if (mTvEconomic == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups found their views; the cast needs the root to be
      // a LinearLayout.
      return new LayoutSubsUsagePlansBinding((LinearLayout) rootView, m1500DialoguesLayout,
          m1500DialoguesTopLayout, m200DialoguesLayout, m200DialoguesTopLayout,
          m7000DialoguesLayout, m7000DialoguesTopLayout, mBalancedLayout, mBestValueLayout,
          mEconomicLayout, mTv1500Dialogues, mTv1500DialoguesAve, mTv1500DialoguesPrice,
          mTv200Dialogues, mTv200DialoguesAve, mTv200DialoguesPrice, mTv7000Dialogues,
          mTv7000DialoguesAve, mTv7000DialoguesPrice, mTvBalanced, mTvBestValue, mTvEconomic);
    }
    // Builds a readable name from the id for the exception, e.g.
    // "com.seldevo.chatgpt:id/mTvEconomic" if that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Rejects the whole binding instead of returning one with gaps, so callers can use every field
    // without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
