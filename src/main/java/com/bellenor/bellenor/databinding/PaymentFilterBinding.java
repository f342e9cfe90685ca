/*
 * Binds the payment_filter layout, a LinearLayout root holding twelve required child views: six
 * LinearLayouts and six RadioViews. inflate always routes the new tree through bind, which
 * resolves every child by ID in a fixed order and stops at the first one missing. The binding
 * keeps only final references, so lookups happen once per inflated tree.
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
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class PaymentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is filled once by bind and is non-null whenever a binding exists, because
   * bind never constructs one with a missing view.
   */
  @NonNull
  public final LinearLayout orderNewest;

  @NonNull
  public final LinearLayout orderOldest;

  @NonNull
  public final RadioView radioActive;

  @NonNull
  public final RadioView radioCompleted;

  @NonNull
  public final RadioView radioOrderNewest;

  @NonNull
  public final RadioView radioOrderOldest;

  @NonNull
  public final RadioView radioSortDue;

  @NonNull
  public final RadioView radioSortSend;

  @NonNull
  public final LinearLayout sortDue;

  @NonNull
  public final LinearLayout sortSend;

  @NonNull
  public final LinearLayout statusActive;

  @NonNull
  public final LinearLayout statusCompleted;

  private PaymentFilterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout orderNewest,
      @NonNull LinearLayout orderOldest, @NonNull RadioView radioActive,
      @NonNull RadioView radioCompleted, @NonNull RadioView radioOrderNewest,
      @NonNull RadioView radioOrderOldest, @NonNull RadioView radioSortDue,
      @NonNull RadioView radioSortSend, @NonNull LinearLayout sortDue,
      @NonNull LinearLayout sortSend, @NonNull LinearLayout statusActive,
      @NonNull LinearLayout statusCompleted) {
    this.rootView = rootView;
    this.orderNewest = orderNewest;
    this.orderOldest = orderOldest;
    this.radioActive = radioActive;
    this.radioCompleted = radioCompleted;
    this.radioOrderNewest = radioOrderNewest;
    this.radioOrderOldest = radioOrderOldest;
    this.radioSortDue = radioSortDue;
    this.radioSortSend = radioSortSend;
    this.sortDue = sortDue;
    this.sortSend = sortSend;
    this.statusActive = statusActive;
    this.statusCompleted = statusCompleted;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflate would then return the parent
    // rather than the new root, and bind needs the layout's own LinearLayout; the view is added to
    // parent on the next line instead.
    View root = inflater.inflate(R.layout.payment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFilterBinding bind(@NonNull View rootView) {
    // id records the ID of the lookup in progress, so after a break it still names the view that
    // was not found.
    int id;
    // Every lookup breaks out of this labeled block on a miss, and the return inside it is reached
    // only when all twelve succeed. For example, if order_newest and order_oldest are found but
    // radio_active is absent, id equals R.id.radio_active when control falls to the error line
    // below.
    missingId: {
      id = R.id.order_newest;
      // findChildViewById searches inside rootView and returns null when no descendant carries the
      // ID. The result is assigned to the declared type, so a view with this ID but another class
      // throws ClassCastException instead of giving null.
      LinearLayout orderNewest = ViewBindings.findChildViewById(rootView, id);
      if (orderNewest == null) {
        break missingId;
      }
      id = R.id.order_oldest;
      LinearLayout orderOldest = ViewBindings.findChildViewById(rootView, id);
      if (orderOldest == null) {
        break missingId;
      }
      id = R.id.radio_active;
      RadioView radioActive = ViewBindings.findChildViewById(rootView, id);
      if (radioActive == null) {
        break missingId;
      }
      id = R.id.radio_completed;
      RadioView radioCompleted = ViewBindings.findChildViewById(rootView, id);
      if (radioCompleted == null) {
        break missingId;
      }
      id = R.id.radio_order_newest;
      RadioView radioOrderNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioOrderNewest == null) {
        break missingId;
      }
      id = R.id.radio_order_oldest;
      RadioView radioOrderOldest = ViewBindings.findChildViewById(rootView, id);
      if (radioOrderOldest == null) {
        break missingId;
      }
      id = R.id.radio_sort_due;
      RadioView radioSortDue = ViewBindings.findChildViewById(rootView, id);
      if (radioSortDue == null) {
        break missingId;
      }
      id = R.id.radio_sort_send;
      RadioView radioSortSend = ViewBindings.findChildViewById(rootView, id);
      if (radioSortSend == null) {
        break missingId;
      }
      id = R.id.sort_due;
      LinearLayout sortDue = ViewBindings.findChildViewById(rootView, id);
      if (sortDue == null) {
        break missingId;
      }
      id = R.id.sort_send;
      LinearLayout sortSend = ViewBindings.findChildViewById(rootView, id);
      if (sortSend == null) {
        break missingId;
      }
      id = R.id.status_active;
      LinearLayout statusActive = ViewBindings.findChildViewById(rootView, id);
      if (statusActive == null) {
        break missingId;
      }
      id = R.id.status_completed;
      LinearLayout statusCompleted = ViewBindings.findChildViewById(rootView, id);
      if (statusCompleted == null) {
        break missingId;
      }
      // The root is cast without a check, so the layout's root element must be a LinearLayout.
      return new PaymentFilterBinding((LinearLayout) rootView, orderNewest, orderOldest,
          radioActive, radioCompleted, radioOrderNewest, radioOrderOldest, radioSortDue, radioSortSend, sortDue, sortSend, statusActive, statusCompleted);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view rather than an integer.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    // Reached only if the call above returns, in which case the method yields null despite its
    // annotation.
    return null;
  }
}
