/*
 * Gives typed access to the photo step of the profile flow: a RoundedImageView avatar, a photo
 * frame, a change image label, and action, facebook and skip buttons. Both inflate overloads end
 * in bind, which checks the six required children in order. It throws naming the first absent
 * child, or else returns an instance whose final fields never change. getRoot returns the
 * LinearLayout that bind cast from the given view.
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

public final class ActivitySubmitProfileFlowPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is a RoundedImageView, so the layout must declare that class for this id. Otherwise
   * the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final MaterialButton buttonFacebook;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final FrameLayout photoFrame;

  private ActivitySubmitProfileFlowPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull MaterialButton buttonAction,
      @NonNull MaterialButton buttonFacebook, @NonNull MaterialButton buttonSkip,
      @NonNull TextView changeImage, @NonNull FrameLayout photoFrame) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.buttonAction = buttonAction;
    this.buttonFacebook = buttonFacebook;
    this.buttonSkip = buttonSkip;
    this.changeImage = changeImage;
    this.photoFrame = photoFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitProfileFlowPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitProfileFlowPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here. When attachToParent is true, the root is added
    // afterwards with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_submit_profile_flow_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitProfileFlowPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id is updated before every lookup, so breaking out leaves it on the view that was not found.
    // Example: with avatar and button_action present but button_facebook absent, id is
    // R.id.button_facebook at the break, and button_skip is never looked up.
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

      id = R.id.button_facebook;
      MaterialButton buttonFacebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonFacebook == null) {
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

      // Reached only when all six lookups found a view. The root is cast here, after them.
      return new ActivitySubmitProfileFlowPhotoBinding((LinearLayout) rootView, avatar,
          buttonAction, buttonFacebook, buttonSkip, changeImage, photoFrame);
    }
    // Runs only after a break. The resource name of the missing id becomes the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
