/*
 * Binds the club_payment_product_item_view layout. inflate creates the view tree and bind finds
 * the check view and three text views under its ClubPaymentProductItemView root. The found views
 * are kept in final fields, so callers reach them without repeated lookups. Each binding is tied
 * to one inflated root, and both inflate overloads end in bind.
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
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.ClubPaymentProductItemView;

import unnamed.DispatchCallbacks;

public final class ClubPaymentProductItemViewBinding implements ViewBinding {
  @NonNull
  private final ClubPaymentProductItemView rootView;

  @NonNull
  public final CheckView productChecked;

  @NonNull
  public final TextView productClaim;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  private ClubPaymentProductItemViewBinding(@NonNull ClubPaymentProductItemView rootView,
      @NonNull CheckView productChecked, @NonNull TextView productClaim,
      @NonNull TextView productName, @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.productChecked = productChecked;
    this.productClaim = productClaim;
    this.productName = productName;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ClubPaymentProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubPaymentProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubPaymentProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while attachment follows the
    // flag alone; when attachToParent is true, parent must be non-null, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.club_payment_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubPaymentProductItemViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing one.
    int id;
    missingId: {
      // Lookups run in field order. If product_checked is found but product_claim is not, id was
      // last set to R.id.product_claim, so the message names that view.
      id = R.id.product_checked;
      CheckView productChecked = ViewBindings.findChildViewById(rootView, id);
      if (productChecked == null) {
        break missingId;
      }

      id = R.id.product_claim;
      TextView productClaim = ViewBindings.findChildViewById(rootView, id);
      if (productClaim == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ClubPaymentProductItemView.
      return new ClubPaymentProductItemViewBinding((ClubPaymentProductItemView) rootView,
          productChecked, productClaim, productName, productPrice);
    }
    // Only reached after a break, and the resource name of id makes the missing view readable in
    // the message. The return below runs only if that call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
