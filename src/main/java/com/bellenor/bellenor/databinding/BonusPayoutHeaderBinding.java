/*
 * Binds the bonus_payout_header layout, a LinearLayout root containing four
 * HorizontalLabeledTextView children for account number, account owner, amount and date. inflate
 * creates the tree and hands it to bind. bind resolves each child by ID, stops at the first
 * missing one and throws. Otherwise it returns a binding with all four in final fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

public final class BonusPayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns its result cast to the field's type, so a view under this ID of
   * another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final HorizontalLabeledTextView payoutAccountNumber;

  @NonNull
  public final HorizontalLabeledTextView payoutAccountOwner;

  @NonNull
  public final HorizontalLabeledTextView payoutAmount;

  @NonNull
  public final HorizontalLabeledTextView payoutDate;

  private BonusPayoutHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLabeledTextView payoutAccountNumber,
      @NonNull HorizontalLabeledTextView payoutAccountOwner,
      @NonNull HorizontalLabeledTextView payoutAmount,
      @NonNull HorizontalLabeledTextView payoutDate) {
    this.rootView = rootView;
    this.payoutAccountNumber = payoutAccountNumber;
    this.payoutAccountOwner = payoutAccountOwner;
    this.payoutAmount = payoutAmount;
    this.payoutDate = payoutDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_payout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPayoutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource ID.
    int id;
    missingId: {
      // Checked in the order account number, account owner, amount, date; with both amount and
      // date absent, the message names payout_amount.
      id = R.id.payout_account_number;
      HorizontalLabeledTextView payoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (payoutAccountNumber == null) {
        break missingId;
      }

      id = R.id.payout_account_owner;
      HorizontalLabeledTextView payoutAccountOwner = ViewBindings.findChildViewById(rootView, id);
      if (payoutAccountOwner == null) {
        break missingId;
      }

      id = R.id.payout_amount;
      HorizontalLabeledTextView payoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (payoutAmount == null) {
        break missingId;
      }

      id = R.id.payout_date;
      HorizontalLabeledTextView payoutDate = ViewBindings.findChildViewById(rootView, id);
      if (payoutDate == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type is rejected with ClassCastException
      // only after all four children are found.
      return new BonusPayoutHeaderBinding((LinearLayout) rootView, payoutAccountNumber,
          payoutAccountOwner, payoutAmount, payoutDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
