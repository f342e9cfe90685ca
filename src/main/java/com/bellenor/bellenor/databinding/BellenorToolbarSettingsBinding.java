/*
 * Wraps the bellenor_toolbar_settings layout, whose root is itself the single image view, so
 * getRoot and toolbarProgress return the same object. Inflation goes through bind, which performs
 * no child lookups and so never raises the missing-view error that the other bindings use.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class BellenorToolbarSettingsBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView toolbarProgress;

  private BellenorToolbarSettingsBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView toolbarProgress) {
    this.rootView = rootView;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static BellenorToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BellenorToolbarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the image view itself rather than the parent.
    View root = inflater.inflate(R.layout.bellenor_toolbar_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BellenorToolbarSettingsBinding bind(@NonNull View rootView) {
    // Explicit guard on the annotated parameter; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused as the field, and a root of any other class fails here with
    // ClassCastException.
    AppCompatImageView toolbarProgress = (AppCompatImageView) rootView;
    return new BellenorToolbarSettingsBinding((AppCompatImageView) rootView, toolbarProgress);
  }
}
