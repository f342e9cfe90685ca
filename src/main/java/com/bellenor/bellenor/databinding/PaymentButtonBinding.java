/*
 * Binds the payment_button layout, whose root is itself a MaterialButton with no child lookups.
 * inflate builds the view, optionally adds it to a parent, and hands it to bind, which casts the
 * root once and stores it as both rootView and buttonPay.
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

import unnamed.DispatchCallbacks;

public final class PaymentButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  @NonNull
  public final MaterialButton buttonPay;

  private PaymentButtonBinding(@NonNull MaterialButton rootView, @NonNull MaterialButton buttonPay) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view by hand keeps root pointing at the new
    // button, since inflate would return the parent instead when attaching.
    View root = inflater.inflate(R.layout.payment_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");

      return null;
    }
    // The root is the button, so getRoot() and buttonPay return the same object.
    MaterialButton buttonPay = (MaterialButton) rootView;

    return new PaymentButtonBinding((MaterialButton) rootView, buttonPay);
  }
}
