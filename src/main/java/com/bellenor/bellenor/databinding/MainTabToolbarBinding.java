/*
 * Binds a layout whose root is itself a MaterialToolbar, so no children are looked up. inflate
 * creates the toolbar, and bind casts it and stores it in both fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class MainTabToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  /**
   * Refers to the same object as rootView, because the layout has no separate toolbar child.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private MainTabToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment happens below when requested.
    View root = inflater.inflate(R.layout.main_tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabToolbarBinding bind(@NonNull View rootView) {
    // This binder checks the root itself for null, because it does not search for any children.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a MaterialToolbar fails here with ClassCastException.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new MainTabToolbarBinding((MaterialToolbar) rootView, toolbar);
  }
}
