/*
 * Binds the first step of the payout account creation layout, under a RelativeLayout root. It
 * exposes a name editor, company and private account-type rows each with a RadioView, a country
 * preference view and two notes. Inflate produces the root, and bind checks all eight views in
 * declaration order, stopping at the first absent ID and reporting its resource name. The private
 * constructor runs only when all eight exist, so each field is non-null. The binding holds
 * references only and sets up nothing between the two radio views, so selecting one account type
 * and clearing the other is up to the code using these fields.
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

import com.google.android.material.textfield.TextInputEditText;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.RadioView;

public final class ActivityCreatePayoutAccountFlow1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText accountNameEditor;

  /**
   * Container row for the company choice. The binding sets no listener or link between it and
   * radioAccountTypeCompany.
   */
  @NonNull
  public final LinearLayout accountTypeCompany;

  @NonNull
  public final LinearLayout accountTypePrivate;

  @NonNull
  public final PreferenceView payoutCountryName;

  @NonNull
  public final TextView payoutCountryNote;

  @NonNull
  public final TextView payoutStripeTermsNote;

  @NonNull
  public final RadioView radioAccountTypeCompany;

  @NonNull
  public final RadioView radioAccountTypePrivate;

  /**
   * Private, and bind is its sole caller, after every lookup has succeeded.
   */
  private ActivityCreatePayoutAccountFlow1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountNameEditor, @NonNull LinearLayout accountTypeCompany,
      @NonNull LinearLayout accountTypePrivate, @NonNull PreferenceView payoutCountryName,
      @NonNull TextView payoutCountryNote, @NonNull TextView payoutStripeTermsNote,
      @NonNull RadioView radioAccountTypeCompany, @NonNull RadioView radioAccountTypePrivate) {
    this.rootView = rootView;
    this.accountNameEditor = accountNameEditor;
    this.accountTypeCompany = accountTypeCompany;
    this.accountTypePrivate = accountTypePrivate;
    this.payoutCountryName = payoutCountryName;
    this.payoutCountryNote = payoutCountryNote;
    this.payoutStripeTermsNote = payoutStripeTermsNote;
    this.radioAccountTypeCompany = radioAccountTypeCompany;
    this.radioAccountTypePrivate = radioAccountTypePrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so a given parent only supplies layout
    // parameters. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_create_payout_account_flow_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePayoutAccountFlow1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.account_name_editor;
      // A view found under this ID that is not a TextInputEditText makes the assignment throw
      // ClassCastException, not the missing-view error.
      TextInputEditText accountNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEditor == null) {
        break missingId;
      }

      id = R.id.account_type_company;
      LinearLayout accountTypeCompany = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeCompany == null) {
        break missingId;
      }

      id = R.id.account_type_private;
      LinearLayout accountTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (accountTypePrivate == null) {
        break missingId;
      }

      id = R.id.payout_country_name;
      PreferenceView payoutCountryName = ViewBindings.findChildViewById(rootView, id);
      if (payoutCountryName == null) {
        break missingId;
      }

      id = R.id.payout_country_note;
      TextView payoutCountryNote = ViewBindings.findChildViewById(rootView, id);
      if (payoutCountryNote == null) {
        break missingId;
      }

      id = R.id.payout_stripe_terms_note;
      TextView payoutStripeTermsNote = ViewBindings.findChildViewById(rootView, id);
      if (payoutStripeTermsNote == null) {
        break missingId;
      }

      id = R.id.radio_account_type_company;
      RadioView radioAccountTypeCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountTypeCompany == null) {
        break missingId;
      }

      id = R.id.radio_account_type_private;
      RadioView radioAccountTypePrivate = ViewBindings.findChildViewById(rootView, id);
      if (radioAccountTypePrivate == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a layout with every ID but a
      // non-RelativeLayout root fails here.
      return new ActivityCreatePayoutAccountFlow1Binding((RelativeLayout) rootView,
              accountNameEditor, accountTypeCompany, accountTypePrivate, payoutCountryName,
              payoutCountryNote, payoutStripeTermsNote, radioAccountTypeCompany,
              radioAccountTypePrivate);
    }
    // id names only the first failure. If radio_account_type_private is the only one missing,
    // seven lookups succeed and the message names that last ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
