/*
 * Binds the subscription partners header layout to its one required description text view. It
 * follows the same inflate-and-bind path as the retail partners header binding and has the same
 * LinearLayout root requirement, but it inflates its own layout resource.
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

public final class BonusSubscriptionPartnersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPartnersDescription;

  private BonusSubscriptionPartnersHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusPartnersDescription) {
    this.rootView = rootView;
    this.bonusPartnersDescription = bonusPartnersDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusSubscriptionPartnersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusSubscriptionPartnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this layout resource differs from the retail header binding; both look up the same id
    // name, bonus_partners_description.
    View root = inflater.inflate(R.layout.bonus_subscription_partners_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusSubscriptionPartnersHeaderBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bonus_partners_description;
      TextView bonusPartnersDescription = ViewBindings.findChildViewById(rootView, id);
      // A null here means the inflated tree has no bonus_partners_description beneath the root,
      // and the exception below names that id.
      if (bonusPartnersDescription == null) {
        break missingId;
      }

      return new BonusSubscriptionPartnersHeaderBinding((LinearLayout) rootView,
          bonusPartnersDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
