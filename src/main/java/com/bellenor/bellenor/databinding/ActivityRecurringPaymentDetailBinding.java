/*
 * Binds the activity_recurring_payment_detail layout to typed fields: a LinearLayout root with
 * text fields for amount, dates and status, a receipt action view, a product list and layout
 * containers. bind resolves the ten required children one by one in a fixed order. inflate only
 * creates the tree first and hands it to bind. Any child that cannot be found halts construction
 * and yields an error naming that child's resource id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/** {@link ViewBinding Binding} class for {@code activity_recurring_payment_detail.xml}. */
public final class ActivityRecurringPaymentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Typed as plain View, so the lookup accepts any widget carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView dueDate;

  @NonNull
  public final TextView paymentActionViewReceipt;

  @NonNull
  public final TextView paymentDate;

  @NonNull
  public final LinearLayout paymentDateLayout;

  @NonNull
  public final TextView paymentStatus;

  @NonNull
  public final TextView productSum;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final LinearLayout sumLayout;

  private ActivityRecurringPaymentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull View divider, @NonNull TextView dueDate,
      @NonNull TextView paymentActionViewReceipt, @NonNull TextView paymentDate,
      @NonNull LinearLayout paymentDateLayout, @NonNull TextView paymentStatus,
      @NonNull TextView productSum, @NonNull RecyclerView products,
      @NonNull LinearLayout sumLayout) {
    this.rootView = rootView;
    this.amount = amount;
    this.divider = divider;
    this.dueDate = dueDate;
    this.paymentActionViewReceipt = paymentActionViewReceipt;
    this.paymentDate = paymentDate;
    this.paymentDateLayout = paymentDateLayout;
    this.paymentStatus = paymentStatus;
    this.productSum = productSum;
    this.products = products;
    this.sumLayout = sumLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecurringPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the caller to add getRoot to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecurringPaymentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_recurring_payment_detail, parent, false);
    // Requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecurringPaymentDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the missing view. If
    // amount, divider and due_date resolve but payment_action_view_receipt does not, the error
    // names payment_action_view_receipt.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.due_date;
      TextView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.payment_action_view_receipt;
      TextView paymentActionViewReceipt = ViewBindings.findChildViewById(rootView, id);
      if (paymentActionViewReceipt == null) {
        break missingId;
      }

      id = R.id.payment_date;
      TextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_date_layout;
      LinearLayout paymentDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateLayout == null) {
        break missingId;
      }

      id = R.id.payment_status;
      TextView paymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatus == null) {
        break missingId;
      }

      id = R.id.product_sum;
      TextView productSum = ViewBindings.findChildViewById(rootView, id);
      if (productSum == null) {
        break missingId;
      }

      id = R.id.products;
      // products is a RecyclerView; the binding only finds it and sets up no adapter or layout
      // manager.
      RecyclerView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.sum_layout;
      LinearLayout sumLayout = ViewBindings.findChildViewById(rootView, id);
      if (sumLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view, so every field is non-null; rootView must
      // be a LinearLayout for the cast to succeed.
      return new ActivityRecurringPaymentDetailBinding((LinearLayout) rootView, amount, divider,
          dueDate, paymentActionViewReceipt, paymentDate, paymentDateLayout, paymentStatus,
          productSum, products, sumLayout);
    }
    // getResourceName maps the failing id back to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
