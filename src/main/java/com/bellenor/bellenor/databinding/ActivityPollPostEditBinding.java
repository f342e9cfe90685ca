/*
 * Binds the poll editing layout: inflate builds R.layout.activity_poll_post_edit and hands the
 * root to bind, which resolves sixteen child views by id. Each lookup starts from the root,
 * including the lookups for settings that pair a LinearLayout with a MaterialSwitch, such as
 * poll_allow_comments and poll_allow_comments_switch. The root RelativeLayout is stored twice, as
 * rootView and contentRootView. bind returns a binding only when every lookup succeeds; otherwise
 * it goes to the failure call with the first missing id.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PollOptionsEditView;

import unnamed.DispatchCallbacks;

public final class ActivityPollPostEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charCountText;

  /**
   * Same object as rootView, filled by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextInputEditText descriptionEditor;

  /**
   * Looked up separately from pollAllowCommentsSwitch; bind does not check that one contains the
   * other.
   */
  @NonNull
  public final LinearLayout pollAllowComments;

  @NonNull
  public final MaterialSwitch pollAllowCommentsSwitch;

  @NonNull
  public final LinearLayout pollDueDate;

  @NonNull
  public final TextView pollDueDateText;

  /**
   * Like the allow-comments pair, this and pollHideVotesSwitch and pollHideVotesHelp are three
   * independent lookups from the root.
   */
  @NonNull
  public final LinearLayout pollHideVotes;

  @NonNull
  public final AppCompatImageView pollHideVotesHelp;

  @NonNull
  public final MaterialSwitch pollHideVotesSwitch;

  @NonNull
  public final LinearLayout pollMultipleChoice;

  @NonNull
  public final MaterialSwitch pollMultipleChoiceSwitch;

  @NonNull
  public final PollOptionsEditView pollOptions;

  @NonNull
  public final TextInputEditText questionEditor;

  /**
   * Found independently of questionEditor; bind does not tie the editor to this input layout.
   */
  @NonNull
  public final TextInputLayout questionTextInput;

  @NonNull
  public final ScrollView scrollView;

  private ActivityPollPostEditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charCountText, @NonNull RelativeLayout contentRootView,
      @NonNull FrameLayout descriptionContainer, @NonNull TextInputEditText descriptionEditor,
      @NonNull LinearLayout pollAllowComments, @NonNull MaterialSwitch pollAllowCommentsSwitch,
      @NonNull LinearLayout pollDueDate, @NonNull TextView pollDueDateText,
      @NonNull LinearLayout pollHideVotes, @NonNull AppCompatImageView pollHideVotesHelp,
      @NonNull MaterialSwitch pollHideVotesSwitch, @NonNull LinearLayout pollMultipleChoice,
      @NonNull MaterialSwitch pollMultipleChoiceSwitch, @NonNull PollOptionsEditView pollOptions,
      @NonNull TextInputEditText questionEditor, @NonNull TextInputLayout questionTextInput,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.charCountText = charCountText;
    this.contentRootView = contentRootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionEditor = descriptionEditor;
    this.pollAllowComments = pollAllowComments;
    this.pollAllowCommentsSwitch = pollAllowCommentsSwitch;
    this.pollDueDate = pollDueDate;
    this.pollDueDateText = pollDueDateText;
    this.pollHideVotes = pollHideVotes;
    this.pollHideVotesHelp = pollHideVotesHelp;
    this.pollHideVotesSwitch = pollHideVotesSwitch;
    this.pollMultipleChoice = pollMultipleChoice;
    this.pollMultipleChoiceSwitch = pollMultipleChoiceSwitch;
    this.pollOptions = pollOptions;
    this.questionEditor = questionEditor;
    this.questionTextInput = questionTextInput;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPollPostEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPollPostEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; the view is added only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_poll_post_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPollPostEditBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it identifies the missing view in the
    // message.
    int id;
    // Lookups follow field order, and the first failed one ends the block. If question_editor and
    // scroll_view were both missing, only question_editor would be named.
    missingId: {
      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      // The cast runs second, after char_count_text. A root that is not a RelativeLayout throws
      // ClassCastException here, which does not go through the labelled block or its message.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_editor;
      TextInputEditText descriptionEditor = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditor == null) {
        break missingId;
      }

      id = R.id.poll_allow_comments;
      LinearLayout pollAllowComments = ViewBindings.findChildViewById(rootView, id);
      if (pollAllowComments == null) {
        break missingId;
      }

      id = R.id.poll_allow_comments_switch;
      MaterialSwitch pollAllowCommentsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pollAllowCommentsSwitch == null) {
        break missingId;
      }

      id = R.id.poll_due_date;
      LinearLayout pollDueDate = ViewBindings.findChildViewById(rootView, id);
      if (pollDueDate == null) {
        break missingId;
      }

      id = R.id.poll_due_date_text;
      TextView pollDueDateText = ViewBindings.findChildViewById(rootView, id);
      if (pollDueDateText == null) {
        break missingId;
      }

      id = R.id.poll_hide_votes;
      LinearLayout pollHideVotes = ViewBindings.findChildViewById(rootView, id);
      if (pollHideVotes == null) {
        break missingId;
      }

      id = R.id.poll_hide_votes_help;
      AppCompatImageView pollHideVotesHelp = ViewBindings.findChildViewById(rootView, id);
      if (pollHideVotesHelp == null) {
        break missingId;
      }

      id = R.id.poll_hide_votes_switch;
      MaterialSwitch pollHideVotesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pollHideVotesSwitch == null) {
        break missingId;
      }

      id = R.id.poll_multiple_choice;
      LinearLayout pollMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (pollMultipleChoice == null) {
        break missingId;
      }

      id = R.id.poll_multiple_choice_switch;
      MaterialSwitch pollMultipleChoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pollMultipleChoiceSwitch == null) {
        break missingId;
      }

      id = R.id.poll_options;
      PollOptionsEditView pollOptions = ViewBindings.findChildViewById(rootView, id);
      if (pollOptions == null) {
        break missingId;
      }

      id = R.id.question_editor;
      TextInputEditText questionEditor = ViewBindings.findChildViewById(rootView, id);
      if (questionEditor == null) {
        break missingId;
      }

      id = R.id.question_text_input;
      TextInputLayout questionTextInput = ViewBindings.findChildViewById(rootView, id);
      if (questionTextInput == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root is cast again for rootView, giving the same object
      // as contentRootView.
      return new ActivityPollPostEditBinding((RelativeLayout) rootView, charCountText,
          contentRootView, descriptionContainer, descriptionEditor, pollAllowComments,
          pollAllowCommentsSwitch, pollDueDate, pollDueDateText, pollHideVotes, pollHideVotesHelp,
          pollHideVotesSwitch, pollMultipleChoice, pollMultipleChoiceSwitch, pollOptions,
          questionEditor, questionTextInput, scrollView);
    }
    // The message uses the full resource name of the last id tried; the null return below is
    // reached only if throwNullPointer returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
