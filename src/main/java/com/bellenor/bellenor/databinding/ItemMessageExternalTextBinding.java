/*
 * Binds item_message_external_text, which has a FrameLayout bubble, a LinearLayout content view,
 * and emoticon, name and auto-link text views. inflate builds the layout and passes the root to
 * bind. bind finds the six required children in order and stops at the first missing one to report
 * its resource name. Otherwise it builds the binding with the root cast to LinearLayout.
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
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageExternalTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  /**
   * A FrameLayout here, whereas the bellenor, link, post and promo bindings declare their bubble
   * as a LinearLayout, so code shared across message types cannot treat this field as one type.
   */
  @NonNull
  public final FrameLayout messageScoutBubble;

  @NonNull
  public final LinearLayout messageScoutContent;

  /**
   * An androidx.emoji2 EmojiTextView, unlike the plain TextView used for the name. The layout must
   * declare this class under message_scout_emoticons, or the typed lookup in bind fails.
   */
  @NonNull
  public final EmojiTextView messageScoutEmoticons;

  @NonNull
  public final TextView messageScoutName;

  @NonNull
  public final AutoLinkTextView messageScoutText;

  private ItemMessageExternalTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull FrameLayout messageScoutBubble,
      @NonNull LinearLayout messageScoutContent, @NonNull EmojiTextView messageScoutEmoticons,
      @NonNull TextView messageScoutName, @NonNull AutoLinkTextView messageScoutText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageScoutBubble = messageScoutBubble;
    this.messageScoutContent = messageScoutContent;
    this.messageScoutEmoticons = messageScoutEmoticons;
    this.messageScoutName = messageScoutName;
    this.messageScoutText = messageScoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added to it only through
    // the addView below.
    View root = inflater.inflate(R.layout.item_message_external_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalTextBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits here with id set. For example, with message_scout_emoticons
    // missing, body, bubble and content have already been found, and name and text are never
    // searched.
    missingId: {
      id = R.id.item_message_body;
      LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBody == null) {
        break missingId;
      }

      id = R.id.message_scout_bubble;
      FrameLayout messageScoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutBubble == null) {
        break missingId;
      }

      id = R.id.message_scout_content;
      LinearLayout messageScoutContent = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutContent == null) {
        break missingId;
      }

      id = R.id.message_scout_emoticons;
      EmojiTextView messageScoutEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutEmoticons == null) {
        break missingId;
      }

      id = R.id.message_scout_name;
      TextView messageScoutName = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutName == null) {
        break missingId;
      }

      id = R.id.message_scout_text;
      AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutText == null) {
        break missingId;
      }

      return new ItemMessageExternalTextBinding((LinearLayout) rootView, itemMessageBody,
          messageScoutBubble, messageScoutContent, messageScoutEmoticons, messageScoutName,
          messageScoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the call above returns instead of throwing.
    return null;
  }
}
