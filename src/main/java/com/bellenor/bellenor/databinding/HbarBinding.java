/*
 * Wraps the hbar layout, which exposes no child views, so the binding holds only its root.
 * Inflating and then binding yields an HbarBinding whose getRoot returns the inflated view as a
 * plain View.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class HbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HbarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.hbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HbarBinding bind(@NonNull View rootView) {
    // This is the only check made, since there are no children to look up. A null root is reported
    // to DispatchCallbacks.throwNullPointer with the text "rootView".
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    return new HbarBinding(rootView);
  }
}
