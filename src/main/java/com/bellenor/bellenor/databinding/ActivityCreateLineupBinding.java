/*
 * Binds the activity_create_lineup layout to typed fields, including the toolbar, which it binds
 * through its own BellenorToolbarBinding. inflate builds the tree from the layout and gives the
 * root to bind. bind looks up fifteen views by id in a fixed order, stopping at the first one that
 * is absent and reporting its resource name. Only after every lookup succeeds does it cast the
 * root to RelativeLayout and call the private constructor, so each instance holds references into
 * one inflated tree.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellenor.view.widgets.lineup.LineupView;

import unnamed.DispatchCallbacks;

/**
 * Holds the views of activity_create_lineup, plus a nested BellenorToolbarBinding for the included
 * toolbar. Every field is non-null on any instance bind returns.
 */
public final class ActivityCreateLineupBinding implements ViewBinding {
    /**
     * Reachable from outside only through getRoot; bind casts it to RelativeLayout as its last
     * step.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialButton btnDelete;

    @NonNull
    public final AppCompatImageView customLineupLock;

    @NonNull
    public final TextView customLineupNote;

    @NonNull
    public final PreferenceView formation;

    @NonNull
    public final RoundedImageView lineupAssets;

    @NonNull
    public final PreferenceGroupView lineupPreference;

    @NonNull
    public final LineupView lineupView;

    @NonNull
    public final TextInputEditText nameEditor;

    @NonNull
    public final TextInputLayout nameInput;

    @NonNull
    public final RecyclerView rvSubstitutes;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final PreferenceView teamSize;

    /**
     * Holds the child binding returned by BellenorToolbarBinding.bind, not the toolbar view
     * itself, so the toolbar's own views are reached through this field.
     */
    @NonNull
    public final BellenorToolbarBinding toolbar;

    @NonNull
    public final TextView tvSubstitutes;

    @NonNull
    public final PreferenceView visibility;

    /**
     * Private and called only from bind, which passes a non-null value for each of the sixteen
     * parameters.
     */
    private ActivityCreateLineupBinding(@NonNull RelativeLayout rootView,
            @NonNull MaterialButton btnDelete, @NonNull AppCompatImageView customLineupLock,
            @NonNull TextView customLineupNote, @NonNull PreferenceView formation,
            @NonNull RoundedImageView lineupAssets,
            @NonNull PreferenceGroupView lineupPreference, @NonNull LineupView lineupView,
            @NonNull TextInputEditText nameEditor, @NonNull TextInputLayout nameInput,
            @NonNull RecyclerView rvSubstitutes, @NonNull NestedScrollView scrollView,
            @NonNull PreferenceView teamSize, @NonNull BellenorToolbarBinding toolbar,
            @NonNull TextView tvSubstitutes, @NonNull PreferenceView visibility) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.customLineupLock = customLineupLock;
        this.customLineupNote = customLineupNote;
        this.formation = formation;
        this.lineupAssets = lineupAssets;
        this.lineupPreference = lineupPreference;
        this.lineupView = lineupView;
        this.nameEditor = nameEditor;
        this.nameInput = nameInput;
        this.rvSubstitutes = rvSubstitutes;
        this.scrollView = scrollView;
        this.teamSize = teamSize;
        this.toolbar = toolbar;
        this.tvSubstitutes = tvSubstitutes;
        this.visibility = visibility;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateLineupBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the returned root is unattached and gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateLineupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the result is the inflated root; a non-null parent is used
        // only to generate its layout params.
        View root = inflater.inflate(R.layout.activity_create_lineup, parent, false);
        // The caller must pass a non-null parent when this is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCreateLineupBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a break leaves it on the failing id, which the code after
        // the block turns into a name.
        int id;
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so with both btn_delete
            // and visibility absent the message names only btn_delete.
            id = R.id.btn_delete;
            // The generic result is cast to MaterialButton on assignment; a view with this id but
            // another type throws ClassCastException instead of reaching the missing-id path.
            MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.custom_lineup_lock;
            AppCompatImageView customLineupLock = ViewBindings.findChildViewById(rootView, id);
            if (customLineupLock == null) {
                break missingId;
            }

            id = R.id.custom_lineup_note;
            TextView customLineupNote = ViewBindings.findChildViewById(rootView, id);
            if (customLineupNote == null) {
                break missingId;
            }

            id = R.id.formation;
            PreferenceView formation = ViewBindings.findChildViewById(rootView, id);
            if (formation == null) {
                break missingId;
            }

            id = R.id.lineup_assets;
            RoundedImageView lineupAssets = ViewBindings.findChildViewById(rootView, id);
            if (lineupAssets == null) {
                break missingId;
            }

            id = R.id.lineup_preference;
            PreferenceGroupView lineupPreference = ViewBindings.findChildViewById(rootView, id);
            if (lineupPreference == null) {
                break missingId;
            }

            id = R.id.lineup_view;
            LineupView lineupView = ViewBindings.findChildViewById(rootView, id);
            if (lineupView == null) {
                break missingId;
            }

            id = R.id.name_editor;
            TextInputEditText nameEditor = ViewBindings.findChildViewById(rootView, id);
            if (nameEditor == null) {
                break missingId;
            }

            id = R.id.name_input;
            TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.rv_substitutes;
            RecyclerView rvSubstitutes = ViewBindings.findChildViewById(rootView, id);
            if (rvSubstitutes == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.team_size;
            PreferenceView teamSize = ViewBindings.findChildViewById(rootView, id);
            if (teamSize == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar is looked up as a plain View, not a concrete widget type, because it is
            // the root of an included layout. BellenorToolbarBinding.bind then resolves that layout's
            // own children. A child missing inside the toolbar is handled there, not by this
            // block.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Bound as soon as the toolbar view is found, so this runs before tv_substitutes and
            // visibility are checked.
            BellenorToolbarBinding binding_toolbar = BellenorToolbarBinding.bind(toolbar);

            id = R.id.tv_substitutes;
            TextView tvSubstitutes = ViewBindings.findChildViewById(rootView, id);
            if (tvSubstitutes == null) {
                break missingId;
            }

            id = R.id.visibility;
            PreferenceView visibility = ViewBindings.findChildViewById(rootView, id);
            if (visibility == null) {
                break missingId;
            }

            // The only cast of the root, after all fifteen lookups; a root of another class that
            // still contains all fifteen views throws ClassCastException here.
            return new ActivityCreateLineupBinding((RelativeLayout) rootView, btnDelete,
                    customLineupLock, customLineupNote, formation, lineupAssets, lineupPreference,
                    lineupView, nameEditor, nameInput, rvSubstitutes, scrollView, teamSize,
                    binding_toolbar, tvSubstitutes, visibility);
        }
        // id here is whichever lookup broke out first, such as R.id.toolbar when the included
        // toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if throwNullPointer returns normally.
        return null;
    }
}
