/*
 * Binds the campaign_products_footer layout to a LinearLayout root and four typed children: two
 * TextViews, an AppCompatImageView and a LinearLayout. inflate produces the view tree and then
 * calls bind. bind finds each child by ID in a fixed order and builds the binding only if none is
 * missing, otherwise it goes to a shared error path.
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

public final class CampaignProductsFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout learnMore;

  @NonNull
  public final TextView learnMoreText;

  private CampaignProductsFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliveryTime, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout learnMore, @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.deliveryTime = deliveryTime;
    this.icon = icon;
    this.learnMore = learnMore;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignProductsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignProductsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the optional addView below controls attachment. That call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.campaign_products_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignProductsFooterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is delivery_time, icon, learn_more, learn_more_text. A break carries the ID
    // of whichever view was first absent. Searches cover descendants of rootView only.
    missingId: {
      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.learn_more;
      LinearLayout learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // rootView has to be a LinearLayout for this cast to succeed.
      return new CampaignProductsFooterBinding((LinearLayout) rootView, deliveryTime, icon,
          learnMore, learnMoreText);
    }
    // Resolves the missing ID to its resource name, for example package:id/icon, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
