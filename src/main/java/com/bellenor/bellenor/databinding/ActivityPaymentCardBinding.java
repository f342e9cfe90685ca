/*
 * Wraps the inflated card-payment layout: a LinearLayout root holding an action button, a note, a
 * Stripe CardMultilineWidget for card entry, and a remember-card row with a MaterialSwitch. Either
 * inflate overload builds the tree and passes it to bind, which finds five children by id in
 * order. It constructs the binding only when all five are found, so every field of an instance is
 * non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;
import com.stripe.android.view.CardMultilineWidget;

import unnamed.DispatchCallbacks;

public final class ActivityPaymentCardBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonAction;

    @NonNull
    public final TextView cardNote;

    /**
     * Comes from the Stripe Android library. The layout must place that exact class, or a
     * subclass, under card_widget for bind to succeed.
     */
    @NonNull
    public final CardMultilineWidget cardWidget;

    @NonNull
    public final LinearLayout rememberCardRow;

    @NonNull
    public final MaterialSwitch rememberCardSwitch;

    /**
     * Private, and reached only from bind after every argument has been checked for null.
     */
    private ActivityPaymentCardBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonAction, @NonNull TextView cardNote,
            @NonNull CardMultilineWidget cardWidget, @NonNull LinearLayout rememberCardRow,
            @NonNull MaterialSwitch rememberCardSwitch) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.cardNote = cardNote;
        this.cardWidget = cardWidget;
        this.rememberCardRow = rememberCardRow;
        this.rememberCardSwitch = rememberCardSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout_ attributes from the
        // XML are not turned into LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPaymentCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; the explicit addView
        // below does any attaching.
        View root = inflater.inflate(R.layout.activity_payment_card, parent, false);
        // attachToParent true with a null parent throws NullPointerException in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPaymentCardBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the missing view's id.
        int id;
        missingId: {
            // The lookup order decides which id is reported when several are absent. If both
            // card_note and remember_card_switch are missing, only card_note appears in the
            // message.
            id = R.id.button_action;
            MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.card_note;
            TextView cardNote = ViewBindings.findChildViewById(rootView, id);
            if (cardNote == null) {
                break missingId;
            }

            id = R.id.card_widget;
            CardMultilineWidget cardWidget = ViewBindings.findChildViewById(rootView, id);
            if (cardWidget == null) {
                break missingId;
            }

            id = R.id.remember_card_row;
            LinearLayout rememberCardRow = ViewBindings.findChildViewById(rootView, id);
            if (rememberCardRow == null) {
                break missingId;
            }

            id = R.id.remember_card_switch;
            // A view under this id that is not a MaterialSwitch throws ClassCastException at this
            // assignment instead of taking the missing-view path.
            MaterialSwitch rememberCardSwitch = ViewBindings.findChildViewById(rootView, id);
            if (rememberCardSwitch == null) {
                break missingId;
            }

            // The layout's top-level view must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityPaymentCardBinding((LinearLayout) rootView, buttonAction, cardNote,
                    cardWidget, rememberCardRow, rememberCardSwitch);
        }
        // getResourceName expands the id of the first failed lookup into its package:type/entry
        // name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
