/*
 * Binds a layout whose root is itself the add-poll-option MaterialButton, so no child lookup is
 * needed. Both inflate overloads end in bind, which only checks for null and casts.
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

public final class ComposePollOptionAddBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonAddPollOption;

  private ComposePollOptionAddBinding(@NonNull MaterialButton rootView,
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
  public static ComposePollOptionAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposePollOptionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.compose_poll_option_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposePollOptionAddBinding bind(@NonNull View rootView) {
    // The explicit check means a null passed by a caller that ignores the annotation fails here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button and the root are the same object, so buttonAddPollOption and getRoot return one
    // view. The cast throws if the root is another type.
    MaterialButton buttonAddPollOption = (MaterialButton) rootView;

    return new ComposePollOptionAddBinding((MaterialButton) rootView, buttonAddPollOption);
  }
}
