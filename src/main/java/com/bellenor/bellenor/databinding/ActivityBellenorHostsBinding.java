/*
 * Binds the activity_bellenor_hosts layout to a floating action button, a ListView and a
 * ProgressBar. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * three views up in order and builds the object only when every one is found; otherwise it names
 * the first missing id in a message sent to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for R.layout.activity_bellenor_hosts. All three views are required, and the root must be a
 * RelativeLayout.
 */
public final class ActivityBellenorHostsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityBellenorHostsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabButton, @NonNull ListView list,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorHostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorHostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attaching separately keeps bind working on the layout root, since
    // inflating with attachToRoot true would return parent. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bellenor_hosts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorHostsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // fab_button is checked first, so it is the one reported if it and later views are all
      // missing.
      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // The list uses the platform id android.R.id.list rather than an app id, so the layout must
      // declare @android:id/list for this lookup to succeed.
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

      return new ActivityBellenorHostsBinding((RelativeLayout) rootView, fabButton, list, progress);
    }
    // When the list is the missing view, id is android.R.id.list, so the reported name is in the
    // android package rather than the app's.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
