/*
 * Binds club_payment_respondents_footer: a LinearLayout root holding a MaterialButton and a
 * LinearLayout for the transaction fee. inflate builds the tree and hands it to bind, which finds
 * both children, casts the root and keeps all three in final fields.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ClubPaymentRespondentsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final LinearLayout transactionFee;

  private ClubPaymentRespondentsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPay, @NonNull LinearLayout transactionFee) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.transactionFee = transactionFee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentRespondentsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentRespondentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.club_payment_respondents_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentRespondentsFooterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // button_pay is checked first. With both children absent, the message names button_pay,
      // since the first miss leaves the block.
      id = R.id.button_pay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.transaction_fee;
      // transactionFee is bound as a LinearLayout, so the view with that id must be a LinearLayout
      // or a subclass, or the assignment throws ClassCastException.
      LinearLayout transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      return new ClubPaymentRespondentsFooterBinding((LinearLayout) rootView, buttonPay,
          transactionFee);
    }
    // Reached only after a break, with id naming the missing child.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
