/*
 * Gives typed access to the bellenor_toolbar_nested layout, which is a single MaterialToolbar
 * acting as its own root, so the toolbar field and getRoot return one and the same view.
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

/** View binding for R.layout.bellenor_toolbar_nested. */
public final class BellenorToolbarNestedBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private BellenorToolbarNestedBinding(@NonNull MaterialToolbar rootView,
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
  public static BellenorToolbarNestedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarNestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the toolbar rather than the parent; the
    // optional addView then attaches it, and a null parent is allowed only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.bellenor_toolbar_nested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view already inflated from bellenor_toolbar_nested.
   */
  @NonNull
  public static BellenorToolbarNestedBinding bind(@NonNull View rootView) {
    // A null root is reported through DispatchCallbacks with the text rootView instead of reaching
    // the casts below.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No ID lookup is needed because the root is the toolbar; a root of any other class throws
    // ClassCastException.
    MaterialToolbar toolbar = (MaterialToolbar) rootView;

    return new BellenorToolbarNestedBinding((MaterialToolbar) rootView, toolbar);
  }
}
