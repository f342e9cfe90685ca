/*
 * Binds the five required views of the activity_chat_settings_dm layout, one MaterialButton and
 * four PreferenceView rows, under a LinearLayout root. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves the views by id in declaration order and constructs the
 * binding only when all five are found. Otherwise it reports the first missing id, by resource
 * name, through DispatchCallbacks.throwNullPointer. The fields are final, so a binding always
 * reflects one inflated tree.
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
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityChatSettingsDmBinding implements ViewBinding {
  /**
   * Kept private. Callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton settingsArchiveChat;

  @NonNull
  public final PreferenceView settingsNotification;

  @NonNull
  public final PreferenceView settingsReport;

  @NonNull
  public final PreferenceView settingsShowGroup;

  @NonNull
  public final PreferenceView settingsShowProfile;

  private ActivityChatSettingsDmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton settingsArchiveChat, @NonNull PreferenceView settingsNotification,
      @NonNull PreferenceView settingsReport, @NonNull PreferenceView settingsShowGroup,
      @NonNull PreferenceView settingsShowProfile) {
    this.rootView = rootView;
    this.settingsArchiveChat = settingsArchiveChat;
    this.settingsNotification = settingsNotification;
    this.settingsReport = settingsReport;
    this.settingsShowGroup = settingsShowGroup;
    this.settingsShowProfile = settingsShowProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsDmBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent's layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsDmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_settings_dm, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsDmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null. For example, if settings_report is absent,
    // only settings_archive_chat and settings_notification were searched, and id still holds
    // R.id.settings_report for the message below.
    missingId: {
      id = R.id.settings_archive_chat;
      MaterialButton settingsArchiveChat = ViewBindings.findChildViewById(rootView, id);
      if (settingsArchiveChat == null) {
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

      id = R.id.settings_show_group;
      PreferenceView settingsShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowGroup == null) {
        break missingId;
      }

      id = R.id.settings_show_profile;
      PreferenceView settingsShowProfile = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowProfile == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityChatSettingsDmBinding((LinearLayout) rootView, settingsArchiveChat,
          settingsNotification, settingsReport, settingsShowGroup, settingsShowProfile);
    }
    // getResourceName converts the saved int id into its full resource name. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
