/*
 * Wraps the payout_extra_owner_item_add layout, whose whole content is a single MaterialButton
 * root, so no child lookups are needed.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class PayoutExtraOwnerItemAddBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private PayoutExtraOwnerItemAddBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutExtraOwnerItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutExtraOwnerItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is a separate step when attachToParent is
    // true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.payout_extra_owner_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutExtraOwnerItemAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a MaterialButton.
    return new PayoutExtraOwnerItemAddBinding((MaterialButton) rootView);
  }
}
