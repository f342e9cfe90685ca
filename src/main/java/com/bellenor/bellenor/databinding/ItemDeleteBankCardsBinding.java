/*
 * Binds one row of the bank card deletion layout: a LinearLayout holding a text view for the card
 * number and a project CheckView. inflate builds the row and passes its root to bind. bind finds
 * both children by id and fails with the name of the first one that is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;

public final class ItemDeleteBankCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backCardNumber;

  /**
   * A project widget rather than a platform checkbox, so its state must be read through
   * CheckView's own API.
   */
  @NonNull
  public final CheckView cbDeleteCard;

  private ItemDeleteBankCardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backCardNumber, @NonNull CheckView cbDeleteCard) {
    this.rootView = rootView;
    this.backCardNumber = backCardNumber;
    this.cbDeleteCard = cbDeleteCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeleteBankCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeleteBankCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the row is attached to it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_delete_bank_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeleteBankCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order matters for the error: if both are absent, back_card_number is named, since the loop
    // breaks there first.
    missingId: {
      id = R.id.back_card_number;
      TextView backCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (backCardNumber == null) {
        break missingId;
      }

      id = R.id.cb_delete_card;
      // A view under cb_delete_card that is not a CheckView fails with ClassCastException at this
      // assignment.
      CheckView cbDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteCard == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemDeleteBankCardsBinding((LinearLayout) rootView, backCardNumber, cbDeleteCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
