/*
 * Builds typed references to the views of the layout activity_select_payout_schedule. It holds
 * three parallel sets of views, one each for daily, weekly and monthly, and each set has a
 * LinearLayout row, a TextView and a RadioView. inflate builds the tree, and bind looks up the
 * nine children and aliases the RelativeLayout root as contentRootView. The first missing ID
 * aborts with a NullPointerException naming it, so every reference in a returned object is
 * non-null.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

public final class ActivitySelectPayoutScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind fetches the three radio views first, in the order daily, monthly, weekly, then the rows
   * and labels. When several IDs are absent, the first one in that sequence is the one reported.
   */
  @NonNull
  public final RadioView checkIconDaily;

  @NonNull
  public final RadioView checkIconMonthly;

  @NonNull
  public final RadioView checkIconWeekly;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout daily;

  @NonNull
  public final LinearLayout monthly;

  @NonNull
  public final TextView textDaily;

  @NonNull
  public final TextView textMonthly;

  @NonNull
  public final TextView textWeekly;

  @NonNull
  public final LinearLayout weekly;

  /**
   * Parameters follow field order. All eleven references come from bind, which passes only views
   * it found.
   */
  private ActivitySelectPayoutScheduleBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioView checkIconDaily, @NonNull RadioView checkIconMonthly,
      @NonNull RadioView checkIconWeekly, @NonNull RelativeLayout contentRootView,
      @NonNull LinearLayout daily, @NonNull LinearLayout monthly, @NonNull TextView textDaily,
      @NonNull TextView textMonthly, @NonNull TextView textWeekly, @NonNull LinearLayout weekly) {
    this.rootView = rootView;
    this.checkIconDaily = checkIconDaily;
    this.checkIconMonthly = checkIconMonthly;
    this.checkIconWeekly = checkIconWeekly;
    this.contentRootView = contentRootView;
    this.daily = daily;
    this.monthly = monthly;
    this.textDaily = textDaily;
    this.textMonthly = textMonthly;
    this.textWeekly = textWeekly;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root starts detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPayoutScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_payout_schedule, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView on null
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPayoutScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.check_icon_daily;
      RadioView checkIconDaily = ViewBindings.findChildViewById(rootView, id);
      if (checkIconDaily == null) {
        break missingId;
      }

      id = R.id.check_icon_monthly;
      RadioView checkIconMonthly = ViewBindings.findChildViewById(rootView, id);
      if (checkIconMonthly == null) {
        break missingId;
      }

      id = R.id.check_icon_weekly;
      RadioView checkIconWeekly = ViewBindings.findChildViewById(rootView, id);
      if (checkIconWeekly == null) {
        break missingId;
      }

      // The cast leaves id at R.id.check_icon_weekly. A root of the wrong type fails here with
      // ClassCastException, not with the missing-ID message.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.daily;
      LinearLayout daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.monthly;
      LinearLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.text_daily;
      TextView textDaily = ViewBindings.findChildViewById(rootView, id);
      if (textDaily == null) {
        break missingId;
      }

      id = R.id.text_monthly;
      TextView textMonthly = ViewBindings.findChildViewById(rootView, id);
      if (textMonthly == null) {
        break missingId;
      }

      // For example, if everything is present except text_weekly and weekly, id is
      // R.id.text_weekly when the break happens. weekly is then never looked up, and the message
      // names text_weekly.
      id = R.id.text_weekly;
      TextView textWeekly = ViewBindings.findChildViewById(rootView, id);
      if (textWeekly == null) {
        break missingId;
      }

      id = R.id.weekly;
      LinearLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      return new ActivitySelectPayoutScheduleBinding((RelativeLayout) rootView, checkIconDaily,
          checkIconMonthly, checkIconWeekly, contentRootView, daily, monthly, textDaily, textMonthly,
          textWeekly, weekly);
    }
    // Throwing here means a binding with unset fields is never returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
