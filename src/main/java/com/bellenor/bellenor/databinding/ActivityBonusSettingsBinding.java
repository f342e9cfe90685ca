/*
 * Inflates or wraps the bonus settings layout and exposes its two promotion rows and their two
 * switches as typed, final fields. Either inflate overload produces a root view and hands it to
 * bind. bind looks up all four children and calls the private constructor only after every lookup
 * succeeds, so a returned binding never holds a null view. The binding keeps no other state, and
 * reading or changing the switches is left to the code that holds the fields.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

public final class ActivityBonusSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cashbackPromotions;

  @NonNull
  public final LinearLayout partnerPromotions;

  @NonNull
  public final SwitchCompat switchCashbackPromotions;

  @NonNull
  public final SwitchCompat switchPartnerPromotions;

  /**
   * Private, so bind is the only way to get an instance, and that keeps every field non-null.
   */
  private ActivityBonusSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cashbackPromotions, @NonNull LinearLayout partnerPromotions,
      @NonNull SwitchCompat switchCashbackPromotions,
      @NonNull SwitchCompat switchPartnerPromotions) {
    this.rootView = rootView;
    this.cashbackPromotions = cashbackPromotions;
    this.partnerPromotions = partnerPromotions;
    this.switchCashbackPromotions = switchCashbackPromotions;
    this.switchPartnerPromotions = switchPartnerPromotions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below, while a non-null parent still supplies
    // layout parameters to the root. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_bonus_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cashback_promotions;
      LinearLayout cashbackPromotions = ViewBindings.findChildViewById(rootView, id);
      if (cashbackPromotions == null) {
        break missingId;
      }

      id = R.id.partner_promotions;
      LinearLayout partnerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (partnerPromotions == null) {
        break missingId;
      }

      id = R.id.switch_cashback_promotions;
      SwitchCompat switchCashbackPromotions = ViewBindings.findChildViewById(rootView, id);
      if (switchCashbackPromotions == null) {
        break missingId;
      }

      id = R.id.switch_partner_promotions;
      SwitchCompat switchPartnerPromotions = ViewBindings.findChildViewById(rootView, id);
      if (switchPartnerPromotions == null) {
        break missingId;
      }

      return new ActivityBonusSettingsBinding((LinearLayout) rootView, cashbackPromotions,
              partnerPromotions, switchCashbackPromotions, switchPartnerPromotions);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, a
    // layout lacking only the second switch reports the switch_partner_promotions resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
