/*
 * Binds club_payment_products_view, whose root is a ClubPaymentProductsView. The binding exposes
 * only that root through getRoot and holds no child views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentProductsView;

import unnamed.DispatchCallbacks;

public final class ClubPaymentProductsViewBinding implements ViewBinding {
  @NonNull
  private final ClubPaymentProductsView rootView;

  private ClubPaymentProductsViewBinding(@NonNull ClubPaymentProductsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClubPaymentProductsView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentProductsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentProductsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params here. addView is done by hand when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.club_payment_products_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentProductsViewBinding bind(@NonNull View rootView) {
    // A null root gets a "rootView" message instead of failing later inside the cast.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // Throws ClassCastException if the inflated root is another view type.
    return new ClubPaymentProductsViewBinding((ClubPaymentProductsView) rootView);
  }
}
