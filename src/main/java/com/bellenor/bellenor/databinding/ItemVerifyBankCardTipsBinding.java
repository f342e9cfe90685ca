/*
 * Binds the card-verification tips item: a ConstraintLayout root holding a verify button, title,
 * content text and icon. inflate creates the view tree and calls bind. bind looks up the four
 * children by ID, then reuses the root as the verifyCardTips field. A missing child makes bind
 * throw NullPointerException naming its ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ItemVerifyBankCardTipsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnVerifyCard;

    @NonNull
    public final TextView content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Same object as rootView, because bind assigns it from the root instead of looking it up.
     */
    @NonNull
    public final ConstraintLayout verifyCardTips;

    /**
     * Private; bind creates instances only after all four child lookups succeed.
     */
    private ItemVerifyBankCardTipsBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnVerifyCard, @NonNull TextView content,
            @NonNull ImageView icon, @NonNull TextView title,
            @NonNull ConstraintLayout verifyCardTips) {
        this.rootView = rootView;
        this.btnVerifyCard = btnVerifyCard;
        this.content = content;
        this.icon = icon;
        this.title = title;
        this.verifyCardTips = verifyCardTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVerifyBankCardTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, supplies layout params only. Attaching goes through addView below,
     * so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ItemVerifyBankCardTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_verify_bank_card_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVerifyBankCardTipsBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its ID first, so a break leaves id naming the first of the four
        // children that is missing.
        missingId: {
            id = R.id.btn_verify_card;
            MaterialButton btnVerifyCard = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyCard == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // A missing title, for example, leaves id as R.id.title, and the message ends in
            // "id/title".
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a root
            // of the wrong type would throw ClassCastException.
            ConstraintLayout verifyCardTips = (ConstraintLayout) rootView;

            return new ItemVerifyBankCardTipsBinding((ConstraintLayout) rootView, btnVerifyCard,
                    content, icon, title, verifyCardTips);
        }
        // Only reached by a break from one of the four lookups.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
