/*
 * Binds the payment paging layout to typed fields. It has a SwipeRefreshLayout root holding a
 * recycler list, an empty-state panel with two texts, a filter bar with an icon and status text, a
 * create-payment button and a top divider. inflate builds the view tree and defers to bind. bind
 * checks ten child views in a fixed order and casts the root. Any missing child stops the chain
 * before the private constructor runs, so every returned binding has all fields set.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class FragmentPostPagingPaymentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final MaterialButton buttonCreatePayment;

  @NonNull
  public final TextView emptyStatus;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView filterStatus;

  @NonNull
  public final LinearLayout paymentFilter;

  @NonNull
  public final FrameLayout paymentFilterBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same instance as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast. The plain and
   * poll bindings type their top_divider as LinearLayout instead.
   */
  @NonNull
  public final View topDivider;

  private FragmentPostPagingPaymentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull MaterialButton buttonCreatePayment, @NonNull TextView emptyStatus,
      @NonNull TextView emptyTip, @NonNull LinearLayout emptyView, @NonNull ImageView filterIcon,
      @NonNull TextView filterStatus, @NonNull LinearLayout paymentFilter,
      @NonNull FrameLayout paymentFilterBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull View topDivider) {
    this.rootView = rootView;
    this.buttonCreatePayment = buttonCreatePayment;
    this.emptyStatus = emptyStatus;
    this.emptyTip = emptyTip;
    this.emptyView = emptyView;
    this.filterIcon = filterIcon;
    this.filterStatus = filterStatus;
    this.paymentFilter = paymentFilter;
    this.paymentFilterBar = paymentFilterBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostPagingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostPagingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params for the root here. The root is added by
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_post_paging_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostPagingPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first null. If both the button and
      // empty_status are absent, only button_create_payment is reported.
      id = R.id.button_create_payment;
      MaterialButton buttonCreatePayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreatePayment == null) {
        break missingId;
      }

      id = R.id.empty_status;
      TextView emptyStatus = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatus == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.filter_status;
      TextView filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.payment_filter;
      LinearLayout paymentFilter = ViewBindings.findChildViewById(rootView, id);
      if (paymentFilter == null) {
        break missingId;
      }

      id = R.id.payment_filter_bar;
      FrameLayout paymentFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentFilterBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This root cast sits between the recycler_view and top_divider checks. A root that is not a
      // SwipeRefreshLayout throws ClassCastException before top_divider is ever looked up.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new FragmentPostPagingPaymentBinding((SwipeRefreshLayout) rootView,
          buttonCreatePayment, emptyStatus, emptyTip, emptyView, filterIcon, filterStatus,
          paymentFilter, paymentFilterBar, recyclerView, swipeRefreshLayout, topDivider);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.bellenor.bellenor:id/top_divider when only the divider is missing. The message then goes
    // to DispatchCallbacks.throwNullPointer, and the return null below is reached only if that
    // call returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
