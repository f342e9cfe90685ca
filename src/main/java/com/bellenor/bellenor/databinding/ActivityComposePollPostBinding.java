/*
 * Ties the poll-compose layout to typed fields for the question and description editors, option
 * list, and switch rows. inflate builds the tree from R.layout.activity_compose_poll_post and
 * passes its root to bind. bind looks up sixteen required descendants in a fixed order and throws
 * with the first missing id's name. When every lookup succeeds, it passes all the views to the
 * private constructor. The resulting instance holds these references, and getRoot returns the top
 * RelativeLayout.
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

/**
 * Created only by bind through the private constructor. Each field is final and refers into the
 * tree that getRoot returns.
 */
public final class ActivityComposePollPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView charCountText;

  /**
   * Same object as rootView, since bind casts the root instead of searching for it;
   * findChildViewById looks only below the given view.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final TextInputEditText descriptionEditor;

  /**
   * Each row and its switch are bound as separate required views. Removing either id from the
   * layout makes bind throw.
   */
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

  /**
   * Like the other fields, required: a layout without poll_hide_votes_help fails in bind rather
   * than binding null.
   */
  @NonNull
  public final AppCompatImageView pollHideVotesHelp;

  @NonNull
  public final MaterialSwitch pollHideVotesSwitch;

  @NonNull
  public final LinearLayout pollMultipleChoice;

  @NonNull
  public final MaterialSwitch pollMultipleChoiceSwitch;

  @NonNull
  public final ComposePollOptionsView pollOptions;

  @NonNull
  public final TextInputEditText questionEditor;

  /**
   * The input layout and the editor are bound separately, both required, as two distinct views in
   * the tree.
   */
  @NonNull
  public final TextInputLayout questionTextInput;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only assigns. Every argument was checked in bind, which is why all parameters are NonNull.
   */
  private ActivityComposePollPostBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView charCountText, @NonNull RelativeLayout contentRootView,
      @NonNull FrameLayout descriptionContainer, @NonNull TextInputEditText descriptionEditor,
      @NonNull LinearLayout pollAllowComments, @NonNull MaterialSwitch pollAllowCommentsSwitch,
      @NonNull LinearLayout pollDueDate, @NonNull TextView pollDueDateText,
      @NonNull LinearLayout pollHideVotes, @NonNull AppCompatImageView pollHideVotesHelp,
      @NonNull MaterialSwitch pollHideVotesSwitch, @NonNull LinearLayout pollMultipleChoice,
      @NonNull MaterialSwitch pollMultipleChoiceSwitch, @NonNull ComposePollOptionsView pollOptions,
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
  public static ActivityComposePollPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComposePollPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs. It would
    // otherwise return the parent, and the parent is used here only for layout params.
    View root = inflater.inflate(R.layout.activity_compose_poll_post, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any View, as long as it is a RelativeLayout holding all sixteen ids below it. If an
   * id repeats, the descendant findViewById reaches first is bound.
   */
  @NonNull
  public static ActivityComposePollPostBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id left in "id".
    int id;
    // Order decides the message when several views are missing. For example, with poll_options and
    // scroll_view both absent, only poll_options is named.
    missingId: {
      id = R.id.char_count_text;
      TextView charCountText = ViewBindings.findChildViewById(rootView, id);
      if (charCountText == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a ViewGroup root that is not a
      // RelativeLayout but has char_count_text throws ClassCastException here. No other id is
      // checked before that happens.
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

      // Reached only after all sixteen lookups found a view. The return leaves the method, so the
      // lines below run only after a break.
      return new ActivityComposePollPostBinding((RelativeLayout) rootView, charCountText,
          contentRootView, descriptionContainer, descriptionEditor, pollAllowComments,
          pollAllowCommentsSwitch, pollDueDate, pollDueDateText, pollHideVotes, pollHideVotesHelp,
          pollHideVotesSwitch, pollMultipleChoice, pollMultipleChoiceSwitch, pollOptions,
          questionEditor, questionTextInput, scrollView);
    }
    // getResourceName yields the id's package:type/entry form, for example ending in
    // id/question_editor, so the message names the layout entry to look for.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so a layout that lacks a required view crashes at bind time
    // instead of on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
