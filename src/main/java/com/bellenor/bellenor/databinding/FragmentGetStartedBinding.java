/*
 * Wraps the get-started layout, a ScrollView root holding a MaterialButton and a privacy TextView,
 * as typed fields. inflate builds the tree from R.layout.fragment_get_started and passes it to
 * bind. bind looks up both children by ID and either returns an immutable binding or throws,
 * naming the first absent ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class FragmentGetStartedBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton btnGetStarted;

    @NonNull
    public final TextView privacy;

    private FragmentGetStartedBinding(@NonNull ScrollView rootView,
            @NonNull MaterialButton btnGetStarted, @NonNull TextView privacy) {
        this.rootView = rootView;
        this.btnGetStarted = btnGetStarted;
        this.privacy = privacy;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for addView only when attachToParent is true, so it must be non-null in that
     * case. It is also passed to inflate so the root's layout attributes become layout params.
     */
    @NonNull
    public static FragmentGetStartedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_get_started, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGetStartedBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        // btn_get_started is checked before privacy, so if both are absent the message names
        // btn_get_started.
        missingId: {
            id = R.id.btn_get_started;
            MaterialButton btnGetStarted = ViewBindings.findChildViewById(rootView, id);
            if (btnGetStarted == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) {
                break missingId;
            }

            // Casting the root to ScrollView throws ClassCastException if the layout's root type
            // changes.
            return new FragmentGetStartedBinding((ScrollView) rootView, btnGetStarted, privacy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
