/*
 * Binds the three required views of the activity_chat_settings_child layout, whose root is a
 * LinearLayout, into final fields. inflate creates the tree and hands its root to bind. bind looks
 * up the three ids in a fixed order and builds the binding only when all are found. At the first
 * absent id, it passes a message with that id's resource name to
 * DispatchCallbacks.throwNullPointer.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatParticipantsView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class ActivityChatSettingsChildBinding implements ViewBinding {
  /**
   * Private, so the root is only reachable through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatParticipantsView participants;

  @NonNull
  public final PreferenceView settingsShowAllParticipants;

  @NonNull
  public final PreferenceView settingsShowGroup;

  private ActivityChatSettingsChildBinding(@NonNull LinearLayout rootView,
      @NonNull ChatParticipantsView participants,
      @NonNull PreferenceView settingsShowAllParticipants,
      @NonNull PreferenceView settingsShowGroup) {
    this.rootView = rootView;
    this.participants = participants;
    this.settingsShowAllParticipants = settingsShowAllParticipants;
    this.settingsShowGroup = settingsShowGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSettingsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatSettingsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done by the next
    // statement, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_chat_settings_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatSettingsChildBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the id that was missing. For
    // example, a layout without settings_show_group fails after the first two lookups succeed, and
    // that name is reported.
    missingId: {
      id = R.id.participants;
      ChatParticipantsView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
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

      // The root is cast, not looked up. A root of another type throws ClassCastException, but
      // only after all three lookups have passed.
      return new ActivityChatSettingsChildBinding((LinearLayout) rootView, participants,
          settingsShowAllParticipants, settingsShowGroup);
    }
    // Converts the int id saved before the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
