/*
 * Binds the profile photo step layout, whose root is a LinearLayout holding an avatar image, an
 * action button, a skip button, a change-image text and a photo frame. Each view is kept in a
 * public final field. Both inflate overloads end in bind. bind looks up every child by id once,
 * then either builds the binding or throws with the name of the first id it could not find.
 */
package com.bellenor.bellenor.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentSubmitProfileFlowPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final FrameLayout photoFrame;

  /**
   * Private, so the only way to get an instance is through bind, after all five views have been
   * found.
   */
  private FragmentSubmitProfileFlowPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull MaterialButton buttonAction,
      @NonNull MaterialButton buttonSkip, @NonNull TextView changeImage,
      @NonNull FrameLayout photoFrame) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonAction = buttonAction;
    this.buttonSkip = buttonSkip;
    this.changeImage = changeImage;
    this.photoFrame = photoFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentSubmitProfileFlowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitProfileFlowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and addView is called by hand. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_submit_profile_flow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitProfileFlowPhotoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in the order avatar, button_action, button_skip, change_image, photo_frame. id
    // keeps the last id tried, so if avatar and button_skip are both absent, the message names
    // avatar.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.change_image;
      TextView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.photo_frame;
      FrameLayout photoFrame = ViewBindings.findChildViewById(rootView, id);
      if (photoFrame == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentSubmitProfileFlowPhotoBinding((LinearLayout) rootView, avatar,
          buttonAction, buttonSkip, changeImage, photoFrame);
    }
    // getResourceName turns the int id into its full resource name, so the message shows a
    // readable name and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
