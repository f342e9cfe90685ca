/*
 * Binds the timezone picker screen. inflate loads activity_select_timezone, and bind finds a
 * RecyclerView list, a search bar container and its text field under the LinearLayout root. The
 * binding keeps the three views in final fields. bind throws with the resource name of the first
 * view it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivitySelectTimezoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the platform list id but typed as RecyclerView, so the layout must put a
   * RecyclerView at android.R.id.list, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TextInputEditText searchEditor;

  private ActivitySelectTimezoneBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull FrameLayout searchBar,
      @NonNull TextInputEditText searchEditor) {
    this.rootView = rootView;
    this.list = list;
    this.searchBar = searchBar;
    this.searchEditor = searchEditor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimezoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build layout params. The root is attached afterwards, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_timezone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectTimezoneBinding bind(@NonNull View rootView) {
    // On a break, id holds the view looked up last, which is the missing one.
    int id;
    missingId: {
      // Checks run in the order list, search_bar, search_editor. For example, if list is present
      // but search_bar is missing, id holds R.id.search_bar at the break, and the message names
      // it.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_editor;
      TextInputEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      return new ActivitySelectTimezoneBinding((LinearLayout) rootView, list, searchBar,
          searchEditor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
