/*
 * Binds item_message_external_status, whose root FrameLayout is itself the status frame and
 * contains a required status TextView; bind needs only that one lookup.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemMessageExternalStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final FrameLayout messageStatusFrame;

  @NonNull
  public final TextView messageStatusText;

  private ItemMessageExternalStatusBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout messageStatusFrame, @NonNull TextView messageStatusText) {
    this.rootView = rootView;
    this.messageStatusFrame = messageStatusFrame;
    this.messageStatusText = messageStatusText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageExternalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageExternalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_external_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageExternalStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root directly instead of looked up, because ViewBindings.findChildViewById
      // searches only the root's descendants and would not match the root's own ID. The cast runs
      // first, so a root that is not a FrameLayout fails before message_status_text is searched.
      FrameLayout messageStatusFrame = (FrameLayout) rootView;

      id = R.id.message_status_text;
      TextView messageStatusText = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusText == null) {
        break missingId;
      }

      return new ItemMessageExternalStatusBinding((FrameLayout) rootView, messageStatusFrame,
          messageStatusText);
    }
    // id is assigned only once above, so this always names message_status_text.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
