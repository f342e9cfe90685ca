/*
 * Binds an attendance-history filter panel with a LinearLayout root. It exposes a search bar with
 * its editor and clear button, three filter choices, a custom date range with from and to rows, an
 * exclude-subgroups row with its switch, and a selected-count text. Both inflate methods end in
 * bind. bind resolves fourteen ids one by one in a fixed order and creates the binding only after
 * every one is found. If any is missing, the remaining lookups are skipped and the resource name
 * of that first missing id is sent in a message to DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

/**
 * Java class defining views to be bound to ({@link R.layout#attendance_history_filter}).
 */
public final class AttendanceHistoryFilterBinding implements ViewBinding {
    /**
     * Reached only through getRoot; it is the same view bind searched, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView buttonClearText;

    @NonNull
    public final LinearLayout customContent;

    @NonNull
    public final LinearLayout customDateFrom;

    @NonNull
    public final TextView customDateFromText;

    @NonNull
    public final LinearLayout customDateTo;

    @NonNull
    public final TextView customDateToText;

    @NonNull
    public final LinearLayout excludeSubgroups;

    /**
     * Looked up separately from the excludeSubgroups row, so code can change the switch state
     * without searching inside the row.
     */
    @NonNull
    public final MaterialSwitch excludeSubgroupsSwitch;

    @NonNull
    public final TextView filterAll;

    @NonNull
    public final TextView filterCustom;

    @NonNull
    public final TextView filterYtd;

    @NonNull
    public final LinearLayout searchBar;

    @NonNull
    public final EditText searchEditor;

    @NonNull
    public final TextView selectedCount;

    /**
     * Private, so every instance comes from bind with all fourteen views already found. Parameters
     * run in the same order as bind's lookups.
     */
    private AttendanceHistoryFilterBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView buttonClearText,
            @NonNull LinearLayout customContent, @NonNull LinearLayout customDateFrom,
            @NonNull TextView customDateFromText, @NonNull LinearLayout customDateTo,
            @NonNull TextView customDateToText, @NonNull LinearLayout excludeSubgroups,
            @NonNull MaterialSwitch excludeSubgroupsSwitch, @NonNull TextView filterAll,
            @NonNull TextView filterCustom, @NonNull TextView filterYtd,
            @NonNull LinearLayout searchBar, @NonNull EditText searchEditor,
            @NonNull TextView selectedCount) {
        this.rootView = rootView;
        this.buttonClearText = buttonClearText;
        this.customContent = customContent;
        this.customDateFrom = customDateFrom;
        this.customDateFromText = customDateFromText;
        this.customDateTo = customDateTo;
        this.customDateToText = customDateToText;
        this.excludeSubgroups = excludeSubgroups;
        this.excludeSubgroupsSwitch = excludeSubgroupsSwitch;
        this.filterAll = filterAll;
        this.filterCustom = filterCustom;
        this.filterYtd = filterYtd;
        this.searchBar = searchBar;
        this.searchEditor = searchEditor;
        this.selectedCount = selectedCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendanceHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is neither sized by a
        // container nor added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendanceHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater use parent's layout parameters while
        // deferring the add to the next step.
        View root = inflater.inflate(R.layout.attendance_history_filter, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; with a null parent only
            // the false case works.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AttendanceHistoryFilterBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so a break leaves it holding the id of the view that came
        // back null.
        int id;
        // The first null lookup breaks out here, so the message names only the earliest missing id
        // in this order. For example, if both search_bar and search_editor were absent, only
        // search_bar would be named.
        missingId: {
            // Lookups go through ViewBindings.findChildViewById on rootView, which yields null
            // rather than throwing when no view carries the id.
            id = R.id.button_clear_text;
            AppCompatImageView buttonClearText = ViewBindings.findChildViewById(rootView, id);
            if (buttonClearText == null) {
                break missingId;
            }

            id = R.id.custom_content;
            LinearLayout customContent = ViewBindings.findChildViewById(rootView, id);
            if (customContent == null) {
                break missingId;
            }

            id = R.id.custom_date_from;
            LinearLayout customDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (customDateFrom == null) {
                break missingId;
            }

            id = R.id.custom_date_from_text;
            TextView customDateFromText = ViewBindings.findChildViewById(rootView, id);
            if (customDateFromText == null) {
                break missingId;
            }

            id = R.id.custom_date_to;
            LinearLayout customDateTo = ViewBindings.findChildViewById(rootView, id);
            if (customDateTo == null) {
                break missingId;
            }

            id = R.id.custom_date_to_text;
            TextView customDateToText = ViewBindings.findChildViewById(rootView, id);
            if (customDateToText == null) {
                break missingId;
            }

            id = R.id.exclude_subgroups;
            LinearLayout excludeSubgroups = ViewBindings.findChildViewById(rootView, id);
            if (excludeSubgroups == null) {
                break missingId;
            }

            id = R.id.exclude_subgroups_switch;
            // The generic lookup returns whatever view carries this id, so the layout must use a
            // MaterialSwitch here or the assignment fails at runtime.
            MaterialSwitch excludeSubgroupsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (excludeSubgroupsSwitch == null) {
                break missingId;
            }

            id = R.id.filter_all;
            TextView filterAll = ViewBindings.findChildViewById(rootView, id);
            if (filterAll == null) {
                break missingId;
            }

            id = R.id.filter_custom;
            TextView filterCustom = ViewBindings.findChildViewById(rootView, id);
            if (filterCustom == null) {
                break missingId;
            }

            id = R.id.filter_ytd;
            TextView filterYtd = ViewBindings.findChildViewById(rootView, id);
            if (filterYtd == null) {
                break missingId;
            }

            id = R.id.search_bar;
            LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.search_editor;
            EditText searchEditor = ViewBindings.findChildViewById(rootView, id);
            if (searchEditor == null) {
                break missingId;
            }

            id = R.id.selected_count;
            TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
            if (selectedCount == null) {
                break missingId;
            }

            // Requires rootView to be a LinearLayout. The argument order must match the
            // constructor's parameter order field for field, since several neighbours share a type
            // and a swap would still compile.
            return new AttendanceHistoryFilterBinding((LinearLayout) rootView, buttonClearText,
                    customContent, customDateFrom, customDateFromText, customDateTo,
                    customDateToText, excludeSubgroups, excludeSubgroupsSwitch, filterAll,
                    filterCustom, filterYtd, searchBar, searchEditor, selectedCount);
        }
        // id still holds the id of the failed lookup, so the message names, for example,
        // "com.bellenor.bellenor:id/search_editor".
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Executed only if throwNullPointer returns, in which case the caller gets null.
        return null;
    }
}
