/*
 * Binds the activity_club_payment_review_order layout to typed fields, one of which is a nested
 * binding for an included payment button. inflate produces the tree and passes its root to bind.
 * bind searches the root's children for each required id in a fixed order and builds the object
 * only when all are present. A missing id is reported by resource name through DispatchCallbacks.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentRespondentsProductsView;
import com.bellenor.view.widgets.SelectClubPaymentTypeView;

import unnamed.DispatchCallbacks;

public final class ActivityClubPaymentReviewOrderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout root must be that type or the cast throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding that PaymentButtonBinding.bind made from the include root at
   * R.id.button_pay, not the view itself.
   */
  @NonNull
  public final PaymentButtonBinding buttonPay;

  @NonNull
  public final AppCompatTextView disclaimerText;

  @NonNull
  public final LinearLayout discount;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final ClubPaymentRespondentsProductsView respondentsProducts;

  @NonNull
  public final SelectClubPaymentTypeView selectClubPaymentType;

  @NonNull
  public final LinearLayout sum;

  @NonNull
  public final TextView sumAmount;

  @NonNull
  public final LinearLayout transactionFee;

  @NonNull
  public final TextView transactionFeeAmount;

  private ActivityClubPaymentReviewOrderBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentButtonBinding buttonPay, @NonNull AppCompatTextView disclaimerText,
      @NonNull LinearLayout discount, @NonNull TextView discountAmount,
      @NonNull ClubPaymentRespondentsProductsView respondentsProducts,
      @NonNull SelectClubPaymentTypeView selectClubPaymentType, @NonNull LinearLayout sum,
      @NonNull TextView sumAmount, @NonNull LinearLayout transactionFee,
      @NonNull TextView transactionFeeAmount) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.disclaimerText = disclaimerText;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.respondentsProducts = respondentsProducts;
    this.selectClubPaymentType = selectClubPaymentType;
    this.sum = sum;
    this.sumAmount = sumAmount;
    this.transactionFee = transactionFee;
    this.transactionFeeAmount = transactionFeeAmount;
  }

  /**
   * Returns the LinearLayout root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubPaymentReviewOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubPaymentReviewOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root. parent, if non-null,
    // only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_club_payment_review_order, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubPaymentReviewOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // The include is looked up first. If button_pay is missing, id holds R.id.button_pay when the
    // block exits, and PaymentButtonBinding.bind never runs.
    missingId: {
      id = R.id.button_pay;
      View buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it happens even if a later view is missing.
      PaymentButtonBinding binding_buttonPay = PaymentButtonBinding.bind(buttonPay);

      id = R.id.disclaimer_text;
      AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerText == null) {
        break missingId;
      }

      id = R.id.discount;
      LinearLayout discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.respondents_products;
      ClubPaymentRespondentsProductsView respondentsProducts = ViewBindings.findChildViewById(rootView, id);
      if (respondentsProducts == null) {
        break missingId;
      }

      id = R.id.select_club_payment_type;
      SelectClubPaymentTypeView selectClubPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (selectClubPaymentType == null) {
        break missingId;
      }

      // The same ids sum and sum_amount are also used by the pick-products binding. Each search
      // here covers only the children of this root.
      id = R.id.sum;
      LinearLayout sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.sum_amount;
      TextView sumAmount = ViewBindings.findChildViewById(rootView, id);
      if (sumAmount == null) {
        break missingId;
      }

      id = R.id.transaction_fee;
      LinearLayout transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      id = R.id.transaction_fee_amount;
      TextView transactionFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionFeeAmount == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every constructor argument is non-null.
      return new ActivityClubPaymentReviewOrderBinding((LinearLayout) rootView, binding_buttonPay,
          disclaimerText, discount, discountAmount, respondentsProducts, selectClubPaymentType,
          sum, sumAmount, transactionFee, transactionFeeAmount);
    }
    // Reports the first failing id by its resource name. The null return is reached only if this
    // call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
