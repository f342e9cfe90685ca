/*
 * Binds the activity_create_member layout, a RelativeLayout root with one required button. inflate
 * builds the tree and hands its root to bind, which looks up the button and, only if it is found,
 * casts the root and builds the binding; otherwise the resource name of the button's id goes into
 * the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Both rootView and contentRootView refer to the same RelativeLayout, the root that bind received.
 */
public final class ActivityCreateMemberBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton buttonSelectFromContacts;

    @NonNull
    public final RelativeLayout contentRootView;

    private ActivityCreateMemberBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton buttonSelectFromContacts,
            @NonNull RelativeLayout contentRootView) {
        this.rootView = rootView;
        this.buttonSelectFromContacts = buttonSelectFromContacts;
        this.contentRootView = contentRootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateMemberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_create_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateMemberBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This lookup comes before the root cast, so a missing button is reported even if the
            // root is of another class.
            id = R.id.button_select_from_contacts;
            MaterialButton buttonSelectFromContacts = ViewBindings.findChildViewById(rootView, id);
            if (buttonSelectFromContacts == null) {
                break missingId;
            }

            // Cast after the lookup; a root that is not a RelativeLayout but contains the button
            // throws ClassCastException here.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            return new ActivityCreateMemberBinding((RelativeLayout) rootView, buttonSelectFromContacts, contentRootView);
        }
        // id can only be R.id.button_select_from_contacts here, since that is the one lookup.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
