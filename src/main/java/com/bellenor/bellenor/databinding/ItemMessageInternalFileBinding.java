/*
 * Binds the item_message_internal_file layout, which holds the bubble, content area, error icon,
 * auto-link text and a file label inside its own frame. Callers either inflate the layout, with or
 * without a parent, or pass an existing root to bind. Every path reaches bind, which resolves
 * seven children in a fixed order and builds the binding only when all are found. When one is
 * absent the lookup stops there and its resource name goes into the message passed to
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.AutoLinkTextView;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalFileBinding implements ViewBinding {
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
   * Typed as a plain TextView, separate from the auto-link text view messageUserText.
   */
  @NonNull
  public final TextView messageUserFile;

  @NonNull
  public final FrameLayout messageUserFileFrame;

  @NonNull
  public final AutoLinkTextView messageUserText;

  private ItemMessageInternalFileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull AppCompatImageView messageErrorIcon,
      @NonNull LinearLayout messageUserBubble, @NonNull LinearLayout messageUserContent,
      @NonNull TextView messageUserFile, @NonNull FrameLayout messageUserFileFrame,
      @NonNull AutoLinkTextView messageUserText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageErrorIcon = messageErrorIcon;
    this.messageUserBubble = messageUserBubble;
    this.messageUserContent = messageUserContent;
    this.messageUserFile = messageUserFile;
    this.messageUserFileFrame = messageUserFileFrame;
    this.messageUserText = messageUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInternalFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInternalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate; the addView below attaches instead, so true with a
    // null parent fails on parent.addView.
    View root = inflater.inflate(R.layout.item_message_internal_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInternalFileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.item_message_body;
      // findChildViewById searches the root's descendants, not the root itself, so these IDs must
      // be on children.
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

      // Order matters for reporting: if both message_user_file and message_user_text are missing,
      // only message_user_file is named.
      id = R.id.message_user_file;
      TextView messageUserFile = ViewBindings.findChildViewById(rootView, id);
      if (messageUserFile == null) {
        break missingId;
      }

      id = R.id.message_user_file_frame;
      FrameLayout messageUserFileFrame = ViewBindings.findChildViewById(rootView, id);
      if (messageUserFileFrame == null) {
        break missingId;
      }

      id = R.id.message_user_text;
      AutoLinkTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
      if (messageUserText == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all seven lookups succeed.
      return new ItemMessageInternalFileBinding((LinearLayout) rootView, itemMessageBody,
          messageErrorIcon, messageUserBubble, messageUserContent, messageUserFile,
          messageUserFileFrame, messageUserText);
    }
    // getResourceName turns the numeric ID into package:type/entry form, for example
    // "com.bellenor.bellenor:id/message_user_file".
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
