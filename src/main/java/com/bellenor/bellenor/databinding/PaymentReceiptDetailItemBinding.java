/*
 * Binds the payment_receipt_detail_item layout, whose root is a single HorizontalLabeledTextView
 * with no child views bound, so bind only null-checks and casts the root.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import unnamed.DispatchCallbacks;

public final class PaymentReceiptDetailItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalLabeledTextView rootView;

  private PaymentReceiptDetailItemBinding(@NonNull HorizontalLabeledTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalLabeledTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentReceiptDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentReceiptDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so root is the HorizontalLabeledTextView itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.payment_receipt_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentReceiptDetailItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so null is checked here; if
    // throwNullPointer returns, bind returns null.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");

      return null;
    }

    // Any root that is not a HorizontalLabeledTextView fails this cast with ClassCastException.
    return new PaymentReceiptDetailItemBinding((HorizontalLabeledTextView) rootView);
  }
}
