/*
 * Binds the views of item_message_external_link. It has the body, bubble, content, name and text
 * views also found in the bellenor and post items, plus an extra note TextView, and it has no
 * nested binding. inflate builds the layout and passes the root to bind. bind checks the six
 * children in order and builds the binding through the private constructor only when all are
 * found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * The fields are final and set once in the constructor. Each public field is a direct view
 * reference, so any change to the layout's IDs or view types must be matched here and in bind.
 */
public final class ItemMessageExternalLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMessageBody;

  @NonNull
  public final LinearLayout messageScoutBubble;

  @NonNull
  public final LinearLayout messageScoutContent;

  @NonNull
  public final TextView messageScoutExtraNote;

  @NonNull
  public final TextView messageScoutName;

  @NonNull
  public final AutoLinkTextView messageScoutText;

  private ItemMessageExternalLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMessageBody, @NonNull LinearLayout messageScoutBubble,
      @NonNull LinearLayout messageScoutContent, @NonNull TextView messageScoutExtraNote,
      @NonNull TextView messageScoutName, @NonNull AutoLinkTextView messageScoutText) {
    this.rootView = rootView;
    this.itemMessageBody = itemMessageBody;
    this.messageScoutBubble = messageScoutBubble;
    this.messageScoutContent = messageScoutContent;
    this.messageScoutExtraNote = messageScoutExtraNote;
    this.messageScoutName = messageScoutName;
    this.messageScoutText = messageScoutText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately means the root is attached only when asked. Its
    // layout params still come from parent whenever parent is non-null.
    View root = inflater.inflate(R.layout.item_message_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalLinkBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id holding that view's ID. For
    // instance, a root missing message_scout_extra_note is reported by that name even if
    // message_scout_name is also absent, since the lookups stop at the first miss.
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

      id = R.id.message_scout_extra_note;
      TextView messageScoutExtraNote = ViewBindings.findChildViewById(rootView, id);
      if (messageScoutExtraNote == null) {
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

      return new ItemMessageExternalLinkBinding((LinearLayout) rootView, itemMessageBody,
          messageScoutBubble, messageScoutContent, messageScoutExtraNote, messageScoutName,
          messageScoutText);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
