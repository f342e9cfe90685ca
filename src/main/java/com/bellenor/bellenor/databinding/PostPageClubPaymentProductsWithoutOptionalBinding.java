/*
 * Binds the post_page_club_payment_products_without_optional layout to typed fields. Its
 * LinearLayout root holds the payment button, disclaimer, discount, sum and transaction-fee rows,
 * the respondents' products view and the payment-type selector. inflate builds the tree and passes
 * its root to bind, which looks up each required child in a fixed order. The first missing child
 * stops the lookups and throws an exception naming it, so callers get either every field set or no
 * binding at all. The payment button is exposed as a nested PaymentButtonBinding rather than a
 * view, and the root doubles as productsWithoutOptional.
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

public final class PostPageClubPaymentProductsWithoutOptionalBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  /**
   * A nested binding over the view found under button_pay, built in bind, not the button view
   * itself.
   */
  @NonNull public final PaymentButtonBinding buttonPay;

  @NonNull public final AppCompatTextView disclaimerText;

  @NonNull public final LinearLayout discount;

  @NonNull public final TextView discountAmount;

  /**
   * The same object as rootView; bind assigns both from the root.
   */
  @NonNull public final LinearLayout productsWithoutOptional;

  @NonNull public final ClubPaymentRespondentsProductsView respondentsProducts;

  @NonNull public final SelectClubPaymentTypeView selectClubPaymentType;

  @NonNull public final LinearLayout sum;

  @NonNull public final TextView sumAmount;

  @NonNull public final LinearLayout transactionFee;

  @NonNull public final TextView transactionFeeAmount;

  private PostPageClubPaymentProductsWithoutOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentButtonBinding buttonPay, @NonNull AppCompatTextView disclaimerText,
      @NonNull LinearLayout discount, @NonNull TextView discountAmount,
      @NonNull LinearLayout productsWithoutOptional,
      @NonNull ClubPaymentRespondentsProductsView respondentsProducts,
      @NonNull SelectClubPaymentTypeView selectClubPaymentType, @NonNull LinearLayout sum,
      @NonNull TextView sumAmount, @NonNull LinearLayout transactionFee,
      @NonNull TextView transactionFeeAmount) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.disclaimerText = disclaimerText;
    this.discount = discount;
    this.discountAmount = discountAmount;
    this.productsWithoutOptional = productsWithoutOptional;
    this.respondentsProducts = respondentsProducts;
    this.selectClubPaymentType = selectClubPaymentType;
    this.sum = sum;
    this.sumAmount = sumAmount;
    this.transactionFee = transactionFee;
    this.transactionFeeAmount = transactionFeeAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPageClubPaymentProductsWithoutOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPageClubPaymentProductsWithoutOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here because the third argument is false; parent only supplies
    // layout params. When attachToParent is true, addView below attaches the root and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.post_page_club_payment_products_without_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPageClubPaymentProductsWithoutOptionalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.button_pay;
      // This lookup uses a plain View because the field stores a binding built over this view, not
      // the view.
      View buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }
      // PaymentButtonBinding.bind runs as soon as button_pay is found, before the remaining
      // lookups. Anything it throws therefore comes ahead of any later missing id.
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

      // findChildViewById does not match the root itself, so this field is taken by casting the
      // root, and a non-LinearLayout root throws ClassCastException. No id is assigned here, so a
      // later failed lookup still reports its own id.
      LinearLayout productsWithoutOptional = (LinearLayout) rootView;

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

      // This line is reached only when all ten lookups succeeded; the root cast repeats the one
      // above.
      return new PostPageClubPaymentProductsWithoutOptionalBinding((LinearLayout) rootView,
          binding_buttonPay, disclaimerText, discount, discountAmount, productsWithoutOptional,
          respondentsProducts, selectClubPaymentType, sum, sumAmount, transactionFee,
          transactionFeeAmount);
    }
    // id is the first absent view in lookup order. For example, if both sum and sum_amount are
    // missing, the block stops at sum, so only sum's full resource name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
