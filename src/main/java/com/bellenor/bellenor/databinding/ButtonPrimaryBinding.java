/*
 * Wraps the button_primary layout, whose root is a single MaterialButton with no child views to
 * look up. inflate builds that button without attaching it, adds it to a parent when asked, and
 * passes it to bind. bind checks the root for null and casts it to MaterialButton.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ButtonPrimaryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonPrimaryBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the button itself is returned. The parent only lends layout params
    // until addView attaches the button.
    View root = inflater.inflate(R.layout.button_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPrimaryBinding bind(@NonNull View rootView) {
    // A null root is reported by name through DispatchCallbacks.throwNullPointer; the return below
    // runs only if that call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root of any type other than MaterialButton makes this cast throw ClassCastException.
    return new ButtonPrimaryBinding((MaterialButton) rootView);
  }
}
