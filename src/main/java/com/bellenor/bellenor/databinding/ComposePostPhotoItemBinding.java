/*
 * Wraps the compose_post_photo_item layout, whose root must be a FrameLayout that contains an
 * ImageView with id button_remove and a FixedAspectRatioRoundedImageView with id image. inflate
 * creates the layout and can add it to a parent; bind checks that both children exist and exposes
 * them as final fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FixedAspectRatioRoundedImageView;

import unnamed.DispatchCallbacks;

public final class ComposePostPhotoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonRemove;

  @NonNull
  public final FixedAspectRatioRoundedImageView image;

  private ComposePostPhotoItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView buttonRemove, @NonNull FixedAspectRatioRoundedImageView image) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposePostPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes from the XML are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposePostPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards only when asked. A
    // non-null parent still supplies the LayoutParams type for the root either way.
    View root = inflater.inflate(R.layout.compose_post_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposePostPhotoItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // button_remove is checked before image, so it is the id reported when both are missing.
    missingId: {
      id = R.id.button_remove;
      ImageView buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      id = R.id.image;
      FixedAspectRatioRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Because of this cast, bind fails with ClassCastException when it is handed a root that is
      // not a FrameLayout.
      return new ComposePostPhotoItemBinding((FrameLayout) rootView, buttonRemove, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
