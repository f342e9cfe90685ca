/*
 * Binds the bonus personal history header layout to typed fields. The inflate methods build the
 * view tree from that layout and pass its root to bind. bind finds seven required child views by
 * id and hands them, with the root, to the private constructor. A binding is produced only when
 * every lookup succeeds; otherwise bind throws, so callers never get a partly filled object. All
 * fields are final and set once in the constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusPersonalHistoryHeaderBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot, which narrows the ViewBinding return type
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusTotalAmount;

  @NonNull
  public final TextView bonusUnconfirmedAmount;

  @NonNull
  public final AppCompatImageView bonusUnconfirmedHelp;

  @NonNull
  public final TextView bonusUndistributedAmount;

  @NonNull
  public final AppCompatImageView bonusUndistributedHelp;

  /**
   * The row layouts are bound in addition to the amount texts and help icons, so a caller can act
   * on a whole row through one field.
   */
  @NonNull
  public final LinearLayout unconfirmedRow;

  @NonNull
  public final LinearLayout undistributedRow;

  private BonusPersonalHistoryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusTotalAmount, @NonNull TextView bonusUnconfirmedAmount,
      @NonNull AppCompatImageView bonusUnconfirmedHelp,
      @NonNull TextView bonusUndistributedAmount,
      @NonNull AppCompatImageView bonusUndistributedHelp,
      @NonNull LinearLayout unconfirmedRow, @NonNull LinearLayout undistributedRow) {
    this.rootView = rootView;
    this.bonusTotalAmount = bonusTotalAmount;
    this.bonusUnconfirmedAmount = bonusUnconfirmedAmount;
    this.bonusUnconfirmedHelp = bonusUnconfirmedHelp;
    this.bonusUndistributedAmount = bonusUndistributedAmount;
    this.bonusUndistributedHelp = bonusUndistributedHelp;
    this.unconfirmedRow = unconfirmedRow;
    this.undistributedRow = undistributedRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPersonalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout params from a container, so the caller has to
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPersonalHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false, so inflate returns the layout root rather than the parent; attaching is done
    // explicitly below so that bind still receives the layout root.
    View root = inflater.inflate(R.layout.bonus_personal_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPersonalHistoryHeaderBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and a null result breaks out to the throw while id still
    // holds the failing view. For example, if bonus_unconfirmed_help and unconfirmed_row are both
    // absent, the first two lookups succeed, the break happens at the third, and the message names
    // bonus_unconfirmed_help.
    missingId: {
      id = R.id.bonus_total_amount;
      TextView bonusTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusTotalAmount == null) {
        break missingId;
      }

      id = R.id.bonus_unconfirmed_amount;
      TextView bonusUnconfirmedAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnconfirmedAmount == null) {
        break missingId;
      }

      id = R.id.bonus_unconfirmed_help;
      AppCompatImageView bonusUnconfirmedHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusUnconfirmedHelp == null) {
        break missingId;
      }

      id = R.id.bonus_undistributed_amount;
      TextView bonusUndistributedAmount = ViewBindings.findChildViewById(rootView, id);
      if (bonusUndistributedAmount == null) {
        break missingId;
      }

      id = R.id.bonus_undistributed_help;
      AppCompatImageView bonusUndistributedHelp = ViewBindings.findChildViewById(rootView, id);
      if (bonusUndistributedHelp == null) {
        break missingId;
      }

      id = R.id.unconfirmed_row;
      LinearLayout unconfirmedRow = ViewBindings.findChildViewById(rootView, id);
      if (unconfirmedRow == null) {
        break missingId;
      }

      id = R.id.undistributed_row;
      LinearLayout undistributedRow = ViewBindings.findChildViewById(rootView, id);
      if (undistributedRow == null) {
        break missingId;
      }

      return new BonusPersonalHistoryHeaderBinding((LinearLayout) rootView, bonusTotalAmount,
          bonusUnconfirmedAmount, bonusUnconfirmedHelp, bonusUndistributedAmount,
          bonusUndistributedHelp, unconfirmedRow, undistributedRow);
    }
    // getResourceName turns the int id into a readable package:type/entry name, such as one ending
    // in id/bonus_total_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
