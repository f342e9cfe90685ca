/*
 * Binds the item_message_internal_deleted layout, a lighter message row with a bubble, a content
 * frame and a plain text view but no error icon, link or media. bind resolves the four children in
 * order, and both inflate overloads end in it. The first missing child stops the lookup and its
 * resource name is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessageInternalDeletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed FrameLayout here, while the same item_message_body ID binds as LinearLayout in the
   * campaign, file and image bindings.
   */
  @NonNull
  public final FrameLayout itemMessageBody;

  @NonNull
  public final LinearLayout messageUserBubble;

  @NonNull
  public final FrameLayout messageUserContent;

  /**
   * An AppCompatTextView rather than the AutoLinkTextView used for message text by the campaign,
   * file and image bindings.
   */
  @NonNull
  public final AppCompatTextView messageUserText;

  private ItemMessageInternalDeletedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout itemMessageBody, @NonNull LinearLayout messageUserBubble,
      @NonNull FrameLayout messageUserContent, @NonNull AppCompatTextView messageUserText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageUserBubble = messageUserBubble;
    this.messageUserContent = messageUserContent;
    this.messageUserText = messageUserText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageInternalDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageInternalDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true it is added with addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_message_internal_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageInternalDeletedBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id holding the ID just tried, so the error path
    // names that view.
    missingId: {
      id = R.id.item_message_body;
      FrameLayout itemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageBody == null) {
        break missingId;
      }

      id = R.id.message_user_bubble;
      LinearLayout messageUserBubble = ViewBindings.findChildViewById(rootView, id);
      if (messageUserBubble == null) {
        break missingId;
      }

      id = R.id.message_user_content;
      FrameLayout messageUserContent = ViewBindings.findChildViewById(rootView, id);
      if (messageUserContent == null) {
        break missingId;
      }

      id = R.id.message_user_text;
      AppCompatTextView messageUserText = ViewBindings.findChildViewById(rootView, id);
      if (messageUserText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemMessageInternalDeletedBinding((LinearLayout) rootView, itemMessageBody,
          messageUserBubble, messageUserContent, messageUserText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
