/*
 * Binds club_payment_respondents_header, whose whole layout is one TextView used as both the root
 * and productName.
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

public final class ClubPaymentRespondentsHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root view itself, not a child.
   */
  @NonNull
  public final TextView productName;

  private ClubPaymentRespondentsHeaderBinding(@NonNull TextView rootView,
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
  public static ClubPaymentRespondentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentRespondentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView below, so a true attachToParent needs a non-null parent;
    // otherwise parent just supplies layout params.
    View root = inflater.inflate(R.layout.club_payment_respondents_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentRespondentsHeaderBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message "rootView" before the cast is tried.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // productName is rootView cast to TextView; a root of another type throws ClassCastException
    // here.
    TextView productName = (TextView) rootView;

    return new ClubPaymentRespondentsHeaderBinding((TextView) rootView, productName);
  }
}
