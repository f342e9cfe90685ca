/*
 * Binds the activity_campaign_compose_payout_account layout to typed final fields: a
 * RelativeLayout root holding text input layouts and editors, RadioView choices, a MaterialSwitch,
 * text views and two MaterialButtons. inflate builds the tree and hands its root to bind. bind
 * looks up twenty-seven child ids in a fixed order and stops at the first missing one, naming it
 * in a message for DispatchCallbacks.throwNullPointer. The root is stored twice, as the private
 * rootView returned by getRoot and as the public contentRootView, and both refer to the same
 * object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bellenor.bellenor.R;
import com.bellenor.view.widgets.RadioView;

import unnamed.DispatchCallbacks;

public final class ActivityCampaignComposePayoutAccountBinding implements ViewBinding {
  /**
   * The root passed to bind. contentRootView holds this same RelativeLayout under a public name.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bankAccountNote;

  /**
   * Each bank account input is bound as two fields, a TextInputLayout such as bankAccountNumber
   * and a TextInputEditText such as bankAccountNumberEditor. Each is found by its own id, and both
   * are required for bind to succeed.
   */
  @NonNull
  public final TextInputLayout bankAccountNumber;

  @NonNull
  public final TextInputEditText bankAccountNumberEditor;

  @NonNull
  public final TextInputLayout bankAccountPayeeName;

  @NonNull
  public final TextInputEditText bankAccountPayeeNameEditor;

  @NonNull
  public final TextView bankAccountSectionTitle;

  @NonNull
  public final TextInputLayout bankAccountSortCode;

  @NonNull
  public final TextInputEditText bankAccountSortCodeEditor;

  @NonNull
  public final TextInputLayout bankAccountTaxId;

  @NonNull
  public final TextInputEditText bankAccountTaxIdEditor;

  @NonNull
  public final MaterialButton buttonDecline;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView campaignTermsText;

  /**
   * Not looked up by id: bind assigns the root itself here, so for any constructed binding
   * contentRootView and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout contentRootView;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final LinearLayout groupTeam;

  /**
   * groupTeamRadio and organisationRadio are the custom RadioView type. They are looked up
   * separately from the LinearLayouts groupTeam and organisation that share their name prefix.
   */
  @NonNull
  public final RadioView groupTeamRadio;

  @NonNull
  public final LinearLayout layoutBankAccount;

  @NonNull
  public final LinearLayout layoutDocumentation;

  @NonNull
  public final LinearLayout organisation;

  @NonNull
  public final TextView organisationNote;

  @NonNull
  public final RadioView organisationRadio;

  @NonNull
  public final LinearLayout organiser;

  @NonNull
  public final TextView payoutDocumentationNote;

  /**
   * reportingEmailEditor is the only TextInputEditText bound without a matching TextInputLayout
   * field.
   */
  @NonNull
  public final TextInputEditText reportingEmailEditor;

  @NonNull
  public final LinearLayout ukTerms;

  /**
   * The binding keeps only view references, so any checked state of this MaterialSwitch lives in
   * the view itself rather than in the binding.
   */
  @NonNull
  public final MaterialSwitch ukTermsSwitch;

  @NonNull
  public final TextView ukTermsText;

  /**
   * The parameter order must match the argument order used in bind. Many parameters share a type:
   * seven are LinearLayout, six TextView, five TextInputEditText and four TextInputLayout.
   * Swapping two of the same type would still compile but would store the wrong views.
   */
  private ActivityCampaignComposePayoutAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bankAccountNote, @NonNull TextInputLayout bankAccountNumber,
      @NonNull TextInputEditText bankAccountNumberEditor, @NonNull TextInputLayout bankAccountPayeeName,
      @NonNull TextInputEditText bankAccountPayeeNameEditor,
      @NonNull TextView bankAccountSectionTitle, @NonNull TextInputLayout bankAccountSortCode,
      @NonNull TextInputEditText bankAccountSortCodeEditor, @NonNull TextInputLayout bankAccountTaxId,
      @NonNull TextInputEditText bankAccountTaxIdEditor, @NonNull MaterialButton buttonDecline,
      @NonNull MaterialButton buttonSave, @NonNull TextView campaignTermsText,
      @NonNull RelativeLayout contentRootView, @NonNull LinearLayout detail,
      @NonNull LinearLayout groupTeam, @NonNull RadioView groupTeamRadio,
      @NonNull LinearLayout layoutBankAccount, @NonNull LinearLayout layoutDocumentation,
      @NonNull LinearLayout organisation, @NonNull TextView organisationNote,
      @NonNull RadioView organisationRadio, @NonNull LinearLayout organiser,
      @NonNull TextView payoutDocumentationNote, @NonNull TextInputEditText reportingEmailEditor,
      @NonNull LinearLayout ukTerms, @NonNull MaterialSwitch ukTermsSwitch,
      @NonNull TextView ukTermsText) {
    this.rootView = rootView;
    this.bankAccountNote = bankAccountNote;
    this.bankAccountNumber = bankAccountNumber;
    this.bankAccountNumberEditor = bankAccountNumberEditor;
    this.bankAccountPayeeName = bankAccountPayeeName;
    this.bankAccountPayeeNameEditor = bankAccountPayeeNameEditor;
    this.bankAccountSectionTitle = bankAccountSectionTitle;
    this.bankAccountSortCode = bankAccountSortCode;
    this.bankAccountSortCodeEditor = bankAccountSortCodeEditor;
    this.bankAccountTaxId = bankAccountTaxId;
    this.bankAccountTaxIdEditor = bankAccountTaxIdEditor;
    this.buttonDecline = buttonDecline;
    this.buttonSave = buttonSave;
    this.campaignTermsText = campaignTermsText;
    this.contentRootView = contentRootView;
    this.detail = detail;
    this.groupTeam = groupTeam;
    this.groupTeamRadio = groupTeamRadio;
    this.layoutBankAccount = layoutBankAccount;
    this.layoutDocumentation = layoutDocumentation;
    this.organisation = organisation;
    this.organisationNote = organisationNote;
    this.organisationRadio = organisationRadio;
    this.organiser = organiser;
    this.payoutDocumentationNote = payoutDocumentationNote;
    this.reportingEmailEditor = reportingEmailEditor;
    this.ukTerms = ukTerms;
    this.ukTermsSwitch = ukTermsSwitch;
    this.ukTermsText = ukTermsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCampaignComposePayoutAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCampaignComposePayoutAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root rather than the parent.
    // The parent is used only to build the root's LayoutParams before the manual addView below.
    View root = inflater.inflate(R.layout.activity_campaign_compose_payout_account, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCampaignComposePayoutAccountBinding bind(@NonNull View rootView) {
    // id holds the id currently being sought, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block to the error path. For example, if uk_terms_switch
    // is missing, all twenty-five earlier lookups succeed, id is left at R.id.uk_terms_switch, and
    // uk_terms_text is never searched.
    missingId: {
      id = R.id.bank_account_note;
      // findChildViewById searches only rootView's descendants and yields null if rootView is not
      // a ViewGroup or no descendant carries the id.
      TextView bankAccountNote = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNote == null) {
        break missingId;
      }

      id = R.id.bank_account_number;
      TextInputLayout bankAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumber == null) {
        break missingId;
      }

      id = R.id.bank_account_number_editor;
      TextInputEditText bankAccountNumberEditor = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountNumberEditor == null) {
        break missingId;
      }

      id = R.id.bank_account_payee_name;
      TextInputLayout bankAccountPayeeName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountPayeeName == null) {
        break missingId;
      }

      id = R.id.bank_account_payee_name_editor;
      TextInputEditText bankAccountPayeeNameEditor = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountPayeeNameEditor == null) {
        break missingId;
      }

      id = R.id.bank_account_section_title;
      TextView bankAccountSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSectionTitle == null) {
        break missingId;
      }

      id = R.id.bank_account_sort_code;
      TextInputLayout bankAccountSortCode = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSortCode == null) {
        break missingId;
      }

      id = R.id.bank_account_sort_code_editor;
      TextInputEditText bankAccountSortCodeEditor = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountSortCodeEditor == null) {
        break missingId;
      }

      id = R.id.bank_account_tax_id;
      TextInputLayout bankAccountTaxId = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTaxId == null) {
        break missingId;
      }

      id = R.id.bank_account_tax_id_editor;
      TextInputEditText bankAccountTaxIdEditor = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTaxIdEditor == null) {
        break missingId;
      }

      id = R.id.button_decline;
      MaterialButton buttonDecline = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecline == null) {
        break missingId;
      }

      id = R.id.button_save;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.campaign_terms_text;
      TextView campaignTermsText = ViewBindings.findChildViewById(rootView, id);
      if (campaignTermsText == null) {
        break missingId;
      }

      // The root is cast here, after thirteen lookups. A root that is not a RelativeLayout fails
      // with ClassCastException at this point, before detail or any later id is checked. Because
      // it needs no lookup, this step never triggers the missing-id path.
      RelativeLayout contentRootView = (RelativeLayout) rootView;

      id = R.id.detail;
      LinearLayout detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.group_team;
      LinearLayout groupTeam = ViewBindings.findChildViewById(rootView, id);
      if (groupTeam == null) {
        break missingId;
      }

      id = R.id.group_team_radio;
      RadioView groupTeamRadio = ViewBindings.findChildViewById(rootView, id);
      if (groupTeamRadio == null) {
        break missingId;
      }

      id = R.id.layout_bank_account;
      LinearLayout layoutBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankAccount == null) {
        break missingId;
      }

      id = R.id.layout_documentation;
      LinearLayout layoutDocumentation = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentation == null) {
        break missingId;
      }

      id = R.id.organisation;
      LinearLayout organisation = ViewBindings.findChildViewById(rootView, id);
      if (organisation == null) {
        break missingId;
      }

      id = R.id.organisation_note;
      TextView organisationNote = ViewBindings.findChildViewById(rootView, id);
      if (organisationNote == null) {
        break missingId;
      }

      id = R.id.organisation_radio;
      RadioView organisationRadio = ViewBindings.findChildViewById(rootView, id);
      if (organisationRadio == null) {
        break missingId;
      }

      id = R.id.organiser;
      LinearLayout organiser = ViewBindings.findChildViewById(rootView, id);
      if (organiser == null) {
        break missingId;
      }

      id = R.id.payout_documentation_note;
      TextView payoutDocumentationNote = ViewBindings.findChildViewById(rootView, id);
      if (payoutDocumentationNote == null) {
        break missingId;
      }

      id = R.id.reporting_email_editor;
      TextInputEditText reportingEmailEditor = ViewBindings.findChildViewById(rootView, id);
      if (reportingEmailEditor == null) {
        break missingId;
      }

      id = R.id.uk_terms;
      LinearLayout ukTerms = ViewBindings.findChildViewById(rootView, id);
      if (ukTerms == null) {
        break missingId;
      }

      id = R.id.uk_terms_switch;
      MaterialSwitch ukTermsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ukTermsSwitch == null) {
        break missingId;
      }

      id = R.id.uk_terms_text;
      TextView ukTermsText = ViewBindings.findChildViewById(rootView, id);
      if (ukTermsText == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; both casts yield the same object, which
      // is also contentRootView.
      return new ActivityCampaignComposePayoutAccountBinding((RelativeLayout) rootView,
          bankAccountNote, bankAccountNumber, bankAccountNumberEditor, bankAccountPayeeName,
          bankAccountPayeeNameEditor, bankAccountSectionTitle, bankAccountSortCode,
          bankAccountSortCodeEditor, bankAccountTaxId, bankAccountTaxIdEditor, buttonDecline,
          buttonSave, campaignTermsText, contentRootView, detail, groupTeam, groupTeamRadio,
          layoutBankAccount, layoutDocumentation, organisation, organisationNote, organisationRadio,
          organiser, payoutDocumentationNote, reportingEmailEditor, ukTerms, ukTermsSwitch,
          ukTermsText);
    }
    // Converts the int id into its full resource name, of the form package:id/uk_terms_switch for
    // the example above, and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    DispatchCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Null is returned only if DispatchCallbacks.throwNullPointer returns normally.
    return null;
  }
}
