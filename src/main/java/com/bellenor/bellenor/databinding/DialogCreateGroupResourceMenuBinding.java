/*
 * Wraps the dialog_create_group_resource_menu layout, whose root is a ScrollView and which exposes
 * no child views, so bind only checks and casts the root that inflate produces or a caller
 * supplies.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class DialogCreateGroupResourceMenuBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private DialogCreateGroupResourceMenuBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateGroupResourceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupResourceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens separately below so that bind
    // gets the inflated root and not parent.
    View root = inflater.inflate(R.layout.dialog_create_group_resource_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateGroupResourceMenuBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, and its name goes to
    // DispatchCallbacks.throwNullPointer.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a ScrollView throws ClassCastException here.
    return new DialogCreateGroupResourceMenuBinding((ScrollView) rootView);
  }
}
