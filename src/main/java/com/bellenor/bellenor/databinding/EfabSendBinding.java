/*
 * Exposes the efab_send layout, made of a single ExtendedFloatingActionButton at the root, as a
 * typed binding. Every creation path ends in bind. It needs no ID lookups because the button and
 * the root are the same view, held in both rootView and efabButton.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class EfabSendBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  private EfabSendBinding(@NonNull ExtendedFloatingActionButton rootView,
      @NonNull ExtendedFloatingActionButton efabButton) {
    this.rootView = rootView;
    this.efabButton = efabButton;
  }

  @Override
  @NonNull
  public ExtendedFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static EfabSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a given parent only shapes the layout parameters; the view joins
    // parent only through the addView below.
    View root = inflater.inflate(R.layout.efab_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabSendBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Fails with ClassCastException if the root is not this button type.
    ExtendedFloatingActionButton efabButton = (ExtendedFloatingActionButton) rootView;

    return new EfabSendBinding((ExtendedFloatingActionButton) rootView, efabButton);
  }
}
