/*
 * Binds the recipients_bellenor_vote_header layout: a FrameLayout root with two TextViews, a
 * LinearLayout and a MemberDetailsSpinner beneath it. Either inflate overload produces the root
 * without the inflater attaching it, then calls bind. bind resolves the four children in order and
 * stops at the first absent one. The finished binding holds direct references, so callers read the
 * views from its fields instead of searching the tree again.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.MemberDetailsSpinner;

/**
 * Binding for recipients_bellenor_vote_header with a FrameLayout root. All four fields must exist as
 * descendants or bind throws.
 */
public final class RecipientsBellenorVoteHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MemberDetailsSpinner headerDetailsSpinner;

  @NonNull
  public final TextView votesCount;

  private RecipientsBellenorVoteHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView datetime, @NonNull LinearLayout headerContainer,
      @NonNull MemberDetailsSpinner headerDetailsSpinner, @NonNull TextView votesCount) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.headerContainer = headerContainer;
    this.headerDetailsSpinner = headerDetailsSpinner;
    this.votesCount = votesCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorVoteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorVoteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so bind always gets the FrameLayout root and
    // never the parent.
    View root = inflater.inflate(R.layout.recipients_bellenor_vote_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorVoteHeaderBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      // The datetime id is also used by the empty-view layout. The lookup is scoped to this
      // rootView, so only views below this header can match.
      id = R.id.datetime;
      TextView datetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_details_spinner;
      // A view with this id that is not a MemberDetailsSpinner fails the cast with
      // ClassCastException, not with the missing-view error.
      MemberDetailsSpinner headerDetailsSpinner =
          (MemberDetailsSpinner) ViewBindings.findChildViewById(rootView, id);
      if (headerDetailsSpinner == null) {
        break missingId;
      }

      id = R.id.votes_count;
      TextView votesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found, so a missing child is
      // reported even when the root has the wrong class.
      return new RecipientsBellenorVoteHeaderBinding((FrameLayout) rootView, datetime, headerContainer,
          headerDetailsSpinner, votesCount);
    }
    // For example, a layout lacking votes_count leaves id at R.id.votes_count, and the message
    // ends with id/votes_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
