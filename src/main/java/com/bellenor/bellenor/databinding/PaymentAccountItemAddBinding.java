/*
 * Wraps the add-payment-account item layout, whose root is a single AppCompatTextView with no
 * children to bind. bind only checks for null and casts, and both inflate overloads lead to it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class PaymentAccountItemAddBinding implements ViewBinding {
  @NonNull private final AppCompatTextView rootView;

  private PaymentAccountItemAddBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAccountItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAccountItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true the view is added
    // afterwards, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_account_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAccountItemAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // A root of any other type throws ClassCastException.
    return new PaymentAccountItemAddBinding((AppCompatTextView) rootView);
  }
}
