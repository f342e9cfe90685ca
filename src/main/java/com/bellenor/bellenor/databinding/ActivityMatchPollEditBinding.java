/*
 * Binds the poll-editing layout's views into one object of final fields, so callers can reach them
 * without repeated lookups. The three-argument inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find. When every child is found, bind passes them all to
 * the private constructor. The root is stored twice, as rootView for getRoot and as
 * contentRootView, and nothing is changed after construction.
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

public final class ActivityMatchPollEditBinding implements ViewBinding {
  /**
   * Holds the same object as contentRootView, because bind casts the one root view and passes it
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charCountText;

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

  @NonNull
  public final PollOptionsEditView pollOptions;

  @NonNull
  public final TextInputEditText questionEditor;

  @NonNull
  public final TextInputLayout questionTextInput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * when it is stored. The constructor itself checks nothing.
   */
  private ActivityMatchPollEditBinding(@NonNull RelativeLayout rootView,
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

  /**
   * Returns the view that was passed to bind, which is the top of the inflated tree, typed as
   * RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityMatchPollEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPollEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but false
    // stops the inflater from attaching; when attaching is asked for, the next lines do it
    // instead. If attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_match_poll_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing, the root may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPollEditBinding bind(@NonNull View rootView) {
    // id always holds the id looked up most recently. After a break it therefore names the view
    // that was not found, and every id checked before it matched.
    int id;
    missingId: {
      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      // The root is cast, not looked up. This runs after the char_count_text lookup, so a top view
      // that is not a RelativeLayout throws ClassCastException before the remaining ids are
      // checked.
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

      // This repeats the cast made for contentRootView, so both fields end up referring to the
      // same object.
      return new ActivityMatchPollEditBinding((RelativeLayout) rootView, charCountText,
          contentRootView, descriptionContainer, descriptionEditor, pollAllowComments,
          pollAllowCommentsSwitch, pollDueDate, pollDueDateText, pollHideVotes, pollHideVotesHelp,
          pollHideVotesSwitch, pollMultipleChoice, pollMultipleChoiceSwitch, pollOptions,
          questionEditor, questionTextInput, scrollView);
    }
    // This is reached only through a break. The resource name of the first absent id goes to
    // DispatchCallbacks.throwNullPointer, and null is returned only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
