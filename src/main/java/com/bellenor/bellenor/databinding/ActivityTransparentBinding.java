/*
 * Turns the activity_transparent layout into a typed holder for its FrameLayout root, with no
 * child views looked up. Both inflate overloads end in bind, which checks the root and casts it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityTransparentBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting parent shape
    // its layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransparentBinding bind(@NonNull View rootView) {
    // If DispatchCallbacks.throwNullPointer returns, the caller gets null despite the NonNull
    // mark.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    return new ActivityTransparentBinding((FrameLayout) rootView);
  }
}
