/*
 * Wraps the address_list_item layout, a LinearLayout root holding the TextViews address_detail and
 * address_name. inflate builds the layout without attaching it, adds it to the parent on request,
 * and then hands the root to bind. bind finds both text views, and if one is absent, the message
 * passed to DispatchCallbacks.throwNullPointer names that view.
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

public final class AddressListItemBinding implements ViewBinding {
    @NonNull 
    private final LinearLayout rootView;

    @NonNull 
    public final TextView addressDetail;

    @NonNull 
    public final TextView addressName;

    private AddressListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressDetail,
        @NonNull TextView addressName) {
        this.rootView = rootView;
        this.addressDetail = addressDetail;
        this.addressName = addressName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressListItemBinding bind(@NonNull View rootView) {
        int id;
        // address_detail is looked up first, so if both views are missing, only address_detail is
        // named.
        missingId: {
            id = R.id.address_detail;
            TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
            if (addressDetail == null) {
                break missingId;
            }

            id = R.id.address_name;
            TextView addressName = ViewBindings.findChildViewById(rootView, id);
            if (addressName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a layout with another root type fails here
            // with ClassCastException even after both children were found.
            return new AddressListItemBinding((LinearLayout) rootView, addressDetail, addressName);
        }
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false means the parent only supplies layout parameters. addView below runs only when
        // attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.address_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
