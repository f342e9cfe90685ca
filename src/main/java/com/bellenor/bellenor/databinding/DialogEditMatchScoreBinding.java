/*
 * Binds the match-score editing dialog, held in a NestedScrollView, to typed references: two
 * EditScoreView fields, three MaterialButton fields and two PreferenceView fields. Either inflate
 * overload creates the tree from R.layout.dialog_edit_match_score and forwards it to bind. bind
 * resolves each ID in turn and constructs the binding only when all seven are found. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.EditScoreView;
import com.bellenor.view.widgets.PreferenceView;

import unnamed.DispatchCallbacks;

public final class DialogEditMatchScoreBinding implements ViewBinding {
  /**
   * Private, with getRoot as its accessor, which returns it typed as NestedScrollView so callers
   * need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditScoreView awayTeamScore;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditScoreView homeTeamScore;

  @NonNull
  public final PreferenceView switchFullTime;

  @NonNull
  public final PreferenceView switchVisibleToMembers;

  /**
   * Reachable only from bind, so every stored reference has passed a null check.
   */
  private DialogEditMatchScoreBinding(@NonNull NestedScrollView rootView,
      @NonNull EditScoreView awayTeamScore, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnClear, @NonNull MaterialButton btnSave,
      @NonNull EditScoreView homeTeamScore, @NonNull PreferenceView switchFullTime,
      @NonNull PreferenceView switchVisibleToMembers) {
    this.rootView = rootView;
    this.awayTeamScore = awayTeamScore;
    this.btnCancel = btnCancel;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.homeTeamScore = homeTeamScore;
    this.switchFullTime = switchFullTime;
    this.switchVisibleToMembers = switchVisibleToMembers;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the resulting root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout root and not
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_match_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditMatchScoreBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // The lookups run in field order, so when several views are missing only the first one,
    // checked from away_team_score onward, is reported through id.
    missingId: {
      id = R.id.away_team_score;
      EditScoreView awayTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamScore == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      MaterialButton btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.home_team_score;
      EditScoreView homeTeamScore = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamScore == null) {
        break missingId;
      }

      id = R.id.switch_full_time;
      PreferenceView switchFullTime = ViewBindings.findChildViewById(rootView, id);
      if (switchFullTime == null) {
        break missingId;
      }

      id = R.id.switch_visible_to_members;
      PreferenceView switchVisibleToMembers = ViewBindings.findChildViewById(rootView, id);
      if (switchVisibleToMembers == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the root to be a NestedScrollView or throws
      // ClassCastException.
      return new DialogEditMatchScoreBinding((NestedScrollView) rootView, awayTeamScore, btnCancel,
          btnClear, btnSave, homeTeamScore, switchFullTime, switchVisibleToMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
