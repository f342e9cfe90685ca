/*
 * Binds the prize and winner information layout, rooted at a LinearLayout, to typed fields. The
 * fields cover a bottom divider, the prize text, and the winner section with its subtitle, tips,
 * name, email and phone. inflate creates the layout detached, optionally adds it to a parent, and
 * passes the new root to bind. bind resolves nine children by ID in a fixed order and casts the
 * root to LinearLayout. It returns a full binding or reports the first ID not found.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;

import unnamed.DispatchCallbacks;

public final class CampaignPagePrizeAndWinnerInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as a plain View, so any widget type under bottom_divider satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayoutCompat layoutWinnerInfo;

  @NonNull
  public final AppCompatTextView tvPrizeInformation;

  @NonNull
  public final AppCompatTextView tvWinnerContactTips;

  @NonNull
  public final TextView tvWinnerInfoSubtitle;

  @NonNull
  public final AppCompatTextView winnerEmail;

  @NonNull
  public final TextView winnerInfoTips;

  @NonNull
  public final AppCompatTextView winnerName;

  @NonNull
  public final AppCompatTextView winnerPhone;

  private CampaignPagePrizeAndWinnerInformationBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull LinearLayoutCompat layoutWinnerInfo,
      @NonNull AppCompatTextView tvPrizeInformation, @NonNull AppCompatTextView tvWinnerContactTips,
      @NonNull TextView tvWinnerInfoSubtitle, @NonNull AppCompatTextView winnerEmail,
      @NonNull TextView winnerInfoTips, @NonNull AppCompatTextView winnerName,
      @NonNull AppCompatTextView winnerPhone) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.layoutWinnerInfo = layoutWinnerInfo;
    this.tvPrizeInformation = tvPrizeInformation;
    this.tvWinnerContactTips = tvWinnerContactTips;
    this.tvWinnerInfoSubtitle = tvWinnerInfoSubtitle;
    this.winnerEmail = winnerEmail;
    this.winnerInfoTips = winnerInfoTips;
    this.winnerName = winnerName;
    this.winnerPhone = winnerPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignPagePrizeAndWinnerInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is a detached root whose XML layout attributes
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignPagePrizeAndWinnerInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root and can be cast
    // in bind; attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.campaign_page_prize_and_winner_information, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignPagePrizeAndWinnerInformationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out with id still set, so later IDs are not searched
    // and the report names the first gap in this order; bottom_divider is reported before
    // layout_winner_info.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.layout_winner_info;
      LinearLayoutCompat layoutWinnerInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutWinnerInfo == null) {
        break missingId;
      }

      id = R.id.tv_prize_information;
      AppCompatTextView tvPrizeInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeInformation == null) {
        break missingId;
      }

      id = R.id.tv_winner_contact_tips;
      AppCompatTextView tvWinnerContactTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerContactTips == null) {
        break missingId;
      }

      id = R.id.tv_winner_info_subtitle;
      TextView tvWinnerInfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerInfoSubtitle == null) {
        break missingId;
      }

      id = R.id.winner_email;
      AppCompatTextView winnerEmail = ViewBindings.findChildViewById(rootView, id);
      if (winnerEmail == null) {
        break missingId;
      }

      id = R.id.winner_info_tips;
      TextView winnerInfoTips = ViewBindings.findChildViewById(rootView, id);
      if (winnerInfoTips == null) {
        break missingId;
      }

      id = R.id.winner_name;
      AppCompatTextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      id = R.id.winner_phone;
      AppCompatTextView winnerPhone = ViewBindings.findChildViewById(rootView, id);
      if (winnerPhone == null) {
        break missingId;
      }

      // Every lookup has succeeded by here; the cast fails with ClassCastException if the root is
      // not a LinearLayout.
      return new CampaignPagePrizeAndWinnerInformationBinding((LinearLayout) rootView, bottomDivider,
          layoutWinnerInfo, tvPrizeInformation, tvWinnerContactTips, tvWinnerInfoSubtitle,
          winnerEmail, winnerInfoTips, winnerName, winnerPhone);
    }
    // Turns the integer ID into its package:id/entry name for the message; the name ends in
    // id/winner_phone when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only when DispatchCallbacks.throwNullPointer returns, handing null to a caller of
    // this @NonNull method.
    return null;
  }
}
