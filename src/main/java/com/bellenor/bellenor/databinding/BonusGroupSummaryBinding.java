/*
 * Binds bonus_group_summary, whose root is a CardView. It exposes one MaterialButton and four
 * LinearLayouts, each paired with a TextView of the same name plus Value. inflate builds the tree
 * and bind resolves all nine children by id in field order; the first absent child stops the
 * search and raises NullPointerException naming it. A binding therefore exists only when the
 * layout contains every expected view.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusGroupSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton bonusActionViewDetails;

  @NonNull
  public final LinearLayout bonusCollected;

  @NonNull
  public final TextView bonusCollectedValue;

  @NonNull
  public final LinearLayout bonusPaidOut;

  @NonNull
  public final TextView bonusPaidOutValue;

  @NonNull
  public final LinearLayout bonusPendingFunds;

  @NonNull
  public final TextView bonusPendingFundsValue;

  @NonNull
  public final LinearLayout bonusYourContribution;

  @NonNull
  public final TextView bonusYourContributionValue;

  /**
   * Private so that bind is the only way in; the order of parameters matches the order bind looks
   * the views up.
   */
  private BonusGroupSummaryBinding(@NonNull CardView rootView,
      @NonNull MaterialButton bonusActionViewDetails, @NonNull LinearLayout bonusCollected,
      @NonNull TextView bonusCollectedValue, @NonNull LinearLayout bonusPaidOut,
      @NonNull TextView bonusPaidOutValue, @NonNull LinearLayout bonusPendingFunds,
      @NonNull TextView bonusPendingFundsValue, @NonNull LinearLayout bonusYourContribution,
      @NonNull TextView bonusYourContributionValue) {
    this.rootView = rootView;
    this.bonusActionViewDetails = bonusActionViewDetails;
    this.bonusCollected = bonusCollected;
    this.bonusCollectedValue = bonusCollectedValue;
    this.bonusPaidOut = bonusPaidOut;
    this.bonusPaidOutValue = bonusPaidOutValue;
    this.bonusPendingFunds = bonusPendingFunds;
    this.bonusPendingFundsValue = bonusPendingFundsValue;
    this.bonusYourContribution = bonusYourContribution;
    this.bonusYourContributionValue = bonusYourContributionValue;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, so callers can use CardView methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusGroupSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusGroupSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.bonus_group_summary, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, addView throws NullPointerException, so callers
      // asking to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusGroupSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before the lookup, so a break leaves id on the missing view; if
    // bonus_paid_out_value is absent, the four later lookups are skipped and it is the one named.
    missingId: {
      id = R.id.bonus_action_view_details;
      MaterialButton bonusActionViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (bonusActionViewDetails == null) {
        break missingId;
      }

      id = R.id.bonus_collected;
      LinearLayout bonusCollected = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollected == null) {
        break missingId;
      }

      id = R.id.bonus_collected_value;
      TextView bonusCollectedValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollectedValue == null) {
        break missingId;
      }

      id = R.id.bonus_paid_out;
      LinearLayout bonusPaidOut = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaidOut == null) {
        break missingId;
      }

      id = R.id.bonus_paid_out_value;
      TextView bonusPaidOutValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusPaidOutValue == null) {
        break missingId;
      }

      id = R.id.bonus_pending_funds;
      LinearLayout bonusPendingFunds = ViewBindings.findChildViewById(rootView, id);
      if (bonusPendingFunds == null) {
        break missingId;
      }

      id = R.id.bonus_pending_funds_value;
      TextView bonusPendingFundsValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusPendingFundsValue == null) {
        break missingId;
      }

      id = R.id.bonus_your_contribution;
      LinearLayout bonusYourContribution = ViewBindings.findChildViewById(rootView, id);
      if (bonusYourContribution == null) {
        break missingId;
      }

      id = R.id.bonus_your_contribution_value;
      TextView bonusYourContributionValue = ViewBindings.findChildViewById(rootView, id);
      if (bonusYourContributionValue == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException if rootView did not come from this layout's
      // root.
      return new BonusGroupSummaryBinding((CardView) rootView, bonusActionViewDetails,
          bonusCollected, bonusCollectedValue, bonusPaidOut, bonusPaidOutValue, bonusPendingFunds,
          bonusPendingFundsValue, bonusYourContribution, bonusYourContributionValue);
    }
    // Both the string and the exception are built only on failure, so a successful bind never
    // touches the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
