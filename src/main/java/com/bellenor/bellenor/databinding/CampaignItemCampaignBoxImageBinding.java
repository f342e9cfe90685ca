/*
 * Turns the campaign_item_campaign_box_image layout into a binding: a FrameLayout root holding a
 * single RoundedGifImageView. inflate builds the tree and passes the root to bind, which requires
 * the single_image child and otherwise reports its resource name through
 * DispatchCallbacks.throwNullPointer.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RoundedGifImageView;

import unnamed.DispatchCallbacks;

public final class CampaignItemCampaignBoxImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedGifImageView singleImage;

  private CampaignItemCampaignBoxImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedGifImageView singleImage) {
    this.rootView = rootView;
    this.singleImage = singleImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignItemCampaignBoxImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignItemCampaignBoxImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_item_campaign_box_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignItemCampaignBoxImageBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, break out with its id.
    int id;
    missingId: {
      id = R.id.single_image;
      RoundedGifImageView singleImage = ViewBindings.findChildViewById(rootView, id);
      if (singleImage == null) {
        break missingId;
      }

      // Unlike the other campaign bindings, this root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new CampaignItemCampaignBoxImageBinding((FrameLayout) rootView, singleImage);
    }
    // With a single lookup, id can only be R.id.single_image here.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
