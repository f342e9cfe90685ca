/*
 * Binds the bellenor_toolbar_progress layout, a lone ProgressBar that is its own root; bind casts
 * that root and stores it as both rootView and toolbarProgress.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** View binding for R.layout.bellenor_toolbar_progress. */
public final class BellenorToolbarProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar toolbarProgress;

  private BellenorToolbarProgressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar toolbarProgress) {
    this.rootView = rootView;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorToolbarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the ProgressBar itself the returned view even when a
    // parent is given; the parent only supplies layout params, and it must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bellenor_toolbar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorToolbarProgressBinding bind(@NonNull View rootView) {
    // Reports a null root through DispatchCallbacks, naming the rootView argument, rather than
    // letting the cast run.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The root is the progress bar, so a plain cast replaces a lookup; it throws
    // ClassCastException for any view that is not a ProgressBar.
    ProgressBar toolbarProgress = (ProgressBar) rootView;

    return new BellenorToolbarProgressBinding((ProgressBar) rootView, toolbarProgress);
  }
}
