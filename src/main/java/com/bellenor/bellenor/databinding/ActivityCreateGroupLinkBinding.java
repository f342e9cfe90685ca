/*
 * Binds the activity_create_group_link layout, whose root is a RelativeLayout, to typed fields.
 * inflate creates the tree and passes its root to bind, which casts the root and then looks up
 * five children by id in a fixed order. The first child that is absent ends the labeled block, and
 * the resource name of its id goes into the error message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

/**
 * Every public field is non-null on an instance, since the private constructor is called only from
 * bind after all five lookups succeed; contentRootView and the private rootView are the same view.
 */
public final class ActivityCreateGroupLinkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextInputEditText linkAddress;

    @NonNull
    public final AppCompatImageView linkIcon;

    @NonNull
    public final PreferenceView linkLocation;

    @NonNull
    public final TextInputEditText linkName;

    @NonNull
    public final ScrollView scrollView;

    private ActivityCreateGroupLinkBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText linkAddress,
            @NonNull AppCompatImageView linkIcon, @NonNull PreferenceView linkLocation,
            @NonNull TextInputEditText linkName, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.linkAddress = linkAddress;
        this.linkIcon = linkIcon;
        this.linkLocation = linkLocation;
        this.linkName = linkName;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateGroupLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateGroupLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned View is the layout root; parent, if
        // given, only supplies layout params. Attaching happens in the next step and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_create_group_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateGroupLinkBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before searching, so breaking out leaves id on the view not
        // found; with link_icon absent, the message names link_icon and the three later lookups
        // never run.
        missingId: {
            // The cast happens before the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            id = R.id.link_address;
            // The generic result is cast to TextInputEditText on assignment; a view with this id
            // but another type throws ClassCastException instead of breaking out.
            TextInputEditText linkAddress = ViewBindings.findChildViewById(rootView, id);
            if (linkAddress == null) {
                break missingId;
            }

            id = R.id.link_icon;
            AppCompatImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
            if (linkIcon == null) {
                break missingId;
            }

            id = R.id.link_location;
            PreferenceView linkLocation = ViewBindings.findChildViewById(rootView, id);
            if (linkLocation == null) {
                break missingId;
            }

            id = R.id.link_name;
            TextInputEditText linkName = ViewBindings.findChildViewById(rootView, id);
            if (linkName == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            return new ActivityCreateGroupLinkBinding((RelativeLayout) rootView, contentRootView,
                    linkAddress, linkIcon, linkLocation, linkName, scrollView);
        }
        // Runs only on the failure path, where id holds the resource id of the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
