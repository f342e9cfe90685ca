/*
 * Turns the activity_create_group_flow_end layout into an object holding its LinearLayout root and
 * eight children: a MaterialButton, two TextViews, four LinearLayouts and a CreatingSubgroupsView.
 * The inflate overloads parse the layout and pass the root to bind. bind looks the children up by
 * ID one after another, then either builds the binding through the private constructor or throws
 * at the first one not found. All references are final and non-null once bind succeeds.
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

public final class ActivityCreateGroupFlowEndBinding implements ViewBinding {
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

  @NonNull
  public final CreatingSubgroupsView subgroups;

  @NonNull
  public final LinearLayout subgroupsRoot;

  /**
   * Only bind calls this, passing the views it found in the same order as the parameters.
   */
  private ActivityCreateGroupFlowEndBinding(@NonNull LinearLayout rootView,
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
  public static ActivityCreateGroupFlowEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateGroupFlowEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only contributes layout params. Attachment is the
    // separate addView step, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_group_flow_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateGroupFlowEndBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eight steps records its ID before testing for null, so breaking out leaves id at
    // the first view missing from the tree. Views after it are not searched.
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

      // For example, if primary_contact_root and subgroups are both absent, the break happens here
      // and the error names primary_contact_root.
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
      CreatingSubgroupsView subgroups = ViewBindings.findChildViewById(rootView, id);
      if (subgroups == null) {
        break missingId;
      }

      id = R.id.subgroups_root;
      LinearLayout subgroupsRoot = ViewBindings.findChildViewById(rootView, id);
      if (subgroupsRoot == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ActivityCreateGroupFlowEndBinding((LinearLayout) rootView, buttonCreateGroup,
          groupDescRoot, groupDescText, groupName, primaryContactRoot, smsSecondary, subgroups,
          subgroupsRoot);
    }
    // Reached only through a break; getResourceName turns the int ID into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
