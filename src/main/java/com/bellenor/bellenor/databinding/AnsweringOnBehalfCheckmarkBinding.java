/*
 * Binds the answering_on_behalf_checkmark layout: a LinearLayout root with two TextViews, subtitle
 * and title. The inflate overloads create the views without attaching them, add them to a parent
 * only on request, and then run bind on the new root. bind looks up subtitle and then title, and
 * it reports the first one missing to DispatchCallbacks.throwNullPointer by resource name.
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

import unnamed.DispatchCallbacks;

public final class AnsweringOnBehalfCheckmarkBinding implements ViewBinding {
    @NonNull 
    private final LinearLayout rootView;

    @NonNull 
    public final TextView subtitle;

    @NonNull 
    public final TextView title;

    /**
     * Both text parameters are TextViews, so swapping subtitle and title in a call would compile
     * and show the texts in the wrong places.
     */
    private AnsweringOnBehalfCheckmarkBinding(@NonNull LinearLayout rootView,
        @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnsweringOnBehalfCheckmarkBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides the message. If subtitle and title are both missing, the break
        // comes at subtitle, so only subtitle is reported.
        missingId: {
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new AnsweringOnBehalfCheckmarkBinding((LinearLayout) rootView, subtitle, title);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AnsweringOnBehalfCheckmarkBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnsweringOnBehalfCheckmarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; parent, if given, supplies only layout parameters, and addView below
        // requires it to be non-null.
        View root = inflater.inflate(R.layout.answering_on_behalf_checkmark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
