/*
 * Binds the views of the item_message_external_bellenor layout to typed final fields so callers
 * can reach them without repeated lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up each required child by ID in a fixed order and wraps the included
 * bellenor view in its own binding. Only when every step succeeds does it call the private
 * constructor. The first missing ID stops bind, and a message naming that resource is passed to
 * DispatchCallbacks.throwNullPointer.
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

/**
 * Holds the views of item_message_external_bellenor. The included bellenor view is wrapped in its own
 * BellenorExternalChatItemViewBinding rather than exposed as a View.
 */
public final class ItemMessageExternalBellenorBinding implements ViewBinding {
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

  @NonNull
  public final BellenorExternalChatItemViewBinding messageScoutBellenor;

  @NonNull
  public final FrameLayout messageScoutBellenorFrame;

  @NonNull
  public final AutoLinkTextView messageScoutText;

  private ItemMessageExternalBellenorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull LinearLayout messageScoutBubble,
      @NonNull LinearLayout messageScoutContent, @NonNull TextView messageScoutName,
      @NonNull BellenorExternalChatItemViewBinding messageScoutBellenor,
      @NonNull FrameLayout messageScoutBellenorFrame,
      @NonNull AutoLinkTextView messageScoutText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageScoutBubble = messageScoutBubble;
    this.messageScoutContent = messageScoutContent;
    this.messageScoutName = messageScoutName;
    this.messageScoutBellenor = messageScoutBellenor;
    this.messageScoutBellenorFrame = messageScoutBellenorFrame;
    this.messageScoutText = messageScoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalBellenorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalBellenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root's layout params are built for it.
    // Passing false keeps the inflater from attaching, and the addView below does that instead
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_external_bellenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalBellenorBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so when a lookup returns null and the block is left, id
    // still names the first missing view. For example, if message_scout_name is absent, the three
    // earlier views were found, the later ones are never looked up, and the message names
    // message_scout_name.
    int id;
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

      id = R.id.message_scout_bellenor;
      // Fetched as a plain View because it is the root of an included layout. Its inner views are
      // checked by BellenorExternalChatItemViewBinding.bind, not here.
      View messageScoutBellenor = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutBellenor == null) {
        break missingId;
      }
      // The nested bind runs before the frame and text lookups. Whatever it does with a broken
      // included layout therefore happens before message_scout_bellenor_frame and message_scout_text
      // are checked.
      BellenorExternalChatItemViewBinding binding_messageScoutBellenor = BellenorExternalChatItemViewBinding.bind(messageScoutBellenor);

      id = R.id.message_scout_bellenor_frame;
      FrameLayout messageScoutBellenorFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutBellenorFrame == null) {
        break missingId;
      }

      id = R.id.message_scout_text;
      AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout, and it runs only after every
      // lookup has succeeded.
      return new ItemMessageExternalBellenorBinding((LinearLayout) rootView, itemMessageBody,
          messageScoutBubble, messageScoutContent, messageScoutName, binding_messageScoutBellenor,
          messageScoutBellenorFrame, messageScoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns normally instead of throwing.
    return null;
  }
}
