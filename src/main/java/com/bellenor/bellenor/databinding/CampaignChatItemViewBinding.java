/*
 * Wraps the campaign_chat_item_view layout, whose root is a CampaignChatItemView, and holds typed
 * references to four children: an arrow image and three text views. Both inflate overloads inflate
 * the layout detached and then pass the root to bind. bind looks up each child by id in a fixed
 * order and builds the binding only when all four are found. If any lookup fails it throws a
 * NullPointerException naming the first missing id, so callers get either a complete binding or an
 * exception.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.campaign.CampaignChatItemView;

public final class CampaignChatItemViewBinding implements ViewBinding {
  @NonNull
  private final CampaignChatItemView rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextView campaignPeriod;

  @NonNull
  public final TextView campaignType;

  @NonNull
  public final TextView groupName;

  private CampaignChatItemViewBinding(@NonNull CampaignChatItemView rootView,
      @NonNull AppCompatImageView arrow, @NonNull TextView campaignPeriod,
      @NonNull TextView campaignType, @NonNull TextView groupName) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.campaignPeriod = campaignPeriod;
    this.campaignType = campaignType;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public CampaignChatItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater use parent's layout params; attaching
    // is done separately by the check below.
    View root = inflater.inflate(R.layout.campaign_chat_item_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException;
    // the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignChatItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the failing view; e.g. if
    // campaign_period is absent, id equals R.id.campaign_period and the message names it.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.campaign_period;
      TextView campaignPeriod = ViewBindings.findChildViewById(rootView, id);
      if (campaignPeriod == null) {
        break missingId;
      }

      id = R.id.campaign_type;
      TextView campaignType = ViewBindings.findChildViewById(rootView, id);
      if (campaignType == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CampaignChatItemView.
      return new CampaignChatItemViewBinding((CampaignChatItemView) rootView, arrow,
          campaignPeriod, campaignType, groupName);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
