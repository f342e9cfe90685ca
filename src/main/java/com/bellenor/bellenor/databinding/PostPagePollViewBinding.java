/*
 * Connects the post_page_poll_view layout, rooted at a PostPagePollView, to final fields for seven
 * TextViews, the AutoLinkTextView pollDesc, a BehalfOfPostPollView and the pollFooter
 * LinearLayout. inflate creates the tree and passes the root to bind, which must find all ten
 * children below it before it builds the binding. Callers keep the binding and reach every poll
 * child through its fields instead of repeating id searches.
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
import com.bellenor.view.widgets.BehalfOfPostPollView;
import com.bellenor.view.widgets.PostPagePollView;

import unnamed.DispatchCallbacks;

public final class PostPagePollViewBinding implements ViewBinding {
  @NonNull
  private final PostPagePollView rootView;

  @NonNull
  public final TextView answerStatusNote;

  @NonNull
  public final BehalfOfPostPollView behalfOfPolls;

  @NonNull
  public final TextView hiddenStatusNote;

  @NonNull
  public final TextView pollChoiceType;

  @NonNull
  public final AutoLinkTextView pollDesc;

  @NonNull
  public final TextView pollDueBy;

  @NonNull
  public final TextView pollEnded;

  @NonNull
  public final LinearLayout pollFooter;

  @NonNull
  public final TextView pollQuestion;

  @NonNull
  public final TextView timeText;

  private PostPagePollViewBinding(@NonNull PostPagePollView rootView,
      @NonNull TextView answerStatusNote, @NonNull BehalfOfPostPollView behalfOfPolls,
      @NonNull TextView hiddenStatusNote, @NonNull TextView pollChoiceType,
      @NonNull AutoLinkTextView pollDesc, @NonNull TextView pollDueBy, @NonNull TextView pollEnded,
      @NonNull LinearLayout pollFooter, @NonNull TextView pollQuestion, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.answerStatusNote = answerStatusNote;
    this.behalfOfPolls = behalfOfPolls;
    this.hiddenStatusNote = hiddenStatusNote;
    this.pollChoiceType = pollChoiceType;
    this.pollDesc = pollDesc;
    this.pollDueBy = pollDueBy;
    this.pollEnded = pollEnded;
    this.pollFooter = pollFooter;
    this.pollQuestion = pollQuestion;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public PostPagePollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PostPagePollViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root comes back detached and without
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostPagePollViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is done explicitly so the
    // returned root is the poll view itself, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.post_page_poll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostPagePollViewBinding bind(@NonNull View rootView) {
    int id;
    // Ten searches run in alphabetical id order, each writing id first. A tree lacking poll_due_by
    // passes the first five searches, breaks at the sixth, and never searches poll_ended through
    // time_text.
    missingId: {
      id = R.id.answer_status_note;
      TextView answerStatusNote = ViewBindings.findChildViewById(rootView, id);
      if (answerStatusNote == null) {
        break missingId;
      }

      id = R.id.behalf_of_polls;
      BehalfOfPostPollView behalfOfPolls = ViewBindings.findChildViewById(rootView, id);
      if (behalfOfPolls == null) {
        break missingId;
      }

      id = R.id.hidden_status_note;
      TextView hiddenStatusNote = ViewBindings.findChildViewById(rootView, id);
      if (hiddenStatusNote == null) {
        break missingId;
      }

      id = R.id.poll_choice_type;
      TextView pollChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (pollChoiceType == null) {
        break missingId;
      }

      id = R.id.poll_desc;
      AutoLinkTextView pollDesc = ViewBindings.findChildViewById(rootView, id);
      if (pollDesc == null) {
        break missingId;
      }

      id = R.id.poll_due_by;
      TextView pollDueBy = ViewBindings.findChildViewById(rootView, id);
      if (pollDueBy == null) {
        break missingId;
      }

      id = R.id.poll_ended;
      TextView pollEnded = ViewBindings.findChildViewById(rootView, id);
      if (pollEnded == null) {
        break missingId;
      }

      id = R.id.poll_footer;
      LinearLayout pollFooter = ViewBindings.findChildViewById(rootView, id);
      if (pollFooter == null) {
        break missingId;
      }

      id = R.id.poll_question;
      TextView pollQuestion = ViewBindings.findChildViewById(rootView, id);
      if (pollQuestion == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Every reference here is non-null because each null result broke out earlier. The cast
      // needs the root to be a PostPagePollView.
      return new PostPagePollViewBinding((PostPagePollView) rootView, answerStatusNote,
          behalfOfPolls, hiddenStatusNote, pollChoiceType, pollDesc, pollDueBy, pollEnded,
          pollFooter, pollQuestion, timeText);
    }
    // Only reached by a break, so id is the failing lookup's id and the message names it by its
    // full resource name. The trailing return null just ends the path.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
