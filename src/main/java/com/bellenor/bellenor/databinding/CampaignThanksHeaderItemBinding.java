/*
 * Wraps a CardView-rooted list item that holds a single thanks header image view. The inflate
 * overloads create the tree detached and optionally add it to a parent, then bind looks up the
 * image and casts the root to CardView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.fundraising.campaign.CampaignThanksHeaderImageView;

import unnamed.DispatchCallbacks;

public final class CampaignThanksHeaderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CampaignThanksHeaderImageView image;

  private CampaignThanksHeaderItemBinding(@NonNull CardView rootView,
      @NonNull CampaignThanksHeaderImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignThanksHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignThanksHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the separate addView
    // step, so the returned root stays the card.
    View root = inflater.inflate(R.layout.campaign_thanks_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignThanksHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      CampaignThanksHeaderImageView image = (CampaignThanksHeaderImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast happens only after the image is found; a root of another type throws
      // ClassCastException here.
      return new CampaignThanksHeaderItemBinding((CardView) rootView, image);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
