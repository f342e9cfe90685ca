/*
 * Binds the campaign_product_item layout: a LinearLayout root with six named descendants. These
 * are two LinearLayout containers, three TextViews and an AppCompatImageView. inflate creates the
 * view tree and bind resolves and checks every child by ID. The constructor is private, so
 * instances come only from bind, and bind reaches the constructor only after all six lookups
 * succeed.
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

public final class CampaignProductItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout groupProfit;

  @NonNull
  public final TextView groupProfitValue;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout salesPrice;

  @NonNull
  public final TextView salesPriceValue;

  private CampaignProductItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout groupProfit, @NonNull TextView groupProfitValue,
      @NonNull AppCompatImageView image, @NonNull TextView name,
      @NonNull LinearLayout salesPrice, @NonNull TextView salesPriceValue) {
    this.rootView = rootView;
    this.groupProfit = groupProfit;
    this.groupProfitValue = groupProfitValue;
    this.image = image;
    this.name = name;
    this.salesPrice = salesPrice;
    this.salesPriceValue = salesPriceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a standalone view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding it to the parent is a separate step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.campaign_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignProductItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the error path reports the first gap. For example,
    // if group_profit and group_profit_value are found but image is not, id holds R.id.image at
    // the break and the message names image. The later views are never searched in that case.
    missingId: {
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

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      // The cast assumes the layout's root is a LinearLayout. The six found children are passed in
      // lookup order.
      return new CampaignProductItemBinding((LinearLayout) rootView, groupProfit, groupProfitValue,
          image, name, salesPrice, salesPriceValue);
    }
    // Builds the error text from the resource name of the ID that failed, such as
    // package:id/sales_price.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
