/*
 * Binds the fragment_group_search_resources layout, a FrameLayout root with an empty-state
 * LinearLayout and a ListView, both found under the platform IDs android.R.id.empty and
 * android.R.id.list. bind checks them in that order and builds an instance only when both exist.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentGroupSearchResourcesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stored directly as a LinearLayout rather than wrapped in a nested binding.
   */
  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final ListView list;

  private FragmentGroupSearchResourcesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout empty, @NonNull ListView list) {
    this.rootView = rootView;
    this.empty = empty;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupSearchResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static FragmentGroupSearchResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_search_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupSearchResourcesBinding bind(@NonNull View rootView) {
    int id;
    // Because both IDs are platform IDs, a failed lookup reports a framework name. For example, a
    // missing list produces android:id/list in the message.
    missingId: {
      id = android.R.id.empty;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new FragmentGroupSearchResourcesBinding((FrameLayout) rootView, empty, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
