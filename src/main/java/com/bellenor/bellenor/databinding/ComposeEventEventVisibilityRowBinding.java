/*
 * Inflates the compose_event_event_visibility_row layout, or wraps a view already made from it,
 * where the root is one PreferenceView. There are no children to search for. bind casts the root
 * and keeps it as both rootView and the public eventVisibility field, so the two always refer to
 * one view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

/** ComposeEventEventVisibilityRow. */
public final class ComposeEventEventVisibilityRowBinding implements ViewBinding {
  @NonNull private final PreferenceView rootView;

  @NonNull public final PreferenceView eventVisibility;

  private ComposeEventEventVisibilityRowBinding(
      @NonNull PreferenceView rootView, @NonNull PreferenceView eventVisibility) {
    this.rootView = rootView;
    this.eventVisibility = eventVisibility;
  }

  @Override
  @NonNull
  public PreferenceView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposeEventEventVisibilityRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposeEventEventVisibilityRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with attachToRoot false so the call returns the row's PreferenceView; the
    // optional addView after it does the attaching.
    View root = inflater.inflate(R.layout.compose_event_event_visibility_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposeEventEventVisibilityRowBinding bind(@NonNull View rootView) {
    // Guards against a null argument despite @NonNull; the message is simply rootView, and return
    // null is reached only if the call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a PreferenceView fails with ClassCastException here, before any binding
    // object exists.
    PreferenceView eventVisibility = (PreferenceView) rootView;

    return new ComposeEventEventVisibilityRowBinding((PreferenceView) rootView, eventVisibility);
  }
}
