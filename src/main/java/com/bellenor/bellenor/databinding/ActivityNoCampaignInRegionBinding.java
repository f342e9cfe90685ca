/*
 * Wraps the inflated no-campaign-in-region layout, exposing its root LinearLayout and three child
 * views as fields. Either inflate overload builds the view tree and passes it to bind, or a caller
 * hands an existing tree to bind. bind looks up every child by id before calling the private
 * constructor, so each instance holds non-null references for all fields.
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
import com.bellenor.view.widgets.InlineAlertView;

import unnamed.DispatchCallbacks;

public final class ActivityNoCampaignInRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvRegionDesc;

    @NonNull
    public final InlineAlertView tvRegionInfoNote;

    private ActivityNoCampaignInRegionBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRegion,
            @NonNull TextView tvRegionDesc,
            @NonNull InlineAlertView tvRegionInfoNote) {
        this.rootView = rootView;
        this.tvRegion = tvRegion;
        this.tvRegionDesc = tvRegionDesc;
        this.tvRegionInfoNote = tvRegionInfoNote;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoCampaignInRegionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout parameters from, so the
        // root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoCampaignInRegionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout parameters. addView
        // below does the attaching, which keeps the returned view as the layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.activity_no_campaign_in_region, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoCampaignInRegionBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds the missing view's id.
        int id;
        missingId: {
            id = R.id.tv_region;
            // findChildViewById is generic, so a view under this id that is not a TextView fails
            // with ClassCastException at this assignment rather than counting as missing.
            TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.tv_region_desc;
            TextView tvRegionDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionDesc == null) {
                break missingId;
            }

            id = R.id.tv_region_info_note;
            InlineAlertView tvRegionInfoNote = ViewBindings.findChildViewById(rootView, id);
            if (tvRegionInfoNote == null) {
                break missingId;
            }

            // The cast needs the layout's top-level view to be a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new ActivityNoCampaignInRegionBinding((LinearLayout) rootView, tvRegion,
                    tvRegionDesc, tvRegionInfoNote);
        }
        // getResourceName turns the failing id into its full package:type/entry name, so the
        // message names the exact view that was not found.
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
