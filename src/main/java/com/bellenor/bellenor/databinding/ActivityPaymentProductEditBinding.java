/*
 * Holds typed references to the views of the payment product edit screen, so callers can reach
 * them without repeated id lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand the result to bind, or calls bind directly on a view tree that
 * is already inflated. bind resolves each required child by id in a fixed order and stops at the
 * first one it cannot find, reporting that id by its resource name. Only when every lookup
 * succeeds does it call the private constructor, which just stores the references. Every field is
 * final, so a binding stays tied to the one view tree it was built from.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Implements ViewBinding so generic code can call getRoot; the root must be a RelativeLayout, and
 * the same object is also exposed as contentRootView.
 */
public final class ActivityPaymentProductEditBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind passes this same view again for
     * contentRootView.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonRemove;

    /**
     * Not looked up by id: bind fills it with the root view itself cast to RelativeLayout, so it
     * is always the same object as getRoot().
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextView maxQuantityCount;

    @NonNull
    public final LinearLayout maxQuantityRow;

    @NonNull
    public final MaterialSwitch maxQuantitySwitch;

    @NonNull
    public final RelativeLayout maxQuantitySwitchFrame;

    /**
     * Declared as plain View, so bind accepts any widget class the layout uses for this id;
     * callers get only View methods without casting.
     */
    @NonNull
    public final View maxQuantitySwitchOverlay;

    @NonNull
    public final AppCompatImageView optionalQuantityHelpTip;

    @NonNull
    public final AppCompatImageView payerPaysFeeHelpTip;

    @NonNull
    public final TextView payerPaysFeeLabel;

    @NonNull
    public final MaterialSwitch payerPaysFeeSwitch;

    @NonNull
    public final RelativeLayout payerPaysFeeSwitchFrame;

    @NonNull
    public final View payerPaysFeeSwitchOverlay;

    @NonNull
    public final LinearLayout paymentContent;

    @NonNull
    public final TextView paymentRequestPriceNote;

    /**
     * Typed as plain EditText, while productNameEditor is the Material TextInputEditText; code
     * that needs TextInputEditText-specific calls cannot use this field for them without casting.
     */
    @NonNull
    public final EditText priceEditor;

    @NonNull
    public final RelativeLayout priceEditorContainer;

    @NonNull
    public final View priceEditorOverlay;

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
    public final TextInputEditText productNameEditor;

    @NonNull
    public final LinearLayout totalPrice;

    @NonNull
    public final LinearLayout transactionFee;

    @NonNull
    public final LinearLayout willReceiveFee;

    @NonNull
    public final TextView willReceiveFeeLabel;

    /**
     * Private, so instances come only from bind, which has already checked that every view exists;
     * the constructor stores the references as given and checks nothing itself.
     */
    private ActivityPaymentProductEditBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton buttonRemove,
            @NonNull RelativeLayout contentRootView, @NonNull TextView maxQuantityCount,
            @NonNull LinearLayout maxQuantityRow, @NonNull MaterialSwitch maxQuantitySwitch,
            @NonNull RelativeLayout maxQuantitySwitchFrame, @NonNull View maxQuantitySwitchOverlay,
            @NonNull AppCompatImageView optionalQuantityHelpTip, @NonNull AppCompatImageView payerPaysFeeHelpTip,
            @NonNull TextView payerPaysFeeLabel, @NonNull MaterialSwitch payerPaysFeeSwitch,
            @NonNull RelativeLayout payerPaysFeeSwitchFrame, @NonNull View payerPaysFeeSwitchOverlay,
            @NonNull LinearLayout paymentContent, @NonNull TextView paymentRequestPriceNote,
            @NonNull EditText priceEditor, @NonNull RelativeLayout priceEditorContainer,
            @NonNull View priceEditorOverlay, @NonNull TextView priceErrorText, @NonNull TextView priceLabel,
            @NonNull FrameLayout priceNote, @NonNull LinearLayout priceNoteFee,
            @NonNull ProgressBar priceNoteProgress, @NonNull TextView priceNoteTotalPrice,
            @NonNull TextView priceNoteTransactionFee, @NonNull TextView priceNoteWillReceiveFee,
            @NonNull TextInputEditText productNameEditor, @NonNull LinearLayout totalPrice,
            @NonNull LinearLayout transactionFee, @NonNull LinearLayout willReceiveFee,
            @NonNull TextView willReceiveFeeLabel) {
        this.rootView = rootView;
        this.buttonRemove = buttonRemove;
        this.contentRootView = contentRootView;
        this.maxQuantityCount = maxQuantityCount;
        this.maxQuantityRow = maxQuantityRow;
        this.maxQuantitySwitch = maxQuantitySwitch;
        this.maxQuantitySwitchFrame = maxQuantitySwitchFrame;
        this.maxQuantitySwitchOverlay = maxQuantitySwitchOverlay;
        this.optionalQuantityHelpTip = optionalQuantityHelpTip;
        this.payerPaysFeeHelpTip = payerPaysFeeHelpTip;
        this.payerPaysFeeLabel = payerPaysFeeLabel;
        this.payerPaysFeeSwitch = payerPaysFeeSwitch;
        this.payerPaysFeeSwitchFrame = payerPaysFeeSwitchFrame;
        this.payerPaysFeeSwitchOverlay = payerPaysFeeSwitchOverlay;
        this.paymentContent = paymentContent;
        this.paymentRequestPriceNote = paymentRequestPriceNote;
        this.priceEditor = priceEditor;
        this.priceEditorContainer = priceEditorContainer;
        this.priceEditorOverlay = priceEditorOverlay;
        this.priceErrorText = priceErrorText;
        this.priceLabel = priceLabel;
        this.priceNote = priceNote;
        this.priceNoteFee = priceNoteFee;
        this.priceNoteProgress = priceNoteProgress;
        this.priceNoteTotalPrice = priceNoteTotalPrice;
        this.priceNoteTransactionFee = priceNoteTransactionFee;
        this.priceNoteWillReceiveFee = priceNoteWillReceiveFee;
        this.productNameEditor = productNameEditor;
        this.totalPrice = totalPrice;
        this.transactionFee = transactionFee;
        this.willReceiveFee = willReceiveFee;
        this.willReceiveFeeLabel = willReceiveFeeLabel;
    }

    /**
     * Returns the RelativeLayout the binding was built from, the same object held in
     * contentRootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: nothing is attached, and the layout root's layout parameters are not
     * resolved against any parent container.
     */
    @NonNull
    public static ActivityPaymentProductEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root's layout parameters can be resolved, with
     * attach set to false, then adds the root itself when attachToParent is true; in that case
     * parent must be non-null.
     */
    @NonNull
    public static ActivityPaymentProductEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_product_edit, parent, false);
        if (attachToParent) {
            // addView runs before bind, so the inflated tree is already inside parent even if bind
            // then fails to find a required child.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves thirty required children below rootView; rootView itself must be a RelativeLayout,
     * because it is cast to fill both the rootView and contentRootView fields.
     */
    @NonNull
    public static ActivityPaymentProductEditBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump to the single error path after it while
        // id still holds the id just tried; the block ends in a return, so control leaves it
        // normally only on success.
        missingId: {
            // The order decides only which id is reported: with both button_remove and price_label
            // absent, the loop breaks at button_remove first and the message names that one.
            id = R.id.button_remove;
            // findChildViewById is generic, so the result is cast to the declared type on
            // assignment; a view with the right id but an unrelated class throws
            // ClassCastException here instead of reaching the null check.
            MaterialButton buttonRemove = ViewBindings.findChildViewById(rootView, id);
            if (buttonRemove == null) {
                break missingId;
            }

            // The cast comes after the first lookup, so a missing button_remove is reported before
            // a root that is not a RelativeLayout fails with ClassCastException.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.max_quantity_count;
            TextView maxQuantityCount = ViewBindings.findChildViewById(rootView, id);
            if (maxQuantityCount == null) {
                break missingId;
            }

            id = R.id.max_quantity_row;
            LinearLayout maxQuantityRow = ViewBindings.findChildViewById(rootView, id);
            if (maxQuantityRow == null) {
                break missingId;
            }

            id = R.id.max_quantity_switch;
            MaterialSwitch maxQuantitySwitch = ViewBindings.findChildViewById(rootView, id);
            if (maxQuantitySwitch == null) {
                break missingId;
            }

            id = R.id.max_quantity_switch_frame;
            RelativeLayout maxQuantitySwitchFrame = ViewBindings.findChildViewById(rootView, id);
            if (maxQuantitySwitchFrame == null) {
                break missingId;
            }

            id = R.id.max_quantity_switch_overlay;
            // Declared as View, so this check can fail only when the id is absent, never because
            // of the widget's class.
            View maxQuantitySwitchOverlay = ViewBindings.findChildViewById(rootView, id);
            if (maxQuantitySwitchOverlay == null) {
                break missingId;
            }

            id = R.id.optional_quantity_help_tip;
            AppCompatImageView optionalQuantityHelpTip = ViewBindings.findChildViewById(rootView, id);
            if (optionalQuantityHelpTip == null) {
                break missingId;
            }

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

            id = R.id.price_editor;
            // TextInputEditText extends EditText, so a layout that uses it for this id still
            // passes this lookup.
            EditText priceEditor = ViewBindings.findChildViewById(rootView, id);
            if (priceEditor == null) {
                break missingId;
            }

            id = R.id.price_editor_container;
            RelativeLayout priceEditorContainer = ViewBindings.findChildViewById(rootView, id);
            if (priceEditorContainer == null) {
                break missingId;
            }

            id = R.id.price_editor_overlay;
            View priceEditorOverlay = ViewBindings.findChildViewById(rootView, id);
            if (priceEditorOverlay == null) {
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

            id = R.id.product_name_editor;
            // Unlike priceEditor, this lookup requires the Material TextInputEditText, so a plain
            // EditText under this id throws ClassCastException on assignment.
            TextInputEditText productNameEditor = ViewBindings.findChildViewById(rootView, id);
            if (productNameEditor == null) {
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

            // rootView is cast again for the private root field and root is passed for
            // contentRootView, so both refer to the same view.
            return new ActivityPaymentProductEditBinding((RelativeLayout) rootView, buttonRemove, root,
                    maxQuantityCount, maxQuantityRow, maxQuantitySwitch, maxQuantitySwitchFrame,
                    maxQuantitySwitchOverlay, optionalQuantityHelpTip, payerPaysFeeHelpTip, payerPaysFeeLabel,
                    payerPaysFeeSwitch, payerPaysFeeSwitchFrame, payerPaysFeeSwitchOverlay, paymentContent,
                    paymentRequestPriceNote, priceEditor, priceEditorContainer, priceEditorOverlay, priceErrorText,
                    priceLabel, priceNote, priceNoteFee, priceNoteProgress, priceNoteTotalPrice,
                    priceNoteTransactionFee, priceNoteWillReceiveFee, productNameEditor, totalPrice, transactionFee,
                    willReceiveFee, willReceiveFeeLabel);
        }
        // Reached only through a break, with id holding the lookup that failed; getResourceName
        // gives the full package:type/name form, so the message names the view instead of showing
        // a raw number.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Java requires a return on this path after the call above; a caller receives null only if
        // that call returns normally.
        return null;
    }
}
