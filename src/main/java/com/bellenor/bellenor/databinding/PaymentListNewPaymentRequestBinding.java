/*
 * Binds a layout whose root is itself the only bound view, a CardView, so rootView and
 * newPaymentRequest refer to the same object. inflate produces the view and bind wraps it without
 * looking up any children.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

public final class PaymentListNewPaymentRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView newPaymentRequest;

  private PaymentListNewPaymentRequestBinding(@NonNull CardView rootView,
      @NonNull CardView newPaymentRequest) {
    this.rootView = rootView;
    this.newPaymentRequest = newPaymentRequest;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListNewPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListNewPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_list_new_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListNewPaymentRequestBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message "rootView"; the only other failure this method can
    // hit is the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a CardView.
    CardView newPaymentRequest = (CardView) rootView;

    return new PaymentListNewPaymentRequestBinding((CardView) rootView, newPaymentRequest);
  }
}
