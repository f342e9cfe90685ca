/*
 * Binds an on-behalf payment response block whose root is a BehalfOfPaymentRespondentView. It
 * exposes a header row, the text naming the person, decline and pay CheckableButtons, and a
 * disclaimer text. Both inflate methods end in bind. bind looks up the five ids in a fixed order
 * and builds the binding only once all are found. The first missing id ends the search, and its
 * resource name is given to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.BehalfOfPaymentRespondentView;
import com.bellenor.view.widgets.CheckableButton;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link R.layout#behalf_of_payment_respondent}).
 */
public final class BehalfOfPaymentRespondentBinding implements ViewBinding {
    /**
     * Typed as BehalfOfPaymentRespondentView, so getRoot returns that type without a cast; bind
     * casts the searched root once when building.
     */
    @NonNull
    private final BehalfOfPaymentRespondentView rootView;

    @NonNull
    public final LinearLayout behalfHeader;

    @NonNull
    public final TextView behalfOfPerson;

    @NonNull
    public final CheckableButton buttonDecline;

    @NonNull
    public final CheckableButton buttonPay;

    @NonNull
    public final AppCompatTextView disclaimerText;

    private BehalfOfPaymentRespondentBinding(@NonNull BehalfOfPaymentRespondentView rootView,
            @NonNull LinearLayout behalfHeader, @NonNull TextView behalfOfPerson,
            @NonNull CheckableButton buttonDecline, @NonNull CheckableButton buttonPay,
            @NonNull AppCompatTextView disclaimerText) {
        this.rootView = rootView;
        this.behalfHeader = behalfHeader;
        this.behalfOfPerson = behalfOfPerson;
        this.buttonDecline = buttonDecline;
        this.buttonPay = buttonPay;
        this.disclaimerText = disclaimerText;
    }

    @Override
    @NonNull
    public BehalfOfPaymentRespondentView getRoot() {
        return rootView;
    }

    @NonNull
    public static BehalfOfPaymentRespondentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root keeps no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BehalfOfPaymentRespondentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters while attaching stays off; the explicit addView
        // below adds the root only on request.
        View root = inflater.inflate(R.layout.behalf_of_payment_respondent, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BehalfOfPaymentRespondentBinding bind(@NonNull View rootView) {
        // Rewritten before every lookup, so after a break it holds the id that came back null and
        // the message can name that view.
        int id;
        missingId: {
            id = R.id.behalf_header;
            LinearLayout behalfHeader = ViewBindings.findChildViewById(rootView, id);
            if (behalfHeader == null) {
                break missingId;
            }

            id = R.id.behalf_of_person;
            TextView behalfOfPerson = ViewBindings.findChildViewById(rootView, id);
            if (behalfOfPerson == null) {
                break missingId;
            }

            // The CheckableButton type here is only checked when the found view is assigned, so a
            // differently typed view with this id fails at runtime.
            id = R.id.button_decline;
            CheckableButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
            if (buttonDecline == null) {
                break missingId;
            }

            id = R.id.button_pay;
            CheckableButton buttonPay = ViewBindings.findChildViewById(rootView, id);
            if (buttonPay == null) {
                break missingId;
            }

            id = R.id.disclaimer_text;
            AppCompatTextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            // Requires the root to be a BehalfOfPaymentRespondentView, and the five children must
            // follow the constructor's order. buttonDecline and buttonPay share a type, so
            // swapping them would compile but bind the wrong buttons.
            return new BehalfOfPaymentRespondentBinding(
                    (BehalfOfPaymentRespondentView) rootView, behalfHeader, behalfOfPerson,
                    buttonDecline, buttonPay, disclaimerText);
        }
        // The message names the view by qualified resource name, for example
        // "com.bellenor.bellenor:id/behalf_header".
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally, leaving the caller with null.
        return null;
    }
}
