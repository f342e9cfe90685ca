/*
 * Binds the fragment_create_group_flow_end layout: a LinearLayout root with eight required
 * children, including a MaterialButton, several LinearLayout containers, two TextViews and a
 * CreatingSubgroupsView. inflate builds the view tree and delegates to bind, which looks the
 * children up one by one in a fixed order and stops at the first that is missing. That id is
 * turned into its resource name and thrown in a NullPointerException, so a returned binding has
 * every field set. Adding a view to this layout means adding a field, a constructor parameter and
 * a lookup step in bind.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CreatingSubgroupsView;

public final class FragmentCreateGroupFlowEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCreateGroup;

  @NonNull
  public final LinearLayout groupDescRoot;

  @NonNull
  public final TextView groupDescText;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout primaryContactRoot;

  @NonNull
  public final LinearLayout smsSecondary;

  /**
   * Typed as CreatingSubgroupsView, so the view at id subgroups must be of that class or bind
   * throws ClassCastException.
   */
  @NonNull
  public final CreatingSubgroupsView subgroups;

  @NonNull
  public final LinearLayout subgroupsRoot;

  /**
   * Only bind calls this, and the arguments follow the order of the lookups.
   */
  private FragmentCreateGroupFlowEndBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCreateGroup, @NonNull LinearLayout groupDescRoot,
      @NonNull TextView groupDescText, @NonNull TextView groupName,
      @NonNull LinearLayout primaryContactRoot, @NonNull LinearLayout smsSecondary,
      @NonNull CreatingSubgroupsView subgroups, @NonNull LinearLayout subgroupsRoot) {
    this.rootView = rootView;
    this.buttonCreateGroup = buttonCreateGroup;
    this.groupDescRoot = groupDescRoot;
    this.groupDescText = groupDescText;
    this.groupName = groupName;
    this.primaryContactRoot = primaryContactRoot;
    this.smsSecondary = smsSecondary;
    this.subgroups = subgroups;
    this.subgroupsRoot = subgroupsRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupFlowEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupFlowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_group_flow_end, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupFlowEndBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // Lookup order decides which id is reported when several are missing: button_create_group
    // first, then group_desc_root, group_desc_text, group_name, primary_contact_root,
    // sms_secondary, subgroups and subgroups_root.
    missingId: {
      id = R.id.button_create_group;
      MaterialButton buttonCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateGroup == null) {
        break missingId;
      }

      id = R.id.group_desc_root;
      LinearLayout groupDescRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupDescRoot == null) {
        break missingId;
      }

      id = R.id.group_desc_text;
      TextView groupDescText = ViewBindings.findChildViewById(rootView, id);
      if (groupDescText == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.primary_contact_root;
      LinearLayout primaryContactRoot = ViewBindings.findChildViewById(rootView, id);
      if (primaryContactRoot == null) {
        break missingId;
      }

      id = R.id.sms_secondary;
      LinearLayout smsSecondary = ViewBindings.findChildViewById(rootView, id);
      if (smsSecondary == null) {
        break missingId;
      }

      id = R.id.subgroups;
      // The lookup is generic, so its result is cast to the declared widget type at this
      // assignment.
      CreatingSubgroupsView subgroups = ViewBindings.findChildViewById(rootView, id);
      if (subgroups == null) {
        break missingId;
      }

      id = R.id.subgroups_root;
      LinearLayout subgroupsRoot = ViewBindings.findChildViewById(rootView, id);
      if (subgroupsRoot == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must also be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentCreateGroupFlowEndBinding((LinearLayout) rootView, buttonCreateGroup,
          groupDescRoot, groupDescText, groupName, primaryContactRoot, smsSecondary, subgroups,
          subgroupsRoot);
    }
    // Gives the full resource name, such as "com.bellenor.bellenor:id/sms_secondary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
