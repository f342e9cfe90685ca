/*
 * Binds a campaign list-item layout to typed fields for its description, title, status, and the
 * starts, ends, sales-goal, your-sales and profit rows. inflate inflates the layout straight into
 * a given parent and hands that parent to bind, so the parent itself becomes the binding's root.
 * bind looks up each child by resource ID in a fixed order. It then either builds the binding from
 * all seventeen views or reports the first ID it could not find. All fields are final and set once
 * in the private constructor, so a binding is obtained only through bind or inflate.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignNewListItemViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because inflate passes the caller's parent here rather than a view
   * created from the layout, so bind applies no cast to a layout-specific type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final LinearLayout campaignEnds;

  @NonNull
  public final TextView campaignEndsLabel;

  @NonNull
  public final TextView campaignEndsValue;

  /**
   * Unlike the starts, ends, sales-goal and your-sales rows, the profit row is bound with only a
   * value text and no label.
   */
  @NonNull
  public final LinearLayout campaignProfit;

  @NonNull
  public final TextView campaignProfitValue;

  @NonNull
  public final LinearLayout campaignSalesGoal;

  @NonNull
  public final TextView campaignSalesGoalLabel;

  @NonNull
  public final TextView campaignSalesGoalValue;

  @NonNull
  public final LinearLayout campaignStarts;

  @NonNull
  public final TextView campaignStartsLabel;

  @NonNull
  public final TextView campaignStartsValue;

  @NonNull
  public final TextView campaignStatus;

  @NonNull
  public final TextView campaignTitle;

  @NonNull
  public final LinearLayout campaignYourSales;

  @NonNull
  public final TextView campaignYourSalesLabel;

  @NonNull
  public final TextView campaignYourSalesValue;

  /**
   * Takes the root and every child already resolved by bind, in field order; none of them is
   * checked here.
   */
  private CampaignNewListItemViewBinding(@NonNull View rootView,
      @NonNull TextView campaignDescription, @NonNull LinearLayout campaignEnds,
      @NonNull TextView campaignEndsLabel, @NonNull TextView campaignEndsValue,
      @NonNull LinearLayout campaignProfit, @NonNull TextView campaignProfitValue,
      @NonNull LinearLayout campaignSalesGoal, @NonNull TextView campaignSalesGoalLabel,
      @NonNull TextView campaignSalesGoalValue, @NonNull LinearLayout campaignStarts,
      @NonNull TextView campaignStartsLabel, @NonNull TextView campaignStartsValue,
      @NonNull TextView campaignStatus, @NonNull TextView campaignTitle,
      @NonNull LinearLayout campaignYourSales, @NonNull TextView campaignYourSalesLabel,
      @NonNull TextView campaignYourSalesValue) {
    this.rootView = rootView;
    this.campaignDescription = campaignDescription;
    this.campaignEnds = campaignEnds;
    this.campaignEndsLabel = campaignEndsLabel;
    this.campaignEndsValue = campaignEndsValue;
    this.campaignProfit = campaignProfit;
    this.campaignProfitValue = campaignProfitValue;
    this.campaignSalesGoal = campaignSalesGoal;
    this.campaignSalesGoalLabel = campaignSalesGoalLabel;
    this.campaignSalesGoalValue = campaignSalesGoalValue;
    this.campaignStarts = campaignStarts;
    this.campaignStartsLabel = campaignStartsLabel;
    this.campaignStartsValue = campaignStartsValue;
    this.campaignStatus = campaignStatus;
    this.campaignTitle = campaignTitle;
    this.campaignYourSales = campaignYourSales;
    this.campaignYourSalesLabel = campaignYourSalesLabel;
    this.campaignYourSalesValue = campaignYourSalesValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Resolves every required child with ViewBindings.findChildViewById, which searches the subtrees
   * of rootView's direct children rather than rootView itself and finds nothing when rootView is
   * not a ViewGroup.
   */
  @NonNull
  public static CampaignNewListItemViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up; after a break it still names the view that was not
    // found, which is why it is declared outside the labeled block.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // error path. The first absent ID in this order is the one reported: if campaign_ends and
    // campaign_title are both absent, campaign_ends is named because it is checked earlier.
    missingId: {
      id = R.id.campaign_description;
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_ends;
      LinearLayout campaignEnds = ViewBindings.findChildViewById(rootView, id);
      if (campaignEnds == null) {
        break missingId;
      }

      id = R.id.campaign_ends_label;
      TextView campaignEndsLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndsLabel == null) {
        break missingId;
      }

      id = R.id.campaign_ends_value;
      TextView campaignEndsValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignEndsValue == null) {
        break missingId;
      }

      id = R.id.campaign_profit;
      LinearLayout campaignProfit = ViewBindings.findChildViewById(rootView, id);
      if (campaignProfit == null) {
        break missingId;
      }

      id = R.id.campaign_profit_value;
      TextView campaignProfitValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignProfitValue == null) {
        break missingId;
      }

      id = R.id.campaign_sales_goal;
      LinearLayout campaignSalesGoal = ViewBindings.findChildViewById(rootView, id);
      if (campaignSalesGoal == null) {
        break missingId;
      }

      id = R.id.campaign_sales_goal_label;
      TextView campaignSalesGoalLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignSalesGoalLabel == null) {
        break missingId;
      }

      id = R.id.campaign_sales_goal_value;
      TextView campaignSalesGoalValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignSalesGoalValue == null) {
        break missingId;
      }

      id = R.id.campaign_starts;
      LinearLayout campaignStarts = ViewBindings.findChildViewById(rootView, id);
      if (campaignStarts == null) {
        break missingId;
      }

      id = R.id.campaign_starts_label;
      TextView campaignStartsLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignStartsLabel == null) {
        break missingId;
      }

      id = R.id.campaign_starts_value;
      TextView campaignStartsValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignStartsValue == null) {
        break missingId;
      }

      id = R.id.campaign_status;
      TextView campaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatus == null) {
        break missingId;
      }

      id = R.id.campaign_title;
      TextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      id = R.id.campaign_your_sales;
      LinearLayout campaignYourSales = ViewBindings.findChildViewById(rootView, id);
      if (campaignYourSales == null) {
        break missingId;
      }

      id = R.id.campaign_your_sales_label;
      TextView campaignYourSalesLabel = ViewBindings.findChildViewById(rootView, id);
      if (campaignYourSalesLabel == null) {
        break missingId;
      }

      id = R.id.campaign_your_sales_value;
      TextView campaignYourSalesValue = ViewBindings.findChildViewById(rootView, id);
      if (campaignYourSalesValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every argument is non-null.
      return new CampaignNewListItemViewBinding(rootView, campaignDescription, campaignEnds,
          campaignEndsLabel, campaignEndsValue, campaignProfit, campaignProfitValue,
          campaignSalesGoal, campaignSalesGoalLabel, campaignSalesGoalValue, campaignStarts,
          campaignStartsLabel, campaignStartsValue, campaignStatus, campaignTitle, campaignYourSales,
          campaignYourSalesLabel, campaignYourSalesValue);
    }
    // getResourceName gives the full package:type/entry form, so a missing ends row produces a
    // message ending in id/campaign_ends.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only after DispatchCallbacks.throwNullPointer has reported the missing view; callers then get
    // null despite the @NonNull annotation.
    return null;
  }

  /**
   * Inflates the layout as children of parent and binds against parent. The returned binding's
   * getRoot is therefore parent itself, and the lookups run over everything parent contains as
   * well as the new children.
   */
  @NonNull
  public static CampaignNewListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported through DispatchCallbacks.throwNullPointer and yields null, since there would
    // be nothing to inflate into or bind against.
    if (parent == null) {
      DispatchCallbacks.throwNullPointer("parent");
      return null;
    } else {
      // The two-argument inflate attaches the inflated views to parent, which is what lets the
      // following bind find them among parent's children.
      inflater.inflate(R.layout.campaign_new_list_item_view, parent);
      return bind(parent);
    }
  }
}
