/*
 * Registers a payout account for a group's bonus, as either a private person or a company, from a
 * card number plus either a name and date of birth or a company name and tax id. Every edit, date
 * pick or account-type switch calls invalidateExtendedFab, and onPrepareExtendedFab enables the
 * save button from canSave. A save click runs eSave, which checks the inputs again, checks age for
 * private accounts, and calls one of two bonus API methods. Success finishes with RESULT_OK. A
 * failure clears the modal progress and shows an error. The activity needs the group id extra and
 * closes at once without it.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.model.profile.MyProfile;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.NameUtils;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.dialogs.DatePickerDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.BankCardTextWatcher;
import com.bellenor.view.widgets.RadioView;
import com.bellenor.view.widgets.TextInputView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

@Deprecated
public class BonusSetGroupBankCardActivity extends AbstractBellenorActivity {
    /**
     * Extra key under which createIntent stores the group id and onCreate reads it back.
     */
    private static final String PARAM_GROUP_GID = "group_gid";

    private String groupGid;

    /**
     * True when the company fields are active; canSave, eSave and setAccountType all branch on it.
     */
    private boolean company;

    private RadioView privateRadioView;
    private RadioView companyRadioView;

    private EditText cardNumberEditor;

    private View companyView;
    private EditText companyNameEditor;
    private EditText companyTaxIdEditor;

    private View privateView;
    private EditText firstNameEditor;
    private EditText lastNameEditor;
    private TextInputView dobView;
    /**
     * Chosen date of birth in the standard date format sent to the API; null until setDateOfBirth
     * runs, which keeps canSave false for private accounts.
     */
    private String dateOfBirth;

    /**
     * Builds the only kind of intent onCreate accepts: without a non-empty group id the activity
     * finishes immediately.
     */
    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, BonusSetGroupBankCardActivity.class);
        intent.putExtra(PARAM_GROUP_GID, groupGid);
        return intent;
    }

    /**
     * Runs canSave again before submitting, so a click that arrives during modal progress or with
     * incomplete input does nothing.
     */
    private void eSave() {
        if (!canSave()) {
            return;
        }
        if (!company) {
            // Validate that we're not too young
            Date dob = DatetimeFormatter.getDefault().parseStandardDate(dateOfBirth);
            // Builds the age cutoff: midnight on 1 January of the current year in the user's time
            // zone, minus 17 years. If the current year is Y, anyone born after midnight on 1
            // January of Y−17 is rejected. That holds even if they are 17 by now, while anyone
            // born in Y−18 or earlier passes.
            Calendar currentDateCal = new GregorianCalendar(Me.getTimeZone(), Locale.getDefault());
            currentDateCal.setTimeInMillis(System.currentTimeMillis());
            currentDateCal.set(Calendar.MONTH, Calendar.JANUARY);
            currentDateCal.set(Calendar.DAY_OF_MONTH, 1);
            currentDateCal.set(Calendar.HOUR_OF_DAY, 0);
            currentDateCal.set(Calendar.MINUTE, 0);
            currentDateCal.set(Calendar.SECOND, 0);
            currentDateCal.set(Calendar.MILLISECOND, 0);
            currentDateCal.add(Calendar.YEAR, -17);
            long seventeenYearsAgo = currentDateCal.getTimeInMillis();
            // A date string that fails to parse gives null and is rejected the same way as a date
            // that is too recent.
            if ((dob == null) || (dob.getTime() > seventeenYearsAgo)) {
                DialogUtils.displayError(this,
                        getString(R.string.bonus_group_add_account_number_invalid_date_title),
                        getString(R.string.bonus_group_add_account_number_invalid_date_description),
                        null);
                return;
            }
        }
        // Modal progress makes canSave return false and blocks onBackPressed, so only one request
        // runs at a time until the callback clears it.
        setInModalProgress(true);
        SessionCallback<Void> callback = new SessionCallback<Void>() {
            @Override
            public void onFailure(BellenorError error) {
                super.onFailure(error);
                // On failure the activity only resets its UI if it is still alive; the base
                // callback's onFailure runs first in either case.
                if (isFinishing()) {
                    return;
                }
                setInModalProgress(false);
                onRegisterFailed(error);
            }

            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                // The checkmark toast is shown even when the activity is already finishing; only
                // setResult and finish are skipped.
                ToastHelper.toastCheckmark();
                if (isFinishing()) {
                    return;
                }
                setResult(RESULT_OK);
                finish();
            }
        };
        // Both API calls send the card number with its spaces removed. Company accounts send name
        // and tax id, private accounts send a full name and the standard-format date.
        String cardNumber = getInputtedCardNumber();
        if (company) {
            String name = getInputtedCompanyName();
            String cvr = getInputtedCompanyTaxId();
            APIs.bonusApi().setGroupBonusBusinessPayoutAccount(groupGid, cardNumber, name, cvr, callback);
        } else {
            String fullName = NameUtils.fullName(getInputtedFirstName(), getInputtedLastName());
            APIs.bonusApi().setGroupBonusPrivatePayoutAccount(groupGid, cardNumber, fullName,
                    dateOfBirth, callback);
        }
    }

    /**
     * Shared rule for enabling the button and for saving: no request in flight, exactly 11 card
     * characters after spaces are removed, and the non-empty fields of the active account type.
     * Fields of the hidden type are ignored even if they contain text.
     */
    private boolean canSave() {
        // Check for modal progress
        if (isInModalProgress()) {
            return false;
        }
        // Check all input depending on account type
        if (getInputtedCardNumber().length() != 11) {
            return false;
        }
        if (company) {
            if (TextUtils.isEmpty(getInputtedCompanyName())) {
                return false;
            }
            if (TextUtils.isEmpty(getInputtedCompanyTaxId())) {
                return false;
            }
        } else {
            // Null until the user has picked a date through the picker.
            if (dateOfBirth == null) {
                return false;
            }
            if (TextUtils.isEmpty(getInputtedFirstName())) {
                return false;
            }
            if (TextUtils.isEmpty(getInputtedLastName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prefills the private name fields from the signed-in profile; the user can still edit them.
     */
    private void fillWithMyName() {
        MyProfile myProfile = Me.getMyProfile();
        firstNameEditor.setText(myProfile.getFirstName());
        lastNameEditor.setText(myProfile.getLastName());
    }

    /**
     * Returns an empty string while the view is not yet bound, which fails the length check in
     * canSave. Trims the text and removes every space, so "1234 567 8901" becomes the 11-character
     * "12345678901".
     */
    private String getInputtedCardNumber() {
        EditText editText = cardNumberEditor;
        if (editText == null) {
            return "";
        }
        String compactText = editText.getText().toString().trim();
        return compactText.replace(" ", "");
    }

    private String getInputtedCompanyName() {
        EditText editText = companyNameEditor;
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    private String getInputtedCompanyTaxId() {
        EditText editText = companyTaxIdEditor;
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    private String getInputtedFirstName() {
        EditText editText = firstNameEditor;
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    private String getInputtedLastName() {
        EditText editText = lastNameEditor;
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    /**
     * Only an HTTP 400 carrying internal code 7001 or 7003 gets a specific dialog, using the
     * card-invalid or name-invalid strings. Any other status or code falls back to a generic error
     * toast.
     */
    private void onRegisterFailed(BellenorError error) {
        boolean badRequest = (error.getCode() == 400);
        int errorCode = error.getInternalErrorCode();
        if (badRequest && errorCode == 7001) {
            DialogUtils.displayError(this,
                    getString(R.string.bonus_add_bankcard_invalid_title),
                    getString(R.string.bonus_add_bankcard_invalid_description),
                    null);
        } else if (badRequest && errorCode == 7003) {
            DialogUtils.displayError(this,
                    getString(R.string.bonus_group_add_account_number_invalid_name_title),
                    getString(R.string.bonus_group_add_account_number_invalid_name_description),
                    null);
        } else {
            ToastHelper.toastError(error);
        }
    }

    /**
     * Opens the picker on the previously chosen date, parsed from the stored standard string, and
     * routes the result through setDateOfBirth.
     */
    private void pickDateOfBirth() {
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long time, int year, int month, int day) {
                setDateOfBirth(time);
            }
        }, DatetimeFormatter.getDefault().parseStandardDate(dateOfBirth));
        dialog.show();
    }

    /**
     * Returns whether the type actually changed; picking the current type again does nothing.
     * Keeps both radios and both field groups in step with the flag and re-evaluates the save
     * button, since the required fields differ per type.
     */
    private boolean setAccountType(boolean company) {
        if (this.company != company) {
            this.company = company;
            privateRadioView.setChecked(!company);
            companyRadioView.setChecked(company);
            privateView.setVisibility((company) ? View.GONE : View.VISIBLE);
            companyView.setVisibility((company) ? View.VISIBLE : View.GONE);
            invalidateExtendedFab();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Ignores back while a save request is running, so the callback always finds the activity
        // it belongs to.
        if (!isInModalProgress()) {
            super.onBackPressed();
        }
    }

    public void onCompanyAccountTypeClick(View view) {
        setAccountType(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_set_group_bank_card);
        initializeBaseViews(true);
        // Validate fields from extras
        groupGid = getIntent().getStringExtra(PARAM_GROUP_GID);
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        // Initialize UI
        privateRadioView = findViewById(R.id.radio_account_type_private);
        companyRadioView = findViewById(R.id.radio_account_type_company);
        cardNumberEditor = findViewById(R.id.card_number_editor);
        companyView = findViewById(R.id.company_fields);
        companyNameEditor = findViewById(R.id.company_name_editor);
        companyTaxIdEditor = findViewById(R.id.company_tax_id_editor);
        privateView = findViewById(R.id.private_fields);
        firstNameEditor = findViewById(R.id.first_name_editor);
        lastNameEditor = findViewById(R.id.last_name_editor);
        dobView = findViewById(R.id.date_of_birth);
        // Tapping the date field opens the picker rather than accepting typed input.
        dobView.setOnClickListener(view -> pickDateOfBirth());
        setOnClickListener(R.id.account_type_private, this::onPrivateAccountTypeClick);
        setOnClickListener(R.id.account_type_company, this::onCompanyAccountTypeClick);
        // Set up notes
        TextHelper.setHighlightText((TextView) findViewById(R.id.account_type_note),
                R.string.bonus_group_add_account_number_account_type_note,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(int index) {
                        HelpCenter.openArticleInBrowser(BonusSetGroupBankCardActivity.this,
                                "1wcqh6g89x",
                                "cashback-payout-account-type");
                    }
                });
        TextHelper.setHighlightText((TextView) findViewById(R.id.card_note),
                R.string.bonus_group_add_account_number_note,
                new TextHelper.OnHighlightClickListener() {
                    @Override
                    public void onHighlightClick(int index) {
                        HelpCenter.openArticleInBrowser(BonusSetGroupBankCardActivity.this,
                                "1wcqh6g89x",
                                "cashback-payout");
                    }
                });
        // Add watchers
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                invalidateExtendedFab();
            }
        };
        // One shared watcher re-evaluates the save button after any name, company name or tax id
        // edit.
        firstNameEditor.addTextChangedListener(watcher);
        lastNameEditor.addTextChangedListener(watcher);
        companyNameEditor.addTextChangedListener(watcher);
        companyTaxIdEditor.addTextChangedListener(watcher);
        // The card field uses a formatting watcher; the override keeps that formatting by calling
        // super first, then re-evaluates the save button.
        cardNumberEditor.addTextChangedListener(new BankCardTextWatcher(new int[]{4, 7}) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                invalidateExtendedFab();
            }
        });
        // Default starting values
        company = false;
        privateRadioView.setChecked(true);
        companyRadioView.setChecked(false);
        privateView.setVisibility(View.VISIBLE);
        companyView.setVisibility(View.GONE);
        cardNumberEditor.requestFocus();
        // The name prefill changes the watched editors, so it also triggers the save-button
        // re-evaluation.
        fillWithMyName();
        // Extended FAB
        setHasExtendedFab();
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_save);
    }

    @Override
    protected void onExtendedFabClick() {
        eSave();
    }

    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton fab) {
        // The button is enabled exactly when canSave passes, so its state follows the same rules
        // eSave applies.
        fab.setEnabled(canSave());
    }

    public void onPrivateAccountTypeClick(View view) {
        setAccountType(false);
    }

    /**
     * Stores the date twice: the standard-format string kept for validation and the API, and a
     * date-of-birth display format shown in the field.
     */
    public void setDateOfBirth(long dateOfBirth) {
        DatetimeFormatter datetimeFormatter = DatetimeFormatter.getDefault();
        this.dateOfBirth = datetimeFormatter.formatStandardDate(dateOfBirth);
        dobView.setText(datetimeFormatter.formatDateOfBirth(dateOfBirth));
        invalidateExtendedFab();
    }
}
