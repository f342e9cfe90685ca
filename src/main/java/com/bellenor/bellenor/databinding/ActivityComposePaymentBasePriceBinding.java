/*
 * Binds the views of the activity_compose_payment_base_price layout to typed, final fields, so
 * callers can reach them without their own findViewById calls. Either inflate overload turns the
 * layout resource into a view tree and passes it to bind. bind casts the root to RelativeLayout,
 * looks up each required child by resource id, and builds the binding only when every lookup
 * succeeds. A missing child ends bind with a NullPointerException naming the first id not found,
 * so a returned binding never holds a null view. The fields are final and set once in the
 * constructor.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

public final class ActivityComposePaymentBasePriceBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; bind stores the same object here and in
   * contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind fills it with the cast root view, so it is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final AppCompatImageView payerPaysFeeHelpTip;

  @NonNull
  public final TextView payerPaysFeeLabel;

  @NonNull
  public final MaterialSwitch payerPaysFeeSwitch;

  @NonNull
  public final RelativeLayout payerPaysFeeSwitchFrame;

  /**
   * Typed as plain View, so the layout may use any view class for this id without the lookup in
   * bind failing.
   */
  @NonNull
  public final View payerPaysFeeSwitchOverlay;

  @NonNull
  public final LinearLayout paymentContent;

  @NonNull
  public final TextView paymentRequestPriceNote;

  @NonNull
  public final EditText priceEditor;

  @NonNull
  public final TextView priceErrorText;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final FrameLayout priceNote;

  @NonNull
  public final LinearLayout priceNoteFee;

  @NonNull
  public final ProgressBar priceNoteProgress;

  @NonNull
  public final TextView priceNoteTotalPrice;

  @NonNull
  public final TextView priceNoteTransactionFee;

  @NonNull
  public final TextView priceNoteWillReceiveFee;

  @NonNull
  public final LinearLayout totalPrice;

  @NonNull
  public final LinearLayout transactionFee;

  @NonNull
  public final LinearLayout willReceiveFee;

  @NonNull
  public final TextView willReceiveFeeLabel;

  /**
   * Private so that bind is the only way to build a binding, which means every argument has
   * already passed the null checks there.
   */
  private ActivityComposePaymentBasePriceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull AppCompatImageView payerPaysFeeHelpTip,
      @NonNull TextView payerPaysFeeLabel, @NonNull MaterialSwitch payerPaysFeeSwitch,
      @NonNull RelativeLayout payerPaysFeeSwitchFrame, @NonNull View payerPaysFeeSwitchOverlay,
      @NonNull LinearLayout paymentContent, @NonNull TextView paymentRequestPriceNote,
      @NonNull EditText priceEditor, @NonNull TextView priceErrorText, @NonNull TextView priceLabel,
      @NonNull FrameLayout priceNote, @NonNull LinearLayout priceNoteFee,
      @NonNull ProgressBar priceNoteProgress, @NonNull TextView priceNoteTotalPrice,
      @NonNull TextView priceNoteTransactionFee, @NonNull TextView priceNoteWillReceiveFee,
      @NonNull LinearLayout totalPrice, @NonNull LinearLayout transactionFee,
      @NonNull LinearLayout willReceiveFee, @NonNull TextView willReceiveFeeLabel) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.payerPaysFeeHelpTip = payerPaysFeeHelpTip;
    this.payerPaysFeeLabel = payerPaysFeeLabel;
    this.payerPaysFeeSwitch = payerPaysFeeSwitch;
    this.payerPaysFeeSwitchFrame = payerPaysFeeSwitchFrame;
    this.payerPaysFeeSwitchOverlay = payerPaysFeeSwitchOverlay;
    this.paymentContent = paymentContent;
    this.paymentRequestPriceNote = paymentRequestPriceNote;
    this.priceEditor = priceEditor;
    this.priceErrorText = priceErrorText;
    this.priceLabel = priceLabel;
    this.priceNote = priceNote;
    this.priceNoteFee = priceNoteFee;
    this.priceNoteProgress = priceNoteProgress;
    this.priceNoteTotalPrice = priceNoteTotalPrice;
    this.priceNoteTransactionFee = priceNoteTransactionFee;
    this.priceNoteWillReceiveFee = priceNoteWillReceiveFee;
    this.totalPrice = totalPrice;
    this.transactionFee = transactionFee;
    this.willReceiveFee = willReceiveFee;
    this.willReceiveFeeLabel = willReceiveFeeLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the inflated tree, which is the view a caller attaches to its window or
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityComposePaymentBasePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposePaymentBasePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // LayoutParams for the root, and the explicit addView below attaches it. The value handed to
    // bind is therefore always the layout's own root rather than the parent, which the inflater
    // would return if it attached the view.
    View root = inflater.inflate(R.layout.activity_compose_payment_base_price, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposePaymentBasePriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The cast throws ClassCastException if the given view is not a RelativeLayout, before any
      // id lookup runs.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      // id is reassigned before each lookup so that, after a break, it still holds the id of the
      // view that was not found.
      id = R.id.payer_pays_fee_help_tip;
      // findChildViewById searches the views beneath rootView, excluding rootView itself, so a
      // match can sit at any depth of the tree.
      AppCompatImageView payerPaysFeeHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (payerPaysFeeHelpTip == null) {
        break missingId;
      }

      id = R.id.payer_pays_fee_label;
      TextView payerPaysFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (payerPaysFeeLabel == null) {
        break missingId;
      }

      id = R.id.payer_pays_fee_switch;
      MaterialSwitch payerPaysFeeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (payerPaysFeeSwitch == null) {
        break missingId;
      }

      id = R.id.payer_pays_fee_switch_frame;
      RelativeLayout payerPaysFeeSwitchFrame = ViewBindings.findChildViewById(rootView, id);
      if (payerPaysFeeSwitchFrame == null) {
        break missingId;
      }

      id = R.id.payer_pays_fee_switch_overlay;
      View payerPaysFeeSwitchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (payerPaysFeeSwitchOverlay == null) {
        break missingId;
      }

      id = R.id.payment_content;
      LinearLayout paymentContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.payment_request_price_note;
      TextView paymentRequestPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentRequestPriceNote == null) {
        break missingId;
      }

      // For example, if price_editor is absent from the layout, the seven lookups above succeed,
      // this one returns null, and the error below names price_editor.
      id = R.id.price_editor;
      EditText priceEditor = ViewBindings.findChildViewById(rootView, id);
      if (priceEditor == null) {
        break missingId;
      }

      id = R.id.price_error_text;
      TextView priceErrorText = ViewBindings.findChildViewById(rootView, id);
      if (priceErrorText == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.price_note;
      FrameLayout priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
        break missingId;
      }

      id = R.id.price_note_fee;
      LinearLayout priceNoteFee = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteFee == null) {
        break missingId;
      }

      id = R.id.price_note_progress;
      ProgressBar priceNoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteProgress == null) {
        break missingId;
      }

      id = R.id.price_note_total_price;
      TextView priceNoteTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteTotalPrice == null) {
        break missingId;
      }

      id = R.id.price_note_transaction_fee;
      TextView priceNoteTransactionFee = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteTransactionFee == null) {
        break missingId;
      }

      id = R.id.price_note_will_receive_fee;
      TextView priceNoteWillReceiveFee = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteWillReceiveFee == null) {
        break missingId;
      }

      id = R.id.total_price;
      LinearLayout totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.transaction_fee;
      LinearLayout transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      id = R.id.will_receive_fee;
      LinearLayout willReceiveFee = ViewBindings.findChildViewById(rootView, id);
      if (willReceiveFee == null) {
        break missingId;
      }

      id = R.id.will_receive_fee_label;
      TextView willReceiveFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (willReceiveFeeLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is passed twice, once as
      // rootView and once as contentRootView.
      return new ActivityComposePaymentBasePriceBinding((RelativeLayout) rootView, contentRootView,
          payerPaysFeeHelpTip, payerPaysFeeLabel, payerPaysFeeSwitch, payerPaysFeeSwitchFrame,
          payerPaysFeeSwitchOverlay, paymentContent, paymentRequestPriceNote, priceEditor,
          priceErrorText, priceLabel, priceNote, priceNoteFee, priceNoteProgress, priceNoteTotalPrice,
          priceNoteTransactionFee, priceNoteWillReceiveFee, totalPrice, transactionFee, willReceiveFee,
          willReceiveFeeLabel);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message points at an entry in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller of bind or inflate receives either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
