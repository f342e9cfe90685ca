/*
 * Binds the validate_code_note layout, a LinearLayout root holding four TextView children. bind
 * looks the children up in a fixed order and stops at the first one missing. The binding is built
 * only when all four are found, and the root is also exposed through the public note field. The
 * inflate overloads produce the view and route it through bind, and getRoot returns the same
 * LinearLayout that note holds.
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

import com.bellenor.bellenor.R;

public final class ValidateCodeNoteBinding implements ViewBinding {

    @NonNull
    public final TextView initialNote;

    @NonNull
    public final LinearLayout note;

    @NonNull
    public final TextView resendNote;

    @NonNull
    public final TextView supportNote;

    @NonNull
    public final TextView useEmailInstead;

    @NonNull
    private final LinearLayout rootView;

    private ValidateCodeNoteBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull LinearLayout linearLayout2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = linearLayout;
        this.initialNote = textView;
        this.note = linearLayout2;
        this.resendNote = textView2;
        this.supportNote = textView3;
        this.useEmailInstead = textView4;
    }

    @NonNull
    public static ValidateCodeNoteBinding bind(@NonNull View view) {
        // id starts at initial_note and is reassigned to each later ID whose lookup fails, so the
        // thrown message names the first child found missing. With resend_note and support_note
        // both absent, it reports resend_note.
        int id = R.id.initial_note;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            // The root is cast once initial_note is found, before the remaining lookups. A root
            // that is not a LinearLayout fails here with ClassCastException instead of a
            // missing-view message.
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.resend_note);
            if (textView2 != null) {
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.support_note);
                if (textView3 != null) {
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.use_email_instead);
                    if (textView4 != null) {
                        // The root layout doubles as the "note" view
                        return new ValidateCodeNoteBinding(linearLayout, textView, linearLayout, textView2, textView3, textView4);
                    }
                    id = R.id.use_email_instead;
                } else {
                    id = R.id.support_note;
                }
            } else {
                id = R.id.resend_note;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ValidateCodeNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ValidateCodeNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply layout parameters while bind still gets the
        // inflated root; attaching is done separately through addView.
        View inflate = inflater.inflate(R.layout.validate_code_note, parent, false);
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
