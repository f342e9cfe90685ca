/*
 * Binds the retail partners header layout, whose root must be a LinearLayout, to one required
 * description text view. inflate builds the tree and bind looks up that child, then either
 * constructs the binding or throws an exception that names the missing id.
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

public final class BonusRetailPartnersHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusPartnersDescription;

  private BonusRetailPartnersHeaderBinding(@NonNull LinearLayout rootView,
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
  public static BonusRetailPartnersHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusRetailPartnersHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so the returned view is
    // the layout's own root; it is attached afterwards only if requested.
    View root = inflater.inflate(R.layout.bonus_retail_partners_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusRetailPartnersHeaderBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bonus_partners_description;
      TextView bonusPartnersDescription = ViewBindings.findChildViewById(rootView, id);
      if (bonusPartnersDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout,
      // even after the description lookup has succeeded.
      return new BonusRetailPartnersHeaderBinding((LinearLayout) rootView,
          bonusPartnersDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
