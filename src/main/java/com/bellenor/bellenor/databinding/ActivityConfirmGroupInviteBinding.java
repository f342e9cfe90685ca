/*
 * Gives typed field access to the views of the group-invite confirmation screen, so callers read
 * seventeen views (the root plus sixteen children) as fields instead of looking each one up by ID.
 * Both inflate overloads build R.layout.activity_confirm_group_invite and pass the result to bind,
 * which searches under the root for the sixteen required child IDs in a fixed order. The binding
 * is built only when every lookup succeeds. On the first missing ID, the resource name of that ID
 * is passed to DispatchCallbacks.throwNullPointer. The root must be a LinearLayout because bind
 * casts it.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityConfirmGroupInviteBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same reference that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout birthDate;

  @NonNull
  public final MaterialButton birthDateButton;

  @NonNull
  public final PreferenceView birthDateInfo;

  @NonNull
  public final MaterialButton buttonDecline;

  @NonNull
  public final MaterialButton buttonNext;

  @NonNull
  public final TextView contactPerson;

  /**
   * Found by its own ID under the root, so here it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final TextView groupDescription;

  @NonNull
  public final CircleImageView groupImage;

  @NonNull
  public final LinearLayout groupInviteRoles;

  @NonNull
  public final LinearLayout groupInviteRolesRoot;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final MaterialSwitch hideContactInfoSwitch;

  @NonNull
  public final TextView hideContactNote;

  @NonNull
  public final LinearLayout overallContactInfo;

  @NonNull
  public final LinearLayout personalContactInfo;

  /**
   * Private so that instances come only from bind, where every argument has already been checked
   * as a found, non-null view.
   */
  private ActivityConfirmGroupInviteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout birthDate, @NonNull MaterialButton birthDateButton,
      @NonNull PreferenceView birthDateInfo, @NonNull MaterialButton buttonDecline,
      @NonNull MaterialButton buttonNext, @NonNull TextView contactPerson,
      @NonNull LinearLayout contentRootView, @NonNull TextView groupDescription,
      @NonNull CircleImageView groupImage, @NonNull LinearLayout groupInviteRoles,
      @NonNull LinearLayout groupInviteRolesRoot, @NonNull TextView groupName,
      @NonNull MaterialSwitch hideContactInfoSwitch, @NonNull TextView hideContactNote,
      @NonNull LinearLayout overallContactInfo, @NonNull LinearLayout personalContactInfo) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.birthDateButton = birthDateButton;
    this.birthDateInfo = birthDateInfo;
    this.buttonDecline = buttonDecline;
    this.buttonNext = buttonNext;
    this.contactPerson = contactPerson;
    this.contentRootView = contentRootView;
    this.groupDescription = groupDescription;
    this.groupImage = groupImage;
    this.groupInviteRoles = groupInviteRoles;
    this.groupInviteRolesRoot = groupInviteRolesRoot;
    this.groupName = groupName;
    this.hideContactInfoSwitch = hideContactInfoSwitch;
    this.hideContactNote = hideContactNote;
    this.overallContactInfo = overallContactInfo;
    this.personalContactInfo = personalContactInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmGroupInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmGroupInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Parent is used only
    // for layout parameters, so the value returned here is always the inflated layout root and not
    // the parent; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_confirm_group_invite, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must supply a non-null parent, otherwise this call
      // fails with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmGroupInviteBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first absence is reported: if both
      // button_decline and group_name were missing, id would hold R.id.button_decline when the
      // block is left.
      id = R.id.birth_date;
      // findChildViewById returns null when no view under the root carries the ID. The result is
      // cast to the declared type on assignment, so a view of another class under this ID fails
      // with ClassCastException instead of breaking out of the block.
      LinearLayout birthDate = ViewBindings.findChildViewById(rootView, id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_date_button;
      MaterialButton birthDateButton = ViewBindings.findChildViewById(rootView, id);
      if (birthDateButton == null) {
        break missingId;
      }

      id = R.id.birth_date_info;
      PreferenceView birthDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (birthDateInfo == null) {
        break missingId;
      }

      id = R.id.button_decline;
      MaterialButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.button_next;
      MaterialButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.contact_person;
      TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.group_description;
      TextView groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_image;
      CircleImageView groupImage = ViewBindings.findChildViewById(rootView, id);
      if (groupImage == null) {
        break missingId;
      }

      id = R.id.group_invite_roles;
      LinearLayout groupInviteRoles = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteRoles == null) {
        break missingId;
      }

      id = R.id.group_invite_roles_root;
      LinearLayout groupInviteRolesRoot = ViewBindings.findChildViewById(rootView, id);
      if (groupInviteRolesRoot == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.hide_contact_info_switch;
      MaterialSwitch hideContactInfoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideContactInfoSwitch == null) {
        break missingId;
      }

      id = R.id.hide_contact_note;
      TextView hideContactNote = ViewBindings.findChildViewById(rootView, id);
      if (hideContactNote == null) {
        break missingId;
      }

      id = R.id.overall_contact_info;
      LinearLayout overallContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (overallContactInfo == null) {
        break missingId;
      }

      id = R.id.personal_contact_info;
      LinearLayout personalContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalContactInfo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The cast of the root to LinearLayout
      // happens here, so a layout whose root is another type fails with ClassCastException only
      // after the lookups.
      return new ActivityConfirmGroupInviteBinding((LinearLayout) rootView, birthDate,
          birthDateButton, birthDateInfo, buttonDecline, buttonNext, contactPerson, contentRootView,
          groupDescription, groupImage, groupInviteRoles, groupInviteRolesRoot, groupName,
          hideContactInfoSwitch, hideContactNote, overallContactInfo, personalContactInfo);
    }
    // Turns the numeric ID into its full resource name, for example
    // com.bellenor.bellenor:id/birth_date, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if DispatchCallbacks.throwNullPointer returns normally; null then goes back to the caller.
    return null;
  }
}
