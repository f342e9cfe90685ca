/*
 * Binds the group fundraising list header, a LinearLayout holding two text views and two included
 * sub-layouts. Each included sub-layout is wrapped in its own binding class. bind finds each child
 * by id in order. For the two included children it delegates to the nested class's bind before
 * moving on. The first failure, here or inside a nested bind, aborts with a NullPointerException.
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

public final class GroupFundraisingListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included summary layout; its own children are reached through this
   * object's fields.
   */
  @NonNull
  public final BonusGroupSummaryBinding bonusGroupSummary;

  /**
   * Nested binding for the included loading indicator layout.
   */
  @NonNull
  public final ListLoadingProgressBinding bonusLoading;

  @NonNull
  public final TextView campaignsHeader;

  @NonNull
  public final TextView cashbackSubtitle;

  private GroupFundraisingListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BonusGroupSummaryBinding bonusGroupSummary,
      @NonNull ListLoadingProgressBinding bonusLoading, @NonNull TextView campaignsHeader,
      @NonNull TextView cashbackSubtitle) {
    this.rootView = rootView;
    this.bonusGroupSummary = bonusGroupSummary;
    this.bonusLoading = bonusLoading;
    this.campaignsHeader = campaignsHeader;
    this.cashbackSubtitle = cashbackSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFundraisingListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupFundraisingListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching depends on attachToParent.
    View root = inflater.inflate(R.layout.group_fundraising_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFundraisingListHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bonus_group_summary;
      View bonusGroupSummary = ViewBindings.findChildViewById(rootView, id);
      if (bonusGroupSummary == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup. A child missing inside the summary layout
      // throws from BonusGroupSummaryBinding with its own id, even if later ids here are also
      // absent.
      BonusGroupSummaryBinding binding_bonusGroupSummary = BonusGroupSummaryBinding.bind(bonusGroupSummary);

      id = R.id.bonus_loading;
      View bonusLoading = ViewBindings.findChildViewById(rootView, id);
      if (bonusLoading == null) {
        break missingId;
      }
      // Likewise, ListLoadingProgressBinding validates its own children here, so its failure comes
      // before the checks for the header and subtitle text views.
      ListLoadingProgressBinding binding_bonusLoading = ListLoadingProgressBinding.bind(bonusLoading);

      id = R.id.campaigns_header;
      TextView campaignsHeader = ViewBindings.findChildViewById(rootView, id);
      if (campaignsHeader == null) {
        break missingId;
      }

      id = R.id.cashback_subtitle;
      TextView cashbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cashbackSubtitle == null) {
        break missingId;
      }

      // Wraps the two nested bindings and the two text views; the root must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new GroupFundraisingListHeaderBinding((LinearLayout) rootView,
          binding_bonusGroupSummary, binding_bonusLoading, campaignsHeader, cashbackSubtitle);
    }
    // Only reached from a break, so id names the missing view found directly under this header's
    // root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
