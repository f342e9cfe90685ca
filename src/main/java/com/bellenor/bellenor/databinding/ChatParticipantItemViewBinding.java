/*
 * Gives typed access to the five child views of the chat_participant_item_view layout: an avatar
 * inside its frame, a contact-type icon, an option icon and a profile name. Both inflate overloads
 * inflate the layout unattached, add it to the parent only when asked, and then delegate to bind,
 * which also accepts a root inflated elsewhere. bind looks up the children in a fixed order and
 * stops at the first id that is not found, reporting that id. Only when all five are found does it
 * cast the root and build the binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatParticipantItemView;
import com.bellenor.view.widgets.CircleImageView;

import unnamed.DispatchCallbacks;

/**
 * The root must be a ChatParticipantItemView. avatar uses com.bellenor.view.widgets.CircleImageView,
 * so the layout must use that class under R.id.avatar.
 */
public final class ChatParticipantItemViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ChatParticipantItemView only after all five
   * child lookups have succeeded.
   */
  @NonNull
  private final ChatParticipantItemView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FrameLayout avatarFrame;

  @NonNull
  public final ImageView iconContactType;

  @NonNull
  public final AppCompatImageView iconOption;

  @NonNull
  public final TextView profileName;

  private ChatParticipantItemViewBinding(@NonNull ChatParticipantItemView rootView,
      @NonNull CircleImageView avatar, @NonNull FrameLayout avatarFrame,
      @NonNull ImageView iconContactType, @NonNull AppCompatImageView iconOption,
      @NonNull TextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.iconContactType = iconContactType;
    this.iconOption = iconOption;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public ChatParticipantItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatParticipantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatParticipantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which is what bind needs; the
    // parent, if any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.chat_participant_item_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatParticipantItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several are missing: avatar is
      // checked first, profile_name last.
      id = R.id.avatar;
      // Assigning the generic result to CircleImageView fails with a ClassCastException if the
      // view under R.id.avatar is of another class.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_frame;
      FrameLayout avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.icon_contact_type;
      ImageView iconContactType = ViewBindings.findChildViewById(rootView, id);
      if (iconContactType == null) {
        break missingId;
      }

      id = R.id.icon_option;
      AppCompatImageView iconOption = ViewBindings.findChildViewById(rootView, id);
      if (iconOption == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      return new ChatParticipantItemViewBinding((ChatParticipantItemView) rootView, avatar,
          avatarFrame, iconContactType, iconOption, profileName);
    }
    // id still holds the failed lookup; for example, a layout that lacks only icon_option gets
    // past avatar, avatar_frame and icon_contact_type, and the message names icon_option.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
