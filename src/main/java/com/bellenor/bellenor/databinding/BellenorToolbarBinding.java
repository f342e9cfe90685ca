/*
 * Wraps the bellenor_toolbar layout, whose root view is itself the MaterialToolbar, so bind needs
 * no child lookup and rootView and toolbar refer to the same object.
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

/** View binding for R.layout.bellenor_toolbar. */
public final class BellenorToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private BellenorToolbarBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so bind always receives the toolbar itself, never
    // the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bellenor_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorToolbarBinding bind(@NonNull View rootView) {
    // Catches a null root passed despite the annotation and reports it through DispatchCallbacks
    // before the cast below is reached.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the layout root is not a MaterialToolbar.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new BellenorToolbarBinding((MaterialToolbar) rootView, toolbar);
  }
}
