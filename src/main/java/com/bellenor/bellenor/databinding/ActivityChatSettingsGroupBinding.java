/*
 * Binds the nine required views of the activity_chat_settings_group layout under a LinearLayout
 * root. The views are a mix of PreferenceView rows, two MaterialButtons and a
 * ChatParticipantsView. inflate builds the tree and passes the root to bind, which searches the
 * ids in a fixed order and constructs the binding only if every one is found. The first missing id
 * stops the search and is reported by its resource name through
 * DispatchCallbacks.throwNullPointer. Several R.id constants here are also used by the other chat
 * settings bindings, but each binding looks them up only inside its own tree.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatParticipantsView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityChatSettingsGroupBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView groupChatName;

  @NonNull
  public final ChatParticipantsView participants;

  @NonNull
  public final PreferenceView settingsAddParticipants;

  @NonNull
  public final MaterialButton settingsArchiveChat;

  @NonNull
  public final MaterialButton settingsLeaveGroupChat;

  @NonNull
  public final PreferenceView settingsNotification;

  @NonNull
  public final PreferenceView settingsReport;

  @NonNull
  public final PreferenceView settingsShowAllParticipants;

  @NonNull
  public final PreferenceView settingsShowGroup;

  /**
   * The constructor is private, so instances come only from bind. As a result, every argument is a
   * non-null view found under the same root.
   */
  private ActivityChatSettingsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView groupChatName, @NonNull ChatParticipantsView participants,
      @NonNull PreferenceView settingsAddParticipants,
      @NonNull MaterialButton settingsArchiveChat,
      @NonNull MaterialButton settingsLeaveGroupChat,
      @NonNull PreferenceView settingsNotification, @NonNull PreferenceView settingsReport,
      @NonNull PreferenceView settingsShowAllParticipants,
      @NonNull PreferenceView settingsShowGroup) {
    this.rootView = rootView;
    this.groupChatName = groupChatName;
    this.participants = participants;
    this.settingsAddParticipants = settingsAddParticipants;
    this.settingsArchiveChat = settingsArchiveChat;
    this.settingsLeaveGroupChat = settingsLeaveGroupChat;
    this.settingsNotification = settingsNotification;
    this.settingsReport = settingsReport;
    this.settingsShowAllParticipants = settingsShowAllParticipants;
    this.settingsShowGroup = settingsShowGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, then binds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and attachment is done below by hand. A caller that
    // sets attachToParent must supply a parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_chat_settings_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsGroupBinding bind(@NonNull View rootView) {
    int id;
    // Example: if every view is present except settings_leave_group_chat, four lookups succeed and
    // the fifth returns null. id is left at R.id.settings_leave_group_chat, and the last four ids
    // are never searched.
    missingId: {
      id = R.id.group_chat_name;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none carries the id.
      PreferenceView groupChatName = ViewBindings.findChildViewById(rootView, id);
      if (groupChatName == null) {
        break missingId;
      }

      id = R.id.participants;
      ChatParticipantsView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.settings_add_participants;
      PreferenceView settingsAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (settingsAddParticipants == null) {
        break missingId;
      }

      id = R.id.settings_archive_chat;
      MaterialButton settingsArchiveChat = ViewBindings.findChildViewById(rootView, id);
      if (settingsArchiveChat == null) {
        break missingId;
      }

      id = R.id.settings_leave_group_chat;
      MaterialButton settingsLeaveGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeaveGroupChat == null) {
        break missingId;
      }

      id = R.id.settings_notification;
      PreferenceView settingsNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsNotification == null) {
        break missingId;
      }

      id = R.id.settings_report;
      PreferenceView settingsReport = ViewBindings.findChildViewById(rootView, id);
      if (settingsReport == null) {
        break missingId;
      }

      id = R.id.settings_show_all_participants;
      PreferenceView settingsShowAllParticipants = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowAllParticipants == null) {
        break missingId;
      }

      id = R.id.settings_show_group;
      PreferenceView settingsShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowGroup == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException after all nine lookups have passed.
      return new ActivityChatSettingsGroupBinding((LinearLayout) rootView, groupChatName,
          participants, settingsAddParticipants, settingsArchiveChat, settingsLeaveGroupChat,
          settingsNotification, settingsReport, settingsShowAllParticipants, settingsShowGroup);
    }
    // Only reached through a break. The id saved before that break is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
