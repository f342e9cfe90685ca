/*
 * Collects payout details for a group and saves them as either a private or a company bank
 * account. One account-type flag decides which field block is visible and which fields isFormValid
 * requires. Every text change, date pick and type switch re-evaluates the floating save button.
 * Submitting checks an age limit for private accounts, sets busy and calls AccountController with
 * a SaveGroupCallback. On success the callback sets RESULT_OK and finishes the screen; on failure
 * it clears busy and calls handleSaveError.
 */
package com.bellenor.view.activities;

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
import com.bellenor.controller.AccountController;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.model.UserSession;
import com.bellenor.model.entities.UserProfile;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.NameUtils;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.LinkedNoteHelper;
import com.bellenor.view.widgets.CardNumberFormatWatcher;
import com.bellenor.view.widgets.RadioView;
import com.bellenor.view.widgets.TextInputView;

import lib.kit.ui.dialogs.DatePickerDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class BonusSetGroupBankCardActivity extends BaseActivity {
    /**
     * false selects the private block (names and date of birth), true selects the company block
     * (name and tax id).
     */
    private boolean companyAccount;
    private EditText companyNameEditor;
    private EditText companyTaxIdEditor;
    private View companyFields;
    private RadioView companyAccountRadio;
    private EditText cardNumberEditor;
    /**
     * Held in the standard date format for parsing and sending, while the input shows the
     * date-of-birth display form. It stays null until a date is picked, which keeps a private form
     * invalid.
     */
    private String dateOfBirth;
    private TextInputView dateOfBirthInput;
    private EditText firstNameEditor;
    private EditText lastNameEditor;
    private RadioView privateAccountRadio;
    private View privateFields;
    /**
     * Required group id from the intent; onCreate finishes when it is empty.
     */
    private String groupGid;

    public static Intent createIntent(Context context, String groupGid) {
        Intent intent = new Intent(context, BonusSetGroupBankCardActivity.class);
        intent.putExtra("group_gid", groupGid);
        return intent;
    }

    /**
     * Prefills only the name fields, replacing their text; nothing changes when there is no
     * current profile.
     */
    private void fillFromProfile() {
        UserProfile userProfile = UserSession.getCurrentProfile();
        if (userProfile != null) {
            firstNameEditor.setText(userProfile.getFirstName());
            lastNameEditor.setText(userProfile.getLastName());
        }
    }

    private String getCardNumber() {
        // Removes the spaces added by the formatting watcher so the 11-character check counts the
        // entered characters only.
        return (cardNumberEditor != null) ? cardNumberEditor.getText().toString().trim().replace(" ", "") : "";
    }

    private String getCompanyName() {
        return (companyNameEditor != null) ? companyNameEditor.getText().toString().trim() : "";
    }

    private String getCompanyTaxId() {
        return (companyTaxIdEditor != null) ? companyTaxIdEditor.getText().toString().trim() : "";
    }

    private String getFirstName() {
        return (firstNameEditor != null) ? firstNameEditor.getText().toString().trim() : "";
    }

    private String getLastName() {
        return (lastNameEditor != null) ? lastNameEditor.getText().toString().trim() : "";
    }

    private void onDateOfBirthClick(View v) {
        showDatePicker();
    }

    private void onPrivateTypeButtonClick(View v) {
        onPrivateAccountTypeClick(v);
    }

    private void onCompanyTypeButtonClick(View v) {
        onCompanyAccountTypeClick(v);
    }

    final void handleSaveError(RequestError error) {
        // Only a 400 status paired with code 7001 (card) or 7003 (name) gets a specific dialog;
        // everything else becomes a toast.
        boolean invalidRequest = error.getStatusCode() == 400;
        int code = error.getErrorCode();
        if (invalidRequest && code == 7001) {
            DialogUtils.displayError(this, getString(R.string.bonus_add_bankcard_invalid_title), getString(R.string.bonus_add_bankcard_invalid_description), null);
        } else if (invalidRequest && code == 7003) {
            DialogUtils.displayError(this, getString(R.string.bonus_group_add_account_number_invalid_name_title), getString(R.string.bonus_group_add_account_number_invalid_name_description), null);
        } else {
            ToastHelper.toastError(error);
        }
    }

    private void showDatePicker() {
        // Only the timestamp is passed on; the year, month and day arguments are ignored. The
        // picker opens on the previously picked date.
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(long timestamp, int year, int month, int day) {
                onDateSelected(timestamp);
            }
        }, DatetimeFormatter.getDefault().parseStandardDate(dateOfBirth));
        dialog.show();
    }

    /**
     * The same timestamp is stored in standard form and shown in date-of-birth form. The save
     * button is then re-evaluated, since a private form needs this date.
     */
    public void onDateSelected(long timestamp) {
        DatetimeFormatter formatter = DatetimeFormatter.getDefault();
        String currentTimeZoneDate = formatter.formatStandardDate(timestamp);
        dateOfBirth = currentTimeZoneDate;
        dateOfBirthInput.setText(formatter.formatDateOfBirth(timestamp));
        invalidateFloatingAction();
    }

    @Override
    public void onBackPressed() {
        // Back and the home button do nothing while a save is running, so the user cannot leave in
        // the middle of a request this way.
        if (!isBusy()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onHomeButtonPressed() {
        if (!isBusy()) {
            super.onHomeButtonPressed();
        }
    }

    @Override
    protected ExtendedFloatingActionButton createFloatingAction() {
        return inflateFloatingAction(R.id.content_root_view, R.layout.efab_save);
    }

    @Override
    protected void onFloatingActionClick() {
        submit();
    }

    @Override
    protected void updateFloatingAction(ExtendedFloatingActionButton actionButton) {
        // Validity is recomputed from the current fields each time the floating action is
        // invalidated.
        actionButton.setEnabled(isFormValid());
    }

    /**
     * Both modes need an idle screen and an 11-character card number. The private branch also
     * needs a picked date and non-empty trimmed names, and the company branch a non-empty trimmed
     * name and tax id. Fields in the hidden block are ignored, so leftover text there does not
     * matter.
     */
    private boolean isFormValid() {
        if (isBusy()) {
            return false;
        } else if (getCardNumber().length() != 11) {
            return false;
        } else {
            if (companyAccount) {
                //  Company name and tax ID.
                if (TextUtils.isEmpty(getCompanyName())) {
                    return false;
                }
                if (TextUtils.isEmpty(getCompanyTaxId())) {
                    return false;
                }
            } else {
                //  First name, last name, date of birth.
                if (dateOfBirth == null) {
                    return false;
                }
                if (TextUtils.isEmpty(getFirstName())) {
                    return false;
                }
                if (TextUtils.isEmpty(getLastName())) {
                    return false;
                }
            }
        }
        return true;
    }

    private void submit() {
        // Checked again here so a click cannot submit an incomplete form or start a second request
        // while busy.
        if (!isFormValid()) {
            return;
        }
        if (!companyAccount) {
            //  Check age limit.
            DatetimeFormatter formatter = DatetimeFormatter.getDefault();
            Date dob = formatter.parseStandardDate(dateOfBirth);
            // The cutoff is built in the session time zone, starting from the current time.
            Calendar ageLimit = new GregorianCalendar(UserSession.getTimeZone(), Locale.getDefault());
            ageLimit.setTimeInMillis(System.currentTimeMillis());
            // Moving to midnight on January 1 and then back 17 years makes the cutoff the start of
            // year Y−17, where Y is the current year. A birth date in the middle of Y−17 fails
            // even if that birthday has already passed this year, while one in the middle of Y−18
            // passes.
            ageLimit.set(Calendar.MONTH, 0);
            ageLimit.set(Calendar.DATE, 1);
            ageLimit.set(Calendar.HOUR_OF_DAY, 0);
            ageLimit.set(Calendar.MINUTE, 0);
            ageLimit.set(Calendar.SECOND, 0);
            ageLimit.set(Calendar.MILLISECOND, 0);
            ageLimit.add(Calendar.YEAR, -17);
            long ageLimitTimestamp = ageLimit.getTimeInMillis();
            // A date that cannot be parsed is rejected with the same dialog as one that is too
            // late.
            if (dob == null || dob.getTime() > ageLimitTimestamp) {
                DialogUtils.displayError(this, getString(R.string.bonus_group_add_account_number_invalid_date_title), getString(R.string.bonus_group_add_account_number_invalid_date_description), null);
                return;
            }
        }
        // Busy is set before the request, so the save button is disabled and back is blocked until
        // the callback clears busy or finishes the screen.
        setBusy(true);
        final SaveGroupCallback callback = new SaveGroupCallback(this);
        final String cardNumber = getCardNumber();
        if (companyAccount) {
            final String companyName = getCompanyName();
            final String taxId = getCompanyTaxId();
            AccountController.getInstance().setGroupCompanyBankAccount(groupGid, cardNumber, companyName, taxId, callback);
        } else {
            // Private accounts send one combined name built from the two name fields.
            final String fullName = NameUtils.fullName(getFirstName(), getLastName());
            final String dateOfBirth = this.dateOfBirth;
            AccountController.getInstance().setGroupPrivateBankAccount(groupGid, cardNumber, fullName, dateOfBirth, callback);
        }
    }

    /**
     * Returns false and changes nothing when the type is already selected. Otherwise it syncs both
     * radios, swaps the visible block and re-evaluates the save button.
     */
    private boolean setAccountType(boolean company) {
        if (companyAccount != company) {
            companyAccount = company;
            privateAccountRadio.setChecked(!company);
            companyAccountRadio.setChecked(company);
            privateFields.setVisibility(company ? View.GONE : View.VISIBLE);
            companyFields.setVisibility(company ? View.VISIBLE : View.GONE);
            invalidateFloatingAction();
            return true;
        } else {
            return false;
        }
    }

    public void onPrivateAccountTypeClick(View v) {
        setAccountType(false);
    }

    public void onCompanyAccountTypeClick(View v) {
        setAccountType(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_set_group_bank_card);
        setBackNavigationEnabled(true);
        this.groupGid = getIntent().getStringExtra("group_gid");
        // Without a group id there is nothing to save, so the screen closes before any views are
        // wired.
        if (TextUtils.isEmpty(groupGid)) {
            finish();
            return;
        }
        privateAccountRadio = (RadioView) findViewById(R.id.radio_account_type_private);
        companyAccountRadio = (RadioView) findViewById(R.id.radio_account_type_company);
        cardNumberEditor = (EditText) findViewById(R.id.card_number_editor);
        companyFields = findViewById(R.id.company_fields);
        companyNameEditor = (EditText) findViewById(R.id.company_name_editor);
        companyTaxIdEditor = (EditText) findViewById(R.id.company_tax_id_editor);
        privateFields = findViewById(R.id.private_fields);
        firstNameEditor = (EditText) findViewById(R.id.first_name_editor);
        lastNameEditor = (EditText) findViewById(R.id.last_name_editor);
        dateOfBirthInput = (TextInputView) findViewById(R.id.date_of_birth);
        dateOfBirthInput.setOnClickListener(this::onDateOfBirthClick);
        setClickListener(R.id.account_type_private, this::onPrivateTypeButtonClick);
        setClickListener(R.id.account_type_company, this::onCompanyTypeButtonClick);
        TextView accountNoteView = (TextView) findViewById(R.id.account_type_note);
        // The index is ignored, so any link in this note opens the same help article.
        LinkedNoteHelper.linkify(accountNoteView, R.string.bonus_group_add_account_number_account_type_note, new LinkedNoteHelper.NoteLinkListener() {
            @Override
            public void onLinkClick(int index) {
                HelpCenter.openArticleInBrowser(BonusSetGroupBankCardActivity.this,
                        "1wcqh6g89x",
                        "cashback-payout-account-type");
            }
        });
        TextView cardNoteView = (TextView) findViewById(R.id.card_note);
        LinkedNoteHelper.linkify(cardNoteView, R.string.bonus_group_add_account_number_note, new LinkedNoteHelper.NoteLinkListener() {
            @Override
            public void onLinkClick(int index) {
                HelpCenter.openArticleInBrowser(BonusSetGroupBankCardActivity.this,
                        "1wcqh6g89x",
                        "cashback-payout");
            }
        });
        // One watcher is shared by the four plain text fields; only afterTextChanged acts,
        // refreshing the save button.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidateFloatingAction();
            }
        };
        firstNameEditor.addTextChangedListener(watcher);
        lastNameEditor.addTextChangedListener(watcher);
        companyNameEditor.addTextChangedListener(watcher);
        companyTaxIdEditor.addTextChangedListener(watcher);
        // The card field has its own formatting watcher with groups 4 and 7 and still refreshes
        // the button after reformatting.
        cardNumberEditor.addTextChangedListener(new CardNumberFormatWatcher(new int[]{4, 7}) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                invalidateFloatingAction();
            }
        });
        // Set directly because setAccountType(false) does nothing while the field already holds
        // false, which would leave the radios and blocks unset.
        companyAccount = false;
        privateAccountRadio.setChecked(true);
        companyAccountRadio.setChecked(false);
        privateFields.setVisibility(View.VISIBLE);
        companyFields.setVisibility(View.GONE);
        cardNumberEditor.requestFocus();
        // Runs after the watchers are attached, so the prefilled names also trigger a button
        // refresh.
        fillFromProfile();
        setupFloatingAction();
    }
}
