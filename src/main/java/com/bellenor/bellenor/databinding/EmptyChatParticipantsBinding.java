/*
 * Binds the empty_chat_participants layout: a LinearLayout root holding a title TextView and a
 * message TextView. inflate builds the view tree and delegates to bind; bind looks up
 * empty_states_message first and empty_states_title second, and only when both are present does it
 * build the binding. A missing child ends in a NullPointerException carrying that child's resource
 * name.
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

public final class EmptyChatParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyStatesMessage;

  @NonNull
  public final TextView emptyStatesTitle;

  private EmptyChatParticipantsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyStatesMessage, @NonNull TextView emptyStatesTitle) {
    this.rootView = rootView;
    this.emptyStatesMessage = emptyStatesMessage;
    this.emptyStatesTitle = emptyStatesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyChatParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyChatParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_chat_participants, parent, false);
    // Attaching happens after inflation so the root is added to the parent exactly once; a null
    // parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyChatParticipantsBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty_states_message;
      TextView emptyStatesMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesMessage == null) {
        break missingId;
      }

      id = R.id.empty_states_title;
      TextView emptyStatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStatesTitle == null) {
        break missingId;
      }

      // Both children were found; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new EmptyChatParticipantsBinding((LinearLayout) rootView, emptyStatesMessage,
          emptyStatesTitle);
    }
    // For example "com.bellenor.bellenor:id/empty_states_message" when the message view is absent,
    // whether or not the title is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
