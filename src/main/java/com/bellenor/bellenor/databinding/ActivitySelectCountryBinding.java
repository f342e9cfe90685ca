/*
 * Binds the country-selection layout, a LinearLayout root with a platform-id list and a search
 * editor. bind finds the list first, then the editor, and builds the instance only when both
 * exist; otherwise the id that failed is reported by resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final AppCompatEditText searchEditor;

  private ActivitySelectCountryBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
      @NonNull AppCompatEditText searchEditor) {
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
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.activity_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Framework id android.R.id.list rather than one of the app's own ids.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_editor;
      AppCompatEditText searchEditor = ViewBindings.findChildViewById(rootView, id);
      if (searchEditor == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have already succeeded.
      return new ActivitySelectCountryBinding((LinearLayout) rootView, list, searchEditor);
    }
    // Example: a layout with the list but no search_editor reaches here with id equal to
    // R.id.search_editor.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
