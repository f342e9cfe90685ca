/*
 * Binds the match score editing layout: a LinearLayout root holding an activity icon, a match
 * type, a score editing row, an end-match switch row and a share button area. Inflation passes the
 * new root to bind, which resolves all nine children by id in field order and stops at the first
 * one missing. Callers reach views such as switchEndMatch or shareMatchResult through public final
 * fields that do not change after construction.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class MatchEditScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityIcon;

  @NonNull
  public final TextView editMatchScore;

  /**
   * Exposed alongside editMatchScore; bind finds the two through separate ids.
   */
  @NonNull
  public final LinearLayout editMatchScoreLayout;

  @NonNull
  public final LinearLayout endMatchLayout;

  @NonNull
  public final TextView matchType;

  @NonNull
  public final MaterialButton shareMatchResult;

  /**
   * Held as a plain View, so bind accepts a view of any type with this id.
   */
  @NonNull
  public final View shareMatchResultDisabled;

  @NonNull
  public final ConstraintLayout shareMatchResultLayout;

  @NonNull
  public final MaterialSwitch switchEndMatch;

  /**
   * Takes the root plus nine children in the same order as the fields; bind is its only caller.
   */
  private MatchEditScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView activityIcon,
      @NonNull TextView editMatchScore, @NonNull LinearLayout editMatchScoreLayout,
      @NonNull LinearLayout endMatchLayout, @NonNull TextView matchType,
      @NonNull MaterialButton shareMatchResult, @NonNull View shareMatchResultDisabled,
      @NonNull ConstraintLayout shareMatchResultLayout, @NonNull MaterialSwitch switchEndMatch) {
    this.rootView = rootView;
    this.activityIcon = activityIcon;
    this.editMatchScore = editMatchScore;
    this.editMatchScoreLayout = editMatchScoreLayout;
    this.endMatchLayout = endMatchLayout;
    this.matchType = matchType;
    this.shareMatchResult = shareMatchResult;
    this.shareMatchResultDisabled = shareMatchResultDisabled;
    this.shareMatchResultLayout = shareMatchResultLayout;
    this.switchEndMatch = switchEndMatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchEditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchEditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then adds the view to parent if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.match_edit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchEditScoreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the missing view's id. With
    // nine lookups, the check order decides which id is reported when several are absent; for
    // example, activity_icon is named ahead of switch_end_match.
    missingId: {
      id = R.id.activity_icon;
      // Each typed assignment casts the found view, so a view with the right id but the wrong
      // class raises ClassCastException here instead of reaching the error below.
      TextView activityIcon = ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.edit_match_score;
      TextView editMatchScore = ViewBindings.findChildViewById(rootView, id);
      if (editMatchScore == null) {
        break missingId;
      }

      id = R.id.edit_match_score_layout;
      LinearLayout editMatchScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (editMatchScoreLayout == null) {
        break missingId;
      }

      id = R.id.end_match_layout;
      LinearLayout endMatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (endMatchLayout == null) {
        break missingId;
      }

      id = R.id.match_type;
      TextView matchType = ViewBindings.findChildViewById(rootView, id);
      if (matchType == null) {
        break missingId;
      }

      id = R.id.share_match_result;
      MaterialButton shareMatchResult = ViewBindings.findChildViewById(rootView, id);
      if (shareMatchResult == null) {
        break missingId;
      }

      id = R.id.share_match_result_disabled;
      View shareMatchResultDisabled = ViewBindings.findChildViewById(rootView, id);
      if (shareMatchResultDisabled == null) {
        break missingId;
      }

      id = R.id.share_match_result_layout;
      ConstraintLayout shareMatchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareMatchResultLayout == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the root cast and the instance built.
      id = R.id.switch_end_match;
      MaterialSwitch switchEndMatch = ViewBindings.findChildViewById(rootView, id);
      if (switchEndMatch == null) {
        break missingId;
      }

      return new MatchEditScoreBinding((LinearLayout) rootView, activityIcon, editMatchScore,
          editMatchScoreLayout, endMatchLayout, matchType, shareMatchResult,
          shareMatchResultDisabled, shareMatchResultLayout, switchEndMatch);
    }
    // Reports the missing child by its full resource name, looked up through the root's Resources.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
