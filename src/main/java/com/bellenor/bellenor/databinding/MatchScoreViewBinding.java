/*
 * Binds the match score view layout, which is inflated directly into a parent container. That
 * parent becomes the root passed to bind, which looks up the score text, the team shirt image and
 * the title beneath it.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class MatchScoreViewBinding implements ViewBinding {
  /**
   * Plain View because the root is the caller's container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView score;

  @NonNull
  public final AppCompatImageView teamShirt;

  @NonNull
  public final TextView title;

  private MatchScoreViewBinding(@NonNull View rootView, @NonNull TextView score,
      @NonNull AppCompatImageView teamShirt, @NonNull TextView title) {
    this.rootView = rootView;
    this.score = score;
    this.teamShirt = teamShirt;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent: the two-argument inflate attaches the layout's views to it, and the parent
   * itself is then bound.
   */
  @NonNull
  public static MatchScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is still needed, because the NonNull annotation does not stop a null argument
    // at run time.
    if (parent != null) {
      inflater.inflate(R.layout.match_score_view, parent);
      return bind(parent);
    }
    DispatchCallbacks.throwNullPointer("parent");
    return null;
  }

  @NonNull
  public static MatchScoreViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run score, team_shirt, title; id records the one being searched so the error can
      // name it.
      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.team_shirt;
      AppCompatImageView teamShirt = ViewBindings.findChildViewById(rootView, id);
      if (teamShirt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root needs no cast because the field is typed as View.
      return new MatchScoreViewBinding(rootView, score, teamShirt, title);
    }
    // Reached only through a break, with id naming the first absent child.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
