/*
 * Binds the payment_receipt_detail_items_category layout, which consists of one TextView root and
 * nothing else; inflate and bind only create the view and wrap it, with no child lookups.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PaymentReceiptDetailItemsCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PaymentReceiptDetailItemsCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptDetailItemsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReceiptDetailItemsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens through addView so that bind
    // receives the TextView rather than parent.
    View root = inflater.inflate(R.layout.payment_receipt_detail_items_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptDetailItemsCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");

      return null;
    }

    // The root must be a TextView or this cast throws. No ID is involved, so there is no
    // missing-view message.
    return new PaymentReceiptDetailItemsCategoryBinding((TextView) rootView);
  }
}
