/*
 * Wraps the activity_create_new_location layout in typed references to a list, a location-name
 * text input and a search-bar container, alongside the root RelativeLayout. inflate produces the
 * view tree and passes it to bind. bind resolves the three children by ID in order and either
 * builds the binding or throws with the name of the first ID not found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

public final class ActivityCreateNewLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind assigns the root to it directly rather
   * than searching for it.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextInputEditText locationName;

  @NonNull
  public final FrameLayout searchBar;

  private ActivityCreateNewLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull ListView list,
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
  public static ActivityCreateNewLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNewLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation, so the root is added to parent only below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_new_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNewLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    RelativeLayout contentRootView = (RelativeLayout) rootView;

    int id;
    // Lookups go list, then location_name, then search_bar, and id always holds the current one. A
    // layout missing both location_name and search_bar therefore reports location_name.
    missingId: {
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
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

      return new ActivityCreateNewLocationBinding((RelativeLayout) rootView, contentRootView, list,
          locationName, searchBar);
    }
    // Reached only through a break; a successful pass returns before this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
