/*
 * Holds typed references to the ten child views of activity_bonus_personal_receipt under a
 * RelativeLayout root: a progress bar, five text views, a scroll view, two linear layouts and a
 * material button. The inflate overloads create the tree and pass its root to bind. bind searches
 * for each child by id in a fixed order and builds the holder only when all ten are present;
 * otherwise it throws with the name of the first id it could not find.
 */
package com.bellenor.bellenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityBonusPersonalReceiptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to R.id.progress, an id from the app's R class.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView receiptBonusSum;

  @NonNull
  public final TextView receiptDate;

  @NonNull
  public final TextView receiptGroups;

  @NonNull
  public final TextView receiptPartner;

  @NonNull
  public final TextView receiptTotalSum;

  /**
   * A ScrollView field, bound to R.id.scroll_view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout statusUnconfirmed;

  @NonNull
  public final LinearLayout statusUndistributed;

  /**
   * Typed as the Material Components MaterialButton, so bind requires the view under this id to be
   * of that type.
   */
  @NonNull
  public final MaterialButton statusUndistributedSelectGroups;

  /**
   * Private, so only bind calls it, after every lookup has returned a view; parameter order must
   * match the argument order in bind.
   */
  private ActivityBonusPersonalReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar progress, @NonNull TextView receiptBonusSum,
      @NonNull TextView receiptDate, @NonNull TextView receiptGroups,
      @NonNull TextView receiptPartner, @NonNull TextView receiptTotalSum,
      @NonNull ScrollView scrollView, @NonNull LinearLayout statusUnconfirmed,
      @NonNull LinearLayout statusUndistributed,
      @NonNull MaterialButton statusUndistributedSelectGroups) {
    this.rootView = rootView;
    this.progress = progress;
    this.receiptBonusSum = receiptBonusSum;
    this.receiptDate = receiptDate;
    this.receiptGroups = receiptGroups;
    this.receiptPartner = receiptPartner;
    this.receiptTotalSum = receiptTotalSum;
    this.scrollView = scrollView;
    this.statusUnconfirmed = statusUnconfirmed;
    this.statusUndistributed = statusUndistributed;
    this.statusUndistributedSelectGroups = statusUndistributedSelectGroups;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBonusPersonalReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBonusPersonalReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root instead of parent;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.activity_bonus_personal_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBonusPersonalReceiptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order is progress, receipt_bonus_sum, receipt_date, receipt_groups,
      // receipt_partner, receipt_total_sum, scroll_view, status_unconfirmed, status_undistributed,
      // status_undistributed_select_groups. For example, if progress and receipt_bonus_sum are
      // found but receipt_date is not, id holds R.id.receipt_date at the break, the message ends
      // in id/receipt_date, and the remaining seven ids are never searched.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.receipt_bonus_sum;
      TextView receiptBonusSum = ViewBindings.findChildViewById(rootView, id);
      if (receiptBonusSum == null) {
        break missingId;
      }

      id = R.id.receipt_date;
      TextView receiptDate = ViewBindings.findChildViewById(rootView, id);
      if (receiptDate == null) {
        break missingId;
      }

      id = R.id.receipt_groups;
      TextView receiptGroups = ViewBindings.findChildViewById(rootView, id);
      if (receiptGroups == null) {
        break missingId;
      }

      id = R.id.receipt_partner;
      TextView receiptPartner = ViewBindings.findChildViewById(rootView, id);
      if (receiptPartner == null) {
        break missingId;
      }

      id = R.id.receipt_total_sum;
      TextView receiptTotalSum = ViewBindings.findChildViewById(rootView, id);
      if (receiptTotalSum == null) {
        break missingId;
      }

      // Views found earlier in this order are discarded if a later lookup fails; nothing is kept
      // from a partial bind.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_unconfirmed;
      LinearLayout statusUnconfirmed = ViewBindings.findChildViewById(rootView, id);
      if (statusUnconfirmed == null) {
        break missingId;
      }

      id = R.id.status_undistributed;
      LinearLayout statusUndistributed = ViewBindings.findChildViewById(rootView, id);
      if (statusUndistributed == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call and leave bind
      // without throwing.
      id = R.id.status_undistributed_select_groups;
      MaterialButton statusUndistributedSelectGroups = ViewBindings.findChildViewById(rootView, id);
      if (statusUndistributedSelectGroups == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new ActivityBonusPersonalReceiptBinding((RelativeLayout) rootView, progress,
          receiptBonusSum, receiptDate, receiptGroups, receiptPartner, receiptTotalSum, scrollView,
          statusUnconfirmed, statusUndistributed, statusUndistributedSelectGroups);
    }
    // getResourceName turns the id left over from the failed step into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
