/*
 * Binds the campaign_products_header layout, whose root is a FrameLayout, unlike the LinearLayout
 * roots of the other bindings here. It exposes a LinearLayout and two TextViews found inside that
 * root. Inflation leads into bind, which checks all three IDs before it creates the binding.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout overview;

  @NonNull
  public final TextView overviewDescription;

  @NonNull
  public final TextView overviewTitle;

  private CampaignProductsHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout overview, @NonNull TextView overviewDescription,
      @NonNull TextView overviewTitle) {
    this.rootView = rootView;
    this.overview = overview;
    this.overviewDescription = overviewDescription;
    this.overviewTitle = overviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes layout params. Attaching is done below and needs parent to be
    // non-null when requested.
    View root = inflater.inflate(R.layout.campaign_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignProductsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Looks up overview, then overview_description, then overview_title. The first null result
    // breaks out with that view's ID left in id.
    missingId: {
      id = R.id.overview;
      LinearLayout overview = ViewBindings.findChildViewById(rootView, id);
      if (overview == null) {
        break missingId;
      }

      id = R.id.overview_description;
      TextView overviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (overviewDescription == null) {
        break missingId;
      }

      id = R.id.overview_title;
      TextView overviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overviewTitle == null) {
        break missingId;
      }

      // The cast is to FrameLayout, so binding a view with any other root type throws
      // ClassCastException.
      return new CampaignProductsHeaderBinding((FrameLayout) rootView, overview,
          overviewDescription, overviewTitle);
    }
    // Converts the failing ID to its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
