/*
 * Binds the views of item_message_external_promo: an avatar, a bubble, a content area, an extra
 * note, an image with its frame, a link frame with one MaterialButton, and text. bind finds each
 * of the ten children by ID in a fixed order and passes them with the root to the private
 * constructor. The first missing child stops the search and is reported by resource name through
 * DispatchCallbacks.throwNullPointer. Its content view is a FrameLayout where the bellenor, link,
 * post and text bindings use a LinearLayout, and it has no name view.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.ChatMessageImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.DispatchCallbacks;

public final class ItemMessageExternalPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  /**
   * The type comes from the layout. If the view under message_scout_avatar has another class, the
   * generic lookup in bind fails with a ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView messageScoutAvatar;

  @NonNull
  public final LinearLayout messageScoutBubble;

  @NonNull
  public final FrameLayout messageScoutContent;

  @NonNull
  public final TextView messageScoutExtraNote;

  @NonNull
  public final ChatMessageImageView messageScoutImage;

  @NonNull
  public final FrameLayout messageScoutImageFrame;

  /**
   * The button is looked up separately from its frame, so bind requires both IDs to be present in
   * the layout.
   */
  @NonNull
  public final MaterialButton messageScoutLink1;

  @NonNull
  public final LinearLayout messageScoutLinkFrame;

  @NonNull
  public final AutoLinkTextView messageScoutText;

  private ItemMessageExternalPromoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull CircleImageView messageScoutAvatar,
      @NonNull LinearLayout messageScoutBubble, @NonNull FrameLayout messageScoutContent,
      @NonNull TextView messageScoutExtraNote, @NonNull ChatMessageImageView messageScoutImage,
      @NonNull FrameLayout messageScoutImageFrame, @NonNull MaterialButton messageScoutLink1,
      @NonNull LinearLayout messageScoutLinkFrame, @NonNull AutoLinkTextView messageScoutText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageScoutAvatar = messageScoutAvatar;
    this.messageScoutBubble = messageScoutBubble;
    this.messageScoutContent = messageScoutContent;
    this.messageScoutExtraNote = messageScoutExtraNote;
    this.messageScoutImage = messageScoutImage;
    this.messageScoutImageFrame = messageScoutImageFrame;
    this.messageScoutLink1 = messageScoutLink1;
    this.messageScoutLinkFrame = messageScoutLinkFrame;
    this.messageScoutText = messageScoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching through addView keeps the returned root the promo view,
    // whereas attaching at inflate time would make the inflater return the parent.
    View root = inflater.inflate(R.layout.item_message_external_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalPromoBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in the order the fields are declared. A break leaves id at the failed
    // ID, so with the image missing the message names message_scout_image, and the image frame,
    // link and text views are never searched.
    missingId: {
      id = R.id.item_message_body;
      LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBody == null) {
        break missingId;
      }

      id = R.id.message_scout_avatar;
      CircleImageView messageScoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutAvatar == null) {
        break missingId;
      }

      id = R.id.message_scout_bubble;
      LinearLayout messageScoutBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutBubble == null) {
        break missingId;
      }

      id = R.id.message_scout_content;
      FrameLayout messageScoutContent = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutContent == null) {
        break missingId;
      }

      id = R.id.message_scout_extra_note;
      TextView messageScoutExtraNote = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutExtraNote == null) {
        break missingId;
      }

      id = R.id.message_scout_image;
      ChatMessageImageView messageScoutImage = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutImage == null) {
        break missingId;
      }

      id = R.id.message_scout_image_frame;
      FrameLayout messageScoutImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutImageFrame == null) {
        break missingId;
      }

      id = R.id.message_scout_link1;
      MaterialButton messageScoutLink1 = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutLink1 == null) {
        break missingId;
      }

      id = R.id.message_scout_link_frame;
      LinearLayout messageScoutLinkFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutLinkFrame == null) {
        break missingId;
      }

      id = R.id.message_scout_text;
      AutoLinkTextView messageScoutText = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten children are found, so a root of
      // another type fails after the lookups rather than before.
      return new ItemMessageExternalPromoBinding((LinearLayout) rootView, itemMessageBody,
          messageScoutAvatar, messageScoutBubble, messageScoutContent, messageScoutExtraNote,
          messageScoutImage, messageScoutImageFrame, messageScoutLink1, messageScoutLinkFrame,
          messageScoutText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix with the full resource name of the missing ID, which has the
    // form package:id/entry, such as one ending in message_scout_text.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
