/*
 * Holds a typed reference to the single button in the bonus_online_partners_footer layout, so
 * callers avoid repeated id lookups. Both inflate overloads inflate that layout, may add it to a
 * parent, and pass the root to bind. bind finds the button by id and wraps the root and the button
 * in a new instance. The constructor is private and is called only from bind.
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

public final class BonusOnlinePartnersFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton bonusViewMoreOnlinePartners;

  private BonusOnlinePartnersFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton bonusViewMoreOnlinePartners) {
    this.rootView = rootView;
    this.bonusViewMoreOnlinePartners = bonusViewMoreOnlinePartners;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusOnlinePartnersFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusOnlinePartnersFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added afterwards, so the returned root
    // is the layout itself and not the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bonus_online_partners_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusOnlinePartnersFooterBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return. It falls through to
    // the shared error code below, where id still holds the id that was not found.
    missingId: {
      id = R.id.bonus_view_more_online_partners;
      MaterialButton bonusViewMoreOnlinePartners = ViewBindings.findChildViewById(rootView, id);
      if (bonusViewMoreOnlinePartners == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BonusOnlinePartnersFooterBinding((LinearLayout) rootView,
          bonusViewMoreOnlinePartners);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
