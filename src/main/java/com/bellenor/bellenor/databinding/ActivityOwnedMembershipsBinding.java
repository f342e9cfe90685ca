/*
 * Wraps the activity_owned_memberships layout, exposing its LinearLayout root and one RecyclerView
 * stored as list. inflate builds the tree and hands the root to bind, which looks the view up by
 * the platform list ID. bind either constructs the binding or throws a NullPointerException
 * carrying the resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityOwnedMembershipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named after the platform ID android.R.id.list, under which bind finds it.
   */
  @NonNull
  public final RecyclerView list;

  private ActivityOwnedMembershipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOwnedMembershipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOwnedMembershipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_owned_memberships, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOwnedMembershipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Uses the platform ID android.R.id.list rather than an app ID, so the layout must give the
      // RecyclerView that android-namespace ID; a failure names it under the android package, e.g.
      // android:id/list.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Assigning to RecyclerView casts the found view, so another widget type under the list ID
      // throws ClassCastException before this point.
      return new ActivityOwnedMembershipsBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
