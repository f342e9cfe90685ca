/*
 * Binds the select_cluster_sheet layout, a LinearLayout root around a single RecyclerView. inflate
 * creates the tree, optionally attaches it to a parent and calls bind, which finds the list by id
 * and throws if it is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class SelectClusterSheetBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id among the root's descendants; never null once the binding exists.
     */
    @NonNull
    public final RecyclerView list;

    private SelectClusterSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectClusterSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectClusterSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done separately below; attachToParent true needs a non-null parent.
        final View root = inflater.inflate(R.layout.select_cluster_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectClusterSheetBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        // With a single lookup, a break here always means the list was not found, so the message
        // names R.id.list.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // A root of another type throws ClassCastException, but only after the list has been
            // found.
            return new SelectClusterSheetBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
