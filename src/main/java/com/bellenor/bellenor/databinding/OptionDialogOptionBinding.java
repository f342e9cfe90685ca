/*
 * Binds the option dialog option layout, whose root is itself a MaterialButton. The same button is
 * exposed both as the root and as option, so there are no child lookups and bind only checks for
 * null and casts.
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

public final class OptionDialogOptionBinding implements ViewBinding {
  @NonNull private final MaterialButton rootView;

  /**
   * Same object as rootView, kept as a named field so callers can use it as the option button.
   */
  @NonNull public final MaterialButton option;

  private OptionDialogOptionBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionDialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so that root is the button,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.option_dialog_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A view that is not a MaterialButton fails here with ClassCastException.
    MaterialButton option = (MaterialButton) rootView;

    return new OptionDialogOptionBinding((MaterialButton) rootView, option);
  }
}
