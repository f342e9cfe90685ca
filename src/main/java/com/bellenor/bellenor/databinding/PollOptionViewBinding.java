/*
 * Binds the poll_option_view layout, rooted at a PollOptionView, and exposes seven child views: an
 * avatar image, a RadioView, a ProgressTextView, a plain TextView, a ProgressBar, a FrameLayout
 * and a second TextView. inflate creates the tree and passes its root to bind. bind finds each
 * child by id in a fixed order and constructs the binding only when all seven are present;
 * otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 * Unlike some other bindings here, no field aliases the root, which is reachable only through
 * getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PollOptionView;
import com.bellenor.view.widgets.ProgressTextView;
import com.bellenor.view.widgets.RadioView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class PollOptionViewBinding implements ViewBinding {
  @NonNull
  private final PollOptionView rootView;

  /**
   * This CircleImageView comes from the de.hdodenhof package, not from the app's widgets package
   * that PersonItemViewBinding imports. The two avatar fields therefore have unrelated types and
   * are not interchangeable.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final RadioView iconVoteCheck;

  @NonNull
  public final ProgressTextView optionProgressText;

  @NonNull
  public final TextView optionSimpleText;

  @NonNull
  public final ProgressBar voteProgress;

  @NonNull
  public final FrameLayout voteState;

  @NonNull
  public final TextView votesCount;

  /**
   * Private, so instances come only from bind, after all seven lookups returned non-null views.
   */
  private PollOptionViewBinding(@NonNull PollOptionView rootView, @NonNull CircleImageView avatar,
      @NonNull RadioView iconVoteCheck, @NonNull ProgressTextView optionProgressText,
      @NonNull TextView optionSimpleText, @NonNull ProgressBar voteProgress,
      @NonNull FrameLayout voteState, @NonNull TextView votesCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.iconVoteCheck = iconVoteCheck;
    this.optionProgressText = optionProgressText;
    this.optionSimpleText = optionSimpleText;
    this.voteProgress = voteProgress;
    this.voteState = voteState;
    this.votesCount = votesCount;
  }

  @Override
  @NonNull
  public PollOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PollOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params, because attaching is deferred to the
    // explicit addView below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.poll_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollOptionViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id. For example, if vote_progress is absent, the block breaks
    // with id equal to R.id.vote_progress, and vote_state and votes_count are never searched.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.icon_vote_check;
      RadioView iconVoteCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconVoteCheck == null) {
        break missingId;
      }

      id = R.id.option_progress_text;
      ProgressTextView optionProgressText = ViewBindings.findChildViewById(rootView, id);
      if (optionProgressText == null) {
        break missingId;
      }

      id = R.id.option_simple_text;
      TextView optionSimpleText = ViewBindings.findChildViewById(rootView, id);
      if (optionSimpleText == null) {
        break missingId;
      }

      id = R.id.vote_progress;
      ProgressBar voteProgress = ViewBindings.findChildViewById(rootView, id);
      if (voteProgress == null) {
        break missingId;
      }

      id = R.id.vote_state;
      FrameLayout voteState = ViewBindings.findChildViewById(rootView, id);
      if (voteState == null) {
        break missingId;
      }

      id = R.id.votes_count;
      TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a PollOptionView throws
      // ClassCastException instead of the missing-view exception.
      return new PollOptionViewBinding((PollOptionView) rootView, avatar, iconVoteCheck,
          optionProgressText, optionSimpleText, voteProgress, voteState, votesCount);
    }
    // The resource name, not the raw int, goes into the message, so the exception names the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
