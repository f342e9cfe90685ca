/*
 * Holds the views of the activity_select_contact layout, a LinearLayout root with a ListView and a
 * search field. inflate builds the tree from the layout and hands its root to bind, and bind can
 * also be called on a tree that already exists. bind looks up each child by id and stops at the
 * first missing one with a NullPointerException naming it, so any instance it returns has every
 * field filled.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivitySelectContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the platform id android.R.id.list rather than an app id, so a failure for it names
   * android:id/list.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextInputEditText searchEditor;

  private ActivitySelectContactBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull TextInputEditText searchEditor) {
    this.rootView = rootView;
    this.list = list;
    this.searchEditor = searchEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so when a break leaves the block it still holds the id
      // of the view that came back null.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_editor;
      TextInputEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      return new ActivitySelectContactBinding((LinearLayout) rootView, list, searchEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
