/*
 * Binds the activity_group_settings layout to typed view references. inflate builds the view tree
 * from the layout resource and hands its root to bind. bind looks up thirty-three descendant views
 * by ID and passes them, with the root cast to RelativeLayout, to the private constructor. Once an
 * instance exists, each public field holds a non-null view from that one tree. Lookup stops at the
 * first absent ID and reports it in a NullPointerException, so a caller gets either a complete
 * binding or none.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

/**
 * Instances come only from bind, because the constructor is private; the binding stores view
 * references and keeps no listeners or other state of its own.
 */
public final class ActivityGroupSettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; every public field is a
   * descendant found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreferenceView calendar;

  @NonNull
  public final PreferenceView chatAgeLimit;

  @NonNull
  public final PreferenceView club;

  @NonNull
  public final PreferenceView contactPerson;

  /**
   * A LinearLayout found by its own ID inside the root, so it is a different object from rootView,
   * which is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout contentRootView;

  @NonNull
  public final PreferenceView coverImage;

  /**
   * Together with leaveGroup, one of the two MaterialButton fields; the binding attaches no click
   * handling, so callers must set listeners themselves.
   */
  @NonNull
  public final MaterialButton deleteGroup;

  @NonNull
  public final PreferenceView eventVisibility;

  @NonNull
  public final PreferenceView exportAttendance;

  @NonNull
  public final PreferenceView exportMatchResult;

  /**
   * group0 through group5 are six PreferenceGroupView fields found by the IDs of the same names;
   * nothing in this class ties any group to particular PreferenceView rows.
   */
  @NonNull
  public final PreferenceGroupView group0;

  @NonNull
  public final PreferenceGroupView group1;

  @NonNull
  public final PreferenceGroupView group2;

  @NonNull
  public final PreferenceGroupView group3;

  @NonNull
  public final PreferenceGroupView group4;

  @NonNull
  public final PreferenceGroupView group5;

  @NonNull
  public final PreferenceView groupActivity;

  @NonNull
  public final PreferenceView groupAge;

  @NonNull
  public final PreferenceView groupDesc;

  @NonNull
  public final PreferenceView groupLink;

  @NonNull
  public final PreferenceView groupName;

  @NonNull
  public final PreferenceView inviteToApp;

  @NonNull
  public final MaterialButton leaveGroup;

  @NonNull
  public final PreferenceView memberFields;

  @NonNull
  public final PreferenceView notifications;

  @NonNull
  public final PreferenceView overallContactInfo;

  @NonNull
  public final PreferenceView personalContactInfo;

  /**
   * Plain ProgressBar reference; its visibility and progress are whatever the layout sets until a
   * caller changes them.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final PreferenceView receivedPayments;

  @NonNull
  public final PreferenceView roles;

  /**
   * The ScrollView is looked up by ID like every other child, so it is a descendant of rootView
   * and not the root itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PreferenceView subgroups;

  @NonNull
  public final PreferenceView taskTemplates;

  /**
   * Called only from bind after every lookup has succeeded, so no argument is null. Most
   * parameters share the type PreferenceView, so a reordering here or at the new expression in
   * bind would still compile but would wire the wrong view to a field.
   */
  private ActivityGroupSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull PreferenceView calendar, @NonNull PreferenceView chatAgeLimit,
      @NonNull PreferenceView club, @NonNull PreferenceView contactPerson,
      @NonNull LinearLayout contentRootView, @NonNull PreferenceView coverImage,
      @NonNull MaterialButton deleteGroup, @NonNull PreferenceView eventVisibility,
      @NonNull PreferenceView exportAttendance, @NonNull PreferenceView exportMatchResult,
      @NonNull PreferenceGroupView group0, @NonNull PreferenceGroupView group1,
      @NonNull PreferenceGroupView group2, @NonNull PreferenceGroupView group3,
      @NonNull PreferenceGroupView group4, @NonNull PreferenceGroupView group5,
      @NonNull PreferenceView groupActivity, @NonNull PreferenceView groupAge,
      @NonNull PreferenceView groupDesc, @NonNull PreferenceView groupLink,
      @NonNull PreferenceView groupName, @NonNull PreferenceView inviteToApp,
      @NonNull MaterialButton leaveGroup, @NonNull PreferenceView memberFields,
      @NonNull PreferenceView notifications, @NonNull PreferenceView overallContactInfo,
      @NonNull PreferenceView personalContactInfo, @NonNull ProgressBar progress,
      @NonNull PreferenceView receivedPayments, @NonNull PreferenceView roles,
      @NonNull ScrollView scrollView, @NonNull PreferenceView subgroups,
      @NonNull PreferenceView taskTemplates) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.chatAgeLimit = chatAgeLimit;
    this.club = club;
    this.contactPerson = contactPerson;
    this.contentRootView = contentRootView;
    this.coverImage = coverImage;
    this.deleteGroup = deleteGroup;
    this.eventVisibility = eventVisibility;
    this.exportAttendance = exportAttendance;
    this.exportMatchResult = exportMatchResult;
    this.group0 = group0;
    this.group1 = group1;
    this.group2 = group2;
    this.group3 = group3;
    this.group4 = group4;
    this.group5 = group5;
    this.groupActivity = groupActivity;
    this.groupAge = groupAge;
    this.groupDesc = groupDesc;
    this.groupLink = groupLink;
    this.groupName = groupName;
    this.inviteToApp = inviteToApp;
    this.leaveGroup = leaveGroup;
    this.memberFields = memberFields;
    this.notifications = notifications;
    this.overallContactInfo = overallContactInfo;
    this.personalContactInfo = personalContactInfo;
    this.progress = progress;
    this.receivedPayments = receivedPayments;
    this.roles = roles;
    this.scrollView = scrollView;
    this.subgroups = subgroups;
    this.taskTemplates = taskTemplates;
  }

  /**
   * Narrows the View return type declared by ViewBinding to RelativeLayout and returns the same
   * object that bind received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the addView call below runs on it
   * and would throw NullPointerException on null.
   */
  @NonNull
  public static ActivityGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes can be turned into layout parameters.
    // The attach flag is always false here; attaching is left to the explicit addView that
    // follows.
    View root = inflater.inflate(R.layout.activity_group_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all thirty-three IDs, including one inflated elsewhere.
   * Besides those IDs, the root must be a RelativeLayout.
   */
  @NonNull
  public static ActivityGroupSettingsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so after a break this variable still holds the ID that
    // came back null. Java accepts the read after the block because every break follows an
    // assignment.
    int id;
    // The labeled block gives all failures a single exit. Any null result breaks out to the throw
    // below, while full success returns from inside the block and never reaches it. Lookups run in
    // a fixed order and stop at the first miss: if both club and roles were absent, only club
    // would be reported.
    missingId: {
      id = R.id.calendar;
      // findChildViewById is generic and the result takes the local's declared type, so a view
      // with this ID but a different class fails with ClassCastException instead of the missing-ID
      // path.
      PreferenceView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.chat_age_limit;
      PreferenceView chatAgeLimit = ViewBindings.findChildViewById(rootView, id);
      if (chatAgeLimit == null) {
        break missingId;
      }

      id = R.id.club;
      PreferenceView club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.contact_person;
      PreferenceView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      id = R.id.cover_image;
      PreferenceView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.delete_group;
      MaterialButton deleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (deleteGroup == null) {
        break missingId;
      }

      id = R.id.event_visibility;
      PreferenceView eventVisibility = ViewBindings.findChildViewById(rootView, id);
      if (eventVisibility == null) {
        break missingId;
      }

      id = R.id.export_attendance;
      PreferenceView exportAttendance = ViewBindings.findChildViewById(rootView, id);
      if (exportAttendance == null) {
        break missingId;
      }

      id = R.id.export_match_result;
      PreferenceView exportMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (exportMatchResult == null) {
        break missingId;
      }

      id = R.id.group0;
      PreferenceGroupView group0 = ViewBindings.findChildViewById(rootView, id);
      if (group0 == null) {
        break missingId;
      }

      id = R.id.group1;
      PreferenceGroupView group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      PreferenceGroupView group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group3;
      PreferenceGroupView group3 = ViewBindings.findChildViewById(rootView, id);
      if (group3 == null) {
        break missingId;
      }

      id = R.id.group4;
      PreferenceGroupView group4 = ViewBindings.findChildViewById(rootView, id);
      if (group4 == null) {
        break missingId;
      }

      id = R.id.group5;
      PreferenceGroupView group5 = ViewBindings.findChildViewById(rootView, id);
      if (group5 == null) {
        break missingId;
      }

      id = R.id.group_activity;
      PreferenceView groupActivity = ViewBindings.findChildViewById(rootView, id);
      if (groupActivity == null) {
        break missingId;
      }

      id = R.id.group_age;
      PreferenceView groupAge = ViewBindings.findChildViewById(rootView, id);
      if (groupAge == null) {
        break missingId;
      }

      id = R.id.group_desc;
      PreferenceView groupDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupDesc == null) {
        break missingId;
      }

      id = R.id.group_link;
      PreferenceView groupLink = ViewBindings.findChildViewById(rootView, id);
      if (groupLink == null) {
        break missingId;
      }

      id = R.id.group_name;
      PreferenceView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.invite_to_app;
      PreferenceView inviteToApp = ViewBindings.findChildViewById(rootView, id);
      if (inviteToApp == null) {
        break missingId;
      }

      id = R.id.leave_group;
      MaterialButton leaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (leaveGroup == null) {
        break missingId;
      }

      id = R.id.member_fields;
      PreferenceView memberFields = ViewBindings.findChildViewById(rootView, id);
      if (memberFields == null) {
        break missingId;
      }

      id = R.id.notifications;
      PreferenceView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.overall_contact_info;
      PreferenceView overallContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (overallContactInfo == null) {
        break missingId;
      }

      id = R.id.personal_contact_info;
      PreferenceView personalContactInfo = ViewBindings.findChildViewById(rootView, id);
      if (personalContactInfo == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.received_payments;
      PreferenceView receivedPayments = ViewBindings.findChildViewById(rootView, id);
      if (receivedPayments == null) {
        break missingId;
      }

      id = R.id.roles;
      PreferenceView roles = ViewBindings.findChildViewById(rootView, id);
      if (roles == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subgroups;
      PreferenceView subgroups = ViewBindings.findChildViewById(rootView, id);
      if (subgroups == null) {
        break missingId;
      }

      id = R.id.task_templates;
      PreferenceView taskTemplates = ViewBindings.findChildViewById(rootView, id);
      if (taskTemplates == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass. A RelativeLayout root passes it; any
      // other root type throws ClassCastException here and not NullPointerException.
      return new ActivityGroupSettingsBinding((RelativeLayout) rootView, calendar, chatAgeLimit,
          club, contactPerson, contentRootView, coverImage, deleteGroup, eventVisibility,
          exportAttendance, exportMatchResult, group0, group1, group2, group3, group4, group5,
          groupActivity, groupAge, groupDesc, groupLink, groupName, inviteToApp, leaveGroup,
          memberFields, notifications, overallContactInfo, personalContactInfo, progress,
          receivedPayments, roles, scrollView, subgroups, taskTemplates);
    }
    // Reached only through a break. getResourceName turns the int ID into its full name of the
    // form package:type/entry, so a missing chat_age_limit view gives a message ending in
    // :id/chat_age_limit.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception is thrown, so callers need no try block and never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
