/*
 * Binds the bonus_partner_page_group_item layout, exposing its collected-bonus TextView and its
 * group-name TextView together with the root LinearLayout. inflate builds the view tree and hands
 * it to bind. bind checks both ids in turn and constructs the binding only after both have been
 * found.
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

public final class BonusPartnerPageGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bonusCollectedText;

  @NonNull
  public final TextView groupName;

  private BonusPartnerPageGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bonusCollectedText, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.bonusCollectedText = bonusCollectedText;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusPartnerPageGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusPartnerPageGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view directly. Attaching happens only through the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.bonus_partner_page_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusPartnerPageGroupItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is reassigned before each lookup, so when the block is left early it identifies exactly
    // the view that failed.
    missingId: {
      id = R.id.bonus_collected_text;
      TextView bonusCollectedText = ViewBindings.findChildViewById(rootView, id);
      if (bonusCollectedText == null) {
        break missingId;
      }

      // group_name is checked only after bonus_collected_text is found. If both are missing, only
      // bonus_collected_text is reported.
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have succeeded.
      return new BonusPartnerPageGroupItemBinding((LinearLayout) rootView, bonusCollectedText,
          groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
