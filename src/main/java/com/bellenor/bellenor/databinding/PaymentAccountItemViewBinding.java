/*
 * Binds the payment account item layout, whose root is a PaymentAccountItemView holding an account
 * icon and five text views: type, expiry date, last four digits, and default and expired status
 * labels. Both inflate overloads create the view detached, optionally add it to a parent, and pass
 * it to bind. bind finds the six children by id in a fixed order and builds the binding only if
 * all are present; otherwise it reports the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaymentAccountItemView;

import unnamed.DispatchCallbacks;

public final class PaymentAccountItemViewBinding implements ViewBinding {
  /**
   * Typed as the PaymentAccountItemView so that callers can reach its own methods through getRoot
   * without a cast.
   */
  @NonNull private final PaymentAccountItemView rootView;

  @NonNull public final ImageView accountIcon;

  @NonNull public final TextView accountType;

  @NonNull public final TextView expireDate;

  @NonNull public final TextView last4Digits;

  /**
   * The binding only locates this label and statusExpired; it sets no visibility or text on
   * either.
   */
  @NonNull public final TextView statusDefault;

  @NonNull public final TextView statusExpired;

  private PaymentAccountItemViewBinding(@NonNull PaymentAccountItemView rootView,
      @NonNull ImageView accountIcon, @NonNull TextView accountType, @NonNull TextView expireDate,
      @NonNull TextView last4Digits, @NonNull TextView statusDefault,
      @NonNull TextView statusExpired) {
    this.rootView = rootView;
    this.accountIcon = accountIcon;
    this.accountType = accountType;
    this.expireDate = expireDate;
    this.last4Digits = last4Digits;
    this.statusDefault = statusDefault;
    this.statusExpired = statusExpired;
  }

  @Override
  @NonNull
  public PaymentAccountItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAccountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentAccountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated item, and the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.payment_account_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentAccountItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order matters for the error message: if both expire_date and status_expired are missing,
      // the break happens at expire_date and that is the name reported.
      id = R.id.account_icon;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.last_4_digits;
      TextView last4Digits = ViewBindings.findChildViewById(rootView, id);
      if (last4Digits == null) {
        break missingId;
      }

      id = R.id.status_default;
      TextView statusDefault = ViewBindings.findChildViewById(rootView, id);
      if (statusDefault == null) {
        break missingId;
      }

      id = R.id.status_expired;
      TextView statusExpired = ViewBindings.findChildViewById(rootView, id);
      if (statusExpired == null) {
        break missingId;
      }

      // The cast requires the layout root to be a PaymentAccountItemView. It runs only after all
      // six lookups succeed, so a missing child is reported before a wrong root type.
      return new PaymentAccountItemViewBinding((PaymentAccountItemView) rootView, accountIcon,
          accountType, expireDate, last4Digits, statusDefault, statusExpired);
    }
    // getResourceName yields the full name of the failing id for the message, for example the one
    // for last_4_digits when that lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
