/*
 * Exposes the RecyclerView of the activity-type selection layout, whose root is a LinearLayout,
 * through a typed binding. inflate builds the tree from
 * R.layout.fragment_select_group_activity_type, and bind checks the single required child before
 * constructing the binding.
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

public final class FragmentSelectGroupActivityTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    private FragmentSelectGroupActivityTypeBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectGroupActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it receives the root through
     * addView.
     */
    @NonNull
    public static FragmentSelectGroupActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_select_group_activity_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectGroupActivityTypeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            // The list is looked up by the platform ID android.R.id.list, not an app-defined one,
            // so the layout must assign that framework ID. A failure message then names it in
            // android:id/list form.
            id = android.R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type fails with
            // ClassCastException.
            return new FragmentSelectGroupActivityTypeBinding((LinearLayout) rootView, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
