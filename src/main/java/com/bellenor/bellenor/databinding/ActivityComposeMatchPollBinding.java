/*
 * Holds typed references to every view of the match-poll compose layout: the question and
 * description editors, the character count, the poll options widget, the three switches with their
 * rows, and the due-date row. inflate builds the tree from R.layout.activity_compose_match_poll
 * and passes its root to bind. bind fetches each child by ID in a fixed order and builds the
 * binding only when all are present. Callers set the content view from getRoot and then work
 * through the public fields, which never change after construction.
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
import com.bellenor.view.widgets.ComposePollOptionsView;

public final class ActivityComposeMatchPollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charCountText;

  /**
   * Not a separate child: bind assigns the layout's root view here, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextInputEditText descriptionEditor;

  @NonNull
  public final LinearLayout pollAllowComments;

  @NonNull
  public final MaterialSwitch pollAllowCommentsSwitch;

  @NonNull
  public final LinearLayout pollDueDate;

  @NonNull
  public final TextView pollDueDateText;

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

  /**
   * Its type is the app's own widget class, so the view at poll_options in the layout must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ComposePollOptionsView pollOptions;

  @NonNull
  public final TextInputEditText questionEditor;

  @NonNull
  public final TextInputLayout questionTextInput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned non-null.
   */
  private ActivityComposeMatchPollBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charCountText, @NonNull RelativeLayout contentRootView,
      @NonNull FrameLayout descriptionContainer, @NonNull TextInputEditText descriptionEditor,
      @NonNull LinearLayout pollAllowComments,
      @NonNull MaterialSwitch pollAllowCommentsSwitch, @NonNull LinearLayout pollDueDate,
      @NonNull TextView pollDueDateText, @NonNull LinearLayout pollHideVotes,
      @NonNull AppCompatImageView pollHideVotesHelp,
      @NonNull MaterialSwitch pollHideVotesSwitch, @NonNull LinearLayout pollMultipleChoice,
      @NonNull MaterialSwitch pollMultipleChoiceSwitch,
      @NonNull ComposePollOptionsView pollOptions, @NonNull TextInputEditText questionEditor,
      @NonNull TextInputLayout questionTextInput, @NonNull ScrollView scrollView) {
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
  public static ActivityComposeMatchPollBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to generate layout params from, so the root's
    // layout_ attributes are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposeMatchPollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root get params suited to that
    // parent without being added twice; a true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_compose_match_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComposeMatchPollBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its ID.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the ID that was not
    // found, which the code after the block reports.
    missingId: {
      id = R.id.char_count_text;
      // findChildViewById searches the root's descendants. Its result is cast to the declared
      // local type on assignment, so a view of a different class under this ID throws a
      // ClassCastException rather than breaking out.
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused directly, and the cast fails if the
      // layout's root is not a RelativeLayout.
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
      ComposePollOptionsView pollOptions = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all 16 lookups succeed. The root is passed twice, once as rootView and
      // once as contentRootView, so the argument order must match the constructor's parameter list
      // exactly.
      return new ActivityComposeMatchPollBinding((RelativeLayout) rootView, charCountText,
          contentRootView, descriptionContainer, descriptionEditor, pollAllowComments,
          pollAllowCommentsSwitch, pollDueDate, pollDueDateText, pollHideVotes, pollHideVotesHelp,
          pollHideVotesSwitch, pollMultipleChoice, pollMultipleChoiceSwitch, pollOptions,
          questionEditor, questionTextInput, scrollView);
    }
    // Example: if every view before poll_due_date_text exists but that one does not, id still
    // equals R.id.poll_due_date_text and the message ends with its resource name,
    // id/poll_due_date_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
