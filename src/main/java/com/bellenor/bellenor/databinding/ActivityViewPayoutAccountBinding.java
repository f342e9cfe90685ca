/*
 * Collects the payout account screen's LinearLayout root and its fifteen child views: seven
 * preference rows, a preference group, three buttons, a note text, a warning LinearLayout and two
 * warning texts. inflate builds the tree from R.layout.activity_view_payout_account and passes it
 * to bind. bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first one that is absent. Callers then read the public final fields, which are never
 * reassigned.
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

import com.google.android.material.button.MaterialButton;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceGroupView;
import com.bellenor.view.widgets.PreferenceView;

public final class ActivityViewPayoutAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreferenceView accountName;

  @NonNull
  public final PreferenceView accountNumber;

  @NonNull
  public final PreferenceView accountType;

  @NonNull
  public final MaterialButton buttonDelete;

  @NonNull
  public final MaterialButton buttonExport;

  @NonNull
  public final MaterialButton buttonExtraAction;

  @NonNull
  public final PreferenceView country;

  @NonNull
  public final PreferenceView currency;

  @NonNull
  public final PreferenceView payoutSchedule;

  @NonNull
  public final PreferenceView pendingFunds;

  @NonNull
  public final TextView pendingFundsNote;

  @NonNull
  public final PreferenceGroupView validAccountSection;

  @NonNull
  public final LinearLayout warning;

  @NonNull
  public final TextView warningDescription;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind, which has already checked that none of the fifteen
   * views is null; the arguments follow bind's lookup order.
   */
  private ActivityViewPayoutAccountBinding(@NonNull LinearLayout rootView,
      @NonNull PreferenceView accountName, @NonNull PreferenceView accountNumber,
      @NonNull PreferenceView accountType, @NonNull MaterialButton buttonDelete,
      @NonNull MaterialButton buttonExport, @NonNull MaterialButton buttonExtraAction,
      @NonNull PreferenceView country, @NonNull PreferenceView currency,
      @NonNull PreferenceView payoutSchedule, @NonNull PreferenceView pendingFunds,
      @NonNull TextView pendingFundsNote, @NonNull PreferenceGroupView validAccountSection,
      @NonNull LinearLayout warning, @NonNull TextView warningDescription,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.buttonDelete = buttonDelete;
    this.buttonExport = buttonExport;
    this.buttonExtraAction = buttonExtraAction;
    this.country = country;
    this.currency = currency;
    this.payoutSchedule = payoutSchedule;
    this.pendingFunds = pendingFunds;
    this.pendingFundsNote = pendingFundsNote;
    this.validAccountSection = validAccountSection;
    this.warning = warning;
    this.warningDescription = warningDescription;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root is inflated standalone and the
    // parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when the caller asks to attach: here the parent only
    // supplies layout params, and addView below does the attaching, which throws if attach is true
    // but parent is null.
    View root = inflater.inflate(R.layout.activity_view_payout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPayoutAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; id is reassigned before
    // every lookup, so at that point it holds the id that came back null.
    missingId: {
      // Lookup order decides which view the error names: if both account_name and warning were
      // absent, only account_name would be reported, and warning would surface on a later run.
      id = R.id.account_name;
      PreferenceView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      PreferenceView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      PreferenceView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.button_delete;
      MaterialButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_export;
      MaterialButton buttonExport = ViewBindings.findChildViewById(rootView, id);
      if (buttonExport == null) {
        break missingId;
      }

      id = R.id.button_extra_action;
      MaterialButton buttonExtraAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonExtraAction == null) {
        break missingId;
      }

      id = R.id.country;
      PreferenceView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.currency;
      PreferenceView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.payout_schedule;
      PreferenceView payoutSchedule = ViewBindings.findChildViewById(rootView, id);
      if (payoutSchedule == null) {
        break missingId;
      }

      id = R.id.pending_funds;
      PreferenceView pendingFunds = ViewBindings.findChildViewById(rootView, id);
      if (pendingFunds == null) {
        break missingId;
      }

      id = R.id.pending_funds_note;
      TextView pendingFundsNote = ViewBindings.findChildViewById(rootView, id);
      if (pendingFundsNote == null) {
        break missingId;
      }

      id = R.id.valid_account_section;
      PreferenceGroupView validAccountSection = ViewBindings.findChildViewById(rootView, id);
      if (validAccountSection == null) {
        break missingId;
      }

      // This warning LinearLayout is a child found by id and is separate from the LinearLayout
      // root; if either one's type changes in the layout, the matching type here must change with
      // it or the assignment fails with ClassCastException.
      id = R.id.warning;
      LinearLayout warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      id = R.id.warning_description;
      TextView warningDescription = ViewBindings.findChildViewById(rootView, id);
      if (warningDescription == null) {
        break missingId;
      }

      id = R.id.warning_title;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; for any other root type bind
      // throws ClassCastException here, after all lookups have succeeded.
      return new ActivityViewPayoutAccountBinding((LinearLayout) rootView, accountName,
          accountNumber, accountType, buttonDelete, buttonExport, buttonExtraAction, country,
          currency, payoutSchedule, pendingFunds, pendingFundsNote, validAccountSection, warning,
          warningDescription, warningTitle);
    }
    // getResourceName gives the id's full name, the app package followed by :id/ and the entry
    // name, for example ending in :id/warning_title when that view is missing, so the message
    // points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
