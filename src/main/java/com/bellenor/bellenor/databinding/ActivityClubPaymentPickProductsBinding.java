/*
 * Binds the activity_club_payment_pick_products layout to typed fields, including a nested binding
 * for an included payment button. inflate creates the tree and hands its root to bind. bind finds
 * each required child by id in a fixed order and constructs the object only when none is missing.
 * For the include, bind finds the include's root view and wraps it with PaymentButtonBinding.bind,
 * so buttonNext is a binding rather than a view. If a lookup fails, the failing id's resource name
 * goes into the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ClubPaymentProductsView;

import unnamed.DispatchCallbacks;

public final class ActivityClubPaymentPickProductsBinding implements ViewBinding {
  /**
   * The root must be a CoordinatorLayout, because bind casts the passed view to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This field holds a nested binding, not a View. The include root found under R.id.button_next
   * is passed to PaymentButtonBinding.bind, and the result is stored here.
   */
  @NonNull
  public final PaymentButtonBinding buttonNext;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final ClubPaymentProductsView mandatoryProducts;

  @NonNull
  public final TextView mandatoryProductsHeader;

  @NonNull
  public final ClubPaymentProductsView optionalProducts;

  @NonNull
  public final TextView optionalProductsEmpty;

  @NonNull
  public final TextView optionalProductsHeader;

  @NonNull
  public final LinearLayout respondent;

  @NonNull
  public final TextView respondentIndex;

  @NonNull
  public final TextView respondentName;

  @NonNull
  public final LinearLayout sum;

  @NonNull
  public final TextView sumAmount;

  @NonNull
  public final LinearLayout transactionFeeNote;

  private ActivityClubPaymentPickProductsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull PaymentButtonBinding buttonNext,
      @NonNull TextView learnMore, @NonNull ClubPaymentProductsView mandatoryProducts,
      @NonNull TextView mandatoryProductsHeader, @NonNull ClubPaymentProductsView optionalProducts,
      @NonNull TextView optionalProductsEmpty, @NonNull TextView optionalProductsHeader,
      @NonNull LinearLayout respondent, @NonNull TextView respondentIndex,
      @NonNull TextView respondentName, @NonNull LinearLayout sum, @NonNull TextView sumAmount,
      @NonNull LinearLayout transactionFeeNote) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonNext = buttonNext;
    this.learnMore = learnMore;
    this.mandatoryProducts = mandatoryProducts;
    this.mandatoryProductsHeader = mandatoryProductsHeader;
    this.optionalProducts = optionalProducts;
    this.optionalProductsEmpty = optionalProductsEmpty;
    this.optionalProductsHeader = optionalProductsHeader;
    this.respondent = respondent;
    this.respondentIndex = respondentIndex;
    this.respondentName = respondentName;
    this.sum = sum;
    this.sumAmount = sumAmount;
    this.transactionFeeNote = transactionFeeNote;
  }

  /**
   * Returns the CoordinatorLayout passed to bind, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubPaymentPickProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root stays detached and gets no LayoutParams
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubPaymentPickProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself. A
    // non-null parent still shapes that root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_club_payment_pick_products, parent, false);
    // Attaching requires a non-null parent. Otherwise addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubPaymentPickProductsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out with its id.
    int id;
    // If any lookup misses, the block is left with id set to the failing id, and views already
    // found are discarded. For example, if sum is absent, id holds R.id.sum, and sum_amount and
    // transaction_fee_note are never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_next;
      // Typed as a plain View because it is handed to PaymentButtonBinding.bind rather than
      // stored.
      View buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the later lookups. It
      // therefore runs even when a later view turns out to be missing and this method fails.
      PaymentButtonBinding binding_buttonNext = PaymentButtonBinding.bind(buttonNext);

      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.mandatory_products;
      ClubPaymentProductsView mandatoryProducts = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryProducts == null) {
        break missingId;
      }

      id = R.id.mandatory_products_header;
      TextView mandatoryProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (mandatoryProductsHeader == null) {
        break missingId;
      }

      id = R.id.optional_products;
      ClubPaymentProductsView optionalProducts = ViewBindings.findChildViewById(rootView, id);
      if (optionalProducts == null) {
        break missingId;
      }

      id = R.id.optional_products_empty;
      TextView optionalProductsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (optionalProductsEmpty == null) {
        break missingId;
      }

      id = R.id.optional_products_header;
      TextView optionalProductsHeader = ViewBindings.findChildViewById(rootView, id);
      if (optionalProductsHeader == null) {
        break missingId;
      }

      id = R.id.respondent;
      LinearLayout respondent = ViewBindings.findChildViewById(rootView, id);
      if (respondent == null) {
        break missingId;
      }

      id = R.id.respondent_index;
      TextView respondentIndex = ViewBindings.findChildViewById(rootView, id);
      if (respondentIndex == null) {
        break missingId;
      }

      id = R.id.respondent_name;
      TextView respondentName = ViewBindings.findChildViewById(rootView, id);
      if (respondentName == null) {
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

      id = R.id.transaction_fee_note;
      LinearLayout transactionFeeNote = ViewBindings.findChildViewById(rootView, id);
      if (transactionFeeNote == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The nested binding is passed in place of the
      // include's root view.
      return new ActivityClubPaymentPickProductsBinding((CoordinatorLayout) rootView, appBar,
          binding_buttonNext, learnMore, mandatoryProducts, mandatoryProductsHeader,
          optionalProducts, optionalProductsEmpty, optionalProductsHeader, respondent,
          respondentIndex, respondentName, sum, sumAmount, transactionFeeNote);
    }
    // The error text names the failing resource as getResourceName reports it. The null return
    // below is reached only if this call returns.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
