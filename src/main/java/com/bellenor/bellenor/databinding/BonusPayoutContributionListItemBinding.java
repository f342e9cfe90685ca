/*
 * Binds the bonus_payout_contribution_list_item layout, a LinearLayout root holding a partner logo
 * ImageView, a partner name TextView and a bonusCollected TextView. inflate builds the tree and
 * passes it to bind. bind resolves the three children in order and keeps them in final fields. It
 * returns a binding only when all three exist.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class BonusPayoutContributionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusCollected;

  @NonNull
  public final ImageView partnerLogo;

  @NonNull
  public final TextView partnerName;

  private BonusPayoutContributionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusCollected, @NonNull ImageView partnerLogo,
      @NonNull TextView partnerName) {
    this.rootView = rootView;
    this.bonusCollected = bonusCollected;
    this.partnerLogo = partnerLogo;
    this.partnerName = partnerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPayoutContributionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPayoutContributionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; addView below does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bonus_payout_contribution_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPayoutContributionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its resource ID.
    int id;
    missingId: {
      // Lookup order is bonus_collected, partner_logo, partner_name; the first one absent is the
      // one named in the exception.
      id = R.id.bonus_collected;
      TextView bonusCollected = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollected == null) {
        break missingId;
      }

      id = R.id.partner_logo;
      ImageView partnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerLogo == null) {
        break missingId;
      }

      id = R.id.partner_name;
      TextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      return new BonusPayoutContributionListItemBinding((LinearLayout) rootView, bonusCollected,
          partnerLogo, partnerName);
    }
    // getResourceName resolves the failing ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
