/*
 * Binds the payment_product_pick_item_view layout, rooted in a PaymentProductPickItemView, and
 * exposes seven children: five TextViews, a LinearLayout and a CheckView. bind resolves them by ID
 * in alphabetical order of field name and constructs the binding only after all seven are found.
 * The first absent ID is reported with its resource name.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.PaymentProductPickItemView;

import unnamed.DispatchCallbacks;

public final class PaymentProductPickItemViewBinding implements ViewBinding {
  @NonNull
  private final PaymentProductPickItemView rootView;

  /**
   * All seven fields are assigned once in the constructor and are non-null whenever a binding
   * object exists, since bind never constructs one with a missing child.
   */
  @NonNull
  public final TextView chooseQuantity;

  @NonNull
  public final LinearLayout priceQuantity;

  @NonNull
  public final CheckView productChecked;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNote;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  private PaymentProductPickItemViewBinding(@NonNull PaymentProductPickItemView rootView,
      @NonNull TextView chooseQuantity, @NonNull LinearLayout priceQuantity,
      @NonNull CheckView productChecked, @NonNull TextView productName,
      @NonNull TextView productNote, @NonNull TextView productPrice,
      @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.chooseQuantity = chooseQuantity;
    this.priceQuantity = priceQuantity;
    this.productChecked = productChecked;
    this.productName = productName;
    this.productNote = productNote;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public PaymentProductPickItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProductPickItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProductPickItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so that bind gets the
    // PaymentProductPickItemView root and not the parent that inflate would return with
    // attachToRoot true.
    View root = inflater.inflate(R.layout.payment_product_pick_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProductPickItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.choose_quantity;
      TextView chooseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (chooseQuantity == null) {
        break missingId;
      }
      id = R.id.price_quantity;
      LinearLayout priceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (priceQuantity == null) {
        break missingId;
      }
      id = R.id.product_checked;
      CheckView productChecked = ViewBindings.findChildViewById(rootView, id);
      if (productChecked == null) {
        break missingId;
      }
      // product_name, product_note and product_price use the same IDs as in the list item binding.
      // The search stays within this rootView, so only this item's own views are picked up.
      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }
      id = R.id.product_note;
      TextView productNote = ViewBindings.findChildViewById(rootView, id);
      if (productNote == null) {
        break missingId;
      }
      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }
      id = R.id.product_quantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }
      // All lookups passed. rootView is cast without a check, so a layout whose root is some other
      // class fails here with ClassCastException.
      return new PaymentProductPickItemViewBinding((PaymentProductPickItemView) rootView,
          chooseQuantity, priceQuantity, productChecked, productName, productNote, productPrice,
          productQuantity);
    }
    // Reached only through a break, with id naming the missing view. For example, it is
    // R.id.price_quantity if choose_quantity was found but price_quantity was not.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
