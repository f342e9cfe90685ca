/*
 * Binds the views of the paid-summary layout to typed fields so callers reach them without their
 * own lookups. Callers use one of the inflate methods or bind. inflate builds the view tree and
 * hands it to bind. bind looks up each required child by ID and, only if all nine are found,
 * constructs the binding; otherwise it reports which ID was missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PaymentProductListView;

import unnamed.DispatchCallbacks;

public final class ActivityPaymentPaidSummaryBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it, and bind uses it as the view whose descendants
   * are searched.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout basePrice;

  @NonNull
  public final TextView basePriceText;

  @NonNull
  public final MaterialButton buttonAddProducts;

  @NonNull
  public final PaymentProductListView products;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView productsHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView totalPaidText;

  /**
   * Private, so instances come only from bind, after every field's view has been found.
   */
  private ActivityPaymentPaidSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout basePrice, @NonNull TextView basePriceText,
      @NonNull MaterialButton buttonAddProducts, @NonNull PaymentProductListView products,
      @NonNull LinearLayout productsContainer, @NonNull TextView productsHeader,
      @NonNull ProgressBar progress, @NonNull ScrollView scrollView,
      @NonNull TextView totalPaidText) {
    this.rootView = rootView;
    this.basePrice = basePrice;
    this.basePriceText = basePriceText;
    this.buttonAddProducts = buttonAddProducts;
    this.products = products;
    this.productsContainer = productsContainer;
    this.productsHeader = productsHeader;
    this.progress = progress;
    this.scrollView = scrollView;
    this.totalPaidText = totalPaidText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given layout params from a
   * parent.
   */
  @NonNull
  public static ActivityPaymentPaidSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityPaymentPaidSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself rather than the parent;
    // parent is still passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_payment_paid_summary, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned value the layout root, which bind requires.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, or the cast before construction fails with
   * ClassCastException.
   */
  @NonNull
  public static ActivityPaymentPaidSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block and skips the return, so only a
    // complete set of views builds a binding.
    missingId: {
      id = R.id.base_price;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself.
      LinearLayout basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_price_text;
      TextView basePriceText = ViewBindings.findChildViewById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = R.id.button_add_products;
      MaterialButton buttonAddProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddProducts == null) {
        break missingId;
      }

      id = R.id.products;
      PaymentProductListView products = ViewBindings.findChildViewById(rootView, id);
      if (products == null) {
        break missingId;
      }

      id = R.id.products_container;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, id);
      if (productsContainer == null) {
        break missingId;
      }

      id = R.id.products_header;
      TextView productsHeader = ViewBindings.findChildViewById(rootView, id);
      if (productsHeader == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.total_paid_text;
      TextView totalPaidText = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidText == null) {
        break missingId;
      }

      // The cast ties the root's type to the RelativeLayout field that getRoot returns.
      return new ActivityPaymentPaidSummaryBinding((RelativeLayout) rootView, basePrice,
          basePriceText, buttonAddProducts, products, productsContainer, productsHeader, progress,
          scrollView, totalPaidText);
    }
    // id still holds the last ID tried, so the message names the first missing view. If base_price
    // was found but base_price_text was not, id is R.id.base_price_text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
