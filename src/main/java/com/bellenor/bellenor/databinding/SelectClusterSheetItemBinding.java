/*
 * Binds the select_cluster_sheet_item layout, a LinearLayout root around one TextView. inflate
 * creates the tree, optionally attaches it to a parent and passes it to bind, which finds the text
 * view by id and throws if it is missing.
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

public final class SelectClusterSheetItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up among the root's descendants, so a root that is itself a TextView with this id
     * does not count.
     */
    @NonNull
    public final TextView item;

    private SelectClusterSheetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView item) {
        this.rootView = rootView;
        this.item = item;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectClusterSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectClusterSheetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens in the next step and
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.select_cluster_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectClusterSheetItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.item;
            TextView item = ViewBindings.findChildViewById(rootView, id);
            if (item == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a missing item is reported before a root that
            // is not a LinearLayout fails.
            return new SelectClusterSheetItemBinding((LinearLayout) rootView, item);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
