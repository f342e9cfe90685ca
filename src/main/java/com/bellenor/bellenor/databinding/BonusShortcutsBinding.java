/*
 * Binds the bonus shortcuts layout to five required MaterialButton fields under a LinearLayout
 * root. inflate builds the view tree and forwards its root to bind. bind resolves the buttons one
 * by one and either builds the binding with all five or throws a NullPointerException naming the
 * first id it could not find. This class sets no listeners or text; callers do that through the
 * public fields.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusShortcutsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bonusShortcutBankcards;

  @NonNull
  public final MaterialButton bonusShortcutHelp;

  @NonNull
  public final MaterialButton bonusShortcutMissPurchase;

  @NonNull
  public final MaterialButton bonusShortcutReceipts;

  @NonNull
  public final MaterialButton bonusShortcutSettings;

  private BonusShortcutsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bonusShortcutBankcards, @NonNull MaterialButton bonusShortcutHelp,
      @NonNull MaterialButton bonusShortcutMissPurchase,
      @NonNull MaterialButton bonusShortcutReceipts,
      @NonNull MaterialButton bonusShortcutSettings) {
    this.rootView = rootView;
    this.bonusShortcutBankcards = bonusShortcutBankcards;
    this.bonusShortcutHelp = bonusShortcutHelp;
    this.bonusShortcutMissPurchase = bonusShortcutMissPurchase;
    this.bonusShortcutReceipts = bonusShortcutReceipts;
    this.bonusShortcutSettings = bonusShortcutSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // In this parentless variant the root gets no layout params from a container, so the caller
    // must attach getRoot with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bonus_shortcuts, parent, false);
    // attachToParent is honoured by addView rather than by inflate, so inflate keeps returning the
    // layout root that bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusShortcutsBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // Each lookup runs only after the previous one succeeded, so a break leaves id pointing at the
    // first missing button. For example, if only bonus_shortcut_receipts is absent, three lookups
    // succeed, the fourth returns null, and the exception names bonus_shortcut_receipts;
    // bonus_shortcut_settings is never checked.
    missingId: {
      id = R.id.bonus_shortcut_bankcards;
      MaterialButton bonusShortcutBankcards = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortcutBankcards == null) {
        break missingId;
      }

      id = R.id.bonus_shortcut_help;
      MaterialButton bonusShortcutHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortcutHelp == null) {
        break missingId;
      }

      id = R.id.bonus_shortcut_miss_purchase;
      MaterialButton bonusShortcutMissPurchase = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortcutMissPurchase == null) {
        break missingId;
      }

      id = R.id.bonus_shortcut_receipts;
      MaterialButton bonusShortcutReceipts = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortcutReceipts == null) {
        break missingId;
      }

      id = R.id.bonus_shortcut_settings;
      MaterialButton bonusShortcutSettings = ViewBindings.findChildViewById(rootView, id);
      if (bonusShortcutSettings == null) {
        break missingId;
      }

      // This line is reached only when all five buttons were found, so none of the final button
      // fields is null.
      return new BonusShortcutsBinding((LinearLayout) rootView, bonusShortcutBankcards,
          bonusShortcutHelp, bonusShortcutMissPurchase, bonusShortcutReceipts,
          bonusShortcutSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
