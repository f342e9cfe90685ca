/*
 * Binds the bellenor_summary_group layout: inflate creates the hierarchy, and bind pulls out
 * groupColor, groupName, iconGroup and subgroupNames by ID, in that order. bind stops at the first
 * absent child and reports its resource name, so only one missing view is named per failure.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircularColorView;

import unnamed.DispatchCallbacks;

/**
 * Typed view references for bellenor_summary_group. The root must be a LinearLayout, and every field
 * is non-null whenever bind returns normally.
 */
public final class BellenorSummaryGroupBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout, so a layout with another root type
     * fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircularColorView groupColor;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final AppCompatImageView iconGroup;

    @NonNull
    public final TextView subgroupNames;

    private BellenorSummaryGroupBinding(@NonNull LinearLayout rootView,
            @NonNull CircularColorView groupColor, @NonNull TextView groupName,
            @NonNull AppCompatImageView iconGroup, @NonNull TextView subgroupNames) {
        this.rootView = rootView;
        this.groupColor = groupColor;
        this.groupName = groupName;
        this.iconGroup = iconGroup;
        this.subgroupNames = subgroupNames;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorSummaryGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorSummaryGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater, so the result is this layout's root; when attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.bellenor_summary_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorSummaryGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If group_color is found but group_name is not, the block exits with id equal to
            // R.id.group_name and icon_group is never looked up.
            id = R.id.group_color;
            CircularColorView groupColor = ViewBindings.findChildViewById(rootView, id);
            if (groupColor == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.icon_group;
            AppCompatImageView iconGroup = ViewBindings.findChildViewById(rootView, id);
            if (iconGroup == null) {
                break missingId;
            }

            id = R.id.subgroup_names;
            TextView subgroupNames = ViewBindings.findChildViewById(rootView, id);
            if (subgroupNames == null) {
                break missingId;
            }

            // Every local passed here has passed its null check, which is what lets the fields be
            // declared @NonNull.
            return new BellenorSummaryGroupBinding((LinearLayout) rootView, groupColor, groupName,
                    iconGroup, subgroupNames);
        }
        // The resource name, in package:type/entry form, makes the message name the view rather
        // than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
