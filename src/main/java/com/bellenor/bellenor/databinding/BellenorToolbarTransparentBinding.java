/*
 * Binds the bellenor_toolbar_transparent layout, a single MaterialToolbar serving as the root, so
 * getRoot and the toolbar field hand back the same view and bind has only a cast to do.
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

/**
 * View binding for R.layout.bellenor_toolbar_transparent.
 */
public final class BellenorToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private BellenorToolbarTransparentBinding(@NonNull MaterialToolbar rootView,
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
  public static BellenorToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the toolbar itself; the parent, if given, is used for
    // layout params and for the later addView, which requires it to be non-null.
    View root = inflater.inflate(R.layout.bellenor_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorToolbarTransparentBinding bind(@NonNull View rootView) {
    // A null root is routed to DispatchCallbacks with the argument name before any cast is
    // attempted.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the inflated root is not a MaterialToolbar.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new BellenorToolbarTransparentBinding((MaterialToolbar) rootView, toolbar);
  }
}
