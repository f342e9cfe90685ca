/*
 * Wraps the create-group detail layout so a screen can reach its views through typed fields
 * instead of repeated lookups. inflate loads R.layout.fragment_create_group_flow_detail,
 * optionally adds the result to a parent, then passes the root to bind. bind resolves each
 * required child by ID in a fixed order and either returns a fully populated instance or throws.
 * The included next-button layout is held as its own nested binding, and contentRootView is the
 * root itself rather than a separate child. All fields are final and set only in the private
 * constructor, so an instance never changes after bind returns it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CreatingSubgroupsView;

public final class FragmentCreateGroupFlowDetailBinding implements ViewBinding {
    /**
     * Backing view for getRoot(). The same object is also exposed as contentRootView, so a change
     * made through either field affects both.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView ageLimitNote;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final MaterialButton buttonAddSubgroupText;

    @NonNull
    public final RelativeLayout contentRootView;

    @NonNull
    public final LinearLayout createGroupTooltip;

    @NonNull
    public final FrameLayout createGroupTooltipClose;

    @NonNull
    public final TextView createGroupTooltipText;

    /**
     * Holds the layout found under R.id.efab_next wrapped in its own binding type rather than as a
     * raw view. Reach that layout's children through this object.
     */
    @NonNull
    public final EfabNextBinding efabNext;

    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final TextView groupNameNote;

    @NonNull
    public final TextView headerTitle;

    @NonNull
    public final TextInputEditText nameEditor;

    @NonNull
    public final CreatingSubgroupsView subgroups;

    @NonNull
    public final TextView subgroupsNote;

    @NonNull
    public final TextView subgroupsTitle;

    /**
     * Private, so instances come only from bind, which builds one only after every argument has
     * been found in the layout.
     */
    private FragmentCreateGroupFlowDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView ageLimitNote, @NonNull AppBarLayout appBar,
            @NonNull MaterialButton buttonAddSubgroupText, @NonNull RelativeLayout contentRootView,
            @NonNull LinearLayout createGroupTooltip, @NonNull FrameLayout createGroupTooltipClose,
            @NonNull TextView createGroupTooltipText, @NonNull EfabNextBinding efabNext,
            @NonNull FrameLayout footer, @NonNull TextView groupNameNote,
            @NonNull TextView headerTitle, @NonNull TextInputEditText nameEditor,
            @NonNull CreatingSubgroupsView subgroups, @NonNull TextView subgroupsNote,
            @NonNull TextView subgroupsTitle) {
        this.rootView = rootView;
        this.ageLimitNote = ageLimitNote;
        this.appBar = appBar;
        this.buttonAddSubgroupText = buttonAddSubgroupText;
        this.contentRootView = contentRootView;
        this.createGroupTooltip = createGroupTooltip;
        this.createGroupTooltipClose = createGroupTooltipClose;
        this.createGroupTooltipText = createGroupTooltipText;
        this.efabNext = efabNext;
        this.footer = footer;
        this.groupNameNote = groupNameNote;
        this.headerTitle = headerTitle;
        this.nameEditor = nameEditor;
        this.subgroups = subgroups;
        this.subgroupsNote = subgroupsNote;
        this.subgroupsTitle = subgroupsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params.
     * Use the three-argument form when the container is known.
     */
    @NonNull
    public static FragmentCreateGroupFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and, when attachToParent is true, adds the root
     * afterward with addView. This way the returned binding wraps the layout root, not the parent.
     * parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentCreateGroupFlowDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_group_flow_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves fourteen child IDs with ViewBindings.findChildViewById. Each step writes its ID
     * into id before the lookup, so a null result can break out of the labeled block and carry the
     * failing ID to the error path. Reaching the return means every view was found.
     */
    @NonNull
    public static FragmentCreateGroupFlowDetailBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.age_limit_note;
            TextView ageLimitNote = ViewBindings.findChildViewById(rootView, id);
            if (ageLimitNote == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.button_add_subgroup_text;
            MaterialButton buttonAddSubgroupText = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddSubgroupText == null) {
                break missingId;
            }

            // No lookup here: the root itself serves as contentRootView. A root that is not a
            // RelativeLayout therefore fails with ClassCastException rather than with the
            // missing-view error.
            RelativeLayout contentRootView = (RelativeLayout) rootView;

            id = R.id.create_group_tooltip;
            LinearLayout createGroupTooltip = ViewBindings.findChildViewById(rootView, id);
            if (createGroupTooltip == null) {
                break missingId;
            }

            id = R.id.create_group_tooltip_close;
            FrameLayout createGroupTooltipClose = ViewBindings.findChildViewById(rootView, id);
            if (createGroupTooltipClose == null) {
                break missingId;
            }

            id = R.id.create_group_tooltip_text;
            TextView createGroupTooltipText = ViewBindings.findChildViewById(rootView, id);
            if (createGroupTooltipText == null) {
                break missingId;
            }

            id = R.id.efab_next;
            View efabNext = ViewBindings.findChildViewById(rootView, id);
            if (efabNext == null) {
                break missingId;
            }
            // The nested binding is built only after the null check, so its bind never receives a
            // null view.
            EfabNextBinding binding_efabNext = EfabNextBinding.bind(efabNext);

            id = R.id.footer;
            FrameLayout footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.group_name_note;
            TextView groupNameNote = ViewBindings.findChildViewById(rootView, id);
            if (groupNameNote == null) {
                break missingId;
            }

            id = R.id.header_title;
            TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.name_editor;
            TextInputEditText nameEditor = ViewBindings.findChildViewById(rootView, id);
            if (nameEditor == null) {
                break missingId;
            }

            id = R.id.subgroups;
            CreatingSubgroupsView subgroups = ViewBindings.findChildViewById(rootView, id);
            if (subgroups == null) {
                break missingId;
            }

            id = R.id.subgroups_note;
            TextView subgroupsNote = ViewBindings.findChildViewById(rootView, id);
            if (subgroupsNote == null) {
                break missingId;
            }

            id = R.id.subgroups_title;
            TextView subgroupsTitle = ViewBindings.findChildViewById(rootView, id);
            if (subgroupsTitle == null) {
                break missingId;
            }

            return new FragmentCreateGroupFlowDetailBinding((RelativeLayout) rootView, ageLimitNote,
                    appBar, buttonAddSubgroupText, contentRootView, createGroupTooltip,
                    createGroupTooltipClose, createGroupTooltipText, binding_efabNext, footer,
                    groupNameNote, headerTitle, nameEditor, subgroups, subgroupsNote,
                    subgroupsTitle);
        }
        // Reached only through a break, with id still holding the ID whose lookup failed. For
        // example, if footer is absent the message ends with the package:id/footer form that
        // getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
