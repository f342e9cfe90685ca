/*
 * Wraps the preview_bellenor_button layout, whose root is a ScrollView, in a binding that exposes
 * only that root. No child views are looked up, so bind just checks for null and casts.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PreviewBellenorButtonBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private PreviewBellenorButtonBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewBellenorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewBellenorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to generate the root's layout params; attaching, if requested, is done
    // by addView afterwards.
    View root = inflater.inflate(R.layout.preview_bellenor_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewBellenorButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. The message names the
    // rootView parameter.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root that is not a ScrollView raises ClassCastException.
    return new PreviewBellenorButtonBinding((ScrollView) rootView);
  }
}
