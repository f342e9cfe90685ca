/*
 * Wraps the root of item_message_placeholder without looking up any child, so bind accepts any
 * non-null view and getRoot returns it as a plain View.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessagePlaceholderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private ItemMessagePlaceholderBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessagePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessagePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflated root is returned, and a true attachToParent
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_message_placeholder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessagePlaceholderBinding bind(@NonNull View rootView) {
        // This null check is the only validation, since no ID lookup follows. Because the root is
        // not cast, a view of any type is accepted.
        if (rootView == null) {
            DispatchCallbacks.throwNullPointer("rootView");
            return null;
        }

        return new ItemMessagePlaceholderBinding(rootView);
    }
}
