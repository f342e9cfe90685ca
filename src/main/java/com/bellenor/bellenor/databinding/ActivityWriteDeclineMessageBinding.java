/*
 * Gives typed access to the views of the activity_write_decline_message layout: an editor, its
 * input container, a note text view and a nested bellenor binding. The inflate overloads create
 * the root view and pass it to bind. bind looks up each required child in a fixed order and
 * constructs the binding only when all of them are found. A missing child ends bind early through
 * the shared missing-ID path, so no partial binding is ever built.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ActivityWriteDeclineMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same RelativeLayout as rootView, because bind passes the one root object for both.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final TextInputEditText messageEditor;

  @NonNull
  public final TextInputLayout messageInput;

  @NonNull
  public final TextView note;

  @NonNull
  public final BellenorInternalChatItemViewBinding bellenor;

  private ActivityWriteDeclineMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull TextInputEditText messageEditor,
      @NonNull TextInputLayout messageInput, @NonNull TextView note,
      @NonNull BellenorInternalChatItemViewBinding bellenor) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.messageEditor = messageEditor;
    this.messageInput = messageInput;
    this.note = note;
    this.bellenor = bellenor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDeclineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDeclineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout
    // parameters. With attachToParent true, parent has to be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_write_decline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDeclineMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view. The checks
    // run in the order message_editor, message_input, note, bellenor.
    missingId: {
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.message_editor;
      TextInputEditText messageEditor = ViewBindings.findChildViewById(rootView, id);
      if (messageEditor == null) {
        break missingId;
      }

      id = R.id.message_input;
      TextInputLayout messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.bellenor;
      View bellenor = ViewBindings.findChildViewById(rootView, id);
      if (bellenor == null) {
        break missingId;
      }
      // The nested class's bind receives the non-null bellenor view found just above.
      BellenorInternalChatItemViewBinding bellenorBinding = BellenorInternalChatItemViewBinding.bind(bellenor);

      return new ActivityWriteDeclineMessageBinding((RelativeLayout) rootView, contentRootView,
          messageEditor, messageInput, note, bellenorBinding);
    }
    // Worked case: if message_editor and message_input are found but note is not, id still holds
    // R.id.note. getResourceName then yields a name ending in id/note, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
