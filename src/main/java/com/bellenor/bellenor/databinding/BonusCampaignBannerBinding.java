/*
 * Binds the bonus_campaign_banner layout, a FrameLayout root with a MaterialButton and two
 * TextViews, to typed fields. inflate creates the view and hands it to bind. bind checks
 * campaign_banner_button, campaign_banner_desc and campaign_banner_title in that order and throws
 * naming the first missing id, so a binding exists only when all three were found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;

public final class BonusCampaignBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton campaignBannerButton;

  @NonNull
  public final TextView campaignBannerDesc;

  @NonNull
  public final TextView campaignBannerTitle;

  private BonusCampaignBannerBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton campaignBannerButton, @NonNull TextView campaignBannerDesc,
      @NonNull TextView campaignBannerTitle) {
    this.rootView = rootView;
    this.campaignBannerButton = campaignBannerButton;
    this.campaignBannerDesc = campaignBannerDesc;
    this.campaignBannerTitle = campaignBannerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusCampaignBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusCampaignBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching is done below so that bind works on the
    // banner root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.bonus_campaign_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusCampaignBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so when a check breaks out, id still names the absent
    // view. Example: a layout without campaign_banner_desc finds the button, then breaks with id
    // equal to R.id.campaign_banner_desc.
    missingId: {
      id = R.id.campaign_banner_button;
      MaterialButton campaignBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerButton == null) {
        break missingId;
      }

      id = R.id.campaign_banner_desc;
      TextView campaignBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerDesc == null) {
        break missingId;
      }

      id = R.id.campaign_banner_title;
      TextView campaignBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerTitle == null) {
        break missingId;
      }

      // Reached only when all three views are non-null; rootView must be a FrameLayout for this
      // cast.
      return new BonusCampaignBannerBinding((FrameLayout) rootView, campaignBannerButton,
          campaignBannerDesc, campaignBannerTitle);
    }
    // getResourceName turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
