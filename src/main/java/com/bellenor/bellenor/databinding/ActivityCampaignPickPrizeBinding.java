/*
 * Wraps the activity_campaign_pick_prize layout, a RelativeLayout root holding a gift-card info
 * block, five TextRadioView options and a ScrollView, as a holder with typed fields. inflate
 * builds the tree and passes its root to bind. bind resolves seven child views in order and stops
 * at the first missing one; otherwise the private constructor stores them all, together with the
 * root, which serves both as rootView and as contentRootView.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.TextRadioView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignPickPrizeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout giftCardInfo;

  /**
   * The five gift_card_percent fields have one type and are matched only by ID and position, so
   * each must keep its own numbered ID in bind.
   */
  @NonNull
  public final TextRadioView giftCardPercent1;

  @NonNull
  public final TextRadioView giftCardPercent2;

  @NonNull
  public final TextRadioView giftCardPercent3;

  @NonNull
  public final TextRadioView giftCardPercent4;

  @NonNull
  public final TextRadioView giftCardPercent5;

  /**
   * Unlike contentRootView, this is a real child looked up by R.id.root_scroll_view, so the
   * ScrollView must sit under the RelativeLayout root, not be the root.
   */
  @NonNull
  public final ScrollView rootScrollView;

  /**
   * The five TextRadioView arguments share a type, so swapping two of them in the call from bind
   * would compile and quietly mix up the options.
   */
  private ActivityCampaignPickPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout giftCardInfo,
      @NonNull TextRadioView giftCardPercent1, @NonNull TextRadioView giftCardPercent2,
      @NonNull TextRadioView giftCardPercent3, @NonNull TextRadioView giftCardPercent4,
      @NonNull TextRadioView giftCardPercent5, @NonNull ScrollView rootScrollView) {
    this.rootView = rootView;
    this.contentRootView = contentRootView;
    this.giftCardInfo = giftCardInfo;
    this.giftCardPercent1 = giftCardPercent1;
    this.giftCardPercent2 = giftCardPercent2;
    this.giftCardPercent3 = giftCardPercent3;
    this.giftCardPercent4 = giftCardPercent4;
    this.giftCardPercent5 = giftCardPercent5;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignPickPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView; inflating with false keeps the
   * returned view as the layout root for bind.
   */
  @NonNull
  public static ActivityCampaignPickPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_campaign_pick_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignPickPrizeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, and id still names the view that was not found.
    missingId: {
      // Cast before any lookup, so a wrong root type surfaces as ClassCastException first; this
      // cast root becomes contentRootView.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      id = R.id.gift_card_info;
      LinearLayout giftCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (giftCardInfo == null) {
        break missingId;
      }

      // Lookups stop at the first failure. For example, if gift_card_percent_3 and
      // root_scroll_view were both missing, the break here would leave id as
      // R.id.gift_card_percent_3, and only that ID would be reported.
      id = R.id.gift_card_percent_1;
      TextRadioView giftCardPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPercent1 == null) {
        break missingId;
      }

      id = R.id.gift_card_percent_2;
      TextRadioView giftCardPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPercent2 == null) {
        break missingId;
      }

      id = R.id.gift_card_percent_3;
      TextRadioView giftCardPercent3 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPercent3 == null) {
        break missingId;
      }

      id = R.id.gift_card_percent_4;
      TextRadioView giftCardPercent4 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPercent4 == null) {
        break missingId;
      }

      id = R.id.gift_card_percent_5;
      TextRadioView giftCardPercent5 = ViewBindings.findChildViewById(rootView, id);
      if (giftCardPercent5 == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      ScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as contentRootView; the option views
      // follow in numeric order to match the constructor.
      return new ActivityCampaignPickPrizeBinding((RelativeLayout) rootView, rootView_, giftCardInfo,
          giftCardPercent1, giftCardPercent2, giftCardPercent3, giftCardPercent4, giftCardPercent5,
          rootScrollView);
    }
    // Converts the failing ID to its package:type/entry name so the message says which required
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
