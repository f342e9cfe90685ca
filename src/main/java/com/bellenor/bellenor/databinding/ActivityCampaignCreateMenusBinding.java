/*
 * Wraps the activity_campaign_create_menus layout so callers reach its CampaignTemplatesView
 * through a typed field instead of repeated lookups. Callers either call inflate, which builds the
 * view tree and hands its root to bind, or call bind on a root they already have. bind looks up
 * the child, and the holder it builds never changes its fields afterwards.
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

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.campaign.CampaignTemplatesView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignCreateMenusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by bind from R.id.campaign_templates_view, which must be found among the root's
   * descendants.
   */
  @NonNull
  public final CampaignTemplatesView campaignTemplatesView;

  private ActivityCampaignCreateMenusBinding(@NonNull LinearLayout rootView,
      @NonNull CampaignTemplatesView campaignTemplatesView) {
    this.rootView = rootView;
    this.campaignTemplatesView = campaignTemplatesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignCreateMenusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static ActivityCampaignCreateMenusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the call return the layout's own root rather than the parent, so
    // bind receives the LinearLayout; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_campaign_create_menus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignCreateMenusBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found.
    missingId: {
      id = R.id.campaign_templates_view;
      CampaignTemplatesView campaignTemplatesView = ViewBindings.findChildViewById(rootView, id);
      if (campaignTemplatesView == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityCampaignCreateMenusBinding((LinearLayout) rootView, campaignTemplatesView);
    }
    // getResourceName gives the full package:type/entry name of the ID that broke out of the
    // block, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
