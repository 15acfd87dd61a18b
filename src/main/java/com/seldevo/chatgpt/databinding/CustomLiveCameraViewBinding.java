/*
 * Binds the live-camera view layout, whose root is itself a CameraSourcePreview, to typed fields.
 * inflate builds R.layout.custom_live_camera_view and passes the root to bind. bind casts the root
 * to get the preview and looks up a GraphicOverlay and a FrameLayout among its children. In the
 * resulting binding, getRoot() and mCameraPreview are the same view object.
 */
package com.seldevo.chatgpt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevo.chatgpt.R;
import com.seldevo.chatgpt.camera.CameraSourcePreview;
import com.seldevo.chatgpt.camera.GraphicOverlay;

public final class CustomLiveCameraViewBinding implements ViewBinding {
  @NonNull
  private final CameraSourcePreview rootView;

  @NonNull
  public final CameraSourcePreview mCameraPreview;

  @NonNull
  public final GraphicOverlay mGraphicOverlay;

  @NonNull
  public final FrameLayout mOverlayContainerFrameLayout;

  private CustomLiveCameraViewBinding(@NonNull CameraSourcePreview rootView,
      @NonNull CameraSourcePreview mCameraPreview, @NonNull GraphicOverlay mGraphicOverlay,
      @NonNull FrameLayout mOverlayContainerFrameLayout) {
    this.rootView = rootView;
    this.mCameraPreview = mCameraPreview;
    this.mGraphicOverlay = mGraphicOverlay;
    this.mOverlayContainerFrameLayout = mOverlayContainerFrameLayout;
  }

  @Override
  @NonNull
  public CameraSourcePreview getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLiveCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLiveCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, which bind then casts to
    // CameraSourcePreview.
    View root = inflater.inflate(R.layout.custom_live_camera_view, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any id lookup. A root of another type therefore fails with
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public static CustomLiveCameraViewBinding bind(@NonNull View rootView) {
    // The root view is also the camera preview.
    final CameraSourcePreview cameraSourcePreview = (CameraSourcePreview) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The preview needs no lookup because it is the root. Only the two children are searched,
      // overlay first, then the frame layout.
      id = R.id.mGraphicOverlay;
      GraphicOverlay mGraphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (mGraphicOverlay == null) {
        break missingId;
      }

      id = R.id.mOverlayContainerFrameLayout;
      FrameLayout mOverlayContainerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (mOverlayContainerFrameLayout == null) {
        break missingId;
      }

      // rootView and cameraSourcePreview refer to one object, so both constructor slots get the
      // same view.
      return new CustomLiveCameraViewBinding((CameraSourcePreview) rootView, cameraSourcePreview,
          mGraphicOverlay, mOverlayContainerFrameLayout);
    }
    // If the overlay is absent, the message ends with its package-qualified name, such as
    // "com.seldevo.chatgpt:id/mGraphicOverlay", and the frame layout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
