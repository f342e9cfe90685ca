/*
 * Wraps the subscribed course detail header layout, binding its ten required children. These fall
 * into a payment-charge-failure block (title, description, warning icon, two action texts) and a
 * cancelled block (title, description, close icon). Both inflate overloads route through bind.
 * Bind checks each id in alphabetical order, stops at the first missing child and reports it. A
 * binding is built only from a complete set, and the root must be a LinearLayout for the final
 * cast.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class SubscribedCourseDetailHeaderBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; the ten child fields are found beneath it by bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn prefix comes from the layout id, but the field is typed TextView, so only TextView
   * members are reachable without a cast.
   */
  @NonNull
  public final TextView btnPaymentFailActionRetryPayment;

  @NonNull
  public final TextView btnPaymentFailActionUpdatePaymentMethod;

  @NonNull
  public final TextView cancelDescription;

  @NonNull
  public final TextView cancelTitle;

  @NonNull
  public final ConstraintLayout cancelledView;

  /**
   * An ImageView, unlike the TextView action fields; the element with this id must be an ImageView
   * or subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final ImageView closeCancelNote;

  @NonNull
  public final TextView failedDescription;

  @NonNull
  public final TextView failedTitle;

  @NonNull
  public final ImageView iconWarning;

  @NonNull
  public final ConstraintLayout paymentChargeFailView;

  /**
   * Private, so only bind creates instances, passing views it has already checked for null in the
   * same alphabetical order used here.
   */
  private SubscribedCourseDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnPaymentFailActionRetryPayment,
      @NonNull TextView btnPaymentFailActionUpdatePaymentMethod,
      @NonNull TextView cancelDescription, @NonNull TextView cancelTitle,
      @NonNull ConstraintLayout cancelledView, @NonNull ImageView closeCancelNote,
      @NonNull TextView failedDescription, @NonNull TextView failedTitle,
      @NonNull ImageView iconWarning, @NonNull ConstraintLayout paymentChargeFailView) {
    this.rootView = rootView;
    this.btnPaymentFailActionRetryPayment = btnPaymentFailActionRetryPayment;
    this.btnPaymentFailActionUpdatePaymentMethod = btnPaymentFailActionUpdatePaymentMethod;
    this.cancelDescription = cancelDescription;
    this.cancelTitle = cancelTitle;
    this.cancelledView = cancelledView;
    this.closeCancelNote = closeCancelNote;
    this.failedDescription = failedDescription;
    this.failedTitle = failedTitle;
    this.iconWarning = iconWarning;
    this.paymentChargeFailView = paymentChargeFailView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribedCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribedCourseDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params; the root is attached by addView
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.subscribed_course_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribedCourseDetailHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups go from btn_payment_fail_action_retry_payment through payment_charge_fail_view; if
    // several are missing, the message names the earliest in this order, for example cancel_title
    // over icon_warning.
    missingId: {
      id = R.id.btn_payment_fail_action_retry_payment;
      TextView btnPaymentFailActionRetryPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentFailActionRetryPayment == null) {
        break missingId;
      }

      id = R.id.btn_payment_fail_action_update_payment_method;
      TextView btnPaymentFailActionUpdatePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentFailActionUpdatePaymentMethod == null) {
        break missingId;
      }

      id = R.id.cancel_description;
      TextView cancelDescription = ViewBindings.findChildViewById(rootView, id);
      if (cancelDescription == null) {
        break missingId;
      }

      id = R.id.cancel_title;
      TextView cancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelTitle == null) {
        break missingId;
      }

      id = R.id.cancelled_view;
      ConstraintLayout cancelledView = ViewBindings.findChildViewById(rootView, id);
      if (cancelledView == null) {
        break missingId;
      }

      id = R.id.close_cancel_note;
      ImageView closeCancelNote = ViewBindings.findChildViewById(rootView, id);
      if (closeCancelNote == null) {
        break missingId;
      }

      id = R.id.failed_description;
      TextView failedDescription = ViewBindings.findChildViewById(rootView, id);
      if (failedDescription == null) {
        break missingId;
      }

      id = R.id.failed_title;
      TextView failedTitle = ViewBindings.findChildViewById(rootView, id);
      if (failedTitle == null) {
        break missingId;
      }

      id = R.id.icon_warning;
      ImageView iconWarning = ViewBindings.findChildViewById(rootView, id);
      if (iconWarning == null) {
        break missingId;
      }

      id = R.id.payment_charge_fail_view;
      ConstraintLayout paymentChargeFailView = ViewBindings.findChildViewById(rootView, id);
      if (paymentChargeFailView == null) {
        break missingId;
      }

      // Argument order must mirror the constructor; several adjacent arguments are TextViews, so a
      // swap would compile but bind the wrong views.
      return new SubscribedCourseDetailHeaderBinding((LinearLayout) rootView,
          btnPaymentFailActionRetryPayment, btnPaymentFailActionUpdatePaymentMethod,
          cancelDescription, cancelTitle, cancelledView, closeCancelNote, failedDescription,
          failedTitle, iconWarning, paymentChargeFailView);
    }
    // Only reached by a break; id names the one child whose lookup returned null.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
    return null;
  }
}
