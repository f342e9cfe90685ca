/*
 * Binds the poll_options_editor_add layout, whose whole content is a single MaterialButton that is
 * also the root. bind does no child lookups: it casts the given view and stores it twice, as the
 * root and as buttonAddPollOption. The two therefore always refer to the same button, and the
 * missing-view exception used by other bindings cannot occur.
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

public final class PollOptionsEditorAddBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonAddPollOption;

  private PollOptionsEditorAddBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton buttonAddPollOption) {
    this.rootView = rootView;
    this.buttonAddPollOption = buttonAddPollOption;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionsEditorAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionsEditorAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.poll_options_editor_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollOptionsEditorAddBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation is not enforced at run time. A null root
    // throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // Any root that is not a MaterialButton throws ClassCastException here.
      MaterialButton buttonAddPollOption = (MaterialButton) rootView;

      return new PollOptionsEditorAddBinding((MaterialButton) rootView, buttonAddPollOption);
  }
}
