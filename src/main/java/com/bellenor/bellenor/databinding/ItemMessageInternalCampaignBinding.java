/*
 * Wraps the item_message_internal_campaign layout in a binding that exposes its message body,
 * bubble, content area, error icon, link button, auto-link text, campaign frame and a nested
 * binding for the campaign view. inflate builds the tree and always ends in bind, which looks up
 * each child in a fixed order and stops at the first that is missing. The campaign view is found
 * as a plain View and then handed to CampaignInternalChatItemViewBinding.bind, so callers reach
 * its inner views through messageUserCampaign rather than through a direct view field.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalCampaignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  @NonNull
  public final AppCompatImageView messageErrorIcon;

  @NonNull
  public final LinearLayout messageUserBubble;

  /**
   * A binding, not a View; its root is the view found under message_user_campaign.
   */
  @NonNull
  public final CampaignInternalChatItemViewBinding messageUserCampaign;

  @NonNull
  public final FrameLayout messageUserCampaignFrame;

  @NonNull
  public final LinearLayout messageUserContent;

  @NonNull
  public final MaterialButton messageUserLink;

  @NonNull
  public final AutoLinkTextView messageUserText;

  private ItemMessageInternalCampaignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
      @NonNull LinearLayout messageUserBubble,
      @NonNull CampaignInternalChatItemViewBinding messageUserCampaign,
      @NonNull FrameLayout messageUserCampaignFrame, @NonNull LinearLayout messageUserContent,
      @NonNull MaterialButton messageUserLink, @NonNull AutoLinkTextView messageUserText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageErrorIcon = messageErrorIcon;
    this.messageUserBubble = messageUserBubble;
    this.messageUserCampaign = messageUserCampaign;
    this.messageUserCampaignFrame = messageUserCampaignFrame;
    this.messageUserContent = messageUserContent;
    this.messageUserLink = messageUserLink;
    this.messageUserText = messageUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInternalCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInternalCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_internal_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInternalCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // skipping the return below.
    missingId: {
      id = R.id.item_message_body;
      LinearLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBody == null) {
        break missingId;
      }

      id = R.id.message_error_icon;
      AppCompatImageView messageErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageErrorIcon == null) {
        break missingId;
      }

      id = R.id.message_user_bubble;
      LinearLayout messageUserBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageUserBubble == null) {
        break missingId;
      }

      id = R.id.message_user_campaign;
      // Fetched as a plain View because only the binding made from it on the next lines is stored.
      View messageUserCampaign = ViewBindings.findChildViewById(rootView, id);
      if (messageUserCampaign == null) {
        break missingId;
      }
      // The nested binding is built right after the null check and before the frame and later
      // views are looked up, so a failure inside it surfaces before those IDs are checked.
      CampaignInternalChatItemViewBinding binding_messageUserCampaign = CampaignInternalChatItemViewBinding.bind(messageUserCampaign);

      id = R.id.message_user_campaign_frame;
      FrameLayout messageUserCampaignFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageUserCampaignFrame == null) {
        break missingId;
      }

      id = R.id.message_user_content;
      LinearLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
      if (messageUserContent == null) {
        break missingId;
      }

      id = R.id.message_user_link;
      MaterialButton messageUserLink = ViewBindings.findChildViewById(rootView, id);
      if (messageUserLink == null) {
        break missingId;
      }

      id = R.id.message_user_text;
      AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
      if (messageUserText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException even when every child was found.
      return new ItemMessageInternalCampaignBinding((LinearLayout) rootView, itemMessageBody,
          messageErrorIcon, messageUserBubble, binding_messageUserCampaign,
          messageUserCampaignFrame, messageUserContent, messageUserLink, messageUserText);
    }
    // For example, if message_user_link is absent, every earlier lookup succeeded and the message
    // names message_user_link, not message_user_text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
