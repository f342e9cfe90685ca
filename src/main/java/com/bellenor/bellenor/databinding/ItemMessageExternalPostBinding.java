/*
 * Binds the views of item_message_external_post, which embeds a post layout under
 * message_scout_post. bind first looks up the body, bubble, content and name views, then the
 * included post root. It hands that root to PostExternalChatItemViewBinding.bind before checking
 * the post frame and text views. All results go to the private constructor, and a missing view at
 * any step ends bind with a message naming its resource ID.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageExternalPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  @NonNull
  public final LinearLayout messageScoutBubble;

  @NonNull
  public final LinearLayout messageScoutContent;

  @NonNull
  public final TextView messageScoutName;

  /**
   * Holds the nested binding that bind builds from the view found under message_scout_post, not
   * that view itself.
   */
  @NonNull
  public final PostExternalChatItemViewBinding messageScoutPost;

  @NonNull
  public final FrameLayout messageScoutPostFrame;

  @NonNull
  public final AutoLinkTextView messageScoutText;

  private ItemMessageExternalPostBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull LinearLayout messageScoutBubble,
      @NonNull LinearLayout messageScoutContent, @NonNull TextView messageScoutName,
      @NonNull PostExternalChatItemViewBinding messageScoutPost,
      @NonNull FrameLayout messageScoutPostFrame,
      @NonNull AutoLinkTextView messageScoutText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageScoutBubble = messageScoutBubble;
    this.messageScoutContent = messageScoutContent;
    this.messageScoutName = messageScoutName;
    this.messageScoutPost = messageScoutPost;
    this.messageScoutPostFrame = messageScoutPostFrame;
    this.messageScoutText = messageScoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with attaching left to addView. This keeps the
    // returned root the inflated view itself, since inflating with attachment would make the
    // inflater return the parent instead.
    View root = inflater.inflate(R.layout.item_message_external_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalPostBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the code after the block can name the view that was not
    // found.
    missingId: {
      id = R.id.item_message_body;
      LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBody == null) {
        break missingId;
      }

      id = R.id.message_scout_bubble;
      LinearLayout messageScoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutBubble == null) {
        break missingId;
      }

      id = R.id.message_scout_content;
      LinearLayout messageScoutContent = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutContent == null) {
        break missingId;
      }

      id = R.id.message_scout_name;
      TextView messageScoutName = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutName == null) {
        break missingId;
      }

      id = R.id.message_scout_post;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View messageScoutPost = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutPost == null) {
        break missingId;
      }
      // Runs before the frame and text lookups below, so anything the nested bind does with a
      // broken post layout happens before those views are checked.
      PostExternalChatItemViewBinding binding_messageScoutPost = PostExternalChatItemViewBinding.bind(messageScoutPost);

      id = R.id.message_scout_post_frame;
      FrameLayout messageScoutPostFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutPostFrame == null) {
        break missingId;
      }

      id = R.id.message_scout_text;
      AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutText == null) {
        break missingId;
      }

      return new ItemMessageExternalPostBinding((LinearLayout) rootView, itemMessageBody,
          messageScoutBubble, messageScoutContent, messageScoutName, binding_messageScoutPost,
          messageScoutPostFrame, messageScoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
