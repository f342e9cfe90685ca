/*
 * Wraps the bonus_add_bank_card_footer layout, whose root is itself a MaterialButton, so the
 * binding has no child fields and getRoot returns the button.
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

public final class BonusAddBankCardFooterBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private BonusAddBankCardFooterBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusAddBankCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusAddBankCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to addView below so that bind receives the button, not the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bonus_add_bank_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusAddBankCardFooterBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this check is the only guard on rootView; a non-null view that
    // is not a MaterialButton fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BonusAddBankCardFooterBinding((MaterialButton) rootView);
  }
}
