/*
 * Gives typed access to the activity_bellenor_hosts_picker layout: its root plus a ListView and a
 * ProgressBar found beneath it. inflate builds the tree and forwards its root to bind. bind casts
 * the root once for contentRootView, then looks up the list and the progress bar in that order,
 * and builds the binding only when both exist. The first absent view's resource name goes into a
 * message handed to DispatchCallbacks.throwNullPointer.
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

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Binding for R.layout.activity_bellenor_hosts_picker. contentRootView and the private root are the
 * same RelativeLayout instance.
 */
public final class ActivityBellenorHostsPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar progress;

  private ActivityBellenorHostsPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBellenorHostsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBellenorHostsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching inside inflate keeps the returned View the layout root; with attachToRoot true
    // the inflater would return parent.
    View root = inflater.inflate(R.layout.activity_bellenor_hosts_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBellenorHostsPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up by id, so a root that is not a RelativeLayout fails
      // here with ClassCastException before any child is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // Searched by the platform id android.R.id.list, so the layout must give its list
      // @android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Checked second, so if both views are absent the message names the list, not progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The second cast of the same reference fills the private field returned by getRoot.
      return new ActivityBellenorHostsPickerBinding((RelativeLayout) rootView, contentRootView, list,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
