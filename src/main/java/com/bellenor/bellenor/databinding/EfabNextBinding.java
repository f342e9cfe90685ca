/*
 * Wraps the efab_next layout, a lone ExtendedFloatingActionButton at the root, in a binding.
 * Inflation always goes through bind, which needs no child lookups and stores the root view under
 * both rootView and efabButton.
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

public final class EfabNextBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  private EfabNextBinding(@NonNull ExtendedFloatingActionButton rootView,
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
  public static EfabNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.efab_next, parent, false);
    // Attaching is done here rather than by the inflater, so attachToParent true with a null
    // parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabNextBinding bind(@NonNull View rootView) {
    // A null root is passed to DispatchCallbacks.throwNullPointer; the null return is reached only
    // if that call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The root is the button, so this cast is the whole lookup.
    ExtendedFloatingActionButton efabButton = (ExtendedFloatingActionButton) rootView;

    return new EfabNextBinding((ExtendedFloatingActionButton) rootView, efabButton);
  }
}
