/*
 * Binds the fab_create layout, whose root is itself the FloatingActionButton, so bind does no
 * child lookups. rootView and fabButton both refer to that one view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.bellenor.R;

public final class FabCreateBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  /**
   * Same object as the one getRoot returns.
   */
  @NonNull
  public final FloatingActionButton fabButton;

  private FabCreateBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabButton) {
    this.rootView = rootView;
    this.fabButton = fabButton;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static FabCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fab_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabCreateBinding bind(@NonNull View rootView) {
    // The only failure checked by hand is a null root, reported with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FloatingActionButton.
    FloatingActionButton fabButton = (FloatingActionButton) rootView;

    return new FabCreateBinding((FloatingActionButton) rootView, fabButton);
  }
}
