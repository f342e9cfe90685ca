/*
 * Holds typed references to the views of the payment status layout, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which builds the layout and optionally
 * adds it to a parent, or from bind, given a view that is already inflated. bind looks up
 * seventeen children by id and fails on the first one it cannot find; the eighteenth field,
 * paymentStatus, is the root itself. The views form three similar blocks (declined, paid and
 * unanswered), each with a container, amount, icon and title, plus paymentStatusTitle.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

@SuppressWarnings("all")
public final class PostPagePaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like paymentUnanswered, the declined block has a tip image, while the paid block has none.
   */
  @NonNull
  public final ConstraintLayout paymentDeclined;

  @NonNull
  public final TextView paymentDeclinedAmount;

  @NonNull
  public final AppCompatImageView paymentDeclinedIcon;

  @NonNull
  public final ImageView paymentDeclinedTip;

  @NonNull
  public final TextView paymentDeclinedTitle;

  @NonNull
  public final ConstraintLayout paymentPaid;

  @NonNull
  public final TextView paymentPaidAmount;

  /**
   * Divider fields exist only for the paid and unanswered blocks; the declined block has no
   * divider.
   */
  @NonNull
  public final View paymentPaidDivider;

  @NonNull
  public final AppCompatImageView paymentPaidIcon;

  @NonNull
  public final TextView paymentPaidTitle;

  /**
   * This is the same object as rootView, assigned in bind by a cast rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout paymentStatus;

  @NonNull
  public final TextView paymentStatusTitle;

  @NonNull
  public final ConstraintLayout paymentUnanswered;

  @NonNull
  public final TextView paymentUnansweredAmount;

  @NonNull
  public final View paymentUnansweredDivider;

  @NonNull
  public final AppCompatImageView paymentUnansweredIcon;

  @NonNull
  public final ImageView paymentUnansweredTip;

  @NonNull
  public final TextView paymentUnansweredTitle;

  private PostPagePaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentDeclined, @NonNull TextView paymentDeclinedAmount,
      @NonNull AppCompatImageView paymentDeclinedIcon, @NonNull ImageView paymentDeclinedTip,
      @NonNull TextView paymentDeclinedTitle, @NonNull ConstraintLayout paymentPaid,
      @NonNull TextView paymentPaidAmount, @NonNull View paymentPaidDivider,
      @NonNull AppCompatImageView paymentPaidIcon, @NonNull TextView paymentPaidTitle,
      @NonNull ConstraintLayout paymentStatus, @NonNull TextView paymentStatusTitle,
      @NonNull ConstraintLayout paymentUnanswered, @NonNull TextView paymentUnansweredAmount,
      @NonNull View paymentUnansweredDivider, @NonNull AppCompatImageView paymentUnansweredIcon,
      @NonNull ImageView paymentUnansweredTip, @NonNull TextView paymentUnansweredTitle) {
    this.rootView = rootView;
    this.paymentDeclined = paymentDeclined;
    this.paymentDeclinedAmount = paymentDeclinedAmount;
    this.paymentDeclinedIcon = paymentDeclinedIcon;
    this.paymentDeclinedTip = paymentDeclinedTip;
    this.paymentDeclinedTitle = paymentDeclinedTitle;
    this.paymentPaid = paymentPaid;
    this.paymentPaidAmount = paymentPaidAmount;
    this.paymentPaidDivider = paymentPaidDivider;
    this.paymentPaidIcon = paymentPaidIcon;
    this.paymentPaidTitle = paymentPaidTitle;
    this.paymentStatus = paymentStatus;
    this.paymentStatusTitle = paymentStatusTitle;
    this.paymentUnanswered = paymentUnanswered;
    this.paymentUnansweredAmount = paymentUnansweredAmount;
    this.paymentUnansweredDivider = paymentUnansweredDivider;
    this.paymentUnansweredIcon = paymentUnansweredIcon;
    this.paymentUnansweredTip = paymentUnansweredTip;
    this.paymentUnansweredTitle = paymentUnansweredTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagePaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root's layout parameters from the XML,
    // and the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagePaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for the
    // root without adding it. The explicit addView below does the attaching and keeps the return
    // value as the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.post_page_payment_status, parent, false);
    // attachToParent set to true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagePaymentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks to the error path with id still
    // naming that view. Checks run top to bottom, so if both payment_paid_amount and
    // payment_unanswered_title are missing, only payment_paid_amount is reported.
    missingId: {
      id = R.id.payment_declined;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but of another class throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout paymentDeclined = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeclined == null) {
        break missingId;
      }

      id = R.id.payment_declined_amount;
      TextView paymentDeclinedAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeclinedAmount == null) {
        break missingId;
      }

      id = R.id.payment_declined_icon;
      AppCompatImageView paymentDeclinedIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeclinedIcon == null) {
        break missingId;
      }

      id = R.id.payment_declined_tip;
      ImageView paymentDeclinedTip = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeclinedTip == null) {
        break missingId;
      }

      id = R.id.payment_declined_title;
      TextView paymentDeclinedTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentDeclinedTitle == null) {
        break missingId;
      }

      id = R.id.payment_paid;
      ConstraintLayout paymentPaid = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaid == null) {
        break missingId;
      }

      id = R.id.payment_paid_amount;
      TextView paymentPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaidAmount == null) {
        break missingId;
      }

      id = R.id.payment_paid_divider;
      View paymentPaidDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaidDivider == null) {
        break missingId;
      }

      id = R.id.payment_paid_icon;
      AppCompatImageView paymentPaidIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaidIcon == null) {
        break missingId;
      }

      id = R.id.payment_paid_title;
      TextView paymentPaidTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentPaidTitle == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the paymentStatus view, and id is left as it
      // was, so this step never triggers the missing-view message. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout paymentStatus = (ConstraintLayout) rootView;

      id = R.id.payment_status_title;
      TextView paymentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentStatusTitle == null) {
        break missingId;
      }

      id = R.id.payment_unanswered;
      ConstraintLayout paymentUnanswered = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnanswered == null) {
        break missingId;
      }

      id = R.id.payment_unanswered_amount;
      TextView paymentUnansweredAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnansweredAmount == null) {
        break missingId;
      }

      id = R.id.payment_unanswered_divider;
      View paymentUnansweredDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnansweredDivider == null) {
        break missingId;
      }

      id = R.id.payment_unanswered_icon;
      AppCompatImageView paymentUnansweredIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnansweredIcon == null) {
        break missingId;
      }

      id = R.id.payment_unanswered_tip;
      ImageView paymentUnansweredTip = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnansweredTip == null) {
        break missingId;
      }

      id = R.id.payment_unanswered_title;
      TextView paymentUnansweredTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentUnansweredTitle == null) {
        break missingId;
      }

      // All seventeen lookups have succeeded here. The root is cast again for the rootView field,
      // which gives the same object as paymentStatus.
      return new PostPagePaymentStatusBinding((ConstraintLayout) rootView, paymentDeclined,
          paymentDeclinedAmount, paymentDeclinedIcon, paymentDeclinedTip, paymentDeclinedTitle,
          paymentPaid, paymentPaidAmount, paymentPaidDivider, paymentPaidIcon, paymentPaidTitle,
          paymentStatus, paymentStatusTitle, paymentUnanswered, paymentUnansweredAmount,
          paymentUnansweredDivider, paymentUnansweredIcon, paymentUnansweredTip,
          paymentUnansweredTitle);
    }
    // This is reached only via break, with id holding the first missing view's id; getResourceName
    // turns that id into its full resource name for the message.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
