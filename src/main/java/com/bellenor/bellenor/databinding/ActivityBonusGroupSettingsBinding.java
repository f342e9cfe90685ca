/*
 * Binds the views of the bonus group settings screen layout, whose root is a LinearLayout, to
 * typed fields. inflate inflates the layout and passes the root to bind; bind then finds five
 * required children by id in a fixed order and throws NullPointerException naming the first one
 * absent. Callers only ever receive a binding whose view fields are all non-null.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class ActivityBonusGroupSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusGroupAccountNumberNote;

  @NonNull
  public final LinearLayout bonusGroupAccountNumberRow;

  @NonNull
  public final TextView bonusGroupAccountNumberText;

  @NonNull
  public final MaterialButton bonusGroupTurnOffAction;

  @NonNull
  public final LinearLayout contentRootView;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ActivityBonusGroupSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusGroupAccountNumberNote,
      @NonNull LinearLayout bonusGroupAccountNumberRow,
      @NonNull TextView bonusGroupAccountNumberText,
      @NonNull MaterialButton bonusGroupTurnOffAction, @NonNull LinearLayout contentRootView) {
    this.rootView = rootView;
    this.bonusGroupAccountNumberNote = bonusGroupAccountNumberNote;
    this.bonusGroupAccountNumberRow = bonusGroupAccountNumberRow;
    this.bonusGroupAccountNumberText = bonusGroupAccountNumberText;
    this.bonusGroupTurnOffAction = bonusGroupTurnOffAction;
    this.contentRootView = contentRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusGroupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusGroupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_bonus_group_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusGroupSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups go in this order; if the note and the turn-off action are both missing, only the
      // note is reported.
      id = R.id.bonus_group_account_number_note;
      TextView bonusGroupAccountNumberNote = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupAccountNumberNote == null) {
        break missingId;
      }

      id = R.id.bonus_group_account_number_row;
      LinearLayout bonusGroupAccountNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupAccountNumberRow == null) {
        break missingId;
      }

      id = R.id.bonus_group_account_number_text;
      TextView bonusGroupAccountNumberText = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupAccountNumberText == null) {
        break missingId;
      }

      id = R.id.bonus_group_turn_off_action;
      MaterialButton bonusGroupTurnOffAction = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupTurnOffAction == null) {
        break missingId;
      }

      // content_root_view is a separate child here, unlike layouts where the root itself serves as
      // the content root.
      id = R.id.content_root_view;
      LinearLayout contentRootView = ViewBindings.findChildViewById(rootView, id);
      if (contentRootView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityBonusGroupSettingsBinding((LinearLayout) rootView,
          bonusGroupAccountNumberNote, bonusGroupAccountNumberRow, bonusGroupAccountNumberText,
          bonusGroupTurnOffAction, contentRootView);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
