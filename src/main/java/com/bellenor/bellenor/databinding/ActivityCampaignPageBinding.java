/*
 * Holds typed references to the views of the activity_campaign_page layout, so callers reach each
 * one through a field instead of searching by ID. Instances come only from bind, which both
 * inflate overloads call after inflating the layout. bind looks up each required ID under the
 * given root in a fixed order and stops at the first one it cannot find, reporting that ID's
 * resource name. Otherwise it hands every view to the private constructor. The thanksEmail and
 * winnerInfoView entries are nested bindings built from their found sub-roots, not plain views.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.CircleImageView;
import com.bellenor.view.widgets.HorizontalLabeledTextView;
import com.bellenor.view.widgets.NestedScrollWebView;
import com.bellenor.view.widgets.TextItemView;
import com.bellenor.view.widgets.TextListLinearLayoutView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageBehalfSalesLinksView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignPageSalesTextListView;

import unnamed.DispatchCallbacks;

/**
 * Immutable view holder: every field is final and set once in the constructor, and because only
 * bind creates instances, each field refers to a view that bind found under the same root.
 */
public final class ActivityCampaignPageBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, kept private and exposed through getRoot; bind casts
   * the root it receives to RelativeLayout, so this is that same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalLabeledTextView bonus;

  @NonNull
  public final MaterialButton buttonEditPayoutAccount;

  @NonNull
  public final MaterialButton buttonMessageParticipants;

  @NonNull
  public final MaterialButton buttonStartCampaign;

  @NonNull
  public final MaterialButton buttonViewProducts;

  @NonNull
  public final LinearLayout campaignButtons;

  @NonNull
  public final TextView campaignStatus;

  @NonNull
  public final TextView contactPerson;

  @NonNull
  public final MaterialButton explainingNoteButton;

  @NonNull
  public final LinearLayout explainingNoteRoot;

  @NonNull
  public final TextView explainingNoteText;

  @NonNull
  public final FrameLayout fundraiserApprovedView;

  /**
   * groupProfit, groupSalesTarget, groupSellerSales, salesGoalPerMember, stbGiftCardPrize and
   * bonus all share the HorizontalLabeledTextView type, so each must match that view class in the
   * layout for bind's typed lookup to hold.
   */
  @NonNull
  public final HorizontalLabeledTextView groupProfit;

  @NonNull
  public final TextView groupSalesMax;

  @NonNull
  public final TextView groupSalesMin;

  /**
   * Plain ProgressBar found by ID; this class sets no range or progress on it, so any values come
   * from the layout or from callers.
   */
  @NonNull
  public final ProgressBar groupSalesProgress;

  @NonNull
  public final HorizontalLabeledTextView groupSalesTarget;

  @NonNull
  public final TextView groupSalesTotal;

  @NonNull
  public final HorizontalLabeledTextView groupSellerSales;

  /**
   * The four groupSellerSales entries are separate fixed fields rather than a list, so code that
   * fills them must address each by its numbered field.
   */
  @NonNull
  public final TextItemView groupSellerSales1;

  @NonNull
  public final TextItemView groupSellerSales2;

  @NonNull
  public final TextItemView groupSellerSales3;

  @NonNull
  public final TextItemView groupSellerSales4;

  @NonNull
  public final LinearLayout groupSellerSalesList;

  @NonNull
  public final TextView groupSellerSalesShowAll;

  @NonNull
  public final TextView inaccessibleState;

  @NonNull
  public final LinearLayout layoutAddPayoutAccount;

  @NonNull
  public final CircleImageView logo;

  /**
   * participantSales1 to participantSales4 follow the same fixed four-slot pattern as the other
   * numbered TextItemView groups; the layout must declare each one or bind fails on the first one
   * absent.
   */
  @NonNull
  public final TextItemView participantSales1;

  @NonNull
  public final TextItemView participantSales2;

  @NonNull
  public final TextItemView participantSales3;

  @NonNull
  public final TextItemView participantSales4;

  @NonNull
  public final LinearLayout participantSalesList;

  @NonNull
  public final TextView participantSalesShowAll;

  /**
   * Independent of groupSalesProgress; the two ProgressBar fields are distinct views bound from
   * different IDs.
   */
  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final HorizontalLabeledTextView salesGoalPerMember;

  @NonNull
  public final CampaignPageBehalfSalesLinksView salesLinks;

  @NonNull
  public final TextView salesOverviewTitle;

  @NonNull
  public final CampaignPageSalesTextListView salesTextList;

  @NonNull
  public final TextView salesTipsSectionTitle;

  /**
   * scrollView and webView are bound separately; the web view's class is NestedScrollWebView, and
   * the binding does not link the two views in any way.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HorizontalLabeledTextView stbGiftCardPrize;

  @NonNull
  public final TextView stbProfitNote;

  @NonNull
  public final TextView subtitle;

  /**
   * Nested binding, not a View: bind finds the view with this ID and passes it to
   * CampaignThanksEmailBinding.bind, so its children are reached through this object's own fields.
   */
  @NonNull
  public final CampaignThanksEmailBinding thanksEmail;

  /**
   * tip1 to tip6 each pair a LinearLayout container with a TextView (tipNText) held in its own
   * field, so a caller can change the text and the container's visibility separately.
   */
  @NonNull
  public final LinearLayout tip1;

  @NonNull
  public final TextView tip1Text;

  @NonNull
  public final LinearLayout tip2;

  @NonNull
  public final TextView tip2Text;

  @NonNull
  public final LinearLayout tip3;

  @NonNull
  public final TextView tip3Text;

  @NonNull
  public final LinearLayout tip4;

  @NonNull
  public final TextView tip4Text;

  @NonNull
  public final LinearLayout tip5;

  @NonNull
  public final TextView tip5Text;

  @NonNull
  public final LinearLayout tip6;

  @NonNull
  public final TextView tip6Text;

  /**
   * Separate field from the six tip containers; bind looks it up by its own ID after all six tip
   * pairs.
   */
  @NonNull
  public final LinearLayout tipsRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollWebView webView;

  /**
   * Second nested binding, built the same way as thanksEmail from the view found under this ID.
   */
  @NonNull
  public final CampaignPagePrizeAndWinnerInformationBinding winnerInfoView;

  /**
   * yourSales1 to yourSales4 are fixed TextItemView slots, like the participant and group seller
   * groups.
   */
  @NonNull
  public final TextItemView yourSales1;

  @NonNull
  public final TextItemView yourSales2;

  @NonNull
  public final TextItemView yourSales3;

  @NonNull
  public final TextItemView yourSales4;

  /**
   * Unlike the other sales lists, which are LinearLayouts, this one is a RelativeLayout, so the
   * layout must declare it with that class.
   */
  @NonNull
  public final RelativeLayout yourSalesList;

  /**
   * yourSalesMultiple and yourSalesSingle are distinct views with different types,
   * TextListLinearLayoutView and LinearLayout, bound from separate IDs.
   */
  @NonNull
  public final TextListLinearLayoutView yourSalesMultiple;

  @NonNull
  public final TextView yourSalesSectionTitle;

  @NonNull
  public final TextView yourSalesShowAll;

  @NonNull
  public final LinearLayout yourSalesSingle;

  /**
   * Private so the only way to obtain an instance is through bind, which passes a non-null view
   * for every parameter; the argument order here must match the call in bind exactly, since many
   * parameters share a type.
   */
  private ActivityCampaignPageBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalLabeledTextView bonus, @NonNull MaterialButton buttonEditPayoutAccount,
      @NonNull MaterialButton buttonMessageParticipants,
      @NonNull MaterialButton buttonStartCampaign, @NonNull MaterialButton buttonViewProducts,
      @NonNull LinearLayout campaignButtons, @NonNull TextView campaignStatus,
      @NonNull TextView contactPerson, @NonNull MaterialButton explainingNoteButton,
      @NonNull LinearLayout explainingNoteRoot, @NonNull TextView explainingNoteText,
      @NonNull FrameLayout fundraiserApprovedView, @NonNull HorizontalLabeledTextView groupProfit,
      @NonNull TextView groupSalesMax, @NonNull TextView groupSalesMin,
      @NonNull ProgressBar groupSalesProgress,
      @NonNull HorizontalLabeledTextView groupSalesTarget, @NonNull TextView groupSalesTotal,
      @NonNull HorizontalLabeledTextView groupSellerSales,
      @NonNull TextItemView groupSellerSales1, @NonNull TextItemView groupSellerSales2,
      @NonNull TextItemView groupSellerSales3, @NonNull TextItemView groupSellerSales4,
      @NonNull LinearLayout groupSellerSalesList, @NonNull TextView groupSellerSalesShowAll,
      @NonNull TextView inaccessibleState, @NonNull LinearLayout layoutAddPayoutAccount,
      @NonNull CircleImageView logo, @NonNull TextItemView participantSales1,
      @NonNull TextItemView participantSales2, @NonNull TextItemView participantSales3,
      @NonNull TextItemView participantSales4, @NonNull LinearLayout participantSalesList,
      @NonNull TextView participantSalesShowAll, @NonNull ProgressBar progressLoading,
      @NonNull HorizontalLabeledTextView salesGoalPerMember,
      @NonNull CampaignPageBehalfSalesLinksView salesLinks, @NonNull TextView salesOverviewTitle,
      @NonNull CampaignPageSalesTextListView salesTextList,
      @NonNull TextView salesTipsSectionTitle, @NonNull ScrollView scrollView,
      @NonNull HorizontalLabeledTextView stbGiftCardPrize, @NonNull TextView stbProfitNote,
      @NonNull TextView subtitle, @NonNull CampaignThanksEmailBinding thanksEmail,
      @NonNull LinearLayout tip1, @NonNull TextView tip1Text, @NonNull LinearLayout tip2,
      @NonNull TextView tip2Text, @NonNull LinearLayout tip3, @NonNull TextView tip3Text,
      @NonNull LinearLayout tip4, @NonNull TextView tip4Text, @NonNull LinearLayout tip5,
      @NonNull TextView tip5Text, @NonNull LinearLayout tip6, @NonNull TextView tip6Text,
      @NonNull LinearLayout tipsRoot, @NonNull TextView title,
      @NonNull NestedScrollWebView webView,
      @NonNull CampaignPagePrizeAndWinnerInformationBinding winnerInfoView,
      @NonNull TextItemView yourSales1, @NonNull TextItemView yourSales2,
      @NonNull TextItemView yourSales3, @NonNull TextItemView yourSales4,
      @NonNull RelativeLayout yourSalesList, @NonNull TextListLinearLayoutView yourSalesMultiple,
      @NonNull TextView yourSalesSectionTitle, @NonNull TextView yourSalesShowAll,
      @NonNull LinearLayout yourSalesSingle) {
    // Assignments carry no checks; the non-null guarantee depends entirely on bind having rejected
    // any missing view before calling this.
    this.rootView = rootView;
    this.bonus = bonus;
    this.buttonEditPayoutAccount = buttonEditPayoutAccount;
    this.buttonMessageParticipants = buttonMessageParticipants;
    this.buttonStartCampaign = buttonStartCampaign;
    this.buttonViewProducts = buttonViewProducts;
    this.campaignButtons = campaignButtons;
    this.campaignStatus = campaignStatus;
    this.contactPerson = contactPerson;
    this.explainingNoteButton = explainingNoteButton;
    this.explainingNoteRoot = explainingNoteRoot;
    this.explainingNoteText = explainingNoteText;
    this.fundraiserApprovedView = fundraiserApprovedView;
    this.groupProfit = groupProfit;
    this.groupSalesMax = groupSalesMax;
    this.groupSalesMin = groupSalesMin;
    this.groupSalesProgress = groupSalesProgress;
    this.groupSalesTarget = groupSalesTarget;
    this.groupSalesTotal = groupSalesTotal;
    this.groupSellerSales = groupSellerSales;
    this.groupSellerSales1 = groupSellerSales1;
    this.groupSellerSales2 = groupSellerSales2;
    this.groupSellerSales3 = groupSellerSales3;
    this.groupSellerSales4 = groupSellerSales4;
    this.groupSellerSalesList = groupSellerSalesList;
    this.groupSellerSalesShowAll = groupSellerSalesShowAll;
    this.inaccessibleState = inaccessibleState;
    this.layoutAddPayoutAccount = layoutAddPayoutAccount;
    this.logo = logo;
    this.participantSales1 = participantSales1;
    this.participantSales2 = participantSales2;
    this.participantSales3 = participantSales3;
    this.participantSales4 = participantSales4;
    this.participantSalesList = participantSalesList;
    this.participantSalesShowAll = participantSalesShowAll;
    this.progressLoading = progressLoading;
    this.salesGoalPerMember = salesGoalPerMember;
    this.salesLinks = salesLinks;
    this.salesOverviewTitle = salesOverviewTitle;
    this.salesTextList = salesTextList;
    this.salesTipsSectionTitle = salesTipsSectionTitle;
    this.scrollView = scrollView;
    this.stbGiftCardPrize = stbGiftCardPrize;
    this.stbProfitNote = stbProfitNote;
    this.subtitle = subtitle;
    this.thanksEmail = thanksEmail;
    this.tip1 = tip1;
    this.tip1Text = tip1Text;
    this.tip2 = tip2;
    this.tip2Text = tip2Text;
    this.tip3 = tip3;
    this.tip3Text = tip3Text;
    this.tip4 = tip4;
    this.tip4Text = tip4Text;
    this.tip5 = tip5;
    this.tip5Text = tip5Text;
    this.tip6 = tip6;
    this.tip6Text = tip6Text;
    this.tipsRoot = tipsRoot;
    this.title = title;
    this.webView = webView;
    this.winnerInfoView = winnerInfoView;
    this.yourSales1 = yourSales1;
    this.yourSales2 = yourSales2;
    this.yourSales3 = yourSales3;
    this.yourSales4 = yourSales4;
    this.yourSalesList = yourSalesList;
    this.yourSalesMultiple = yourSalesMultiple;
    this.yourSalesSectionTitle = yourSalesSectionTitle;
    this.yourSalesShowAll = yourSalesShowAll;
    this.yourSalesSingle = yourSalesSingle;
  }

  /**
   * Narrows the ViewBinding contract's View return type to RelativeLayout, letting callers use
   * layout-specific API on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root passed to bind, so it can be given to an activity as its content view
    // or added to a parent.
    return rootView;
  }

  /**
   * Convenience overload for when no parent exists yet, such as an activity's content view.
   */
  @NonNull
  public static ActivityCampaignPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is inflated without
    // parent-derived layout params and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static ActivityCampaignPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even if attachToParent is true; the parent only supplies layout
    // params during inflation, and attaching is done by hand below so that root is the inflated
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_campaign_page, parent, false);
    // Attaching before bind means the views are already in the parent's hierarchy if bind then
    // fails on a missing ID.
    if (attachToParent) {
      // Adds the inflated root as the last child of parent, using the layout params built from
      // parent during inflation.
      parent.addView(root);
    }
    // bind searches under the inflated root, whether or not it was attached above.
    return bind(root);
  }

  /**
   * Can also wrap a root view that was inflated elsewhere, as long as it comes from a layout with
   * these IDs and types and its top-level view is a RelativeLayout.
   */
  @NonNull
  public static ActivityCampaignPageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it is still the ID that failed, which
    // the error path below turns into a readable name.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out of it to the error path,
    // and only a run where every lookup succeeds reaches the return at its end.
    missingId: {
      id = R.id.bonus;
      // ViewBindings.findChildViewById searches the root's child views and their descendants for
      // the ID and returns null when none matches; the target type is inferred from the variable,
      // so a view of another class under this ID would fail with a ClassCastException.
      HorizontalLabeledTextView bonus = ViewBindings.findChildViewById(rootView, id);
      // Every lookup follows this same check-and-break pattern; for example, if all IDs up to logo
      // are found and logo is not, the block exits with id equal to R.id.logo and no later lookups
      // run.
      if (bonus == null) {
        break missingId;
      }

      id = R.id.button_edit_payout_account;
      MaterialButton buttonEditPayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditPayoutAccount == null) {
        break missingId;
      }

      id = R.id.button_message_participants;
      MaterialButton buttonMessageParticipants = ViewBindings.findChildViewById(rootView, id);
      if (buttonMessageParticipants == null) {
        break missingId;
      }

      id = R.id.button_start_campaign;
      MaterialButton buttonStartCampaign = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartCampaign == null) {
        break missingId;
      }

      id = R.id.button_view_products;
      MaterialButton buttonViewProducts = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewProducts == null) {
        break missingId;
      }

      id = R.id.campaign_buttons;
      LinearLayout campaignButtons = ViewBindings.findChildViewById(rootView, id);
      if (campaignButtons == null) {
        break missingId;
      }

      id = R.id.campaign_status;
      TextView campaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (campaignStatus == null) {
        break missingId;
      }

      id = R.id.contact_person;
      TextView contactPerson = ViewBindings.findChildViewById(rootView, id);
      if (contactPerson == null) {
        break missingId;
      }

      id = R.id.explaining_note_button;
      MaterialButton explainingNoteButton = ViewBindings.findChildViewById(rootView, id);
      if (explainingNoteButton == null) {
        break missingId;
      }

      id = R.id.explaining_note_root;
      LinearLayout explainingNoteRoot = ViewBindings.findChildViewById(rootView, id);
      if (explainingNoteRoot == null) {
        break missingId;
      }

      id = R.id.explaining_note_text;
      TextView explainingNoteText = ViewBindings.findChildViewById(rootView, id);
      if (explainingNoteText == null) {
        break missingId;
      }

      id = R.id.fundraiser_approved_view;
      FrameLayout fundraiserApprovedView = ViewBindings.findChildViewById(rootView, id);
      if (fundraiserApprovedView == null) {
        break missingId;
      }

      id = R.id.group_profit;
      HorizontalLabeledTextView groupProfit = ViewBindings.findChildViewById(rootView, id);
      if (groupProfit == null) {
        break missingId;
      }

      id = R.id.group_sales_max;
      TextView groupSalesMax = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesMax == null) {
        break missingId;
      }

      id = R.id.group_sales_min;
      TextView groupSalesMin = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesMin == null) {
        break missingId;
      }

      id = R.id.group_sales_progress;
      ProgressBar groupSalesProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesProgress == null) {
        break missingId;
      }

      id = R.id.group_sales_target;
      HorizontalLabeledTextView groupSalesTarget = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesTarget == null) {
        break missingId;
      }

      id = R.id.group_sales_total;
      TextView groupSalesTotal = ViewBindings.findChildViewById(rootView, id);
      if (groupSalesTotal == null) {
        break missingId;
      }

      id = R.id.group_seller_sales;
      HorizontalLabeledTextView groupSellerSales = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSales == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_1;
      TextItemView groupSellerSales1 = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSales1 == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_2;
      TextItemView groupSellerSales2 = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSales2 == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_3;
      TextItemView groupSellerSales3 = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSales3 == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_4;
      TextItemView groupSellerSales4 = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSales4 == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_list;
      LinearLayout groupSellerSalesList = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSalesList == null) {
        break missingId;
      }

      id = R.id.group_seller_sales_show_all;
      TextView groupSellerSalesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (groupSellerSalesShowAll == null) {
        break missingId;
      }

      id = R.id.inaccessible_state;
      TextView inaccessibleState = ViewBindings.findChildViewById(rootView, id);
      if (inaccessibleState == null) {
        break missingId;
      }

      id = R.id.layout_add_payout_account;
      LinearLayout layoutAddPayoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddPayoutAccount == null) {
        break missingId;
      }

      id = R.id.logo;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.participant_sales_1;
      TextItemView participantSales1 = ViewBindings.findChildViewById(rootView, id);
      if (participantSales1 == null) {
        break missingId;
      }

      id = R.id.participant_sales_2;
      TextItemView participantSales2 = ViewBindings.findChildViewById(rootView, id);
      if (participantSales2 == null) {
        break missingId;
      }

      id = R.id.participant_sales_3;
      TextItemView participantSales3 = ViewBindings.findChildViewById(rootView, id);
      if (participantSales3 == null) {
        break missingId;
      }

      id = R.id.participant_sales_4;
      TextItemView participantSales4 = ViewBindings.findChildViewById(rootView, id);
      if (participantSales4 == null) {
        break missingId;
      }

      id = R.id.participant_sales_list;
      LinearLayout participantSalesList = ViewBindings.findChildViewById(rootView, id);
      if (participantSalesList == null) {
        break missingId;
      }

      id = R.id.participant_sales_show_all;
      TextView participantSalesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (participantSalesShowAll == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.sales_goal_per_member;
      HorizontalLabeledTextView salesGoalPerMember = ViewBindings.findChildViewById(rootView, id);
      if (salesGoalPerMember == null) {
        break missingId;
      }

      id = R.id.sales_links;
      CampaignPageBehalfSalesLinksView salesLinks = ViewBindings.findChildViewById(rootView, id);
      if (salesLinks == null) {
        break missingId;
      }

      id = R.id.sales_overview_title;
      TextView salesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesOverviewTitle == null) {
        break missingId;
      }

      id = R.id.sales_text_list;
      CampaignPageSalesTextListView salesTextList = ViewBindings.findChildViewById(rootView, id);
      if (salesTextList == null) {
        break missingId;
      }

      id = R.id.sales_tips_section_title;
      TextView salesTipsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (salesTipsSectionTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stb_gift_card_prize;
      HorizontalLabeledTextView stbGiftCardPrize = ViewBindings.findChildViewById(rootView, id);
      if (stbGiftCardPrize == null) {
        break missingId;
      }

      id = R.id.stb_profit_note;
      TextView stbProfitNote = ViewBindings.findChildViewById(rootView, id);
      if (stbProfitNote == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.thanks_email;
      // Typed as plain View because the found view is the root of a nested layout that gets its
      // own binding instead of being stored directly.
      View thanksEmail = ViewBindings.findChildViewById(rootView, id);
      if (thanksEmail == null) {
        break missingId;
      }
      // Built right after the null check so the nested binding searches only under the found view;
      // the result, not the raw view, is what reaches the constructor.
      CampaignThanksEmailBinding binding_thanksEmail = CampaignThanksEmailBinding.bind(thanksEmail);

      // The six tip pairs are looked up container first, then its text view, so a missing tipNText
      // is reported even when its container exists.
      id = R.id.tip1;
      LinearLayout tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip1_text;
      TextView tip1Text = ViewBindings.findChildViewById(rootView, id);
      if (tip1Text == null) {
        break missingId;
      }

      id = R.id.tip2;
      LinearLayout tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip2_text;
      TextView tip2Text = ViewBindings.findChildViewById(rootView, id);
      if (tip2Text == null) {
        break missingId;
      }

      id = R.id.tip3;
      LinearLayout tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip3_text;
      TextView tip3Text = ViewBindings.findChildViewById(rootView, id);
      if (tip3Text == null) {
        break missingId;
      }

      id = R.id.tip4;
      LinearLayout tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip4_text;
      TextView tip4Text = ViewBindings.findChildViewById(rootView, id);
      if (tip4Text == null) {
        break missingId;
      }

      id = R.id.tip5;
      LinearLayout tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      id = R.id.tip5_text;
      TextView tip5Text = ViewBindings.findChildViewById(rootView, id);
      if (tip5Text == null) {
        break missingId;
      }

      id = R.id.tip6;
      LinearLayout tip6 = ViewBindings.findChildViewById(rootView, id);
      if (tip6 == null) {
        break missingId;
      }

      id = R.id.tip6_text;
      TextView tip6Text = ViewBindings.findChildViewById(rootView, id);
      if (tip6Text == null) {
        break missingId;
      }

      id = R.id.tips_root;
      LinearLayout tipsRoot = ViewBindings.findChildViewById(rootView, id);
      if (tipsRoot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the view under web_view to be a NestedScrollWebView.
      id = R.id.web_view;
      NestedScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.winner_info_view;
      // Same nested-binding pattern as thanksEmail: null check on the found view first, then its
      // own bind call.
      View winnerInfoView = ViewBindings.findChildViewById(rootView, id);
      if (winnerInfoView == null) {
        break missingId;
      }
      // Built before the remaining your_sales lookups, so this nested binding exists even when a
      // later lookup then fails.
      CampaignPagePrizeAndWinnerInformationBinding binding_winnerInfoView = CampaignPagePrizeAndWinnerInformationBinding.bind(winnerInfoView);

      id = R.id.your_sales_1;
      TextItemView yourSales1 = ViewBindings.findChildViewById(rootView, id);
      if (yourSales1 == null) {
        break missingId;
      }

      id = R.id.your_sales_2;
      TextItemView yourSales2 = ViewBindings.findChildViewById(rootView, id);
      if (yourSales2 == null) {
        break missingId;
      }

      id = R.id.your_sales_3;
      TextItemView yourSales3 = ViewBindings.findChildViewById(rootView, id);
      if (yourSales3 == null) {
        break missingId;
      }

      id = R.id.your_sales_4;
      TextItemView yourSales4 = ViewBindings.findChildViewById(rootView, id);
      if (yourSales4 == null) {
        break missingId;
      }

      // Unlike the other list containers, this lookup expects a RelativeLayout under the ID.
      id = R.id.your_sales_list;
      RelativeLayout yourSalesList = ViewBindings.findChildViewById(rootView, id);
      if (yourSalesList == null) {
        break missingId;
      }

      id = R.id.your_sales_multiple;
      TextListLinearLayoutView yourSalesMultiple = ViewBindings.findChildViewById(rootView, id);
      if (yourSalesMultiple == null) {
        break missingId;
      }

      id = R.id.your_sales_section_title;
      TextView yourSalesSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourSalesSectionTitle == null) {
        break missingId;
      }

      id = R.id.your_sales_show_all;
      TextView yourSalesShowAll = ViewBindings.findChildViewById(rootView, id);
      if (yourSalesShowAll == null) {
        break missingId;
      }

      // Last required lookup; reaching past it means every ID was found and the constructor
      // receives only non-null views.
      id = R.id.your_sales_single;
      LinearLayout yourSalesSingle = ViewBindings.findChildViewById(rootView, id);
      if (yourSalesSingle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout; a root of another type
      // throws ClassCastException here even when every child lookup succeeded.
      return new ActivityCampaignPageBinding((RelativeLayout) rootView, bonus,
          buttonEditPayoutAccount, buttonMessageParticipants, buttonStartCampaign,
          buttonViewProducts, campaignButtons, campaignStatus, contactPerson, explainingNoteButton,
          explainingNoteRoot, explainingNoteText, fundraiserApprovedView, groupProfit,
          groupSalesMax, groupSalesMin, groupSalesProgress, groupSalesTarget, groupSalesTotal,
          groupSellerSales, groupSellerSales1, groupSellerSales2, groupSellerSales3,
          groupSellerSales4, groupSellerSalesList, groupSellerSalesShowAll, inaccessibleState,
          layoutAddPayoutAccount, logo, participantSales1, participantSales2, participantSales3,
          participantSales4, participantSalesList, participantSalesShowAll, progressLoading,
          salesGoalPerMember, salesLinks, salesOverviewTitle, salesTextList, salesTipsSectionTitle,
          scrollView, stbGiftCardPrize, stbProfitNote, subtitle, binding_thanksEmail, tip1,
          tip1Text, tip2, tip2Text, tip3, tip3Text, tip4, tip4Text, tip5, tip5Text, tip6, tip6Text,
          tipsRoot, title, webView, binding_winnerInfoView, yourSales1, yourSales2, yourSales3,
          yourSales4, yourSalesList, yourSalesMultiple, yourSalesSectionTitle, yourSalesShowAll,
          yourSalesSingle);
    }
    // Only reached after a break, so id is the failed lookup; getResourceName turns it into the
    // full resource name of the form package:id/entry, so a failure on logo names the logo ID
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view; the helper is expected not to return normally.
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Gives the method a return on this path as Java requires; it only runs if the helper above
    // returns normally.
    return null;
  }
}
