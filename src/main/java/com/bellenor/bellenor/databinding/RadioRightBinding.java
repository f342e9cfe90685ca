/*
 * Wraps the radio_right layout, whose root is itself a RadioView, and exposes that one view both
 * as the root and as iconRadio.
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

public final class RadioRightBinding implements ViewBinding {
  @NonNull
  private final RadioView rootView;

  /**
   * Refers to the same object as rootView, since the root is the radio and no child is looked up.
   */
  @NonNull
  public final RadioView iconRadio;

  private RadioRightBinding(@NonNull RadioView rootView, @NonNull RadioView iconRadio) {
    this.rootView = rootView;
    this.iconRadio = iconRadio;
  }

  @Override
  @NonNull
  public RadioView getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.radio_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioRightBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Binding succeeds for any RadioView root; any other view type fails this cast with
    // ClassCastException.
    RadioView iconRadio = (RadioView) rootView;

    return new RadioRightBinding((RadioView) rootView, iconRadio);
  }
}
