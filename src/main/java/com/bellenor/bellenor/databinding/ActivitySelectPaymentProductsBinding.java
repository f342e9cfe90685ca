/*
 * Holds typed references to the views of the payment-products selection layout so callers reach
 * them without repeated ID lookups. Both inflate overloads end in bind, which searches the root's
 * descendants for sixteen required IDs in a fixed order and builds an instance only when every one
 * is found. A failed lookup leaves the labeled block with id set to the failing ID, and that ID's
 * resource name is put into the message passed to DispatchCallbacks.throwNullPointer. All fields
 * are final and set once by the private constructor, so an instance keeps the views that were
 * present at bind time.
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
import com.bellenor.view.widgets.CheckView;
import com.bellenor.view.widgets.PaymentProductPickerView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectPaymentProductsBinding implements ViewBinding {
  /**
   * The view that bind was given, stored as a RelativeLayout; getRoot returns this same object on
   * every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout basePrice;

  @NonNull
  public final CheckView basePriceChecked;

  @NonNull
  public final TextView basePriceText;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final PaymentProductPickerView products;

  @NonNull
  public final LinearLayout productsContainer;

  @NonNull
  public final TextView productsHeader;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout totalNew;

  @NonNull
  public final TextView totalNewText;

  @NonNull
  public final LinearLayout totalPaid;

  @NonNull
  public final TextView totalPaidText;

  @NonNull
  public final LinearLayout totalSum;

  @NonNull
  public final TextView totalSumLabel;

  @NonNull
  public final TextView totalSumText;

  private ActivitySelectPaymentProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout basePrice, @NonNull CheckView basePriceChecked,
      @NonNull TextView basePriceText, @NonNull MaterialButton buttonPay,
      @NonNull PaymentProductPickerView products, @NonNull LinearLayout productsContainer,
      @NonNull TextView productsHeader, @NonNull ProgressBar progress,
      @NonNull ScrollView scrollView, @NonNull LinearLayout totalNew,
      @NonNull TextView totalNewText, @NonNull LinearLayout totalPaid,
      @NonNull TextView totalPaidText, @NonNull LinearLayout totalSum,
      @NonNull TextView totalSumLabel, @NonNull TextView totalSumText) {
    this.rootView = rootView;
    this.basePrice = basePrice;
    this.basePriceChecked = basePriceChecked;
    this.basePriceText = basePriceText;
    this.buttonPay = buttonPay;
    this.products = products;
    this.productsContainer = productsContainer;
    this.productsHeader = productsHeader;
    this.progress = progress;
    this.scrollView = scrollView;
    this.totalNew = totalNew;
    this.totalNewText = totalNewText;
    this.totalPaid = totalPaid;
    this.totalPaidText = totalPaidText;
    this.totalSum = totalSum;
    this.totalSumLabel = totalSumLabel;
    this.totalSumText = totalSumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is attached
   * nowhere; the caller must add it.
   */
  @NonNull
  public static ActivitySelectPaymentProductsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the inflater create layout parameters
   * suited to that parent and still return the layout's own root, which bind needs; with
   * attachToRoot true the inflater would return the parent instead.
   */
  @NonNull
  public static ActivitySelectPaymentProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payment_products, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view holding this layout. ViewBindings.findChildViewById searches only inside
   * each child of rootView, so rootView's own ID is never matched, and a rootView that is not a
   * ViewGroup fails at the first ID, base_price.
   */
  @NonNull
  public static ActivitySelectPaymentProductsBinding bind(@NonNull View rootView) {
    // The first missing view stops the lookup; its ID is reported below.
    int id;
    // For example, if progress is absent, the seven IDs before it are found, id is left as
    // R.id.progress and the eight IDs after it are never searched.
    missingId: {
      id = R.id.base_price;
      LinearLayout basePrice = ViewBindings.findChildViewById(rootView, id);
      if (basePrice == null) {
        break missingId;
      }

      id = R.id.base_price_checked;
      CheckView basePriceChecked = ViewBindings.findChildViewById(rootView, id);
      if (basePriceChecked == null) {
        break missingId;
      }

      id = R.id.base_price_text;
      TextView basePriceText = ViewBindings.findChildViewById(rootView, id);
      if (basePriceText == null) {
        break missingId;
      }

      id = R.id.button_pay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.products;
      // findChildViewById is generic, so a view of another class under this ID fails at the
      // assignment with ClassCastException instead of reaching the missing-ID path; the same holds
      // for every lookup here.
      PaymentProductPickerView products = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.total_new;
      LinearLayout totalNew = ViewBindings.findChildViewById(rootView, id);
      if (totalNew == null) {
        break missingId;
      }

      id = R.id.total_new_text;
      TextView totalNewText = ViewBindings.findChildViewById(rootView, id);
      if (totalNewText == null) {
        break missingId;
      }

      id = R.id.total_paid;
      LinearLayout totalPaid = ViewBindings.findChildViewById(rootView, id);
      if (totalPaid == null) {
        break missingId;
      }

      id = R.id.total_paid_text;
      TextView totalPaidText = ViewBindings.findChildViewById(rootView, id);
      if (totalPaidText == null) {
        break missingId;
      }

      id = R.id.total_sum;
      LinearLayout totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.total_sum_label;
      TextView totalSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalSumLabel == null) {
        break missingId;
      }

      id = R.id.total_sum_text;
      TextView totalSumText = ViewBindings.findChildViewById(rootView, id);
      if (totalSumText == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all sixteen lookups pass, so a root of another
      // class fails here with ClassCastException.
      return new ActivitySelectPaymentProductsBinding((RelativeLayout) rootView, basePrice,
          basePriceChecked, basePriceText, buttonPay, products, productsContainer, productsHeader,
          progress, scrollView, totalNew, totalNewText, totalPaid, totalPaidText, totalSum,
          totalSumLabel, totalSumText);
    }
    // getResourceName gives the ID in package:type/name form, so the message names the view
    // instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The return of null below is reached only if this call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
