/*
 * Wraps the activity_select_membership_from_group layout: a RelativeLayout root with an
 * empty-state TextView, a ListView and a ProgressBar. inflate builds the view tree and hands it to
 * bind, which resolves the three children in order and fails on the first one it cannot find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectMembershipFromGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivitySelectMembershipFromGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView empty, @NonNull ListView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMembershipFromGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMembershipFromGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_membership_from_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMembershipFromGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches beneath the root, so the root itself is never matched against
      // these IDs.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The list uses the framework's android.R.id.list rather than an app ID, so a missing list
      // is reported with an android-package resource name.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here, after all three children were found.
      return new ActivitySelectMembershipFromGroupBinding((RelativeLayout) rootView, empty, list,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
