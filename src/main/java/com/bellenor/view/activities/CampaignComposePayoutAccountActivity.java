/*
 * Form for composing a campaign payout account. The user first picks group/team or organisation;
 * that choice fades in the detail fields and, for an organisation, shows the business tax id field
 * and a note linking to a help article. When a "payout_account" extra is given, the form is
 * prefilled, and the "edit_mode" extra then locks the account type. On next, the fields are
 * checked in order: required fields first, then tax id length, then the bank account number, then
 * the email. The result is returned as a CampaignPayoutAccount under the same "payout_account"
 * key.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.model.pojo.CampaignPayoutAccount;
import com.bellenor.bellenor.R;
import com.bellenor.utils.BankAccountNumberValidator;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.widgets.RadioView;

public class CampaignComposePayoutAccountActivity extends BaseActivity {

    private View detailView;
    private RadioView groupTeamRadio;
    private RadioView organisationRadio;
    private TextView organisationNoteView;
    private View businessTaxIdView;
    private EditText businessTaxIdEditor;
    private EditText bankAccountNumberEditor;
    private EditText reportingEmailEditor;
    /**
     * Both come from the prefilled account. onNextClicked compares against
     * originalBankAccountNumber to decide whether to validate the number and whether to keep
     * payoutAccountId.
     */
    private String payoutAccountId;
    private String originalBankAccountNumber;

    /**
     * Returns null for empty or whitespace-only input, so "  " and "" both count as missing in the
     * checks below.
     */
    private static String getTrimmedText(EditText editor) {
        String text = editor.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    private void openOrganisationHelp(int action) {
        final String articleId = "fvywzjvsa8";
        HelpCenter.openArticleInBrowser(this, articleId);
    }

    private void onGroupTeamClick(View button) {
        selectAccountType(false);
    }

    private void onOrganisationClick(View button) {
        selectAccountType(true);
    }

    /**
     * Hides the keyboard, then updates radios and visibility. The details fade in only on the
     * first pick.
     */
    private void selectAccountType(boolean organisationSelected) {
        UiHelper.hideKeyboard(this);
        updateAccountTypeViews(organisationSelected);
        fadeInDetails();
    }

    private void updateAccountTypeViews(boolean organisationSelected) {
        organisationRadio.setChecked(organisationSelected);
        groupTeamRadio.setChecked(!organisationSelected);
        organisationNoteView.setVisibility(organisationSelected ? View.VISIBLE : View.GONE);
        businessTaxIdView.setVisibility(organisationSelected ? View.VISIBLE : View.GONE);
        // Makes the base class ask updateActionButton again, so the button becomes enabled once a
        // type is chosen.
        invalidateActionButton();
    }

    private void fadeInDetails() {
        // Already visible when the form was prefilled or a type was picked before, so the
        // animation runs at most once.
        if (detailView.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());

            detailView.setVisibility(View.VISIBLE);
            detailView.startAnimation(animation);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_compose_payout_account);
        setupToolbar(true);

        detailView = findViewById(R.id.detail);

        groupTeamRadio = (RadioView) findViewById(R.id.group_team_radio);
        organisationRadio = (RadioView) findViewById(R.id.organisation_radio);

        organisationNoteView = (TextView) findViewById(R.id.organisation_note);
        businessTaxIdView = findViewById(R.id.business_tax_id);
        businessTaxIdEditor = (EditText) findViewById(R.id.business_tax_id_editor);

        bankAccountNumberEditor = (EditText) findViewById(R.id.bank_account_number_editor);
        reportingEmailEditor = (EditText) findViewById(R.id.reporting_email_editor);

        TextHelper.setHighlightText(organisationNoteView, R.string.fc_payout_account_organisation_note,
                action -> openOrganisationHelp(action));

        CampaignPayoutAccount initialData = (CampaignPayoutAccount) getIntent().getSerializableExtra("payout_account");
        boolean editMode = false;
        if (initialData != null) {
            // Edit mode is read only when initial data exists, so an intent with "edit_mode" but
            // no account stays editable.
            editMode = getIntent().getBooleanExtra("edit_mode", false);

            detailView.setVisibility(View.VISIBLE);
            payoutAccountId = initialData.getId();
            originalBankAccountNumber = initialData.getBankAccountNumber();
            reportingEmailEditor.setText(initialData.getAccountantEmail());
            bankAccountNumberEditor.setText(initialData.getBankAccountNumber());
            businessTaxIdEditor.setText(initialData.getBusinessTaxId());
            // Sets the radios from the stored type, so the action button is enabled right away for
            // a prefilled form.
            updateAccountTypeViews(initialData.isBusiness());

        } else {
            detailView.setVisibility(View.GONE);
        }

        // In edit mode the radios are disabled and the row click listeners are never set.
        if (editMode) {
            // The account type cannot be changed in edit mode
            groupTeamRadio.setEnabled(false);
            organisationRadio.setEnabled(false);

        } else {
            setClickListener(R.id.group_team, new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    onGroupTeamClick(button);
                }
            });

            setClickListener(R.id.organisation, new View.OnClickListener() {
                @Override
                public void onClick(View button) {
                    onOrganisationClick(button);
                }
            });
        }

        setupActionButton();
    }

    @Override
    protected void updateActionButton(ExtendedFloatingActionButton actionButton) {
        actionButton.setEnabled(organisationRadio.isChecked() || groupTeamRadio.isChecked());
    }

    /**
     * Returns true when the field is empty after trimming, and marks the field's input layout with
     * a "required" error. A true result tells the caller to stop.
     */
    private boolean validateRequiredField(EditText editText) {
        if (TextUtils.isEmpty(getTrimmedText(editText))) {
            UiHelper.setTextInputLayoutError(editText, getString(R.string.error_field_required));
            return true;
        }
        return false;
    }

    @Override
    protected void onNextClicked() {
        if (!organisationRadio.isChecked() && !groupTeamRadio.isChecked()) {
            return;
        }

        // A tax id is required only for organisations.
        if (organisationRadio.isChecked() && validateRequiredField(businessTaxIdEditor)) {
            return;
        }

        if (validateRequiredField(bankAccountNumberEditor)) {
            return;
        }

        final boolean organisation = organisationRadio.isChecked();
        // For a group/team, the tax id is dropped even if the hidden editor still holds text.
        final String businessTaxId = organisation ? getTrimmedText(businessTaxIdEditor) : null;
        final String bankAccountNumber = getTrimmedText(bankAccountNumberEditor);
        final String reportingEmail = getTrimmedText(reportingEmailEditor);

        // The tax id must be exactly 9 characters after trimming. Example: "12345678" has 8
        // characters, so focus moves to the field and a dialog explains the error.
        if (businessTaxId != null && businessTaxId.length() != 9) {
            businessTaxIdEditor.requestFocus();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.invalid_business_tax_id_title);
            builder.setMessage(R.string.invalid_business_tax_id_description);
            builder.setPositiveButton(R.string.general_close, null);
            builder.show();
            return;
        }

        // An unchanged number skips validation. A prefilled number that the validator would now
        // reject can therefore still be saved as it is.
        if (bankAccountNumber != null && !bankAccountNumber.equals(originalBankAccountNumber) && !BankAccountNumberValidator.isValidNorwegian(bankAccountNumber)) {
            bankAccountNumberEditor.requestFocus();
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.payment_invalid_bank_account_title);
            builder.setMessage(R.string.payment_invalid_bank_account_description);
            builder.setPositiveButton(R.string.general_close, null);
            builder.show();
            return;
        }

        // The email is optional and is checked only when something was entered.
        if (!TextUtils.isEmpty(reportingEmail) && !StringUtils.isEmailAddress(reportingEmail)) {
            UiHelper.setTextInputLayoutError(reportingEmailEditor, getString(R.string.error_invalid_email));
            UiHelper.hideKeyboard(this);
            reportingEmailEditor.requestFocus();
            return;
        }

        // A new object is always built, so data from the incoming account that is not copied here
        // is not returned.
        CampaignPayoutAccount payoutAccount = new CampaignPayoutAccount();
        payoutAccount.setAccountantEmail(reportingEmail);
        payoutAccount.setBusiness(organisation);
        payoutAccount.setBusinessTaxId(businessTaxId);
        payoutAccount.setBankAccountNumber(bankAccountNumber);
        if (!TextUtils.isEmpty(payoutAccountId) && TextUtils.equals(originalBankAccountNumber, payoutAccount.getBankAccountNumber())) {
            // Keep the existing account id only while the bank account number is unchanged
            payoutAccount.setId(payoutAccountId);
        }

        // Returned under the same key this screen reads on entry, so a caller can pass the result
        // back in for editing.
        Intent resultData = new Intent();
        resultData.putExtra("payout_account", payoutAccount);

        setResult(RESULT_OK, resultData);
        finish();
    }
}
