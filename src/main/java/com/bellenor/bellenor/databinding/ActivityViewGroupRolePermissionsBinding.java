/*
 * Binds the role-permissions layout: a LinearLayout root holding two permission containers,
 * granted and not granted, each inside its own outer layout, plus a roles note. inflate creates
 * the tree and calls bind. bind looks up the five children in order and returns a binding, or
 * throws NullPointerException naming the first ID it cannot find.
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

public final class ActivityViewGroupRolePermissionsBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the root to LinearLayout, so other root types
     * throw ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Inner container, separate from the grantedPermissionsRoot field; both are looked up by their
     * own IDs.
     */
    @NonNull
    public final LinearLayout grantedPermissions;

    @NonNull
    public final LinearLayout grantedPermissionsRoot;

    @NonNull
    public final LinearLayout notGrantedPermissions;

    @NonNull
    public final LinearLayout notGrantedPermissionsRoot;

    @NonNull
    public final TextView rolesNote;

    /**
     * Private; bind is the only caller and runs it only after every child has been found.
     */
    private ActivityViewGroupRolePermissionsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout grantedPermissions, @NonNull LinearLayout grantedPermissionsRoot,
            @NonNull LinearLayout notGrantedPermissions,
            @NonNull LinearLayout notGrantedPermissionsRoot, @NonNull TextView rolesNote) {
        this.rootView = rootView;
        this.grantedPermissions = grantedPermissions;
        this.grantedPermissionsRoot = grantedPermissionsRoot;
        this.notGrantedPermissions = notGrantedPermissions;
        this.notGrantedPermissionsRoot = notGrantedPermissionsRoot;
        this.rolesNote = rolesNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    @NonNull
    public static ActivityViewGroupRolePermissionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityViewGroupRolePermissionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater. The parent only provides layout params,
        // and the addView below handles attaching.
        View root = inflater.inflate(R.layout.activity_view_group_role_permissions, parent, false);
        // Requires a non-null parent when true, since addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityViewGroupRolePermissionsBinding bind(@NonNull View rootView) {
        int id;
        // Because id is assigned before each lookup, a break out of this labeled block leaves id
        // holding the missing view's ID. The first absent view in this order is the one reported.
        missingId: {
            id = R.id.granted_permissions;
            // The generic lookup casts to LinearLayout on assignment, so a view with this ID of
            // another class throws ClassCastException.
            LinearLayout grantedPermissions = ViewBindings.findChildViewById(rootView, id);
            if (grantedPermissions == null) {
                break missingId;
            }

            id = R.id.granted_permissions_root;
            LinearLayout grantedPermissionsRoot = ViewBindings.findChildViewById(rootView, id);
            if (grantedPermissionsRoot == null) {
                break missingId;
            }

            id = R.id.not_granted_permissions;
            LinearLayout notGrantedPermissions = ViewBindings.findChildViewById(rootView, id);
            if (notGrantedPermissions == null) {
                break missingId;
            }

            id = R.id.not_granted_permissions_root;
            LinearLayout notGrantedPermissionsRoot = ViewBindings.findChildViewById(rootView, id);
            if (notGrantedPermissionsRoot == null) {
                break missingId;
            }

            id = R.id.roles_note;
            TextView rolesNote = ViewBindings.findChildViewById(rootView, id);
            if (rolesNote == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view.
            return new ActivityViewGroupRolePermissionsBinding((LinearLayout) rootView,
                    grantedPermissions, grantedPermissionsRoot, notGrantedPermissions,
                    notGrantedPermissionsRoot, rolesNote);
        }
        // For example, a missing roles_note view exits the block with id equal to R.id.roles_note,
        // and the message ends in "id/roles_note".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
