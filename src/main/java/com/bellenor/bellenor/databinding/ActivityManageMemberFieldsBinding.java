/*
 * Binds the activity_manage_member_fields layout: a RelativeLayout root containing a
 * FloatingActionButton and a RecyclerView. inflate builds the tree and calls bind. bind looks up
 * both children in order and builds the binding, or throws NullPointerException naming the first
 * ID it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

/**
 * Holds only references; any click handling for fabButton or adapter for list must be set by the
 * caller.
 */
public final class ActivityManageMemberFieldsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabButton;

  @NonNull
  public final RecyclerView list;

  private ActivityManageMemberFieldsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabButton, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.fabButton = fabButton;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageMemberFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMemberFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_manage_member_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageMemberFieldsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, so if both views were missing the exception would name
      // fab_button and never reach the list lookup.
      id = R.id.fab_button;
      FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
      if (fabButton == null) {
        break missingId;
      }

      // Unlike fab_button, the list uses the platform ID android.R.id.list, so its missing-ID
      // message names the android package.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both children were found before this line; only a root that is not a RelativeLayout can
      // still fail, with ClassCastException.
      return new ActivityManageMemberFieldsBinding((RelativeLayout) rootView, fabButton, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
