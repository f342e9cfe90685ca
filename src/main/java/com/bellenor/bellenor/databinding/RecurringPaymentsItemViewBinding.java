/*
 * Gives typed access to the recurring payments item layout, whose root is a single
 * ViewRecurringPaymentsView exposed both as the root and as recurringPayments. The inflate
 * overloads inflate that layout and pass it to bind, and bind can wrap a view that already exists.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ViewRecurringPaymentsView;

import unnamed.DispatchCallbacks;

public final class RecurringPaymentsItemViewBinding implements ViewBinding {
  @NonNull private final ViewRecurringPaymentsView rootView;

  @NonNull public final ViewRecurringPaymentsView recurringPayments;

  private RecurringPaymentsItemViewBinding(
      @NonNull ViewRecurringPaymentsView rootView,
      @NonNull ViewRecurringPaymentsView recurringPayments) {
    this.rootView = rootView;
    this.recurringPayments = recurringPayments;
  }

  @Override
  @NonNull
  public ViewRecurringPaymentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringPaymentsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecurringPaymentsItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens in the next step, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.recurring_payments_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecurringPaymentsItemViewBinding bind(@NonNull View rootView) {
    // A null root is reported by name before the cast below is reached.
    if (rootView == null) {
      DispatchCallbacks.throwNullPointer("rootView");
      return null;
    }

    // The root is the widget itself, so no child search occurs; any other view type fails this
    // cast.
    ViewRecurringPaymentsView recurringPayments = (ViewRecurringPaymentsView) rootView;

    return new RecurringPaymentsItemViewBinding(
        (ViewRecurringPaymentsView) rootView, recurringPayments);
  }
}
