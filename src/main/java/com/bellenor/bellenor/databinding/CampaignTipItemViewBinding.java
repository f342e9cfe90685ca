/*
 * Wraps campaign_tip_item_view, whose root is a CampaignTipItemView, and exposes that root plus
 * four children: description, image, subtitle and title. The inflate overloads create the root
 * detached and pass it to bind. bind casts the root first, then searches the children in that
 * order, and throws a NullPointerException naming the first id it cannot find. getRoot and
 * campaignTipItem return the same object.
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
import com.bellenor.view.widgets.fundraising.campaign.CampaignTipItemView;

public final class CampaignTipItemViewBinding implements ViewBinding {
  @NonNull
  private final CampaignTipItemView rootView;

  /**
   * Set from the root cast, not from a child lookup, so it is always the same view as rootView.
   */
  @NonNull
  public final CampaignTipItemView campaignTipItem;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private CampaignTipItemViewBinding(@NonNull CampaignTipItemView rootView,
      @NonNull CampaignTipItemView campaignTipItem, @NonNull TextView description,
      @NonNull AppCompatImageView image, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.campaignTipItem = campaignTipItem;
    this.description = description;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CampaignTipItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTipItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignTipItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_tip_item_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignTipItemViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists.
      CampaignTipItemView campaignTipItem = (CampaignTipItemView) rootView;

      // id is updated before each search so the code after the block reports the right name; e.g.
      // with description and image found but subtitle missing, the message ends with the subtitle
      // resource name.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CampaignTipItemViewBinding((CampaignTipItemView) rootView, campaignTipItem,
          description, image, subtitle, title);
    }
    // Reached only through a break, when id holds the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
