/*
 * Wraps the selectable_color layout, whose root is a single SelectableColorView with no children
 * to look up. It is used on its own through inflate and also nested by other bindings that call
 * bind on a view found in their own layout.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.SelectableColorView;

import unnamed.DispatchCallbacks;

/**
 * Only the root is stored, because the layout has no child views bound by ID.
 */
public final class SelectableColorBinding implements ViewBinding {
  @NonNull
  private final SelectableColorView rootView;

  private SelectableColorBinding(@NonNull SelectableColorView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SelectableColorView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectableColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.selectable_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectableColorBinding bind(@NonNull View rootView) {
    // Unlike the other bindings, a null root is reported by the parameter name rootView, because
    // there is no child ID to report.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The only check on the view's type is this cast. Any view other than a SelectableColorView,
    // such as a wrongly typed nested slot, throws ClassCastException.
    return new SelectableColorBinding((SelectableColorView) rootView);
  }
}
