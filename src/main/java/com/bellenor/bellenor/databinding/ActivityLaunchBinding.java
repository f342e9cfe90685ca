/*
 * Binds the activity_launch layout, rooted in a FrameLayout, to a progress container, a status
 * TextView and a logo image. Inflation goes through inflate, which delegates to bind. bind checks
 * three ids in turn and constructs the binding only when all three are found, so every child field
 * of a returned binding refers to a found view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout loginProgress;

  @NonNull
  public final TextView loginStatusMessage;

  @NonNull
  public final AppCompatImageView logo;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout loginProgress, @NonNull TextView loginStatusMessage,
      @NonNull AppCompatImageView logo) {
    this.rootView = rootView;
    this.loginProgress = loginProgress;
    this.loginStatusMessage = loginStatusMessage;
    this.logo = logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only on request; attachToParent set to true
    // with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with that view's id.
    int id;
    missingId: {
      id = R.id.login_progress;
      // Each lookup assigns id first, so a break carries the id of the view just checked. For
      // example, with only logo missing, the first two lookups pass and logo's name is reported.
      LinearLayout loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      TextView loginStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Argument order must match the private constructor: progress, status message, logo.
      return new ActivityLaunchBinding((FrameLayout) rootView, loginProgress, loginStatusMessage,
          logo);
    }
    // This failure path runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
