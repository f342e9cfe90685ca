/*
 * Binds item_no_available_campaign_in_region, a CardView root with a MaterialButton and a region
 * TextView. Either inflate path ends in bind, which looks up btn_learn_more and then tv_region
 * under the root. The holder is built only when both views are found. A missing view stops the
 * lookups, and its resource name goes into the message passed to
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class ItemNoAvailableCampaignInRegionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnLearnMore;

  @NonNull
  public final TextView tvRegion;

  private ItemNoAvailableCampaignInRegionBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnLearnMore, @NonNull TextView tvRegion) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoAvailableCampaignInRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoAvailableCampaignInRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach here; parent only supplies layout parameters, and the addView
    // below is the only attach step.
    View root = inflater.inflate(R.layout.item_no_available_campaign_in_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoAvailableCampaignInRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in order, so if btn_learn_more is absent, tv_region is never searched for.
      id = R.id.btn_learn_more;
      MaterialButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new ItemNoAvailableCampaignInRegionBinding((CardView) rootView, btnLearnMore,
          tvRegion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
