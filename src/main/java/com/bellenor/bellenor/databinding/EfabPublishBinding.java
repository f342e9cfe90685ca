/*
 * Holds the efab_publish layout, whose only view is an ExtendedFloatingActionButton serving as
 * root. Callers inflate through either overload or bind an existing view. Every path ends in bind,
 * which casts the root and keeps it as both getRoot() and efabButton.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EfabPublishBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  private EfabPublishBinding(@NonNull ExtendedFloatingActionButton rootView,
      @NonNull ExtendedFloatingActionButton efabButton) {
    this.rootView = rootView;
    this.efabButton = efabButton;
  }

  @Override
  @NonNull
  public ExtendedFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EfabPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, with attachToRoot false; adding the view to
    // parent is left to the check below.
    View root = inflater.inflate(R.layout.efab_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabPublishBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Any root that is not an ExtendedFloatingActionButton throws ClassCastException at this cast.
    ExtendedFloatingActionButton efabButton = (ExtendedFloatingActionButton) rootView;

    return new EfabPublishBinding((ExtendedFloatingActionButton) rootView, efabButton);
  }
}
