/*
 * Binds the group_resources_list_header layout, a LinearLayout with two required image views,
 * action_search and action_select. inflate produces the tree and passes it to bind, which looks up
 * both ids in that order. bind returns a binding only when both views are found. Otherwise it
 * reports the id that failed first.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class GroupResourcesListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionSearch;

  @NonNull
  public final AppCompatImageView actionSelect;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private GroupResourcesListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionSearch, @NonNull AppCompatImageView actionSelect) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.actionSelect = actionSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupResourcesListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupResourcesListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches. addView does that only on
    // request, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.group_resources_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupResourcesListHeaderBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress, so a failed lookup can be named after the block.
    int id;
    missingId: {
      id = R.id.action_search;
      // The search covers the subtrees under the root's children. A root that is not a ViewGroup
      // yields null and ends binding at the first lookup.
      AppCompatImageView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.action_select;
      AppCompatImageView actionSelect = ViewBindings.findChildViewById(rootView, id);
      if (actionSelect == null) {
        break missingId;
      }

      // Both icons were found. The cast still requires the root to be a LinearLayout.
      return new GroupResourcesListHeaderBinding((LinearLayout) rootView, actionSearch, actionSelect);
    }
    // Example: with action_search present and action_select absent, id holds R.id.action_select
    // and the message ends with its resource name.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
