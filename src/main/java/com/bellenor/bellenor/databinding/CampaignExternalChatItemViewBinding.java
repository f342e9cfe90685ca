/*
 * Connects the campaign_external_chat_item_view layout to typed fields. The root is a
 * CampaignChatItemView holding an arrow image and three text views for the group name, campaign
 * type and campaign period. inflate creates the root detached, optionally adds it to a parent, and
 * passes it to bind. bind looks up arrow, campaign_period, campaign_type and group_name in that
 * order and builds the binding only when all four are present; otherwise it reports the first
 * missing ID by its resource name.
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

import unnamed.DispatchCallbacks;

public final class CampaignExternalChatItemViewBinding implements ViewBinding {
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

  private CampaignExternalChatItemViewBinding(@NonNull CampaignChatItemView rootView,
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
  public static CampaignExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignExternalChatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item view itself is returned; addView attaches it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_external_chat_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignExternalChatItemViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported below.
    int id;
    missingId: {
      id = R.id.arrow;
      // The lookup order decides what gets reported. If both campaign_type and group_name are
      // absent, the block exits at campaign_type, and only that ID reaches the message.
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

      // The layout root must be a CampaignChatItemView; any other type makes this cast throw
      // ClassCastException after all four children were found.
      return new CampaignExternalChatItemViewBinding((CampaignChatItemView) rootView, arrow,
          campaignPeriod, campaignType, groupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The return below runs only if DispatchCallbacks.throwNullPointer returns normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
