/*
 * Binds the subgroup_color_medium layout, which is just a CircularColorView; the binding has no
 * child fields and exposes that view only through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.subgroup_color_medium. */
public final class SubgroupColorMediumBinding implements ViewBinding {
  /**
   * The only state, set once by bind through the private constructor.
   */
  @NonNull
  private final CircularColorView rootView;

  private SubgroupColorMediumBinding(@NonNull CircularColorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CircularColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubgroupColorMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubgroupColorMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The color view is inflated unattached so it is the returned view; it is added to parent only
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subgroup_color_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubgroupColorMediumBinding bind(@NonNull View rootView) {
    // A null root is reported through DispatchCallbacks before the cast.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // No lookup is needed; a root that is not a CircularColorView throws ClassCastException.
    return new SubgroupColorMediumBinding((CircularColorView) rootView);
  }
}
