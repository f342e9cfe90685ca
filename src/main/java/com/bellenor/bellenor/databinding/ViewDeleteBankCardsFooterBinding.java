/*
 * Exposes the btn_delete_cards MaterialButton inside a LinearLayout root from the
 * view_delete_bank_cards_footer layout. Callers either inflate a fresh copy, which bind then
 * checks, or call bind on an existing view. Either way the button must be present, or construction
 * stops with an exception.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ViewDeleteBankCardsFooterBinding implements ViewBinding {

    @NonNull
    public final MaterialButton btnDeleteCards;

    @NonNull
    private final LinearLayout rootView;

    private ViewDeleteBankCardsFooterBinding(@NonNull LinearLayout linearLayout, @NonNull MaterialButton materialButton) {
        this.rootView = linearLayout;
        this.btnDeleteCards = materialButton;
    }

    @NonNull
    public static ViewDeleteBankCardsFooterBinding bind(@NonNull View view) {
        // The button is the only required child. A null lookup result skips construction, and the
        // exception reports the btn_delete_cards resource name.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btn_delete_cards);
        if (materialButton != null) {
            return new ViewDeleteBankCardsFooterBinding((LinearLayout) view, materialButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btn_delete_cards)));
    }

    @NonNull
    public static ViewDeleteBankCardsFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ViewDeleteBankCardsFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches on its own here, so the returned view is the footer root that
        // bind expects, and attachment is left to the addView call.
        View inflate = inflater.inflate(R.layout.view_delete_bank_cards_footer, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
