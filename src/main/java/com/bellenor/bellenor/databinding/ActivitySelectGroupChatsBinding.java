/*
 * Binds the group-chat selection layout, a RelativeLayout root with a RecyclerView list and a
 * progress bar. bind checks the list and then the progress bar, creating the instance only when
 * both are found and otherwise naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectGroupChatsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  private ActivitySelectGroupChatsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGroupChatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupChatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_group_chats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGroupChatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app's own R.id.list, not the framework android.R.id.list used by the ListView
      // bindings; a view here that is not a RecyclerView fails the cast on assignment.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast happens last, so a non-RelativeLayout root fails only after both children
      // were found.
      return new ActivitySelectGroupChatsBinding((RelativeLayout) rootView, list, progress);
    }
    // Example: if list is present but progress is not, id equals R.id.progress when the name is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
