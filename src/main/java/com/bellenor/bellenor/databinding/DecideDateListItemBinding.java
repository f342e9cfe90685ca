/*
 * Binds decide_date_list_item, a LinearLayout with two TextViews, date_time and votes_count.
 * Either inflate overload builds the tree and hands it to bind. The binding exists only when both
 * children are found, so callers may use the fields without null checks.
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

import unnamed.DispatchCallbacks;

public final class DecideDateListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView votesCount;

  private DecideDateListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTime,
      @NonNull TextView votesCount) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.votesCount = votesCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecideDateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecideDateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters while leaving the attach
    // decision to attachToParent. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.decide_date_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecideDateListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // date_time is searched first, so if both children are missing, the message names date_time,
    // not votes_count.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.votes_count;
      TextView votesCount = ViewBindings.findChildViewById(rootView, id);
      if (votesCount == null) {
        break missingId;
      }

      return new DecideDateListItemBinding((LinearLayout) rootView, dateTime, votesCount);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
