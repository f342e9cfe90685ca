/*
 * Binds the campaign_template_item layout to a LinearLayout root with three TextViews and an
 * AppCompatImageView found beneath it. Both inflate overloads inflate the layout and then call
 * bind. bind is the only place the private constructor is called, and only after all four lookups
 * return non-null views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignTemplateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final AppCompatImageView campaignIcon;

  @NonNull
  public final TextView campaignStartDate;

  @NonNull
  public final TextView campaignTitle;

  private CampaignTemplateItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campaignDescription, @NonNull AppCompatImageView campaignIcon,
      @NonNull TextView campaignStartDate, @NonNull TextView campaignTitle) {
    this.rootView = rootView;
    this.campaignDescription = campaignDescription;
    this.campaignIcon = campaignIcon;
    this.campaignStartDate = campaignStartDate;
    this.campaignTitle = campaignTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the view is detached and has no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that attachment happens only through the addView below. That call
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_template_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignTemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // Searches campaign_description, campaign_icon, campaign_start_date and campaign_title in that
    // order. If, say, the first two exist but campaign_start_date does not, id holds
    // R.id.campaign_start_date at the break and campaign_title is never looked up.
    missingId: {
      id = R.id.campaign_description;
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_icon;
      AppCompatImageView campaignIcon = ViewBindings.findChildViewById(rootView, id);
      if (campaignIcon == null) {
        break missingId;
      }

      id = R.id.campaign_start_date;
      TextView campaignStartDate = ViewBindings.findChildViewById(rootView, id);
      if (campaignStartDate == null) {
        break missingId;
      }

      id = R.id.campaign_title;
      TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a LinearLayout.
      return new CampaignTemplateItemBinding((LinearLayout) rootView, campaignDescription,
          campaignIcon, campaignStartDate, campaignTitle);
    }
    // Maps the failing ID to its full resource name for the message handed to DispatchCallbacks.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
