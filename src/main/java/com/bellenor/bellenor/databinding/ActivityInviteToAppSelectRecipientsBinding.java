/*
 * Binds the recipient-selection layout, whose RelativeLayout root holds a single ListView. inflate
 * passes the inflated tree to bind. bind casts the root, finds the list by the platform's
 * android.R.id.list ID, and throws NullPointerException if that list is absent.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityInviteToAppSelectRecipientsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind casts the root into both fields.
     */
    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final ListView list;

    private ActivityInviteToAppSelectRecipientsBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView, @NonNull ListView list) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteToAppSelectRecipientsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, if given, only supplies layout params. Attaching is done by addView, which
     * requires a non-null parent.
     */
    @NonNull
    public static ActivityInviteToAppSelectRecipientsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_invite_to_app_select_recipients, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteToAppSelectRecipientsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root cast happens before any lookup, so a root that is not a RelativeLayout
            // throws ClassCastException even if the list exists.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            // The platform ID, not an app ID, so a missing list is reported as "android:id/list".
            id = android.R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new ActivityInviteToAppSelectRecipientsBinding((RelativeLayout) rootView,
                    contentRootView, list);
        }
        // Only reachable after the list lookup breaks out, so id is always android.R.id.list here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
