/*
 * Holds typed references to the views of the first payout-account screen layout, so callers reach
 * the two text inputs, the company and private account-type rows and radios, the two preference
 * rows and the note text without repeated lookups. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on an already
 * inflated root. bind looks up twelve child views by id in a fixed order. It either returns a
 * binding holding all of them or throws on the first one absent, so every public field is non-null
 * once construction succeeds.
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
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.view.widgets.RadioView;

public final class ActivityCreatePayoutAccountV2Flow1Binding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, and it is
   * typed as RelativeLayout because bind casts the root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText accountNameEditor;

  @NonNull
  public final TextInputLayout accountNameInput;

  @NonNull
  public final TextInputEditText accountPurposeEditor;

  @NonNull
  public final TextInputLayout accountPurposeInput;

  @NonNull
  public final LinearLayout accountTypeCompany;

  @NonNull
  public final LinearLayout accountTypePrivate;

  @NonNull
  public final TextView accountTypeTitle;

  @NonNull
  public final PreferenceView payoutAccount;

  @NonNull
  public final PreferenceView payoutAddress;

  @NonNull
  public final TextView payoutStripeTermsNote;

  @NonNull
  public final RadioView radioAccountTypeCompany;

  @NonNull
  public final RadioView radioAccountTypePrivate;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null; the constructor only stores references and makes no checks of its own.
   */
  private ActivityCreatePayoutAccountV2Flow1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountNameEditor, @NonNull TextInputLayout accountNameInput,
      @NonNull TextInputEditText accountPurposeEditor, @NonNull TextInputLayout accountPurposeInput,
      @NonNull LinearLayout accountTypeCompany, @NonNull LinearLayout accountTypePrivate,
      @NonNull TextView accountTypeTitle, @NonNull PreferenceView payoutAccount,
      @NonNull PreferenceView payoutAddress, @NonNull TextView payoutStripeTermsNote,
      @NonNull RadioView radioAccountTypeCompany, @NonNull RadioView radioAccountTypePrivate) {
    this.rootView = rootView;
    this.accountNameEditor = accountNameEditor;
    this.accountNameInput = accountNameInput;
    this.accountPurposeEditor = accountPurposeEditor;
    this.accountPurposeInput = accountPurposeInput;
    this.accountTypeCompany = accountTypeCompany;
    this.accountTypePrivate = accountTypePrivate;
    this.accountTypeTitle = accountTypeTitle;
    this.payoutAccount = payoutAccount;
    this.payoutAddress = payoutAddress;
    this.payoutStripeTermsNote = payoutStripeTermsNote;
    this.radioAccountTypeCompany = radioAccountTypeCompany;
    this.radioAccountTypePrivate = radioAccountTypePrivate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent. With a null parent, no container layout params are
   * applied to the root and nothing is attached.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so LayoutInflater can build fitting layout params for the root, and
   * the root is attached by hand when asked. When attachToParent is true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_create_payout_account_v2_flow_1, parent, false);
    // Attaching here rather than through the inflater's own attach flag keeps root pointing at the
    // inflated layout itself, which bind needs; with that flag set, inflate would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be a RelativeLayout, or the cast at the end
   * throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static ActivityCreatePayoutAccountV2Flow1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, and any miss breaks out of this labelled
    // block. After the block, id therefore names the first view that was not found. The checks run
    // top to bottom, and later ids are never tried after a miss.
    missingId: {
      id = R.id.account_name_editor;
      // Searches the root's descendants for the id. The result is assigned to the declared widget
      // type, so a view with this id but another class fails with ClassCastException instead of
      // reaching the null check.
      TextInputEditText accountNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEditor == null) {
        break missingId;
      }

      id = R.id.account_name_input;
      TextInputLayout accountNameInput = ViewBindings.findChildViewById(rootView, id);
      if (accountNameInput == null) {
        break missingId;
      }

      id = R.id.account_purpose_editor;
      TextInputEditText accountPurposeEditor = ViewBindings.findChildViewById(rootView, id);
      if (accountPurposeEditor == null) {
        break missingId;
      }

      id = R.id.account_purpose_input;
      TextInputLayout accountPurposeInput = ViewBindings.findChildViewById(rootView, id);
      if (accountPurposeInput == null) {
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

      id = R.id.account_type_title;
      TextView accountTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeTitle == null) {
        break missingId;
      }

      id = R.id.payout_account;
      PreferenceView payoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (payoutAccount == null) {
        break missingId;
      }

      id = R.id.payout_address;
      PreferenceView payoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (payoutAddress == null) {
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

      // Reached only when all twelve lookups succeeded.
      return new ActivityCreatePayoutAccountV2Flow1Binding((RelativeLayout) rootView,
          accountNameEditor, accountNameInput, accountPurposeEditor, accountPurposeInput,
          accountTypeCompany, accountTypePrivate, accountTypeTitle, payoutAccount, payoutAddress,
          payoutStripeTermsNote, radioAccountTypeCompany, radioAccountTypePrivate);
    }
    // Turns the numeric id into its full resource name, in package:id/name form, for the message.
    // For example, if account_name_editor is found but account_name_input is not, id still holds
    // R.id.account_name_input and the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
