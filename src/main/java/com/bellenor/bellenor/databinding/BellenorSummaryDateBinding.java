/*
 * Wraps a bellenor_summary_date hierarchy and exposes its one required child, eventDatetime, which
 * bind finds after either inflate overload creates the views. If that child is absent, its
 * resource name goes into the error message instead.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.DatetimeEventTextView;

import unnamed.DispatchCallbacks;

/**
 * Typed view reference for bellenor_summary_date, whose root must be a LinearLayout.
 */
public final class BellenorSummaryDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DatetimeEventTextView eventDatetime;

    private BellenorSummaryDateBinding(@NonNull LinearLayout rootView,
            @NonNull DatetimeEventTextView eventDatetime) {
        this.rootView = rootView;
        this.eventDatetime = eventDatetime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BellenorSummaryDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BellenorSummaryDateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is this layout's root; a non-null parent is
        // required when attachToParent is true.
        View root = inflater.inflate(R.layout.bellenor_summary_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BellenorSummaryDateBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.event_datetime;
            DatetimeEventTextView eventDatetime = ViewBindings.findChildViewById(rootView, id);
            if (eventDatetime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, since getRoot
            // is typed to that class.
            return new BellenorSummaryDateBinding((LinearLayout) rootView, eventDatetime);
        }
        // Only reached after the single lookup fails, so id is always R.id.event_datetime here.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }
}
