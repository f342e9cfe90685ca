/*
 * Binds the views of the bonus distribution screen layout to typed fields, with the same flow as
 * the other bindings: inflate routes to bind, and bind checks the required children in order and
 * throws on the first missing one. Here contentRootView is not a child but the root itself, cast
 * to RelativeLayout, so it and getRoot return the same object. The list is looked up by the
 * platform's list id rather than an app id, so the layout must use that id for bind to succeed.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityBonusDistributionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final LinearLayout oneGroup;

  @NonNull
  public final MaterialButton oneGroupButton;

  @NonNull
  public final TextView oneGroupDescription;

  @NonNull
  public final ProgressBar oneGroupProgress;

  @NonNull
  public final ProgressBar progress;

  private ActivityBonusDistributionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list,
      @NonNull LinearLayout oneGroup, @NonNull MaterialButton oneGroupButton,
      @NonNull TextView oneGroupDescription, @NonNull ProgressBar oneGroupProgress,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.oneGroup = oneGroup;
    this.oneGroupButton = oneGroupButton;
    this.oneGroupDescription = oneGroupDescription;
    this.oneGroupProgress = oneGroupProgress;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusDistributionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_bonus_distribution, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusDistributionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view NullPointerException.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Uses the platform id from android.R, so the layout's list must declare the framework list
      // id; a missing list is reported under the android package name.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.one_group;
      LinearLayout oneGroup = ViewBindings.findChildViewById(rootView, id);
      if (oneGroup == null) {
        break missingId;
      }

      id = R.id.one_group_button;
      MaterialButton oneGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (oneGroupButton == null) {
        break missingId;
      }

      id = R.id.one_group_description;
      TextView oneGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (oneGroupDescription == null) {
        break missingId;
      }

      id = R.id.one_group_progress;
      ProgressBar oneGroupProgress = ViewBindings.findChildViewById(rootView, id);
      if (oneGroupProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as contentRootView.
      return new ActivityBonusDistributionBinding((RelativeLayout) rootView, contentRootView, list,
          oneGroup, oneGroupButton, oneGroupDescription, oneGroupProgress, progress);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
