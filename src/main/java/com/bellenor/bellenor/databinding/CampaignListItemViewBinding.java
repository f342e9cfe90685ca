/*
 * Binds the campaign_list_item_view layout, whose root is a CampaignListItemView, to one final
 * field per child view. The path is inflate, then bind, then the private constructor. bind checks
 * all seventeen children in a fixed order and stops at the first one that is absent, naming it in
 * the exception. A returned binding therefore always holds every child. Callers fill the fields
 * through this binding instead of calling findViewById each time.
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
import com.bellenor.view.widgets.fundraising.campaign.CampaignListItemView;

public final class CampaignListItemViewBinding implements ViewBinding {
  @NonNull
  private final CampaignListItemView rootView;

  @NonNull
  public final TextView campaignDescription;

  @NonNull
  public final LinearLayout campaignEnds;

  @NonNull
  public final TextView campaignEndsLabel;

  @NonNull
  public final TextView campaignEndsValue;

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
   * The constructor is private, so bind is the only way to get an instance. Every argument has
   * already passed a null check by the time it is stored.
   */
  private CampaignListItemViewBinding(@NonNull CampaignListItemView rootView,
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
  public CampaignListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container. The caller
    // must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root rather than the parent.
    // Attaching happens separately just below.
    View root = inflater.inflate(R.layout.campaign_list_item_view, parent, false);
    // With attachToParent true, parent must be non-null; a null parent makes addView fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignListItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for seventeen separate throws. Any failed lookup breaks to the
    // shared error path, where id still holds the ID that failed.
    missingId: {
      // Lookups run in this fixed order. If both the description and the title are missing, the
      // exception names only the description, because it is checked first.
      id = R.id.campaign_description;
      TextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_ends;
      // findChildViewById searches below rootView, not rootView itself, and returns its result as
      // the declared type. A view with this ID but of another class raises ClassCastException
      // instead of the missing-view error.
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

      // The cast requires the inflated root to be a CampaignListItemView. Any other root type
      // throws ClassCastException even when all children were found.
      return new CampaignListItemViewBinding((CampaignListItemView) rootView, campaignDescription,
          campaignEnds, campaignEndsLabel, campaignEndsValue, campaignProfit, campaignProfitValue,
          campaignSalesGoal, campaignSalesGoalLabel, campaignSalesGoalValue, campaignStarts,
          campaignStartsLabel, campaignStartsValue, campaignStatus, campaignTitle, campaignYourSales,
          campaignYourSalesLabel, campaignYourSalesValue);
    }
    // getResourceName gives a full name of the form package:id/entry. For example, a missing
    // campaign_title yields "Missing required view with ID: " followed by that name ending in
    // id/campaign_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
