/*
 * Binds club_payment_receipts_header, a layout made of one TextView that is also exposed as
 * productName.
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

public final class ClubPaymentReceiptsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView productName;

  private ClubPaymentReceiptsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView productName) {
    this.rootView = rootView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentReceiptsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentReceiptsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so attachToParent alone decides attachment; parent, when given, still
    // supplies layout params.
    View root = inflater.inflate(R.layout.club_payment_receipts_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentReceiptsHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the parameter name as the message. The return after it
    // is reached only if that call returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Root and productName are the same object, so text set through either shows in the header.
    TextView productName = (TextView) rootView;

    return new ClubPaymentReceiptsHeaderBinding((TextView) rootView, productName);
  }
}
