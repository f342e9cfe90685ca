/*
 * Binds the payment_product_list_item_view layout, whose root is a PaymentProductListItemView
 * holding an icon, three TextViews and a ProgressBar. inflate always hands the fresh root to bind.
 * bind looks the five children up by ID in order and builds the binding only when all are present;
 * otherwise it reports the first missing ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaymentProductListItemView;

import unnamed.DispatchCallbacks;

public final class PaymentProductListItemViewBinding implements ViewBinding {
  @NonNull
  private final PaymentProductListItemView rootView;

  @NonNull
  public final AppCompatImageView productIcon;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productNote;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ProgressBar productProgress;

  private PaymentProductListItemViewBinding(@NonNull PaymentProductListItemView rootView,
      @NonNull AppCompatImageView productIcon, @NonNull TextView productName,
      @NonNull TextView productNote, @NonNull TextView productPrice,
      @NonNull ProgressBar productProgress) {
    this.rootView = rootView;
    this.productIcon = productIcon;
    this.productName = productName;
    this.productNote = productNote;
    this.productPrice = productPrice;
    this.productProgress = productProgress;
  }

  @Override
  @NonNull
  public PaymentProductListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentProductListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProductListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so root stays the item view itself,
    // which bind later casts.
    View root = inflater.inflate(R.layout.payment_product_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProductListItemViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it names the failed one. For instance, with
    // product_icon and product_name present but product_note absent, it holds R.id.product_note.
    int id;
    missingId: {
      id = R.id.product_icon;
      // The lookup covers rootView's descendants only. A view found under this ID must really be
      // an AppCompatImageView, or the assignment throws ClassCastException.
      AppCompatImageView productIcon = ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }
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
      id = R.id.product_progress;
      ProgressBar productProgress = ViewBindings.findChildViewById(rootView, id);
      if (productProgress == null) {
        break missingId;
      }
      // rootView is cast without a check, so this binding only fits a layout whose root element is
      // that widget.
      return new PaymentProductListItemViewBinding((PaymentProductListItemView) rootView,
          productIcon, productName, productNote, productPrice, productProgress);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));

    return null;
  }
}
