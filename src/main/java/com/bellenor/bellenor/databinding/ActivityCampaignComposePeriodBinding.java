/*
 * Binds the period-selection layout to typed fields. inflate turns the layout into views and hands
 * its root to bind. bind looks up a footer TextView, a header TextView and a DatePicker by id, and
 * builds the binding only when all three are found. The root RelativeLayout fills both rootView
 * and contentRootView, and callers then reach the widgets through the public final fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignComposePeriodBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final TextView dateFooter;

    @NonNull
    public final TextView dateHeader;

    @NonNull
    public final DatePicker datePicker;

    /**
     * Private, so bind is the only way to get an instance, and every field holds a view that its
     * lookup found.
     */
    private ActivityCampaignComposePeriodBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentRootView,
            @NonNull TextView dateFooter,
            @NonNull TextView dateHeader,
            @NonNull DatePicker datePicker) {
        this.rootView = rootView;
        this.contentRootView = contentRootView;
        this.dateFooter = dateFooter;
        this.dateHeader = dateHeader;
        this.datePicker = datePicker;
    }

    @NonNull
    public static ActivityCampaignComposePeriodBinding bind(@NonNull View root) {
        RelativeLayout rootView = (RelativeLayout) root;
        // id is reassigned before each lookup so that, if the chain stops, it still holds the id
        // that failed. For example, with date_footer present and date_header absent, id ends as
        // R.id.date_header and the message below names that view.
        int id = R.id.date_footer;
        TextView dateFooter = (TextView) ViewBindings.findChildViewById(root, id);
        if (dateFooter != null) {
            id = R.id.date_header;
            TextView dateHeader = (TextView) ViewBindings.findChildViewById(root, id);
            if (dateHeader != null) {
                id = R.id.date_picker;
                DatePicker datePicker = (DatePicker) ViewBindings.findChildViewById(root, id);
                if (datePicker != null) {
                    return new ActivityCampaignComposePeriodBinding(rootView, rootView, dateFooter, dateHeader, datePicker);
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // the resource's readable name for the message.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ActivityCampaignComposePeriodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the returned view is the layout's
        // own root and not parent. parent still supplies layout parameters, and the root is added
        // below only when asked.
        View root = inflater.inflate(R.layout.activity_campaign_compose_period, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCampaignComposePeriodBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout parameters come from a container and the root is not
        // attached; the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
