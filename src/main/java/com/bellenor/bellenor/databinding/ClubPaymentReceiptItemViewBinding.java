/*
 * Binds club_payment_receipt_item_view. inflate builds the tree, and bind looks up the date and
 * total text views beneath its ClubPaymentReceiptItemView root and keeps them in final fields for
 * callers. Both inflate overloads lead into bind, so the lookup rules are the same however the
 * view was created.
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
import com.bellenor.view.widgets.ClubPaymentReceiptItemView;

import unnamed.DispatchCallbacks;

public final class ClubPaymentReceiptItemViewBinding implements ViewBinding {
  @NonNull
  private final ClubPaymentReceiptItemView rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView total;

  private ClubPaymentReceiptItemViewBinding(@NonNull ClubPaymentReceiptItemView rootView,
      @NonNull TextView date, @NonNull TextView total) {
    this.rootView = rootView;
    this.date = date;
    this.total = total;
  }

  @Override
  @NonNull
  public ClubPaymentReceiptItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentReceiptItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentReceiptItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent and attachment only from attachToParent; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.club_payment_receipt_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentReceiptItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // date is looked up before total. If both are missing, only date is named, because the first
      // miss breaks out at once.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new ClubPaymentReceiptItemViewBinding((ClubPaymentReceiptItemView) rootView, date,
          total);
    }
    // id still holds the view that failed, and getResourceName turns it into a readable name for
    // the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
