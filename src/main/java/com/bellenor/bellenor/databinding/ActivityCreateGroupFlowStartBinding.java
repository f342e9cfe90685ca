/*
 * Turns the activity_create_group_flow_start layout into an object holding a RelativeLayout root
 * and fourteen typed references. Thirteen are children found by ID, including an AppBarLayout, a
 * TextInputEditText, a CreatingSubgroupsView, TextViews, FrameLayouts, a LinearLayout and a
 * MaterialButton; the fourteenth is the root again as contentRootView. The inflate overloads parse
 * the layout and hand the root to bind. bind checks the children in a fixed order, then either
 * builds the binding through the private constructor or throws naming the first absent ID. Every
 * field is final, so a binding's references never change after construction.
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

public final class ActivityCreateGroupFlowStartBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as contentRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ageLimitNote;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton buttonAddSubgroupText;

  /**
   * Filled by bind with the root itself rather than a separate child, so it always equals
   * getRoot().
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout createGroupTooltip;

  @NonNull
  public final FrameLayout createGroupTooltipClose;

  @NonNull
  public final TextView createGroupTooltipText;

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
   * Private; bind is its only caller and passes each view it found in parameter order.
   */
  private ActivityCreateGroupFlowStartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ageLimitNote, @NonNull AppBarLayout appBar,
      @NonNull MaterialButton buttonAddSubgroupText, @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout createGroupTooltip, @NonNull FrameLayout createGroupTooltipClose,
      @NonNull TextView createGroupTooltipText, @NonNull FrameLayout footer,
      @NonNull TextView groupNameNote, @NonNull TextView headerTitle,
      @NonNull TextInputEditText nameEditor, @NonNull CreatingSubgroupsView subgroups,
      @NonNull TextView subgroupsNote, @NonNull TextView subgroupsTitle) {
    this.rootView = rootView;
    this.ageLimitNote = ageLimitNote;
    this.appBar = appBar;
    this.buttonAddSubgroupText = buttonAddSubgroupText;
    this.contentRootView = contentRootView;
    this.createGroupTooltip = createGroupTooltip;
    this.createGroupTooltipClose = createGroupTooltipClose;
    this.createGroupTooltipText = createGroupTooltipText;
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
   * Convenience overload that inflates with no parent, so the root gets default layout params and
   * stays detached.
   */
  @NonNull
  public static ActivityCreateGroupFlowStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFlowStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the parent, when given, only supplies layout params.
    // Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_group_flow_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFlowStartBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves it at the first absent view, and
    // lookups after that are skipped.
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

      // Not looked up by ID; the root is cast directly, so there is no missing-view branch for it.
      // A root that is not a RelativeLayout throws ClassCastException.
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

      // For example, if subgroups and subgroups_title are both absent, the break happens here and
      // the error names subgroups.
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

      return new ActivityCreateGroupFlowStartBinding((RelativeLayout) rootView, ageLimitNote, appBar,
          buttonAddSubgroupText, contentRootView, createGroupTooltip, createGroupTooltipClose,
          createGroupTooltipText, footer, groupNameNote, headerTitle, nameEditor, subgroups,
          subgroupsNote, subgroupsTitle);
    }
    // getResourceName gives the full package:type/entry name, ending in id/footer for the footer,
    // so the message names the view rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
