/*
 * Gives typed access to the eighteen child views of the activity_subscription_receipt layout:
 * eleven HorizontalLabeledTextView fields, three TextView headers and four LinearLayout containers
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks each id up
 * in alphabetical order and builds the holder only when all eighteen are present. The first failed
 * lookup stops the sequence and its resource name goes to DispatchCallbacks.throwNullPointer, so a
 * renamed or deleted id in the layout shows up at bind time rather than on a later field access.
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
import com.bellenor.view.widgets.HorizontalLabeledTextView;

import unnamed.DispatchCallbacks;

public final class ActivitySubscriptionReceiptBinding implements ViewBinding {
  /**
   * The layout's root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalLabeledTextView behalfOf;

  @NonNull
  public final HorizontalLabeledTextView groupName;

  /**
   * headerDetails, headerItems and headerPaidTo match sectionDetails, sectionItems and
   * sectionPaidTo by name, but this class does not link them; keeping a header in step with its
   * section is left to callers.
   */
  @NonNull
  public final TextView headerDetails;

  @NonNull
  public final TextView headerItems;

  @NonNull
  public final TextView headerPaidTo;

  @NonNull
  public final HorizontalLabeledTextView instalmentNum;

  @NonNull
  public final HorizontalLabeledTextView paidTotal;

  @NonNull
  public final HorizontalLabeledTextView paymentId;

  @NonNull
  public final HorizontalLabeledTextView paymentSource;

  @NonNull
  public final HorizontalLabeledTextView receiptDate;

  /**
   * receiptItems is a container rather than a labeled row; bind only checks that it exists, not
   * what it holds.
   */
  @NonNull
  public final LinearLayout receiptItems;

  @NonNull
  public final HorizontalLabeledTextView receiptTitle;

  @NonNull
  public final HorizontalLabeledTextView recipientClub;

  @NonNull
  public final HorizontalLabeledTextView recipientEmail;

  @NonNull
  public final HorizontalLabeledTextView recipientName;

  @NonNull
  public final LinearLayout sectionDetails;

  @NonNull
  public final LinearLayout sectionItems;

  @NonNull
  public final LinearLayout sectionPaidTo;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind. Because eleven of
   * them share the HorizontalLabeledTextView type, swapping two would still compile but would bind
   * fields to the wrong views.
   */
  private ActivitySubscriptionReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLabeledTextView behalfOf, @NonNull HorizontalLabeledTextView groupName,
      @NonNull TextView headerDetails, @NonNull TextView headerItems,
      @NonNull TextView headerPaidTo, @NonNull HorizontalLabeledTextView instalmentNum,
      @NonNull HorizontalLabeledTextView paidTotal, @NonNull HorizontalLabeledTextView paymentId,
      @NonNull HorizontalLabeledTextView paymentSource,
      @NonNull HorizontalLabeledTextView receiptDate, @NonNull LinearLayout receiptItems,
      @NonNull HorizontalLabeledTextView receiptTitle,
      @NonNull HorizontalLabeledTextView recipientClub,
      @NonNull HorizontalLabeledTextView recipientEmail,
      @NonNull HorizontalLabeledTextView recipientName, @NonNull LinearLayout sectionDetails,
      @NonNull LinearLayout sectionItems, @NonNull LinearLayout sectionPaidTo) {
    this.rootView = rootView;
    this.behalfOf = behalfOf;
    this.groupName = groupName;
    this.headerDetails = headerDetails;
    this.headerItems = headerItems;
    this.headerPaidTo = headerPaidTo;
    this.instalmentNum = instalmentNum;
    this.paidTotal = paidTotal;
    this.paymentId = paymentId;
    this.paymentSource = paymentSource;
    this.receiptDate = receiptDate;
    this.receiptItems = receiptItems;
    this.receiptTitle = receiptTitle;
    this.recipientClub = recipientClub;
    this.recipientEmail = recipientEmail;
    this.recipientName = recipientName;
    this.sectionDetails = sectionDetails;
    this.sectionItems = sectionItems;
    this.sectionPaidTo = sectionPaidTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_subscription_receipt, parent, false);
    // addView is the only attach step, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionReceiptBinding bind(@NonNull View rootView) {
    // id stays in scope after the labeled block, so a break leaves it holding the id that failed.
    int id;
    missingId: {
      // Each failure reports only one id, the first missing in this order. For example, if
      // payment_id and recipient_email are both absent, only payment_id is named.
      id = R.id.behalf_of;
      HorizontalLabeledTextView behalfOf = ViewBindings.findChildViewById(rootView, id);
      if (behalfOf == null) {
        break missingId;
      }

      id = R.id.group_name;
      HorizontalLabeledTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.header_details;
      TextView headerDetails = ViewBindings.findChildViewById(rootView, id);
      if (headerDetails == null) {
        break missingId;
      }

      id = R.id.header_items;
      TextView headerItems = ViewBindings.findChildViewById(rootView, id);
      if (headerItems == null) {
        break missingId;
      }

      id = R.id.header_paid_to;
      TextView headerPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (headerPaidTo == null) {
        break missingId;
      }

      id = R.id.instalment_num;
      HorizontalLabeledTextView instalmentNum = ViewBindings.findChildViewById(rootView, id);
      if (instalmentNum == null) {
        break missingId;
      }

      id = R.id.paid_total;
      HorizontalLabeledTextView paidTotal = ViewBindings.findChildViewById(rootView, id);
      if (paidTotal == null) {
        break missingId;
      }

      id = R.id.payment_id;
      HorizontalLabeledTextView paymentId = ViewBindings.findChildViewById(rootView, id);
      if (paymentId == null) {
        break missingId;
      }

      id = R.id.payment_source;
      HorizontalLabeledTextView paymentSource = ViewBindings.findChildViewById(rootView, id);
      if (paymentSource == null) {
        break missingId;
      }

      id = R.id.receipt_date;
      HorizontalLabeledTextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      // Only the existence of the container is checked; any views added to it at runtime play no
      // part in binding.
      id = R.id.receipt_items;
      LinearLayout receiptItems = ViewBindings.findChildViewById(rootView, id);
      if (receiptItems == null) {
        break missingId;
      }

      id = R.id.receipt_title;
      HorizontalLabeledTextView receiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitle == null) {
        break missingId;
      }

      id = R.id.recipient_club;
      HorizontalLabeledTextView recipientClub = ViewBindings.findChildViewById(rootView, id);
      if (recipientClub == null) {
        break missingId;
      }

      id = R.id.recipient_email;
      HorizontalLabeledTextView recipientEmail = ViewBindings.findChildViewById(rootView, id);
      if (recipientEmail == null) {
        break missingId;
      }

      id = R.id.recipient_name;
      HorizontalLabeledTextView recipientName = ViewBindings.findChildViewById(rootView, id);
      if (recipientName == null) {
        break missingId;
      }

      id = R.id.section_details;
      LinearLayout sectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (sectionDetails == null) {
        break missingId;
      }

      id = R.id.section_items;
      LinearLayout sectionItems = ViewBindings.findChildViewById(rootView, id);
      if (sectionItems == null) {
        break missingId;
      }

      id = R.id.section_paid_to;
      LinearLayout sectionPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidTo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it is reached
      // only after all eighteen lookups succeed.
      return new ActivitySubscriptionReceiptBinding((LinearLayout) rootView, behalfOf, groupName,
          headerDetails, headerItems, headerPaidTo, instalmentNum, paidTotal, paymentId,
          paymentSource, receiptDate, receiptItems, receiptTitle, recipientClub, recipientEmail,
          recipientName, sectionDetails, sectionItems, sectionPaidTo);
    }
    // getResourceName converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if throwNullPointer returns normally, giving the caller null.
    return null;
  }
}
