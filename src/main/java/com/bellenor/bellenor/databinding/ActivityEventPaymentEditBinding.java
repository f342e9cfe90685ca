/*
 * Binds the views of the activity_event_payment_edit layout to typed public fields so callers can
 * reach them without repeated lookups. A caller can inflate the layout through either inflate
 * overload or pass an existing tree to bind, and both paths end in bind. bind searches for each
 * required id in a fixed order and builds the object only when every view is found. The root
 * RelativeLayout also serves as contentRootView, so getRoot and that field return the same object.
 * The first id that is not found is turned into its resource name and passed to
 * DispatchCallbacks.throwNullPointer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityEventPaymentEditBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton buttonRemove;

  /**
   * bind does not look this view up by id; it fills the field with the root view itself, so it is
   * the same object as rootView.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout participantFee;

  @NonNull
  public final TextView payerPaysFeeLabel;

  @NonNull
  public final MaterialSwitch payerPaysFeeSwitch;

  @NonNull
  public final LinearLayout paymentContent;

  @NonNull
  public final TextView paymentNote;

  @NonNull
  public final LinearLayout payoutMethod;

  @NonNull
  public final TextView payoutMethodText;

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
  public final TextView priceNoteParticipantFee;

  @NonNull
  public final ProgressBar priceNoteProgress;

  @NonNull
  public final TextView priceNoteTransactionFee;

  @NonNull
  public final TextView priceNoteWillReceiveFee;

  @NonNull
  public final LinearLayout transactionFee;

  @NonNull
  public final LinearLayout willReceiveFee;

  @NonNull
  public final TextView willReceiveFeeLabel;

  /**
   * Private so that instances come only from bind, which has already checked each looked-up view
   * against null. Each parameter is stored unchanged in the field of the same name.
   */
  private ActivityEventPaymentEditBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton buttonRemove, @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout participantFee, @NonNull TextView payerPaysFeeLabel,
      @NonNull MaterialSwitch payerPaysFeeSwitch, @NonNull LinearLayout paymentContent,
      @NonNull TextView paymentNote, @NonNull LinearLayout payoutMethod,
      @NonNull TextView payoutMethodText, @NonNull EditText priceEditor,
      @NonNull TextView priceErrorText, @NonNull TextView priceLabel,
      @NonNull FrameLayout priceNote, @NonNull LinearLayout priceNoteFee,
      @NonNull TextView priceNoteParticipantFee, @NonNull ProgressBar priceNoteProgress,
      @NonNull TextView priceNoteTransactionFee, @NonNull TextView priceNoteWillReceiveFee,
      @NonNull LinearLayout transactionFee, @NonNull LinearLayout willReceiveFee,
      @NonNull TextView willReceiveFeeLabel) {
    this.rootView = rootView;
    this.buttonRemove = buttonRemove;
    this.contentRootView = contentRootView;
    this.participantFee = participantFee;
    this.payerPaysFeeLabel = payerPaysFeeLabel;
    this.payerPaysFeeSwitch = payerPaysFeeSwitch;
    this.paymentContent = paymentContent;
    this.paymentNote = paymentNote;
    this.payoutMethod = payoutMethod;
    this.payoutMethodText = payoutMethodText;
    this.priceEditor = priceEditor;
    this.priceErrorText = priceErrorText;
    this.priceLabel = priceLabel;
    this.priceNote = priceNote;
    this.priceNoteFee = priceNoteFee;
    this.priceNoteParticipantFee = priceNoteParticipantFee;
    this.priceNoteProgress = priceNoteProgress;
    this.priceNoteTransactionFee = priceNoteTransactionFee;
    this.priceNoteWillReceiveFee = priceNoteWillReceiveFee;
    this.transactionFee = transactionFee;
    this.willReceiveFee = willReceiveFee;
    this.willReceiveFeeLabel = willReceiveFeeLabel;
  }

  /**
   * Returns the outermost view, the one a caller attaches or sets as content; it is the same
   * object as contentRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityEventPaymentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true. The inflater then uses
   * parent only to build matching layout params, and the inflated root, not the parent, is what
   * reaches bind.
   */
  @NonNull
  public static ActivityEventPaymentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_payment_edit, parent, false);
    // Attaching is done here by hand, so attachToParent set to true needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, since it is cast to one below. Each child is located with
   * ViewBindings.findChildViewById, which searches the views under rootView for the given id.
   */
  @NonNull
  public static ActivityEventPaymentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the constructor call with id still holding the id that failed.
    // Because the lookups run in a fixed order, a layout missing both payment_note and price_label
    // would be reported as missing payment_note, the earlier one.
    missingId: {
      id = R.id.button_remove;
      MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemove == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout fails here with a ClassCastException, before any
      // later lookup runs.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.participant_fee;
      LinearLayout participantFee = ViewBindings.findChildViewById(rootView, id);
      if (participantFee == null) {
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

      id = R.id.payment_content;
      LinearLayout paymentContent = ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.payment_note;
      TextView paymentNote = ViewBindings.findChildViewById(rootView, id);
      if (paymentNote == null) {
        break missingId;
      }

      id = R.id.payout_method;
      LinearLayout payoutMethod = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethod == null) {
        break missingId;
      }

      id = R.id.payout_method_text;
      TextView payoutMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payoutMethodText == null) {
        break missingId;
      }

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

      id = R.id.price_note_participant_fee;
      TextView priceNoteParticipantFee = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteParticipantFee == null) {
        break missingId;
      }

      id = R.id.price_note_progress;
      ProgressBar priceNoteProgress = ViewBindings.findChildViewById(rootView, id);
      if (priceNoteProgress == null) {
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

      // Reached only when all twenty lookups have succeeded; contentRootView and the cast rootView
      // are the same object.
      return new ActivityEventPaymentEditBinding((RelativeLayout) rootView, buttonRemove,
          contentRootView, participantFee, payerPaysFeeLabel, payerPaysFeeSwitch, paymentContent,
          paymentNote, payoutMethod, payoutMethodText, priceEditor, priceErrorText, priceLabel,
          priceNote, priceNoteFee, priceNoteParticipantFee, priceNoteProgress,
          priceNoteTransactionFee, priceNoteWillReceiveFee, transactionFee, willReceiveFee,
          willReceiveFeeLabel);
    }
    // Resolves the failing integer id to its resource name so that the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if throwNullPointer returns; Java requires a return on this path because it treats
    // that call like any other method call.
    return null;
  }
}
