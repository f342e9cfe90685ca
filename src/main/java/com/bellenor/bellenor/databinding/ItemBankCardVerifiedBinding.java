/*
 * Binds the verified bank card row layout, a ConstraintLayout holding the card name, the card
 * number and a check box. Both inflate methods end in bind, which finds the three children in the
 * order name, number, check box. It throws with the resource name of the first one missing, and
 * otherwise stores them with the root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ItemBankCardVerifiedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  /**
   * Typed as AppCompatCheckBox, so it carries a checked state as well as text, and the layout must
   * declare a check box for tv_verified.
   */
  @NonNull
  public final AppCompatCheckBox tvVerified;

  private ItemBankCardVerifiedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull AppCompatCheckBox tvVerified) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.tvVerified = tvVerified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankCardVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankCardVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached by the inflater; attachToParent true adds it by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bank_card_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankCardVerifiedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, if card_number is missing, card_name has already passed, id holds
    // R.id.card_number, and the check box lookup never runs.
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      id = R.id.tv_verified;
      AppCompatCheckBox tvVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvVerified == null) {
        break missingId;
      }

      // Reached only when all three children are non-null, and the cast requires the root to be a
      // ConstraintLayout.
      return new ItemBankCardVerifiedBinding((ConstraintLayout) rootView, cardName, cardNumber,
          tvVerified);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
