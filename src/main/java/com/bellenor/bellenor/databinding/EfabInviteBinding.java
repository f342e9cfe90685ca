/*
 * Binds the efab_invite layout, whose root is itself an ExtendedFloatingActionButton, to a typed
 * wrapper. The one-argument inflate delegates with no parent, and the three-argument form inflates
 * and optionally attaches. Both end in bind, which wraps the root so that rootView and efabButton
 * refer to the same view.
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

public final class EfabInviteBinding implements ViewBinding {
  @NonNull
  private final ExtendedFloatingActionButton rootView;

  @NonNull
  public final ExtendedFloatingActionButton efabButton;

  private EfabInviteBinding(@NonNull ExtendedFloatingActionButton rootView,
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
  public static EfabInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EfabInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies layout parameters, and attaching
    // happens in the addView that follows.
    View root = inflater.inflate(R.layout.efab_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EfabInviteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Cast rather than looked up, because the button is the root; other root types throw
    // ClassCastException here.
    ExtendedFloatingActionButton efabButton = (ExtendedFloatingActionButton) rootView;

    return new EfabInviteBinding((ExtendedFloatingActionButton) rootView, efabButton);
  }
}
