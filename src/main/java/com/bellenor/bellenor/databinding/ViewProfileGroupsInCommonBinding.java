/*
 * Binds the groups-in-common views: the root LinearLayout, which is also exposed as
 * groupsInCommon, and a count text view found by id. The inflate overloads create the view
 * detached, add it to a parent only when asked, and then call bind.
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

import unnamed.DispatchCallbacks;

public final class ViewProfileGroupsInCommonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout groupsInCommon;

    @NonNull
    public final TextView groupsInCommonCount;

    private ViewProfileGroupsInCommonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout groupsInCommon, @NonNull TextView groupsInCommonCount) {
        this.rootView = rootView;
        this.groupsInCommon = groupsInCommon;
        this.groupsInCommonCount = groupsInCommonCount;
    }

    @NonNull
    public static ViewProfileGroupsInCommonBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before the count view is searched for.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.groups_in_common_count;
        TextView countView = ViewBindings.findChildViewById(view, i);
        if (countView != null) {
            // The same LinearLayout is passed twice, so groupsInCommon and the root are one object
            // and changes through either reach the same view.
            return new ViewProfileGroupsInCommonBinding(linearLayout, linearLayout, countView);
        }
        // Only one lookup exists, so the message always names groups_in_common_count.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @NonNull
    public static ViewProfileGroupsInCommonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewProfileGroupsInCommonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the inflated view itself is returned and bound; viewGroup only
        // lends layout parameters.
        View inflate = layoutInflater.inflate(R.layout.view_profile_groups_in_common, viewGroup, false);
        // viewGroup must be non-null when z is true.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
