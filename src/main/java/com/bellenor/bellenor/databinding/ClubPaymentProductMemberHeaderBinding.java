/*
 * Binds club_payment_product_member_header, whose root is itself a single TextView, so no child
 * lookup is needed and the binding holds just that view.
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

public final class ClubPaymentProductMemberHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: the layout's root TextView is exposed under this name.
   */
  @NonNull
  public final TextView productName;

  private ClubPaymentProductMemberHeaderBinding(@NonNull TextView rootView,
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
  public static ClubPaymentProductMemberHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentProductMemberHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment follows attachToParent alone; parent must be
    // non-null when that flag is true.
    View root = inflater.inflate(R.layout.club_payment_product_member_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentProductMemberHeaderBinding bind(@NonNull View rootView) {
    // Guards the cast below. The return null is reached only if throwNullPointer returns.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView productName = (TextView) rootView;

    return new ClubPaymentProductMemberHeaderBinding((TextView) rootView, productName);
  }
}
