/*
 * Binds the bank card item layout, whose root is a BonusBankCardItemView, to its two TextViews for
 * the card number and the verify status. inflate builds the tree from
 * R.layout.bonus_bank_card_item, and bind finds both children by id under the root. If a child is
 * not found, bind throws a NullPointerException naming the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.bonus.BonusBankCardItemView;

public final class BonusBankCardItemBinding implements ViewBinding {
  @NonNull
  private final BonusBankCardItemView rootView;

  @NonNull
  public final TextView backCardNumber;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private BonusBankCardItemBinding(@NonNull BonusBankCardItemView rootView,
      @NonNull TextView backCardNumber, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.backCardNumber = backCardNumber;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public BonusBankCardItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusBankCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusBankCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView, so it follows
    // attachToParent.
    View root = inflater.inflate(R.layout.bonus_bank_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusBankCardItemBinding bind(@NonNull View rootView) {
    int id;
    // back_card_number is tried first, so if both children are absent the message names
    // back_card_number.
    missingId: {
      id = R.id.back_card_number;
      TextView backCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (backCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Casting the root to BonusBankCardItemView means bind accepts only a tree whose top view is
      // that class; any other root throws ClassCastException.
      return new BonusBankCardItemBinding((BonusBankCardItemView) rootView, backCardNumber,
          tvVerifyStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
