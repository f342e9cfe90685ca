/*
 * Binds item_player_spotlight, a LinearLayout root with eleven child views: text fields for the
 * match and its timing, a poll card, and a winner card with a title, cup image and name. inflate
 * creates the tree, adds it to parent on request, and then calls bind. bind searches the root for
 * the eleven views one by one in a fixed order. The holder is created only when every lookup
 * succeeds; the first failure ends the search, and that id's resource name is reported.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemPlayerSpotlightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView matchTime;

  @NonNull
  public final TextView teamNames;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView viewPoll;

  @NonNull
  public final CardView winnerCard;

  @NonNull
  public final TextView winnerCardTitle;

  @NonNull
  public final AppCompatImageView winnerCup;

  @NonNull
  public final TextView winnerName;

  private ItemPlayerSpotlightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull TextView endTime, @NonNull TextView label,
      @NonNull TextView matchTime, @NonNull TextView teamNames, @NonNull TextView title,
      @NonNull CardView viewPoll, @NonNull CardView winnerCard,
      @NonNull TextView winnerCardTitle, @NonNull AppCompatImageView winnerCup,
      @NonNull TextView winnerName) {
    this.rootView = rootView;
    this.description = description;
    this.endTime = endTime;
    this.label = label;
    this.matchTime = matchTime;
    this.teamNames = teamNames;
    this.title = title;
    this.viewPoll = viewPoll;
    this.winnerCard = winnerCard;
    this.winnerCardTitle = winnerCardTitle;
    this.winnerCup = winnerCup;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only and attaching is left to the next step, so a null parent
    // is acceptable when attachToParent is false but not when it is true.
    View root = inflater.inflate(R.layout.item_player_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerSpotlightBinding bind(@NonNull View rootView) {
    // Because id is set just before each findChildViewById call, after a break it holds the id
    // that failed. For example, with winner_card and winner_name both missing, winner_card is
    // named because it comes first.
    int id;
    missingId: {
      // findChildViewById searches the whole subtree under the root, so a view nested inside a
      // card is found as well as a direct child.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.match_time;
      TextView matchTime = ViewBindings.findChildViewById(rootView, id);
      if (matchTime == null) {
        break missingId;
      }

      id = R.id.team_names;
      TextView teamNames = ViewBindings.findChildViewById(rootView, id);
      if (teamNames == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_poll;
      CardView viewPoll = ViewBindings.findChildViewById(rootView, id);
      if (viewPoll == null) {
        break missingId;
      }

      id = R.id.winner_card;
      CardView winnerCard = ViewBindings.findChildViewById(rootView, id);
      if (winnerCard == null) {
        break missingId;
      }

      id = R.id.winner_card_title;
      TextView winnerCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerCardTitle == null) {
        break missingId;
      }

      id = R.id.winner_cup;
      AppCompatImageView winnerCup = ViewBindings.findChildViewById(rootView, id);
      if (winnerCup == null) {
        break missingId;
      }

      id = R.id.winner_name;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order. Most
      // of these views are TextViews, so swapping two of those arguments would still compile but
      // would bind the wrong views.
      return new ItemPlayerSpotlightBinding((LinearLayout) rootView, description, endTime, label,
          matchTime, teamNames, title, viewPoll, winnerCard, winnerCardTitle, winnerCup,
          winnerName);
    }
    // getResourceName gives the id's full package:type/name, which is concatenated into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
