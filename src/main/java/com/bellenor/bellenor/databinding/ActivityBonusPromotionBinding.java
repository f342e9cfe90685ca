/*
 * Binds activity_bonus_promotion, a screen of two images, three text views and a button. inflate
 * builds the tree and passes its root to bind. bind looks up each required child in a fixed order
 * and stores them with the root in one object whose fields never change. The first id that cannot
 * be found ends binding with a NullPointerException that names that resource.
 */
package com.bellenor.bellenor.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;

public final class ActivityBonusPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView rather than a MaterialButton, so only TextView members are available
   * without a cast.
   */
  @NonNull
  public final TextView buttonClose;

  @NonNull
  public final MaterialButton buttonGetStarted;

  @NonNull
  public final CircleImageView circleImage;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView squareImage;

  @NonNull
  public final TextView title;

  private ActivityBonusPromotionBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonClose,
      @NonNull MaterialButton buttonGetStarted, @NonNull CircleImageView circleImage,
      @NonNull TextView description, @NonNull ImageView squareImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonGetStarted = buttonGetStarted;
    this.circleImage = circleImage;
    this.description = description;
    this.squareImage = squareImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bonus_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPromotionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_close;
      // findChildViewById is generic, and its result is cast to the variable's type at this
      // assignment. A view with this id but an unrelated type therefore fails with
      // ClassCastException here rather than returning null.
      TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_get_started;
      MaterialButton buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.circle_image;
      // The order of checks decides which id is reported. If circle_image and title are both
      // absent, the message names circle_image, because it is checked first.
      CircleImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.square_image;
      ImageView squareImage = ViewBindings.findChildViewById(rootView, id);
      if (squareImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityBonusPromotionBinding((LinearLayout) rootView, buttonClose,
          buttonGetStarted, circleImage, description, squareImage, title);
    }
    // getResourceName returns the full package:id/entry name. For example, when only square_image
    // is missing, the message ends in id/square_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
