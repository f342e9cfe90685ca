/*
 * Binds the activity_select_main_or_subgroups layout, a LinearLayout root with seven children
 * looked up by id: three LinearLayouts and four TextViews. Both inflate methods end in bind, which
 * builds the binding only when all seven lookups succeed. The lookups run in a fixed order, and
 * that order decides which id is reported when more than one is missing. There is no
 * contentRootView here; the root is reached only through getRoot.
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

public final class ActivitySelectMainOrSubgroupsBinding implements ViewBinding {
  /**
   * The root is a LinearLayout in this layout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupTypeMainGroup;

  @NonNull
  public final TextView groupTypeMainGroupDescription;

  @NonNull
  public final LinearLayout groupTypeSubgroups;

  @NonNull
  public final TextView groupTypeSubgroupsDescription;

  @NonNull
  public final LinearLayout groupTypes;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView inviteNote;

  /**
   * Only bind calls this, after all seven views were found, so every public field is non-null.
   */
  private ActivitySelectMainOrSubgroupsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupTypeMainGroup, @NonNull TextView groupTypeMainGroupDescription,
      @NonNull LinearLayout groupTypeSubgroups,
      @NonNull TextView groupTypeSubgroupsDescription, @NonNull LinearLayout groupTypes,
      @NonNull TextView headerText, @NonNull TextView inviteNote) {
    this.rootView = rootView;
    this.groupTypeMainGroup = groupTypeMainGroup;
    this.groupTypeMainGroupDescription = groupTypeMainGroupDescription;
    this.groupTypeSubgroups = groupTypeSubgroups;
    this.groupTypeSubgroupsDescription = groupTypeSubgroupsDescription;
    this.groupTypes = groupTypes;
    this.headerText = headerText;
    this.inviteNote = inviteNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMainOrSubgroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMainOrSubgroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root itself; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_main_or_subgroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMainOrSubgroupsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, and the break leaves it at the failing one. Since lookups
    // run in order, with both group_types and header_text absent only group_types is reported.
    int id;
    missingId: {
      id = R.id.group_type_main_group;
      // The search covers the root's descendants at any depth but not the root itself, so these
      // views need not be direct children.
      LinearLayout groupTypeMainGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeMainGroup == null) {
        break missingId;
      }

      id = R.id.group_type_main_group_description;
      TextView groupTypeMainGroupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeMainGroupDescription == null) {
        break missingId;
      }

      id = R.id.group_type_subgroups;
      LinearLayout groupTypeSubgroups = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeSubgroups == null) {
        break missingId;
      }

      id = R.id.group_type_subgroups_description;
      TextView groupTypeSubgroupsDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeSubgroupsDescription == null) {
        break missingId;
      }

      id = R.id.group_types;
      LinearLayout groupTypes = ViewBindings.findChildViewById(rootView, id);
      if (groupTypes == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.invite_note;
      TextView inviteNote = ViewBindings.findChildViewById(rootView, id);
      if (inviteNote == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; a root of another type throws
      // ClassCastException here, after all lookups passed.
      return new ActivitySelectMainOrSubgroupsBinding((LinearLayout) rootView, groupTypeMainGroup,
          groupTypeMainGroupDescription, groupTypeSubgroups, groupTypeSubgroupsDescription,
          groupTypes, headerText, inviteNote);
    }
    // The message is the fixed prefix followed by the full resource name. For example, if only
    // invite_note is absent, it ends in "com.bellenor.bellenor:id/invite_note".
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Follows the error path only to satisfy the return type; a binding is returned solely from
    // inside the labeled block.
    return null;
  }
}
