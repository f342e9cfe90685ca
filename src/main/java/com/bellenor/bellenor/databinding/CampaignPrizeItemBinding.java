/*
 * Binds a prize list item, a LinearLayout holding a fixed-aspect rounded image and a name text, to
 * typed fields. inflate creates the layout detached, optionally adds it to a parent, and then
 * calls bind, which resolves both children by ID and reports the first one missing.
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
import com.bellenor.view.widgets.FixedAspectRatioRoundedImageView;

import unnamed.DispatchCallbacks;

public final class CampaignPrizeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FixedAspectRatioRoundedImageView image;

  @NonNull
  public final TextView name;

  private CampaignPrizeItemBinding(@NonNull LinearLayout rootView,
      @NonNull FixedAspectRatioRoundedImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item's own root, as bind expects.
    View root = inflater.inflate(R.layout.campaign_prize_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPrizeItemBinding bind(@NonNull View rootView) {
    int id;
    // image is looked up before name, so when both are absent the report names image; when only
    // name is absent, id has moved on to it before the break.
    missingId: {
      id = R.id.image;
      FixedAspectRatioRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after both children are found.
      return new CampaignPrizeItemBinding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
