/*
 * Binds the payout_account_item_view layout, a PayoutAccountItemView root with three TextViews
 * looked up as accountName, last4Digits and statusText. bind finds them in that order and
 * constructs the binding only when all three exist. Otherwise the first absent ID, turned into its
 * resource name, goes into the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PayoutAccountItemView;

import unnamed.DispatchCallbacks;

public final class PayoutAccountItemViewBinding implements ViewBinding {
  @NonNull
  private final PayoutAccountItemView rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView last4Digits;

  @NonNull
  public final TextView statusText;

  private PayoutAccountItemViewBinding(@NonNull PayoutAccountItemView rootView,
      @NonNull TextView accountName, @NonNull TextView last4Digits, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.last4Digits = last4Digits;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public PayoutAccountItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayoutAccountItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayoutAccountItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is always the item view that bind casts, and added
    // to parent by hand when requested.
    View root = inflater.inflate(R.layout.payout_account_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayoutAccountItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }
      // If account_name was found but this view is missing, control breaks with id set to
      // R.id.last_4_digits, which the error message then names.
      id = R.id.last_4_digits;
      TextView last4Digits = ViewBindings.findChildViewById(rootView, id);
      if (last4Digits == null) {
        break missingId;
      }
      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // The three views are found inside rootView, which is cast without a check, so the layout
      // root must be a PayoutAccountItemView.
      return new PayoutAccountItemViewBinding((PayoutAccountItemView) rootView, accountName,
          last4Digits, statusText);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
