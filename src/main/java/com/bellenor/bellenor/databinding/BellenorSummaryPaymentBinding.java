/*
 * Binds bellenor_summary_payment: the inflate overloads build the views and pass the root to bind.
 * bind finds the icon and the two payment text views by ID and builds the binding only when all
 * three exist. A missing child ends the lookups, and its resource name is used for the message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Typed view references for bellenor_summary_payment. icon_group is also used in bellenor_summary_group,
 * but each lookup only searches below its own root.
 */
public final class BellenorSummaryPaymentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root, so the layout's root must be a LinearLayout or
     * ClassCastException is thrown.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView iconGroup;

    @NonNull
    public final TextView paymentFee;

    @NonNull
    public final TextView paymentPerParticipant;

    private BellenorSummaryPaymentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView iconGroup, @NonNull TextView paymentFee,
            @NonNull TextView paymentPerParticipant) {
        this.rootView = rootView;
        this.iconGroup = iconGroup;
        this.paymentFee = paymentFee;
        this.paymentPerParticipant = paymentPerParticipant;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorSummaryPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind gets this layout's root rather than the parent;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.bellenor_summary_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorSummaryPaymentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first, so a layout missing both icon_group and payment_fee reports only
            // icon_group.
            id = R.id.icon_group;
            AppCompatImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
            if (iconGroup == null) {
                break missingId;
            }

            id = R.id.payment_fee;
            TextView paymentFee = ViewBindings.findChildViewById(rootView, id);
            if (paymentFee == null) {
                break missingId;
            }

            id = R.id.payment_per_participant;
            TextView paymentPerParticipant = ViewBindings.findChildViewById(rootView, id);
            if (paymentPerParticipant == null) {
                break missingId;
            }

            // Reached only after all three lookups return non-null views.
            return new BellenorSummaryPaymentBinding((LinearLayout) rootView, iconGroup, paymentFee,
                    paymentPerParticipant);
        }
        // id still holds the ID of the failed lookup; getResourceName turns it into the readable
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }
}
