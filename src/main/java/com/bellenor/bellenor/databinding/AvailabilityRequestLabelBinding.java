/*
 * Binds a layout whose root is a single TextView, so there is no child to look up. bind checks
 * only that the root is non-null, then uses that same view as both the root and the
 * typeAvailabilityRequest field. Both inflate methods end in bind.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link R.layout#availability_request_label}).
 */
public final class AvailabilityRequestLabelBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same object as rootView; bind stores one view twice.
     */
    @NonNull
    public final TextView typeAvailabilityRequest;

    private AvailabilityRequestLabelBinding(@NonNull TextView rootView,
            @NonNull TextView typeAvailabilityRequest) {
        this.rootView = rootView;
        this.typeAvailabilityRequest = typeAvailabilityRequest;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AvailabilityRequestLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvailabilityRequestLabelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.availability_request_label, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvailabilityRequestLabelBinding bind(@NonNull View rootView) {
        // The only check in this bind, because the root is the whole layout and there are no child
        // ids that could be missing.
        if (rootView == null) {
            DispatchCallbacks.throwNullPointer("rootView");
            return null;
        }

        // The cast requires the root to be a TextView; any other view type fails here.
        TextView typeAvailabilityRequest = (TextView) rootView;
        return new AvailabilityRequestLabelBinding(typeAvailabilityRequest,
                typeAvailabilityRequest);
    }
}
