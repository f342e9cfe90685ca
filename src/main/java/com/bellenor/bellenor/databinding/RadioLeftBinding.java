/*
 * Wraps the radio_left layout, whose root is itself a RadioView, and exposes it both as the root
 * and as iconRadio.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class RadioLeftBinding implements ViewBinding {
  @NonNull
  private final RadioView rootView;

  /**
   * Same object as rootView; it is the root itself, not a looked-up child.
   */
  @NonNull
  public final RadioView iconRadio;

  private RadioLeftBinding(@NonNull RadioView rootView, @NonNull RadioView iconRadio) {
    this.rootView = rootView;
    this.iconRadio = iconRadio;
  }

  @Override
  @NonNull
  public RadioView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.radio_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioLeftBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup happens, so any RadioView binds; any other view type throws ClassCastException
    // here.
    RadioView iconRadio = (RadioView) rootView;

    return new RadioLeftBinding((RadioView) rootView, iconRadio);
  }
}
