/*
 * Binds the image_selector_take_photo layout, which has no child views with IDs, so the binding
 * only wraps its SquareFrameLayout root. Both inflate overloads end in bind, which checks for null
 * and then casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SquareFrameLayout;

public final class ImageSelectorTakePhotoBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  private ImageSelectorTakePhotoBinding(@NonNull SquareFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorTakePhotoBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no child lookups to fail first; a null root
    // gives a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a SquareFrameLayout.
    return new ImageSelectorTakePhotoBinding((SquareFrameLayout) rootView);
  }
}
