/*
 * Binds the item_message_internal_image layout, which adds a single-image view, its frame and a
 * multi-image view to the shared bubble, content area, error icon and auto-link text. Both inflate
 * overloads create the tree and call bind, and bind can also take a root inflated elsewhere. bind
 * resolves eight children one at a time, each lookup setting id first, and returns a binding only
 * once all are present. The first absent one ends the search and its ID name goes into the error
 * message.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;
import com.bellenor.view.widgets.ChatMessageImageView;
import com.bellenor.view.widgets.ChatMessageImagesView;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalImageBinding implements ViewBinding {
  /**
   * The root view itself; getRoot returns it, and bind gets it by casting the root passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  @NonNull
  public final AppCompatImageView messageErrorIcon;

  @NonNull
  public final LinearLayout messageUserBubble;

  @NonNull
  public final LinearLayout messageUserContent;

  /**
   * bind fails unless both this single-image view and the images view below are present in the
   * layout.
   */
  @NonNull
  public final ChatMessageImageView messageUserImage;

  @NonNull
  public final FrameLayout messageUserImageFrame;

  @NonNull
  public final ChatMessageImagesView messageUserImages;

  @NonNull
  public final AutoLinkTextView messageUserText;

  private ItemMessageInternalImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
      @NonNull LinearLayout messageUserBubble, @NonNull LinearLayout messageUserContent,
      @NonNull ChatMessageImageView messageUserImage,
      @NonNull FrameLayout messageUserImageFrame,
      @NonNull ChatMessageImagesView messageUserImages,
      @NonNull AutoLinkTextView messageUserText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageErrorIcon = messageErrorIcon;
    this.messageUserBubble = messageUserBubble;
    this.messageUserContent = messageUserContent;
    this.messageUserImage = messageUserImage;
    this.messageUserImageFrame = messageUserImageFrame;
    this.messageUserImages = messageUserImages;
    this.messageUserText = messageUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInternalImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInternalImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are taken here; attaching is done by addView, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_message_internal_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInternalImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id unchanged.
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

      id = R.id.message_user_content;
      LinearLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
      if (messageUserContent == null) {
        break missingId;
      }

      id = R.id.message_user_image;
      ChatMessageImageView messageUserImage = ViewBindings.findChildViewById(rootView, id);
      if (messageUserImage == null) {
        break missingId;
      }

      id = R.id.message_user_image_frame;
      FrameLayout messageUserImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageUserImageFrame == null) {
        break missingId;
      }

      // For example, if message_user_image is found but message_user_image_frame is not, id is
      // message_user_image_frame at the break, and neither message_user_images nor
      // message_user_text is searched.
      id = R.id.message_user_images;
      ChatMessageImagesView messageUserImages = ViewBindings.findChildViewById(rootView, id);
      if (messageUserImages == null) {
        break missingId;
      }

      id = R.id.message_user_text;
      AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
      if (messageUserText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found, so a root of
      // another type throws ClassCastException rather than reporting a missing ID.
      return new ItemMessageInternalImageBinding((LinearLayout) rootView, itemMessageBody,
          messageErrorIcon, messageUserBubble, messageUserContent, messageUserImage,
          messageUserImageFrame, messageUserImages, messageUserText);
    }
    // The message carries only the first missing ID, e.g. "Missing required view with ID:
    // com.bellenor.bellenor:id/message_user_images" when that lookup alone fails.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This is reached only if DispatchCallbacks.throwNullPointer returns, and callers then receive null.
    return null;
  }
}
