/*
 * Binds the post_poll_option_editor layout, rooted at a PollOptionEditView, to typed references
 * for its eight child views. These are an avatar, a text_poll group with an editor, an input
 * layout and a remove icon, and a time_poll group with a text and a remove icon. The inflate
 * overloads build the view tree and delegate to bind. bind requires every one of the eight IDs to
 * resolve, so views from both groups must be present in the layout for a binding to be created.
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
import com.bellenor.view.widgets.PollOptionEditView;

import unnamed.DispatchCallbacks;

public final class PostPollOptionEditorBinding implements ViewBinding {
  /**
   * Typed as PollOptionEditView, whose name differs from this binding's class name. bind casts the
   * layout root to that type.
   */
  @NonNull
  private final PollOptionEditView rootView;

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
   * Private, so instances come only from bind, with every view already checked for null.
   */
  private PostPollOptionEditorBinding(@NonNull PollOptionEditView rootView,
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
  public PollOptionEditView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPollOptionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPollOptionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root of post_poll_option_editor itself,
    // with layout params taken from parent. Attaching is done by addView, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.post_poll_option_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPollOptionEditorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the error path can name the first one
    // that failed. For example, a missing text_poll_input leaves id at R.id.text_poll_input and
    // skips the last four lookups.
    missingId: {
      id = R.id.avatar;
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

      // Reached only when all eight views exist. The cast throws ClassCastException if the root is
      // not a PollOptionEditView.
      return new PostPollOptionEditorBinding((PollOptionEditView) rootView, avatar, textPoll,
          textPollEditor, textPollInput, textPollRemove, timePoll, timePollRemove, timePollText);
    }
    // The message is the fixed prefix followed by the resource name of the failing ID, in
    // package:type/entry form. The null return is reached only if
    // DispatchCallbacks.throwNullPointer returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
