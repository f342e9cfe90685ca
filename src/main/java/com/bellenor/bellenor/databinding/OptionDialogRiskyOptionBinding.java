/*
 * Binds the risky-option layout of the option dialog, whose root is a single MaterialButton. That
 * one button serves as both the root and option, so bind does no child lookups, only a null check
 * and a cast.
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

public final class OptionDialogRiskyOptionBinding implements ViewBinding {
  @NonNull private final MaterialButton rootView;

  /**
   * The same object as rootView, so changes made through either field affect one button.
   */
  @NonNull public final MaterialButton option;

  private OptionDialogRiskyOptionBinding(@NonNull MaterialButton rootView,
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
  public static OptionDialogRiskyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionDialogRiskyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from option_dialog_risky_option without attaching, so root is the button; when
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.option_dialog_risky_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionDialogRiskyOptionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a MaterialButton throws ClassCastException here.
    MaterialButton option = (MaterialButton) rootView;

    return new OptionDialogRiskyOptionBinding((MaterialButton) rootView, option);
  }
}
