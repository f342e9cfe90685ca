/*
 * Gathers the winner screen's nine child views into the final fields of one object, rooted at a
 * ConstraintLayout. The one-argument inflate delegates to the three-argument form, which inflates
 * the layout and passes the root to bind. bind finds each child by id in a fixed order and builds
 * the object only if all of them are present. The fields are not changed after construction.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.DispatchCallbacks;

public final class ActivityMatchPollWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final KonfettiView confetti;

  @NonNull
  public final AppCompatImageView cup;

  @NonNull
  public final TextView hasBeenSelected;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView teamNames;

  @NonNull
  public final TextView winnerNames;

  /**
   * Reached only from bind, once all nine lookups have returned non-null views; the arguments are
   * stored unchanged.
   */
  private ActivityMatchPollWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull KonfettiView confetti,
      @NonNull AppCompatImageView cup, @NonNull TextView hasBeenSelected,
      @NonNull TextView matchTime, @NonNull TextView pollTitle, @NonNull TextView t1,
      @NonNull TextView teamNames, @NonNull TextView winnerNames) {
    this.rootView = rootView;
    this.close = close;
    this.confetti = confetti;
    this.cup = cup;
    this.hasBeenSelected = hasBeenSelected;
    this.matchTime = matchTime;
    this.pollTitle = pollTitle;
    this.t1 = t1;
    this.teamNames = teamNames;
    this.winnerNames = winnerNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchPollWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, so the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPollWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root itself on
    // the next lines. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_match_poll_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPollWinnerBinding bind(@NonNull View rootView) {
    // Tracks the current id so that the report after the block names the first missing view. For
    // example, if close is found but confetti is not, id still holds R.id.confetti at the break.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confetti;
      KonfettiView confetti = ViewBindings.findChildViewById(rootView, id);
      if (confetti == null) {
        break missingId;
      }

      id = R.id.cup;
      AppCompatImageView cup = ViewBindings.findChildViewById(rootView, id);
      if (cup == null) {
        break missingId;
      }

      id = R.id.has_been_selected;
      TextView hasBeenSelected = ViewBindings.findChildViewById(rootView, id);
      if (hasBeenSelected == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.team_names;
      TextView teamNames = ViewBindings.findChildViewById(rootView, id);
      if (teamNames == null) {
        break missingId;
      }

      id = R.id.winner_names;
      TextView winnerNames = ViewBindings.findChildViewById(rootView, id);
      if (winnerNames == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once all the lookups have succeeded.
      return new ActivityMatchPollWinnerBinding((ConstraintLayout) rootView, close, confetti, cup,
          hasBeenSelected, matchTime, pollTitle, t1, teamNames, winnerNames);
    }
    // This is reached only on a break. The name of the missing id is reported through
    // DispatchCallbacks.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
