/*
 * Binds a header made of an arrow image, a badge, a description and a title. inflate adds the
 * layout's content directly into the given parent and binds that parent, so the parent becomes the
 * root and no new root view is kept. bind checks the four ids in order and fails on the first one
 * missing.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ViewRecurringPaymentsHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind once all four views are found.
     */
    private ViewRecurringPaymentsHeaderBinding(@NonNull View rootView, @NonNull ImageView arrow, @NonNull TextView badge, @NonNull TextView description, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.badge = badge;
        this.description = description;
        this.title = title;
    }

    @NonNull
    public static ViewRecurringPaymentsHeaderBinding bind(@NonNull View view) {
        // Lookups run arrow, badge, description, title, and i is set before each one; if arrow and
        // badge exist but description does not, i is R.id.description when the chain stops.
        int i = R.id.arrow;
        ImageView arrowView = ViewBindings.findChildViewById(view, i);
        if (arrowView != null) {
            i = R.id.badge;
            TextView badgeView = ViewBindings.findChildViewById(view, i);
            if (badgeView != null) {
                i = R.id.description;
                TextView descriptionView = ViewBindings.findChildViewById(view, i);
                if (descriptionView != null) {
                    i = R.id.title;
                    TextView titleView = ViewBindings.findChildViewById(view, i);
                    if (titleView != null) {
                        return new ViewRecurringPaymentsHeaderBinding(view, arrowView, badgeView, descriptionView, titleView);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // id left in i.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewRecurringPaymentsHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null parent this inflate overload attaches the content to it; bind then
            // searches all of the parent's children, so the parent should not already hold other
            // views with these ids.
            layoutInflater.inflate(R.layout.view_recurring_payments_header, viewGroup);
            return bind(viewGroup);
        }
        // A null parent skips inflation and is reported with the message "parent".
        DispatchCallbacks.throwNullPointer("parent");
        return null;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // After inflate this is the parent passed in, not a view created by the inflater.
        return this.rootView;
    }
}
