/*
 * Holds typed references to the views of the activity_campaign_product layout, so callers do not
 * have to look each one up. Both inflate overloads build the layout and pass its root to bind.
 * bind finds nine required child views by id and hands them, with the root cast to LinearLayout,
 * to the private constructor. The binding keeps only final references fixed at bind time. A
 * missing view ends bind before any binding object is created.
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
import com.bellenor.view.widgets.DotView;
import com.bellenor.view.widgets.FixedAspectRatioViewPager;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout groupProfit;

  @NonNull
  public final TextView groupProfitValue;

  @NonNull
  public final DotView imageDots;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout salesPrice;

  @NonNull
  public final TextView salesPriceValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final FixedAspectRatioViewPager viewpager;

  private ActivityCampaignProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull LinearLayout groupProfit,
      @NonNull TextView groupProfitValue, @NonNull DotView imageDots,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout salesPrice,
      @NonNull TextView salesPriceValue, @NonNull TextView title,
      @NonNull FixedAspectRatioViewPager viewpager) {
    this.rootView = rootView;
    this.description = description;
    this.groupProfit = groupProfit;
    this.groupProfitValue = groupProfitValue;
    this.imageDots = imageDots;
    this.priceLayout = priceLayout;
    this.salesPrice = salesPrice;
    this.salesPriceValue = salesPriceValue;
    this.title = title;
    this.viewpager = viewpager;
  }

  /**
   * The private rootView is exposed here, with the return type narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // is left to attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout parameters. The view is
    // added below only when attachToParent is true, and a true flag needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.activity_campaign_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignProductBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed; the code after the block turns it into a name.
    int id;
    missingId: {
      id = R.id.description;
      // Lookups run in this fixed order and stop at the first miss. If both title and viewpager
      // were absent, title is reached first, so it is the only one named in the message.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.group_profit;
      LinearLayout groupProfit = ViewBindings.findChildViewById(rootView, id);
      if (groupProfit == null) {
        break missingId;
      }

      id = R.id.group_profit_value;
      TextView groupProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (groupProfitValue == null) {
        break missingId;
      }

      id = R.id.image_dots;
      DotView imageDots = ViewBindings.findChildViewById(rootView, id);
      if (imageDots == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.sales_price;
      LinearLayout salesPrice = ViewBindings.findChildViewById(rootView, id);
      if (salesPrice == null) {
        break missingId;
      }

      id = R.id.sales_price_value;
      TextView salesPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (salesPriceValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewpager;
      FixedAspectRatioViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all nine views were found.
      return new ActivityCampaignProductBinding((LinearLayout) rootView, description, groupProfit,
          groupProfitValue, imageDots, priceLayout, salesPrice, salesPriceValue, title, viewpager);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/name form for the message. The null return that follows is there because the
    // compiler needs a return value on this path.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
