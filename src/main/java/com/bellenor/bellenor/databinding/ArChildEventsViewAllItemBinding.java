/*
 * Binds the ar_child_events_view_all_item layout, whose root is itself the only bound view, a
 * CardView. bind does no child lookups; it only checks the root for null and casts it. inflate
 * creates the card detached, attaches it on request, and then binds it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ArChildEventsViewAllItemBinding implements ViewBinding {
    @NonNull 
    private final CardView rootView;

    /**
     * The same CardView object as rootView; both fields are filled from one cast reference.
     */
    @NonNull 
    public final CardView arViewAllCreatedEvents;

    private ArChildEventsViewAllItemBinding(@NonNull CardView rootView,
        @NonNull CardView arViewAllCreatedEvents) {
        this.rootView = rootView;
        this.arViewAllCreatedEvents = arViewAllCreatedEvents;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ArChildEventsViewAllItemBinding bind(@NonNull View rootView) {
        // With no children to search, the null check on rootView is the only validation before the
        // cast.
        if (rootView == null) { 
            DispatchCallbacks.throwNullPointer("rootView");
            return null;
        }

        // The cast requires the layout root to be a CardView; any other type raises
        // ClassCastException.
        CardView arViewAllCreatedEventsView = (CardView) rootView;

        return new ArChildEventsViewAllItemBinding(arViewAllCreatedEventsView, arViewAllCreatedEventsView);
    }

    @NonNull
    public static ArChildEventsViewAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the card stands alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArChildEventsViewAllItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the card detached; attachToParent true requires a non-null parent because
        // addView is called on it.
        View root = inflater.inflate(R.layout.ar_child_events_view_all_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
