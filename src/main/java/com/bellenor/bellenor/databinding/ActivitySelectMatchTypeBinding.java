/*
 * Binds the activity_select_match_type layout: a LinearLayout root holding four LinearLayout rows,
 * each paired with a RadioView. inflate creates the layout unattached and passes the root to bind.
 * bind looks up the eight views row by row, container before its radio, and builds the binding
 * only when all are present. The first missing id ends the lookups and is named in the error
 * message.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivitySelectMatchTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each LinearLayout field has a RadioView field with the same prefix; this class only finds them
   * and sets no listeners or checked state.
   */
  @NonNull
  public final LinearLayout awayMatch;

  @NonNull
  public final RadioView awayMatchRadio;

  @NonNull
  public final LinearLayout friendlyMatch;

  @NonNull
  public final RadioView friendlyMatchRadio;

  @NonNull
  public final LinearLayout homeMatch;

  @NonNull
  public final RadioView homeMatchRadio;

  @NonNull
  public final LinearLayout tournament;

  @NonNull
  public final RadioView tournamentRadio;

  /**
   * Called only from bind once all eight lookups succeeded, so every field is set to a non-null
   * view.
   */
  private ActivitySelectMatchTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout awayMatch, @NonNull RadioView awayMatchRadio,
      @NonNull LinearLayout friendlyMatch, @NonNull RadioView friendlyMatchRadio,
      @NonNull LinearLayout homeMatch, @NonNull RadioView homeMatchRadio,
      @NonNull LinearLayout tournament, @NonNull RadioView tournamentRadio) {
    this.rootView = rootView;
    this.awayMatch = awayMatch;
    this.awayMatchRadio = awayMatchRadio;
    this.friendlyMatch = friendlyMatch;
    this.friendlyMatchRadio = friendlyMatchRadio;
    this.homeMatch = homeMatch;
    this.homeMatchRadio = homeMatchRadio;
    this.tournament = tournament;
    this.tournamentRadio = tournamentRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMatchTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the attachToParent flag must stay false here; a true flag would
    // reach addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMatchTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root that bind needs;
    // attaching, if asked, is done through addView.
    View root = inflater.inflate(R.layout.activity_select_match_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMatchTypeBinding bind(@NonNull View rootView) {
    // If away_match exists but away_match_radio does not, the block is left at the second lookup
    // and id holds R.id.away_match_radio, which the error message then names.
    int id;
    missingId: {
      id = R.id.away_match;
      LinearLayout awayMatch = ViewBindings.findChildViewById(rootView, id);
      if (awayMatch == null) {
        break missingId;
      }

      id = R.id.away_match_radio;
      // The find is typed by the declared variable, so a view of another class under this id
      // throws ClassCastException instead of returning null.
      RadioView awayMatchRadio = ViewBindings.findChildViewById(rootView, id);
      if (awayMatchRadio == null) {
        break missingId;
      }

      id = R.id.friendly_match;
      LinearLayout friendlyMatch = ViewBindings.findChildViewById(rootView, id);
      if (friendlyMatch == null) {
        break missingId;
      }

      id = R.id.friendly_match_radio;
      RadioView friendlyMatchRadio = ViewBindings.findChildViewById(rootView, id);
      if (friendlyMatchRadio == null) {
        break missingId;
      }

      id = R.id.home_match;
      LinearLayout homeMatch = ViewBindings.findChildViewById(rootView, id);
      if (homeMatch == null) {
        break missingId;
      }

      id = R.id.home_match_radio;
      RadioView homeMatchRadio = ViewBindings.findChildViewById(rootView, id);
      if (homeMatchRadio == null) {
        break missingId;
      }

      id = R.id.tournament;
      LinearLayout tournament = ViewBindings.findChildViewById(rootView, id);
      if (tournament == null) {
        break missingId;
      }

      id = R.id.tournament_radio;
      RadioView tournamentRadio = ViewBindings.findChildViewById(rootView, id);
      if (tournamentRadio == null) {
        break missingId;
      }

      // The root cast happens only here, after all eight lookups, so a non-LinearLayout root is
      // detected last.
      return new ActivitySelectMatchTypeBinding((LinearLayout) rootView, awayMatch, awayMatchRadio,
          friendlyMatch, friendlyMatchRadio, homeMatch, homeMatchRadio, tournament, tournamentRadio);
    }
    // The message ends in the full resource name of the first missing id, for example
    // id/tournament_radio when only that radio is absent.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Follows the error call only to satisfy the return type; a binding is returned solely from
    // the block above.
    return null;
  }
}
