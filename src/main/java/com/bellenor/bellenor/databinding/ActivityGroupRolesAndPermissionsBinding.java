/*
 * Holds the inflated roles-and-permissions layout and exposes its eight required child views as
 * final fields, so callers can use them without repeated lookups. Callers get an instance from
 * either inflate method, which inflates the layout and passes the result to bind. They can also
 * call bind directly on a view tree they already have. bind looks up every view by ID in a fixed
 * order and either builds the binding or throws, so a returned instance never holds a null view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.GroupRolesView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityGroupRolesAndPermissionsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind casts it to RelativeLayout, so a layout
     * with a different root type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final GroupRolesView adminRoles;

    @NonNull
    public final LinearLayout adminRolesRoot;

    @NonNull
    public final MaterialButton buttonAddRole;

    @NonNull
    public final ScrollView contentRootView;

    @NonNull
    public final TextView notes;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final PreferenceView roleGuardian;

    @NonNull
    public final PreferenceView roleMember;

    /**
     * Private so that the only way to get an instance is bind, after every lookup has succeeded.
     */
    private ActivityGroupRolesAndPermissionsBinding(@NonNull RelativeLayout rootView,
            @NonNull GroupRolesView adminRoles, @NonNull LinearLayout adminRolesRoot,
            @NonNull MaterialButton buttonAddRole, @NonNull ScrollView contentRootView,
            @NonNull TextView notes, @NonNull ProgressBar progress,
            @NonNull PreferenceView roleGuardian, @NonNull PreferenceView roleMember) {
        this.rootView = rootView;
        this.adminRoles = adminRoles;
        this.adminRolesRoot = adminRolesRoot;
        this.buttonAddRole = buttonAddRole;
        this.contentRootView = contentRootView;
        this.notes = notes;
        this.progress = progress;
        this.roleGuardian = roleGuardian;
        this.roleMember = roleMember;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attach.
     */
    @NonNull
    public static ActivityGroupRolesAndPermissionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupRolesAndPermissionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root. The
        // inflater is always told not to attach, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_group_roles_and_permissions, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupRolesAndPermissionsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so when a lookup returns null and breaks out
        // of this labeled block, id still holds the missing view's ID for the error below. Lookups
        // run in the listed order, so only the first missing view is reported.
        missingId: {
            id = R.id.admin_roles;
            GroupRolesView adminRoles = ViewBindings.findChildViewById(rootView, id);
            if (adminRoles == null) {
                break missingId;
            }

            id = R.id.admin_roles_root;
            LinearLayout adminRolesRoot = ViewBindings.findChildViewById(rootView, id);
            if (adminRolesRoot == null) {
                break missingId;
            }

            id = R.id.button_add_role;
            MaterialButton buttonAddRole = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddRole == null) {
                break missingId;
            }

            id = R.id.content_root_view;
            ScrollView contentRootView = ViewBindings.findChildViewById(rootView, id);
            if (contentRootView == null) {
                break missingId;
            }

            id = R.id.notes;
            TextView notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.role_guardian;
            PreferenceView roleGuardian = ViewBindings.findChildViewById(rootView, id);
            if (roleGuardian == null) {
                break missingId;
            }

            id = R.id.role_member;
            PreferenceView roleMember = ViewBindings.findChildViewById(rootView, id);
            if (roleMember == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new ActivityGroupRolesAndPermissionsBinding((RelativeLayout) rootView, adminRoles,
                    adminRolesRoot, buttonAddRole, contentRootView, notes, progress, roleGuardian,
                    roleMember);
        }
        // getResourceName turns the numeric ID into its full resource name. For example, if the
        // notes view is absent, the block exits with id equal to R.id.notes and the message ends
        // in "id/notes".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
