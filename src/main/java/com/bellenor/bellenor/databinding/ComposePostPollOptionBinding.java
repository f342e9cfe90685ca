/*
 * Holds typed references to the eight required children of a poll-option row whose root is a
 * ComposePollOptionView. These are an avatar, a text-option group with its input layout, editor
 * and remove icon, and a time-option group with its label and remove icon. inflate creates the
 * view unattached, optionally adds it to the parent, then hands it to bind. bind walks the IDs in
 * a fixed order and stops at the first absent one, so construction happens only when all eight are
 * present.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.ComposePollOptionView;

public final class ComposePostPollOptionBinding implements ViewBinding {
  @NonNull
  private final ComposePollOptionView rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout textPoll;

  @NonNull
  public final TextInputEditText textPollEditor;

  @NonNull
  public final TextInputLayout textPollInput;

  @NonNull
  public final AppCompatImageView textPollRemove;

  @NonNull
  public final LinearLayout timePoll;

  @NonNull
  public final AppCompatImageView timePollRemove;

  @NonNull
  public final TextView timePollText;

  /**
   * Reached only from bind after all eight lookups succeed, so every field is non-null.
   */
  private ComposePostPollOptionBinding(@NonNull ComposePollOptionView rootView,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout textPoll,
      @NonNull TextInputEditText textPollEditor, @NonNull TextInputLayout textPollInput,
      @NonNull AppCompatImageView textPollRemove, @NonNull LinearLayout timePoll,
      @NonNull AppCompatImageView timePollRemove, @NonNull TextView timePollText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.textPoll = textPoll;
    this.textPollEditor = textPollEditor;
    this.textPollInput = textPollInput;
    this.textPollRemove = textPollRemove;
    this.timePoll = timePoll;
    this.timePollRemove = timePollRemove;
    this.timePollText = timePollText;
  }

  @Override
  @NonNull
  public ComposePollOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComposePostPollOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComposePostPollOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and still gets
    // the parent's layout params. The manual addView then attaches it, and parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.compose_post_poll_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComposePostPollOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches below rootView and returns null, rather than throwing, when no
      // descendant has the ID.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.text_poll;
      ConstraintLayout textPoll = ViewBindings.findChildViewById(rootView, id);
      if (textPoll == null) {
        break missingId;
      }

      id = R.id.text_poll_editor;
      TextInputEditText textPollEditor = ViewBindings.findChildViewById(rootView, id);
      if (textPollEditor == null) {
        break missingId;
      }

      // text_poll_input is checked after text_poll_editor, so a layout missing both reports only
      // text_poll_editor.
      id = R.id.text_poll_input;
      TextInputLayout textPollInput = ViewBindings.findChildViewById(rootView, id);
      if (textPollInput == null) {
        break missingId;
      }

      id = R.id.text_poll_remove;
      AppCompatImageView textPollRemove = ViewBindings.findChildViewById(rootView, id);
      if (textPollRemove == null) {
        break missingId;
      }

      // The time-option views are required too, so a layout holding only the text option cannot be
      // bound.
      id = R.id.time_poll;
      LinearLayout timePoll = ViewBindings.findChildViewById(rootView, id);
      if (timePoll == null) {
        break missingId;
      }

      id = R.id.time_poll_remove;
      AppCompatImageView timePollRemove = ViewBindings.findChildViewById(rootView, id);
      if (timePollRemove == null) {
        break missingId;
      }

      id = R.id.time_poll_text;
      TextView timePollText = ViewBindings.findChildViewById(rootView, id);
      if (timePollText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ComposePollOptionView, even
      // after all children were found.
      return new ComposePostPollOptionBinding((ComposePollOptionView) rootView, avatar, textPoll,
          textPollEditor, textPollInput, textPollRemove, timePoll, timePollRemove, timePollText);
    }
    // For a missing time_poll_text view, the resource name ends in id/time_poll_text, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
