/*
 * Wraps the inflated payment-dialog layout: a FrameLayout root with a title, a behalf-of name, fee
 * and note texts, three MaterialButtons, a Google Pay button view, and two progress indicators.
 * Either inflate overload creates the tree and passes it to bind, which resolves eleven child ids
 * in a fixed order. bind calls the private constructor only after every lookup succeeds, so all
 * fields of a returned binding are non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityPaymentDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView behalfName;

    @NonNull
    public final MaterialButton buttonCancel;

    /**
     * Typed as plain View, so whatever class the layout uses for button_google_pay is accepted
     * without a narrower cast.
     */
    @NonNull
    public final View buttonGooglePay;

    @NonNull
    public final MaterialButton buttonPay;

    @NonNull
    public final MaterialButton buttonPayWithAnotherCard;

    /**
     * Separate from progressLoading: the two ProgressBar fields are bound from different ids,
     * payingProgressBar from paying_progress_bar and progressLoading from progress_loading.
     */
    @NonNull
    public final ProgressBar payingProgressBar;

    @NonNull
    public final TextView paymentFee;

    @NonNull
    public final TextView paymentNote;

    @NonNull
    public final ProgressBar progressLoading;

    /**
     * A FrameLayout container bound from progress_paying; payingProgressBar is a different view
     * with its own id.
     */
    @NonNull
    public final FrameLayout progressPaying;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only caller. Argument order must follow the parameter list, and the
     * three MaterialButton and two ProgressBar parameters could be swapped without a compile
     * error.
     */
    private ActivityPaymentDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView behalfName,
            @NonNull MaterialButton buttonCancel, @NonNull View buttonGooglePay,
            @NonNull MaterialButton buttonPay,
            @NonNull MaterialButton buttonPayWithAnotherCard,
            @NonNull ProgressBar payingProgressBar, @NonNull TextView paymentFee,
            @NonNull TextView paymentNote, @NonNull ProgressBar progressLoading,
            @NonNull FrameLayout progressPaying, @NonNull TextView title) {
        this.rootView = rootView;
        this.behalfName = behalfName;
        this.buttonCancel = buttonCancel;
        this.buttonGooglePay = buttonGooglePay;
        this.buttonPay = buttonPay;
        this.buttonPayWithAnotherCard = buttonPayWithAnotherCard;
        this.payingProgressBar = payingProgressBar;
        this.paymentFee = paymentFee;
        this.paymentNote = paymentNote;
        this.progressLoading = progressLoading;
        this.progressPaying = progressPaying;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the root's layout_ attributes in the XML are not
        // applied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the FrameLayout root that bind
        // expects rather than the parent.
        View root = inflater.inflate(R.layout.activity_payment_dialog, parent, false);
        // If attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The view is attached before bind, so it stays in parent even if
        // bind then fails.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentDialogBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the missing view's id.
        int id;
        missingId: {
            // Lookups follow field-name order. If both button_pay and title are missing, the loop
            // stops at button_pay, and the message never mentions title.
            id = R.id.behalf_name;
            TextView behalfName = ViewBindings.findChildViewById(rootView, id);
            if (behalfName == null) {
                break missingId;
            }

            id = R.id.button_cancel;
            MaterialButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonCancel == null) {
                break missingId;
            }

            id = R.id.button_google_pay;
            // Any view class found here is accepted, so this lookup fails only when the id is
            // absent.
            View buttonGooglePay = ViewBindings.findChildViewById(rootView, id);
            if (buttonGooglePay == null) {
                break missingId;
            }

            id = R.id.button_pay;
            MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.button_pay_with_another_card;
            MaterialButton buttonPayWithAnotherCard = ViewBindings.findChildViewById(rootView, id);
            if (buttonPayWithAnotherCard == null) {
                break missingId;
            }

            id = R.id.paying_progress_bar;
            ProgressBar payingProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (payingProgressBar == null) {
                break missingId;
            }

            id = R.id.payment_fee;
            TextView paymentFee = ViewBindings.findChildViewById(rootView, id);
            if (paymentFee == null) {
                break missingId;
            }

            id = R.id.payment_note;
            TextView paymentNote = ViewBindings.findChildViewById(rootView, id);
            if (paymentNote == null) {
                break missingId;
            }

            id = R.id.progress_loading;
            // The declared type fixes the cast. A view under progress_loading that is not a
            // ProgressBar throws ClassCastException here rather than counting as missing.
            ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
            if (progressLoading == null) {
                break missingId;
            }

            id = R.id.progress_paying;
            FrameLayout progressPaying = ViewBindings.findChildViewById(rootView, id);
            if (progressPaying == null) {
                break missingId;
            }

            id = R.id.title;
            // R.id.title resolves through the imported app R class, not android.R, so the layout
            // must declare this id from the app's own resources.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ActivityPaymentDialogBinding((FrameLayout) rootView, behalfName,
                    buttonCancel, buttonGooglePay, buttonPay, buttonPayWithAnotherCard,
                    payingProgressBar, paymentFee, paymentNote, progressLoading, progressPaying,
                    title);
        }
        // getResourceName turns the first missing id into its package:type/entry name, which is
        // the only detail the message carries.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
