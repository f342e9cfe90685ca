/*
 * Binds the bonus_payout_history_list_item layout, a LinearLayout root with a month TextView and a
 * bonusCollected TextView. inflate builds the tree and passes it to bind. bind resolves both
 * children by ID and returns a binding only when both are found.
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

public final class BonusPayoutHistoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusCollected;

  @NonNull
  public final TextView month;

  private BonusPayoutHistoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusCollected, @NonNull TextView month) {
    this.rootView = rootView;
    this.bonusCollected = bonusCollected;
    this.month = month;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPayoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPayoutHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_payout_history_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPayoutHistoryListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource ID.
    int id;
    missingId: {
      // bonus_collected is looked up before month, so if both are missing the exception names
      // bonus_collected.
      id = R.id.bonus_collected;
      TextView bonusCollected = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollected == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      return new BonusPayoutHistoryListItemBinding((LinearLayout) rootView, bonusCollected, month);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so the message
    // identifies the view by its XML name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
