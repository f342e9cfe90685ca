/*
 * Binding for the efab_share layout, whose root is an ExtendedFloatingActionButton and which has
 * no child views to find. inflate builds the view, optionally adds it to a parent, and passes it
 * to bind, where one cast fills both rootView and efabButton.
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

public final class EfabShareBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  private EfabShareBinding(@NonNull ExtendedFloatingActionButton rootView,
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
  public static EfabShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.efab_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabShareBinding bind(@NonNull View rootView) {
    // A null root goes to DispatchCallbacks.throwNullPointer; the null return only runs if that
    // call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    ExtendedFloatingActionButton efabButton = (ExtendedFloatingActionButton) rootView;

    return new EfabShareBinding((ExtendedFloatingActionButton) rootView, efabButton);
  }
}
