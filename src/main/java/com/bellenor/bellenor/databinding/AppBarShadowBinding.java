/*
 * Wraps the app_bar_shadow layout, whose root view is the only view it exposes. inflate builds the
 * tree and passes its root to bind. bind checks only that the root is non-null and never searches
 * for children, so it cannot fail with a missing-id error.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class AppBarShadowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View appBarShadow;

  private AppBarShadowBinding(@NonNull View rootView, @NonNull View appBarShadow) {
    this.rootView = rootView;
    this.appBarShadow = appBarShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarShadowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup: appBarShadow is the root itself, so the field and getRoot give the same
    // object.
    View appBarShadow = rootView;

    return new AppBarShadowBinding(rootView, appBarShadow);
  }
}
