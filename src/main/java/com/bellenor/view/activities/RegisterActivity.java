/*
 * Collects a phone number with country code, an email, a password and two marketing consents. It
 * validates them, asks the user to confirm sending a verification code, then sends a register
 * request through AccountController. In "without_phone" mode, which this activity requests when it
 * launches a copy of itself, the phone input is hidden and email becomes mandatory. pendingRequest
 * marks a request in flight: it disables the button and blocks re-entry, and
 * RegisterRequestCallback clears it and opens verification on success. Credentials returned by
 * verification (request 3123) or by the nested without-phone run (3125) go back to the caller as
 * "username" and "password"; request 3124 picks a country.
 */
package com.bellenor.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.bellenor.app.BellenorApp;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.RegisterRequest;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.bellenor.R;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.CountryCodeEditor;

public class RegisterActivity extends BaseActivity {
    /**
     * Set in onCreate after the first updateRegisterButton call, so that call sees false. All
     * fields are still empty then, so the button is disabled either way.
     */
    private boolean withoutPhone;
    private CountryCodeEditor countryCodeEditor;
    private EditText phoneEditor;
    private EditText emailEditor;
    private SwitchCompat internalConsentSwitch;
    private SwitchCompat externalConsentSwitch;
    private Button registerButton;
    private EditText passwordEditor;
    /**
     * Package-private so that RegisterRequestCallback can read and clear it; non-null means a
     * request is in flight.
     */
    RegisterRequest pendingRequest;

    /**
     * Cancels and forgets the request, then recomputes the button so it can be enabled again.
     */
    private void cancelRegistration() {
        if (null != pendingRequest) {
            pendingRequest.cancel();
            pendingRequest = null;
            updateRegisterButton();
        }
    }

