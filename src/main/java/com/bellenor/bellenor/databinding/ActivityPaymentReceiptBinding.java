/*
 * Wraps the view tree inflated from the activity_payment_receipt layout and holds a typed, final
 * reference to each of its 27 required child views plus the root LinearLayout. Both inflate
 * overloads end in bind, and callers may also call bind directly on a tree they already have. bind
 * looks up every child by resource ID in a fixed order and builds the object only once all are
 * found. The first ID that is not found stops the lookups and is reported by name. After
 * construction the references never change, and each is non-null.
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

public final class ActivityPaymentReceiptBinding implements ViewBinding {
  /**
   * The root of the bound tree is private and reached only through getRoot. Because it is typed as
   * LinearLayout, bind needs the root it is given to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child field is public final and set only in the constructor. It is never null because
   * bind skips construction whenever any lookup gives null.
   */
  @NonNull
  public final HorizontalLabeledTextView behalfOf;

  @NonNull
  public final HorizontalLabeledTextView groupName;

  @NonNull
  public final TextView headerDetails;

  @NonNull
  public final TextView headerItems;

  @NonNull
  public final TextView headerPaidBy;

  @NonNull
  public final TextView headerPaidTo;

  @NonNull
  public final HorizontalLabeledTextView instalmentNum;

  @NonNull
  public final HorizontalLabeledTextView paidFee;

  @NonNull
  public final HorizontalLabeledTextView paidNet;

  @NonNull
  public final HorizontalLabeledTextView paidTotal;

  @NonNull
  public final HorizontalLabeledTextView payerEmail;

  @NonNull
  public final HorizontalLabeledTextView payerName;

  @NonNull
  public final HorizontalLabeledTextView payerPhoneNumber;

  @NonNull
  public final HorizontalLabeledTextView paymentId;

  @NonNull
  public final HorizontalLabeledTextView paymentSource;

  @NonNull
  public final HorizontalLabeledTextView payoutMethod;

  @NonNull
  public final HorizontalLabeledTextView receiptDate;

  /**
   * receiptItems and the four section containers are typed as plain LinearLayout, so any
   * LinearLayout, or a subclass of it, at those IDs satisfies bind.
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
  public final HorizontalLabeledTextView recipientPhoneNumber;

  @NonNull
  public final LinearLayout sectionDetails;

  @NonNull
  public final LinearLayout sectionItems;

  @NonNull
  public final LinearLayout sectionPaidBy;

  @NonNull
  public final LinearLayout sectionPaidTo;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. It only stores the references it is given.
   */
  private ActivityPaymentReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalLabeledTextView behalfOf, @NonNull HorizontalLabeledTextView groupName,
      @NonNull TextView headerDetails, @NonNull TextView headerItems,
      @NonNull TextView headerPaidBy, @NonNull TextView headerPaidTo,
      @NonNull HorizontalLabeledTextView instalmentNum, @NonNull HorizontalLabeledTextView paidFee,
      @NonNull HorizontalLabeledTextView paidNet, @NonNull HorizontalLabeledTextView paidTotal,
      @NonNull HorizontalLabeledTextView payerEmail, @NonNull HorizontalLabeledTextView payerName,
      @NonNull HorizontalLabeledTextView payerPhoneNumber,
      @NonNull HorizontalLabeledTextView paymentId,
      @NonNull HorizontalLabeledTextView paymentSource,
      @NonNull HorizontalLabeledTextView payoutMethod,
      @NonNull HorizontalLabeledTextView receiptDate, @NonNull LinearLayout receiptItems,
      @NonNull HorizontalLabeledTextView receiptTitle,
      @NonNull HorizontalLabeledTextView recipientClub,
      @NonNull HorizontalLabeledTextView recipientEmail,
      @NonNull HorizontalLabeledTextView recipientName,
      @NonNull HorizontalLabeledTextView recipientPhoneNumber,
      @NonNull LinearLayout sectionDetails, @NonNull LinearLayout sectionItems,
      @NonNull LinearLayout sectionPaidBy, @NonNull LinearLayout sectionPaidTo) {
    this.rootView = rootView;
    this.behalfOf = behalfOf;
    this.groupName = groupName;
    this.headerDetails = headerDetails;
    this.headerItems = headerItems;
    this.headerPaidBy = headerPaidBy;
    this.headerPaidTo = headerPaidTo;
    this.instalmentNum = instalmentNum;
    this.paidFee = paidFee;
    this.paidNet = paidNet;
    this.paidTotal = paidTotal;
    this.payerEmail = payerEmail;
    this.payerName = payerName;
    this.payerPhoneNumber = payerPhoneNumber;
    this.paymentId = paymentId;
    this.paymentSource = paymentSource;
    this.payoutMethod = payoutMethod;
    this.receiptDate = receiptDate;
    this.receiptItems = receiptItems;
    this.receiptTitle = receiptTitle;
    this.recipientClub = recipientClub;
    this.recipientEmail = recipientEmail;
    this.recipientName = recipientName;
    this.recipientPhoneNumber = recipientPhoneNumber;
    this.sectionDetails = sectionDetails;
    this.sectionItems = sectionItems;
    this.sectionPaidBy = sectionPaidBy;
    this.sectionPaidTo = sectionPaidTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, typed as LinearLayout through a covariant override
    // of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is not attached
    // anywhere. The caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params for the
    // root from the parent without adding it. When attaching, inflate would return the parent
    // instead, so attaching separately ensures bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_payment_receipt, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because with a null parent
      // this call has no receiver.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentReceiptBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor call. That skips
    // the remaining lookups and falls through to the error code after the block.
    missingId: {
      id = R.id.behalf_of;
      // findChildViewById searches only the descendants of rootView, not rootView itself.
      // Assigning its generic result to the declared type adds a cast, so a view of the wrong
      // class at this ID fails with ClassCastException rather than reaching the null check.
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

      id = R.id.header_paid_by;
      TextView headerPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (headerPaidBy == null) {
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

      id = R.id.paid_fee;
      HorizontalLabeledTextView paidFee = ViewBindings.findChildViewById(rootView, id);
      if (paidFee == null) {
        break missingId;
      }

      id = R.id.paid_net;
      HorizontalLabeledTextView paidNet = ViewBindings.findChildViewById(rootView, id);
      if (paidNet == null) {
        break missingId;
      }

      id = R.id.paid_total;
      HorizontalLabeledTextView paidTotal = ViewBindings.findChildViewById(rootView, id);
      if (paidTotal == null) {
        break missingId;
      }

      id = R.id.payer_email;
      HorizontalLabeledTextView payerEmail = ViewBindings.findChildViewById(rootView, id);
      if (payerEmail == null) {
        break missingId;
      }

      id = R.id.payer_name;
      HorizontalLabeledTextView payerName = ViewBindings.findChildViewById(rootView, id);
      if (payerName == null) {
        break missingId;
      }

      id = R.id.payer_phone_number;
      HorizontalLabeledTextView payerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (payerPhoneNumber == null) {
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

      id = R.id.payout_method;
      HorizontalLabeledTextView payoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethod == null) {
        break missingId;
      }

      id = R.id.receipt_date;
      HorizontalLabeledTextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      id = R.id.receipt_items;
      LinearLayout receiptItems = ViewBindings.findChildViewById(rootView, id);
      if (receiptItems == null) {
        break missingId;
      }

      // Worked case: if receipt_title is the first ID missing, the 18 lookups before it have
      // succeeded and id is left as R.id.receipt_title, so the message names that resource. Any
      // later missing views go unreported until this one is present.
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

      id = R.id.recipient_phone_number;
      HorizontalLabeledTextView recipientPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (recipientPhoneNumber == null) {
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

      id = R.id.section_paid_by;
      LinearLayout sectionPaidBy = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidBy == null) {
        break missingId;
      }

      id = R.id.section_paid_to;
      LinearLayout sectionPaidTo = ViewBindings.findChildViewById(rootView, id);
      if (sectionPaidTo == null) {
        break missingId;
      }

      // This runs only when all 27 lookups succeeded. The cast of rootView happens here, after the
      // child lookups, so a root of another type fails with ClassCastException even when every
      // child exists.
      return new ActivityPaymentReceiptBinding((LinearLayout) rootView, behalfOf, groupName,
          headerDetails, headerItems, headerPaidBy, headerPaidTo, instalmentNum, paidFee, paidNet,
          paidTotal, payerEmail, payerName, payerPhoneNumber, paymentId, paymentSource, payoutMethod,
          receiptDate, receiptItems, receiptTitle, recipientClub, recipientEmail, recipientName,
          recipientPhoneNumber, sectionDetails, sectionItems, sectionPaidBy, sectionPaidTo);
    }
    // getResourceName gives the full package:type/entry name for id, which is the last ID tried
    // and therefore the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is handed to DispatchCallbacks.throwNullPointer with the message, and the return
    // below is reached only if that call returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
