/*
 * Binds the recipients_bellenor_vote_empty_view layout, whose root LinearLayout holds two
 * TextViews found by id. Inflation goes through bind, which checks datetime, then casts the root,
 * then checks text. It constructs the binding only when all three steps succeed.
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

/**
 * Binding for recipients_bellenor_vote_empty_view. The root LinearLayout also serves as the empty
 * field, so both always refer to the same view.
 */
public final class RecipientsBellenorVoteEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datetime;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final TextView text;

  private RecipientsBellenorVoteEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datetime, @NonNull LinearLayout empty, @NonNull TextView text) {
    this.rootView = rootView;
    this.datetime = datetime;
    this.empty = empty;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientsBellenorVoteEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientsBellenorVoteEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching happens below so that bind gets the
    // LinearLayout root.
    View root = inflater.inflate(R.layout.recipients_bellenor_vote_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientsBellenorVoteEmptyViewBinding bind(@NonNull View rootView) {
    // When the block is left early, id names the first child view that was not found.
    int id;
    missingId: {
      // If both children are missing, the error names datetime because it is checked first.
      id = R.id.datetime;
      TextView datetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be reported as missing. A root
      // that is not a LinearLayout throws ClassCastException here, but only after datetime was
      // found.
      LinearLayout empty = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new RecipientsBellenorVoteEmptyViewBinding((LinearLayout) rootView, datetime, empty,
          text);
    }
    // Reached only through a break, when id still holds the last id tried, for example R.id.text
    // when datetime was found but text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
