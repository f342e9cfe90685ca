/*
 * Binds the activity_select_location layout, whose RelativeLayout root contains a RecyclerView, a
 * TextInputEditText and a FrameLayout. inflate passes the inflated root to bind. bind casts the
 * root to serve as contentRootView, then looks up the three children and stops at the first one
 * that is absent. The resulting fields are final and set once by the private constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivitySelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the private root, obtained through a cast in bind.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextInputEditText locationName;

  @NonNull
  public final FrameLayout searchBar;

  private ActivitySelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull RecyclerView list,
      @NonNull TextInputEditText locationName, @NonNull FrameLayout searchBar) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.list = list;
    this.locationName = locationName;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root rather than the parent; attaching with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // A RecyclerView stored under the platform id android.R.id.list; the declared variable type
      // fixes the cast, so a view of another class under this id throws ClassCastException.
      id = android.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.location_name;
      TextInputEditText locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Reached only when list, location_name and search_bar were all found.
      return new ActivitySelectLocationBinding((RelativeLayout) rootView, contentRootView, list,
          locationName, searchBar);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
