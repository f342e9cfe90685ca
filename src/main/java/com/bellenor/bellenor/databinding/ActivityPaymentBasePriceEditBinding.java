/*
 * Wraps the inflated base-price editing layout: a RelativeLayout root, plus a price editor, its
 * label and error text, a fee breakdown with a progress bar, and a payer-pays-fee switch with its
 * frame and overlay. Either inflate overload creates the tree and passes it to bind, which checks
 * twenty child ids in a fixed order. bind builds an instance only after every lookup succeeds, so
 * all public fields are non-null once construction finishes. The root is stored twice, as rootView
 * and as contentRootView.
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

import unnamed.DispatchCallbacks;

public final class ActivityPaymentBasePriceEditBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is the same object as rootView and getRoot(), not a separate child found by id.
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
     * Typed as plain View, so the layout may use any view class for this id and the lookup accepts
     * it without a narrower cast.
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
     * Private, so bind is the only caller. By the time it runs, every argument has been
     * null-checked, and the first two are the same root object.
     */
    private ActivityPaymentBasePriceEditBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView,
            @NonNull AppCompatImageView payerPaysFeeHelpTip,
            @NonNull TextView payerPaysFeeLabel,
            @NonNull MaterialSwitch payerPaysFeeSwitch,
            @NonNull RelativeLayout payerPaysFeeSwitchFrame,
            @NonNull View payerPaysFeeSwitchOverlay,
            @NonNull LinearLayout paymentContent,
            @NonNull TextView paymentRequestPriceNote,
            @NonNull EditText priceEditor,
            @NonNull TextView priceErrorText,
            @NonNull TextView priceLabel,
            @NonNull FrameLayout priceNote,
            @NonNull LinearLayout priceNoteFee,
            @NonNull ProgressBar priceNoteProgress,
            @NonNull TextView priceNoteTotalPrice,
            @NonNull TextView priceNoteTransactionFee,
            @NonNull TextView priceNoteWillReceiveFee,
            @NonNull LinearLayout totalPrice,
            @NonNull LinearLayout transactionFee,
            @NonNull LinearLayout willReceiveFee,
            @NonNull TextView willReceiveFeeLabel) {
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
        // Returns the object that is also exposed as contentRootView.
        return rootView;
    }

    @NonNull
    public static ActivityPaymentBasePriceEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means LayoutInflater cannot turn the root's layout_ attributes
        // into LayoutParams. A caller that needs them should use the three-argument form with a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentBasePriceEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that inflate returns the layout root itself. With true
        // it would return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_payment_base_price_edit, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. Attaching happens before bind, so a missing-view failure leaves
        // the new tree already added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentBasePriceEditBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the missing view's id.
        int id;
        missingId: {
            // The root is cast directly instead of being looked up, because findChildViewById
            // searches the root's children and would not match the root itself. A root that is not
            // a RelativeLayout fails here with ClassCastException.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            // Lookups run in this fixed order, and only the first failure is reported. For
            // example, if both price_editor and price_label are absent, the loop stops at
            // price_editor; price_label is reported only on a later run, after price_editor
            // exists.
            id = R.id.payer_pays_fee_help_tip;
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
            // A view under this id that is not a MaterialSwitch, for example a plain SwitchCompat,
            // throws ClassCastException here because of the generic return, rather than being
            // treated as missing.
            MaterialSwitch payerPaysFeeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (payerPaysFeeSwitch == null) {
                break missingId;
            }

            id = R.id.payer_pays_fee_switch_frame;
            // The switch frame is a RelativeLayout, distinct from the root RelativeLayout. The two
            // are not interchangeable when a caller positions the switch and its overlay.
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

            id = R.id.price_editor;
            // Declared as EditText, so a subclass from the layout is accepted, but an unrelated
            // view class at this id throws ClassCastException.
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
            // priceNoteProgress is a ProgressBar inside the fee-note area; getting its type wrong
            // in the layout fails the same way as the other typed lookups.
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

            // rootView is cast again here; this cannot fail because the same cast already
            // succeeded for contentRootView above. Constructor argument order must match the
            // parameter list exactly, and several neighbours share a type, so a swap would compile
            // silently.
            return new ActivityPaymentBasePriceEditBinding((RelativeLayout) rootView,
                    contentRootView, payerPaysFeeHelpTip, payerPaysFeeLabel, payerPaysFeeSwitch,
                    payerPaysFeeSwitchFrame, payerPaysFeeSwitchOverlay, paymentContent,
                    paymentRequestPriceNote, priceEditor, priceErrorText, priceLabel, priceNote,
                    priceNoteFee, priceNoteProgress, priceNoteTotalPrice, priceNoteTransactionFee,
                    priceNoteWillReceiveFee, totalPrice, transactionFee, willReceiveFee,
                    willReceiveFeeLabel);
        }
        // The message is built from the last id assigned before the break, which is the first
        // lookup that returned null. getResourceName gives its package:type/entry form.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
