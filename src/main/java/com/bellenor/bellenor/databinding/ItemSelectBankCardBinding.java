/*
 * Binds a ConstraintLayout row for choosing a bank card, exposing the bank and card names, card
 * number, a check view, a divider and a constraint Group. Inflation and direct binding both end in
 * bind, which resolves six children in a fixed order. A missing child stops binding at once and
 * its resource name goes into the thrown exception, so every field of a returned binding is
 * non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

public final class ItemSelectBankCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Group bankNameGroup;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final CheckView cbSelectBank;

  @NonNull
  public final View divider;

  private ItemSelectBankCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankName,
      @NonNull Group bankNameGroup, @NonNull TextView cardName, @NonNull TextView cardNumber,
      @NonNull CheckView cbSelectBank, @NonNull View divider) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.bankNameGroup = bankNameGroup;
    this.cardName = cardName;
    this.cardNumber = cardNumber;
    this.cbSelectBank = cbSelectBank;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so only layout params come from the parent; attaching is done manually
    // and throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectBankCardBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its ID for the error below.
    int id;
    // Each failed lookup breaks out with id still naming that child; with card_number absent, for
    // example, bank_name, bank_name_group and card_name resolve first and the message names
    // card_number.
    missingId: {
      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_name_group;
      // A Group is a ConstraintLayout helper that controls the visibility of the views it
      // references; it is looked up by ID like any other child.
      Group bankNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (bankNameGroup == null) {
        break missingId;
      }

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

      id = R.id.cb_select_bank;
      CheckView cbSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectBank == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as a plain View, so any widget with this ID satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSelectBankCardBinding((ConstraintLayout) rootView, bankName, bankNameGroup,
          cardName, cardNumber, cbSelectBank, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