    /**
     * Launches a second copy of this activity in without-phone mode. Its credentials come back
     * under request 3125 and are forwarded to this activity's caller.
     */
    private void startRegisterWithoutPhone() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("without_phone", true);
        startActivityForResult(intent, 3125);
    }

    private void selectCountry() {
        Intent intent = new Intent(this, SelectCountryActivity.class);
        startActivityForResult(intent, 3124);
    }

    /**
     * Called by the callback after a successful request with throttled false, and by the retry
     * runnable after a 429 with throttled true. The outcome comes back under request 3123.
     */
    final void openVerification(String username, String phoneNumber, String email,
                          String password, boolean pushMarketing, boolean emailMarketing, boolean throttled) {
        Intent intent = new Intent(this, VerifyRegistrationActivity.class);
        intent.putExtra("user_name", username);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("email", email);
        intent.putExtra("password", password);
        intent.putExtra("int_marketing", pushMarketing);
        intent.putExtra("ext_marketing", emailMarketing);
        if (!TextUtils.isEmpty(email)) {
            intent.putExtra("email", email);
        }
        intent.putExtra("too_many_requests", throttled);
        startActivityForResult(intent, 3123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This activity finishes only when verification returns a non-empty "user_name"; that
        // value is passed on under the key "username".
        if (requestCode == 3123 && resultCode == RESULT_OK) {
            // Registration successfully completed
            if (null != data) {
                String userName = data.getStringExtra("user_name");
                if (!TextUtils.isEmpty(userName)) {
                    Intent result = new Intent();
                    result.putExtra("username", userName);
                    result.putExtra("password", data.getStringExtra("password"));
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        } else if (requestCode == 3124 && resultCode == RESULT_OK) {
            // Country was selected
            countryCodeEditor.setCountryCode(data.getStringExtra("country_alpha_code"));
        } else if (requestCode == 3125 && resultCode == RESULT_OK && (null != data)) {
            // Registration without phone successfully completed
            Intent result = new Intent();
            // The nested copy already returns "username" and "password", so both are copied
            // through unchanged.
            result.putExtra("username", data.getStringExtra("username"));
            result.putExtra("password", data.getStringExtra("password"));
            setResult(RESULT_OK, result);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        showHomeAsUp(true);
        countryCodeEditor = (CountryCodeEditor) findViewById(R.id.country_code_editor);
        phoneEditor = (EditText) findViewById(R.id.phone_number_editor);
        emailEditor = (EditText) findViewById(R.id.email_editor);
        internalConsentSwitch = (SwitchCompat) findViewById(R.id.marketing_consent_internal_switch);
        externalConsentSwitch = (SwitchCompat) findViewById(R.id.marketing_consent_external_switch);
        registerButton = (Button) findViewById(R.id.button_register);
        passwordEditor = (EditText) findViewById(R.id.password_editor);

        // Init click listeners and text watchers
        setOnClick(R.id.button_register, v -> onRegisterClick(v));
        setOnClick(R.id.marketing_consent_internal, v -> toggleInternalConsent(v));
        setOnClick(R.id.marketing_consent_external, v -> toggleExternalConsent(v));
        countryCodeEditor.setOnPickCountryListener(editor -> onPickCountry(editor));
        // One watcher is shared by all three editors and recomputes the button state after every
        // edit.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRegisterButton();
            }
        };
        phoneEditor.addTextChangedListener(textWatcher);
        emailEditor.addTextChangedListener(textWatcher);
        passwordEditor.addTextChangedListener(textWatcher);

        // Load default country code
        countryCodeEditor.setCountryCode(CountryUtils.getDefaultCountryCode(this));

        // Set button enabled state
        updateRegisterButton();

        // Determine mode (register with/without phone number) from Intent parameters
        withoutPhone = getIntent().getBooleanExtra("without_phone", false);
        // Without-phone mode hides the note and the phone input, focuses email and asks the window
        // to show the keyboard. Only phone mode makes the note a clickable highlight, so a nested
        // copy cannot launch another.
        if (withoutPhone) {
            findViewById(R.id.note_without_phone).setVisibility(View.GONE);
            findViewById(R.id.phone_input).setVisibility(View.GONE);
            emailEditor.requestFocus();
            Window window = getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            TextHelper.setHighlightText((TextView) findViewById(R.id.note_without_phone),
                    R.string.onboarding_register_without_phone_number,
                    ind -> onWithoutPhoneClick(ind));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After cancelling, pendingRequest is null, so a late response only reaches the callback's
        // error toast.
        if (isRegistering()) {
            cancelRegistration();
        }
    }

    private boolean isRegistering() {
        return pendingRequest != null;
    }

    /**
     * Runs only when the user confirms the verification-code prompt in eRegister, and passes its
     * values straight to registerAccount.
     */
    private void registerWithConsent(String phoneNumber, String email, String password,
                                     boolean pushMarketing, boolean emailMarketing) {
        registerAccount(phoneNumber, email, password, pushMarketing, emailMarketing);
    }

    private void onRegisterClick(View view) {
        eRegister(view);
    }

    private void toggleInternalConsent(View view) {
        internalConsentSwitch.setChecked(!internalConsentSwitch.isChecked());
    }

    private void toggleExternalConsent(View view) {
        externalConsentSwitch.setChecked(!externalConsentSwitch.isChecked());
    }

    private void onPickCountry(CountryCodeEditor countryCodeEditor) {
        selectCountry();
    }

    private void onWithoutPhoneClick(int ind) {
        startRegisterWithoutPhone();
    }

    private void registerAccount(String phoneNumber, String email, String password,
                                 boolean pushMarketing, boolean emailMarketing) {
        // Set username
        String username;
        if (TextUtils.isEmpty(phoneNumber)) {
            username = email;
        } else {
            username = phoneNumber;
        }
        BellenorApp.setLastUsername(username);

        // Send register request
        pendingRequest = AccountController.getInstance().register(null, email, phoneNumber, password,
                pushMarketing, emailMarketing,
                new RegisterRequestCallback(this, username, phoneNumber, email, password,
                        pushMarketing, emailMarketing));
        updateRegisterButton();
    }

    /**
     * Enabled only when no request is pending, the password is non-empty and the mode's key field
     * is non-empty: email without phone, the phone number otherwise. These are length checks only.
     * For example, phone "5550100" with password "x" enables the button, but validatePassword then
     * rejects it for being under 8 characters.
     */
    final void updateRegisterButton() {
        boolean isComplete = (!isRegistering() && passwordEditor.length() > 0)
                && (withoutPhone && emailEditor.length() > 0 || !withoutPhone && phoneEditor.length() > 0);
        registerButton.setEnabled(isComplete);
    }

    /**
     * Validates phone, email and password in that order; the first failure sets its field's error
     * and focus and stops, leaving later fields' errors as they were. The switch states are read
     * at click time, and the request is sent only after the user confirms the prompt, which shows
     * the chosen username.
     */
    public void eRegister(View view) {
        if (isRegistering()) {
            // Request is already in progress
            return;
        }

        // Validate
        String fixedPhoneNumber;
        try {
            fixedPhoneNumber = validatePhone();
        } catch (ValidationException e) {
            return;
        }

        String fixedEmail;
        try {
            fixedEmail = validateEmail();
        } catch (ValidationException e) {
            return;
        }

        String password;
        try {
            password = validatePassword();
        } catch (ValidationException e) {
            return;
        }

        // Show the user confirmation prompt
        final String verifiedPhoneNumber = fixedPhoneNumber;
        final String verifiedEmail = fixedEmail;
        final String verifiedPassword = password;
        String username = TextUtils.isEmpty(verifiedPhoneNumber) ? verifiedEmail : verifiedPhoneNumber;
        final boolean pushMarketing = internalConsentSwitch.isChecked();
        final boolean emailMarketing = externalConsentSwitch.isChecked();
        Confirmations.sendVerificationCode(this, username, false, () -> registerWithConsent(verifiedPhoneNumber,
                verifiedEmail, verifiedPassword, pushMarketing, emailMarketing));
    }

    public String validateEmail() throws ValidationException {
        String email = emailEditor.getText().toString().trim();
        // Email is required in without-phone mode or when PhoneUtils requires it for the chosen
        // country. Otherwise it is optional but checked for format when given. The trimmed text is
        // returned and may be empty.
        boolean isEmailMandatory = withoutPhone || PhoneUtils.isEmailRequired(countryCodeEditor.getCountryCode());
        if (isEmailMandatory && TextUtils.isEmpty(email)) {
            UiHelper.setTextInputLayoutError(emailEditor, getString(R.string.error_field_required));
            emailEditor.requestFocus();
            throw new ValidationException();
        } else if (!TextUtils.isEmpty(email) && !StringUtils.isEmailAddress(email)) {
            UiHelper.setTextInputLayoutError(emailEditor, getString(R.string.error_invalid_email));
            emailEditor.requestFocus();
            throw new ValidationException();
        } else {
            UiHelper.setTextInputLayoutError(emailEditor, null);
            return email;
        }
    }

    private String validatePassword() throws ValidationException {
        String password = passwordEditor.getText().toString();
        if (TextUtils.isEmpty(password)) {
            UiHelper.setTextInputLayoutError(passwordEditor, getString(R.string.error_field_required));
            passwordEditor.requestFocus();
            throw new ValidationException();
        } else if (password.length() < 8) {
            UiHelper.setTextInputLayoutError(passwordEditor, getString(R.string.onboarding_password_to_short_warning));
            passwordEditor.requestFocus();
            throw new ValidationException();
        } else {
            UiHelper.setTextInputLayoutError(passwordEditor, null);
            return password;
        }
    }

    private String validatePhone() throws ValidationException {
        // Returns null in without-phone mode, which makes the username fall back to the email.
        if (withoutPhone) {
            return null;
        } else {
            int countryId = countryCodeEditor.getCountryCode();
            if (!PhoneUtils.isKnownCountryCode(countryId)) {
                countryCodeEditor.setError(getString(R.string.country_unknown_region));
                throw new ValidationException();
            } else {
                countryCodeEditor.setError(null);
            }
            String phone = phoneEditor.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                UiHelper.setTextInputLayoutError(phoneEditor, getString(R.string.error_field_required));
                phoneEditor.requestFocus();
                throw new ValidationException();
            } else {
                // Prefixes "+" and the numeric country code to the raw input before normalizing;
                // country 1 with "5550100" becomes normalize("+15550100"). The normalized form is
                // what is sent and shown.
                String phoneNumber = PhoneUtils.normalize("+" + countryId + phone);
                if (!PhoneUtils.isValidNumber(phoneNumber)) {
                    UiHelper.setTextInputLayoutError(phoneEditor, getString(R.string.error_invalid_phone_number));
                    phoneEditor.requestFocus();
                    throw new ValidationException();
                } else {
                    UiHelper.setTextInputLayoutError(phoneEditor, null);
                    return phoneNumber;
                }
            }
        }
    }

    protected void showError(RequestError error) {
        ToastHelper.toastError(error);
    }

    /**
     * An unchecked exception with no message, used only to carry a validation failure from the
     * validators back to eRegister.
     */
    private static class ValidationException extends RuntimeException {
    }
}
