/*
 * Wraps the floating_widget_item_view layout, whose root is itself a FloatingWidgetItemView, so
 * this binding has no child lookups: inflate hands the inflated view to bind, which only
 * null-checks and casts it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.FloatingWidgetItemView;

import unnamed.DispatchCallbacks;

public final class FloatingWidgetItemViewBinding implements ViewBinding {
  @NonNull
  private final FloatingWidgetItemView rootView;

  @NonNull
  public final FloatingWidgetItemView floatingWidgetItem;

  private FloatingWidgetItemViewBinding(@NonNull FloatingWidgetItemView rootView,
      @NonNull FloatingWidgetItemView floatingWidgetItem) {
    this.rootView = rootView;
    // Both fields refer to the same view object, because the layout's only bound view is its root.
    this.floatingWidgetItem = floatingWidgetItem;
  }

  @Override
  @NonNull
  public FloatingWidgetItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWidgetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.floating_widget_item_view, parent, false);
    // As in the other bindings, parent must be non-null when attachToParent is true, since addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWidgetItemViewBinding bind(@NonNull View rootView) {
    // Unlike the child-lookup bindings, this check guards the root itself, and the message names
    // the parameter rather than a resource ID.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    FloatingWidgetItemView floatingWidgetItem = (FloatingWidgetItemView) rootView;

    return new FloatingWidgetItemViewBinding((FloatingWidgetItemView) rootView, floatingWidgetItem);
  }
}
