/*
 * Binds the secondary-option layout of the option dialog, whose root is a single MaterialButton.
 * bind exposes that button as both the root and option after a null check and a cast; there are no
 * children to search for.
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

public final class OptionDialogSecondaryOptionBinding implements ViewBinding {
  @NonNull private final MaterialButton rootView;

  /**
   * Refers to the same button as rootView, not to a child view.
   */
  @NonNull public final MaterialButton option;

  private OptionDialogSecondaryOptionBinding(@NonNull MaterialButton rootView,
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
  public static OptionDialogSecondaryOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogSecondaryOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses option_dialog_secondary_option, with the parent only providing layout params; adding it
    // to the parent is done below and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.option_dialog_secondary_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogSecondaryOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // ClassCastException results if the view passed in is not a MaterialButton.
    MaterialButton option = (MaterialButton) rootView;

    return new OptionDialogSecondaryOptionBinding((MaterialButton) rootView, option);
  }
}
