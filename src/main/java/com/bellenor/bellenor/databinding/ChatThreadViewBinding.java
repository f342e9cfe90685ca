/*
 * Binds the chat_thread_view layout, whose root is a ChatThreadView, to typed fields for its name,
 * message, two time labels, group name, checkbox, icons, avatars and two unread dots. The inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and delegate to bind.
 * bind is also what ChatThreadAndAdViewBinding calls on an included row. It looks up fourteen
 * children in a fixed order and stops at the first id it cannot find. Only when all are found does
 * it build the binding, with chatThreadView set to the root itself.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.compose.components.AdaptableIcon;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.ChatThreadView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ChatThreadViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as chatThreadView.
   */
  @NonNull
  private final ChatThreadView rootView;

  @NonNull
  public final AppCompatTextView chatMessage;

  @NonNull
  public final AppCompatTextView chatName;

  /**
   * Set by casting rootView in bind, not by an id lookup, so it never differs from the root.
   */
  @NonNull
  public final ChatThreadView chatThreadView;

  @NonNull
  public final TextView chatTime1;

  @NonNull
  public final TextView chatTime2;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final AdaptableIcon clubMessageIcon;

  @NonNull
  public final TextView groupName;

  /**
   * This CircleImageView is the de.hdodenhof class, not the com.bellenor.view.widgets class of the
   * same name used in ChatParticipantItemViewBinding, so the layout must use that library class
   * for all three avatar ids.
   */
  @NonNull
  public final CircleImageView pairChatAvatar1;

  @NonNull
  public final CircleImageView pairChatAvatar2;

  /**
   * Frame around the two pair avatars, looked up separately from them.
   */
  @NonNull
  public final FrameLayout pairChatAvatarFrame;

  @NonNull
  public final ImageView pinned;

  @NonNull
  public final CircleImageView singleChatAvatar;

  /**
   * Typed as a plain View, so any view class under R.id.unread_dot and R.id.unread_dot2 satisfies
   * bind.
   */
  @NonNull
  public final View unreadDot;

  @NonNull
  public final View unreadDot2;

  private ChatThreadViewBinding(@NonNull ChatThreadView rootView,
      @NonNull AppCompatTextView chatMessage, @NonNull AppCompatTextView chatName,
      @NonNull ChatThreadView chatThreadView, @NonNull TextView chatTime1,
      @NonNull TextView chatTime2, @NonNull ImageView checkbox,
      @NonNull AdaptableIcon clubMessageIcon, @NonNull TextView groupName,
      @NonNull CircleImageView pairChatAvatar1, @NonNull CircleImageView pairChatAvatar2,
      @NonNull FrameLayout pairChatAvatarFrame, @NonNull ImageView pinned,
      @NonNull CircleImageView singleChatAvatar, @NonNull View unreadDot,
      @NonNull View unreadDot2) {
    this.rootView = rootView;
    this.chatMessage = chatMessage;
    this.chatName = chatName;
    this.chatThreadView = chatThreadView;
    this.chatTime1 = chatTime1;
    this.chatTime2 = chatTime2;
    this.checkbox = checkbox;
    this.clubMessageIcon = clubMessageIcon;
    this.groupName = groupName;
    this.pairChatAvatar1 = pairChatAvatar1;
    this.pairChatAvatar2 = pairChatAvatar2;
    this.pairChatAvatarFrame = pairChatAvatarFrame;
    this.pinned = pinned;
    this.singleChatAvatar = singleChatAvatar;
    this.unreadDot = unreadDot;
    this.unreadDot2 = unreadDot2;
  }

  @Override
  @NonNull
  public ChatThreadView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatThreadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatThreadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ChatThreadView root that bind casts; the
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.chat_thread_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The newly inflated root goes through the same checks as a view handed to bind from an
    // including layout.
    return bind(root);
  }

  @NonNull
  public static ChatThreadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a failure can report the missing view.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: chat_message
      // first, then onward to unread_dot2.
      id = R.id.chat_message;
      // Each assignment of the generic result checks the declared class, so a plain TextView under
      // R.id.chat_message fails with a ClassCastException because AppCompatTextView is expected.
      AppCompatTextView chatMessage = ViewBindings.findChildViewById(rootView, id);
      if (chatMessage == null) {
        break missingId;
      }

      id = R.id.chat_name;
      AppCompatTextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      // Sits between lookups but does not touch id; it fails with a ClassCastException if the root
      // is not a ChatThreadView.
      ChatThreadView chatThreadView = (ChatThreadView) rootView;

      id = R.id.chat_time1;
      TextView chatTime1 = ViewBindings.findChildViewById(rootView, id);
      if (chatTime1 == null) {
        break missingId;
      }

      id = R.id.chat_time2;
      TextView chatTime2 = ViewBindings.findChildViewById(rootView, id);
      if (chatTime2 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.club_message_icon;
      // The view under R.id.club_message_icon must be an AdaptableIcon, a class from the app's
      // compose components package.
      AdaptableIcon clubMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubMessageIcon == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The two pair avatar ids are checked before their frame; if both avatars are missing, id
      // stops at pair_chat_avatar_1 and the second is never checked.
      id = R.id.pair_chat_avatar_1;
      CircleImageView pairChatAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (pairChatAvatar1 == null) {
        break missingId;
      }

      id = R.id.pair_chat_avatar_2;
      CircleImageView pairChatAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (pairChatAvatar2 == null) {
        break missingId;
      }

      id = R.id.pair_chat_avatar_frame;
      FrameLayout pairChatAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (pairChatAvatarFrame == null) {
        break missingId;
      }

      id = R.id.pinned;
      ImageView pinned = ViewBindings.findChildViewById(rootView, id);
      if (pinned == null) {
        break missingId;
      }

      id = R.id.single_chat_avatar;
      CircleImageView singleChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (singleChatAvatar == null) {
        break missingId;
      }

      id = R.id.unread_dot;
      // Only presence is checked for the unread dots; no class narrower than View is required.
      View unreadDot = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot == null) {
        break missingId;
      }

      id = R.id.unread_dot2;
      View unreadDot2 = ViewBindings.findChildViewById(rootView, id);
      if (unreadDot2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed, so every field in the binding is non-null.
      return new ChatThreadViewBinding((ChatThreadView) rootView, chatMessage, chatName,
          chatThreadView, chatTime1, chatTime2, checkbox, clubMessageIcon, groupName,
          pairChatAvatar1, pairChatAvatar2, pairChatAvatarFrame, pinned, singleChatAvatar,
          unreadDot, unreadDot2);
    }
    // id holds the last lookup attempted; for example, a row missing only pinned passes the first
    // ten child lookups and reports R.id.pinned's resource name.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
