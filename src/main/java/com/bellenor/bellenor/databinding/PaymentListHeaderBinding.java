/*
 * Binds the payment_list_header layout, a LinearLayout holding two included sub-layouts and a
 * ViewRecurringPaymentsView. bind finds each by ID. For the two includes it passes the found view
 * to that layout's own binding class, so the header exposes nested bindings rather than raw views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ViewRecurringPaymentsView;

import unnamed.DispatchCallbacks;

public final class PaymentListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FailedItemViewBinding failed;

  @NonNull
  public final ViewRecurringPaymentsView recurringPayments;

  @NonNull
  public final UnhandledItemViewBinding unhandled;

  private PaymentListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FailedItemViewBinding failed,
      @NonNull ViewRecurringPaymentsView recurringPayments,
      @NonNull UnhandledItemViewBinding unhandled) {
    this.rootView = rootView;
    this.failed = failed;
    this.recurringPayments = recurringPayments;
    this.unhandled = unhandled;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.failed;
      View failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }
      // The nested bind runs at once, before recurring_payments is looked up, so any check it
      // makes on the included layout's children happens first.
      FailedItemViewBinding binding_failed = FailedItemViewBinding.bind(failed);
      id = R.id.recurring_payments;
      ViewRecurringPaymentsView recurringPayments = ViewBindings.findChildViewById(rootView, id);
      if (recurringPayments == null) {
        break missingId;
      }
      id = R.id.unhandled;
      // Fetched as a plain View, like failed, and given a type only through
      // UnhandledItemViewBinding.bind on the next step.
      View unhandled = ViewBindings.findChildViewById(rootView, id);
      if (unhandled == null) {
        break missingId;
      }
      UnhandledItemViewBinding binding_unhandled = UnhandledItemViewBinding.bind(unhandled);

      return new PaymentListHeaderBinding((LinearLayout) rootView, binding_failed, recurringPayments,
          binding_unhandled);
    }
    // id holds whichever of the three IDs failed. For example, it is R.id.unhandled when failed
    // and recurring_payments were found, and getResourceName makes that ID readable in the
    // message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
