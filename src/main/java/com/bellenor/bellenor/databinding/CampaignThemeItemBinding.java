/*
 * Wraps a CardView-rooted theme item that shows one fixed-aspect-ratio image. Inflation happens
 * detached, the root is optionally added to a parent, and bind fails with the image's resource
 * name if the image is absent, before the root is cast to CardView.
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
import com.bellenor.view.widgets.FixedAspectRatioImageView;

import unnamed.DispatchCallbacks;

public final class CampaignThemeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FixedAspectRatioImageView image;

  private CampaignThemeItemBinding(@NonNull CardView rootView,
      @NonNull FixedAspectRatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.campaign_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignThemeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      FixedAspectRatioImageView image = (FixedAspectRatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast runs only after the image lookup succeeds, so a missing image is reported before
      // a wrong root type.
      return new CampaignThemeItemBinding((CardView) rootView, image);
    }
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
