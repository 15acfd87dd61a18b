/*
 * Holds typed references to the views of the dialog_rate_guide layout so callers can reach them
 * without repeated lookups. Either inflate overload turns the layout resource into a view tree and
 * hands its root to bind. bind looks up eleven child ids in a fixed order and builds an instance
 * only when every one is found. bind can also be called directly on a tree inflated elsewhere,
 * provided its root is a LinearLayout. All fields are final and set once in the private
 * constructor, so an instance refers to one complete tree.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;

public final class DialogRateGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the ViewBinding contract method; it is the same
   * object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRate;

  @NonNull
  public final GridLayout gridStart;

  @NonNull
  public final ImageView imageRate;

  @NonNull
  public final ImageView imageStartEmpty1;

  @NonNull
  public final ImageView imageStartEmpty2;

  /**
   * imageStartEmpty1 through imageStartEmpty5 are looked up under five separate ids, so each must
   * exist in the layout on its own; one missing entry fails bind even when the other four are
   * present.
   */
  @NonNull
  public final ImageView imageStartEmpty3;

  @NonNull
  public final ImageView imageStartEmpty4;

  @NonNull
  public final ImageView imageStartEmpty5;

  @NonNull
  public final ImageView mImageClose;

  @NonNull
  public final TextView textRate1;

  @NonNull
  public final TextView textRate2;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DialogRateGuideBinding(@NonNull LinearLayout rootView, @NonNull Button btnRate,
      @NonNull GridLayout gridStart, @NonNull ImageView imageRate,
      @NonNull ImageView imageStartEmpty1, @NonNull ImageView imageStartEmpty2,
      @NonNull ImageView imageStartEmpty3, @NonNull ImageView imageStartEmpty4,
      @NonNull ImageView imageStartEmpty5, @NonNull ImageView mImageClose,
      @NonNull TextView textRate1, @NonNull TextView textRate2) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.gridStart = gridStart;
    this.imageRate = imageRate;
    this.imageStartEmpty1 = imageStartEmpty1;
    this.imageStartEmpty2 = imageStartEmpty2;
    this.imageStartEmpty3 = imageStartEmpty3;
    this.imageStartEmpty4 = imageStartEmpty4;
    this.imageStartEmpty5 = imageStartEmpty5;
    this.mImageClose = mImageClose;
    this.textRate1 = textRate1;
    this.textRate2 = textRate2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, so the root's layout
    // attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attachment is forced off here and done below with addView, so the returned root is the
    // layout's own root, never the parent. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_rate_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateGuideBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step stores its id before searching, so when a break leaves the labeled block, id still
    // names the view that was not found; the first miss ends the search and later ids are never
    // checked. Example: btn_rate is found, grid_start is absent, the block is left at that step,
    // and the message names grid_start.
    missingId: {
      id = R.id.btn_rate;
      Button btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.grid_start;
      GridLayout gridStart = ViewBindings.findChildViewById(rootView, id);
      if (gridStart == null) {
        break missingId;
      }

      id = R.id.image_rate;
      ImageView imageRate = ViewBindings.findChildViewById(rootView, id);
      if (imageRate == null) {
        break missingId;
      }

      id = R.id.image_start_empty1;
      ImageView imageStartEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (imageStartEmpty1 == null) {
        break missingId;
      }

      id = R.id.image_start_empty2;
      ImageView imageStartEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (imageStartEmpty2 == null) {
        break missingId;
      }

      id = R.id.image_start_empty3;
      ImageView imageStartEmpty3 = ViewBindings.findChildViewById(rootView, id);
      if (imageStartEmpty3 == null) {
        break missingId;
      }

      id = R.id.image_start_empty4;
      ImageView imageStartEmpty4 = ViewBindings.findChildViewById(rootView, id);
      if (imageStartEmpty4 == null) {
        break missingId;
      }

      id = R.id.image_start_empty5;
      ImageView imageStartEmpty5 = ViewBindings.findChildViewById(rootView, id);
      if (imageStartEmpty5 == null) {
        break missingId;
      }

      id = R.id.mImageClose;
      ImageView mImageClose = ViewBindings.findChildViewById(rootView, id);
      if (mImageClose == null) {
        break missingId;
      }

      id = R.id.text_rate1;
      TextView textRate1 = ViewBindings.findChildViewById(rootView, id);
      if (textRate1 == null) {
        break missingId;
      }

      id = R.id.text_rate2;
      TextView textRate2 = ViewBindings.findChildViewById(rootView, id);
      if (textRate2 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root of the tree passed in is not a LinearLayout.
      return new DialogRateGuideBinding((LinearLayout) rootView, btnRate, gridStart, imageRate,
          imageStartEmpty1, imageStartEmpty2, imageStartEmpty3, imageStartEmpty4, imageStartEmpty5,
          mImageClose, textRate1, textRate2);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, so a
    // missing view fails here with a readable name instead of leaving a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
