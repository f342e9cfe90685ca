/*
 * Binds the empty_notifications layout, whose root is a FrameLayout holding an AppCompatImageView
 * and two TextViews. inflate produces the view tree and delegates to bind, which resolves image,
 * message and title in that order. The first id that cannot be found is turned into its resource
 * name and reported in a NullPointerException, so no binding is ever built with a missing child.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class EmptyNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  private EmptyNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView image, @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; adding to it is decided separately
    // below.
    View root = inflater.inflate(R.layout.empty_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotificationsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // A view at this id that is not an AppCompatImageView fails with ClassCastException at this
      // assignment.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Checked last, so it is reported only when image and message were both found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this root must be a FrameLayout.
      return new EmptyNotificationsBinding((FrameLayout) rootView, image, message, title);
    }
    // For example "com.bellenor.bellenor:id/image" when the image is missing, even if the other
    // two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
