/*
 * Collects a phone number or email address for password recovery, asks for confirmation, calls the
 * account API to request a reset, then chains the follow-up screens. onCreate wires the phone and
 * email tabs, prefills the username from intent extras or the remembered username, and makes the
 * fields read-only when opened from the change-password flow. eSend checks the selected tab's
 * input and stores it in mUsername, and requestReset launches a coroutine whose Job in
 * resetCancelHandle also serves as the busy flag for the send button. A successful request opens
 * ResetAccountActivity. Its OK result opens ResetPasswordActivity, whose result is handed back to
 * the caller along with the username and any new password.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.app.BellenorApp;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.api.CoreApiKt;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.SmsAuth;
import com.bellenor.bellenor.R;
import com.bellenor.utils.CountryUtils;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.CountryCodeEditor;
import com.bellenor.view.widgets.UsernameEmailEditText;
import com.bellenor.view.widgets.UsernamePhoneNumberEditText;

import java.net.HttpURLConnection;

import kotlinx.coroutines.Job;

public class ForgotPasswordActivity extends AbstractBellenorActivity {
    /**
     * EXTRA_PHONE, EXTRA_EMAIL and EXTRA_ENTRANCE are read in onCreate; EXTRA_USERNAME and
     * EXTRA_PASSWORD are only written onto the result intent in onActivityResult.
     */
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_ENTRANCE = "entrance";
    public static final String EXTRA_USERNAME = "username";
    public static final String EXTRA_PASSWORD = "password";
    
    /**
     * These request codes let onActivityResult tell apart the country picker, the account recovery
     * screen and the password reset screen.
     */
    private static final int REQUEST_COUNTRY = 2277;
    private static final int REQUEST_RECOVER = 2278;
    private static final int REQUEST_RESET_PASSWORD = 2279;

    /**
     * LOGIN leaves the inputs editable; CHANGE_PASSWORD disables them and, when exactly one
     * identifier was passed in, hides the tab switch.
     */
    public enum Entrance {
        LOGIN,
        CHANGE_PASSWORD,
    }

    /**
     * This default is replaced in onCreate by the intent extra, or kept when that extra is absent.
     */
    private Entrance entrance = Entrance.LOGIN;

    /**
     * This is null until onCreate runs setUsername, and every branch of setUsername selects a tab.
     */
    private Tab mSelectedTab;
    private TextView mPhoneTabView;
    private TextView mEmailTabView;
    private View mPhoneInput;
    private View mEmailInput;
    private CountryCodeEditor mCountryCodeEditor;
    private UsernamePhoneNumberEditText mPhoneNumberEditor;
    private UsernameEmailEditText mEmailEditor;
    private Button mSendButton;

    /**
     * This first holds the prefilled value, then the checked E.164 number or email set by eSend,
     * which is the value the reset flow and the final result use.
     */
    private String mUsername;

    // Coroutines
    private Job resetCancelHandle;

    /**
     * The entrance is stored as a serializable enum. Passing null for it is allowed because
     * onCreate falls back to LOGIN.
     */
    public static Intent createIntent(Context context, String phone, String email, Entrance entrance) {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        intent.putExtra(EXTRA_PHONE, phone);
        intent.putExtra(EXTRA_EMAIL, email);
        intent.putExtra(EXTRA_ENTRANCE, entrance);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        initializeBaseViews(true);

        mPhoneTabView = findViewById(R.id.phone_tab);
        mEmailTabView = findViewById(R.id.email_tab);
        mPhoneInput = findViewById(R.id.phone_input);
        mEmailInput = findViewById(R.id.email_input);
        mCountryCodeEditor = findViewById(R.id.country_code_editor);
        mPhoneNumberEditor = findViewById(R.id.phone_number_editor);
        mEmailEditor = findViewById(R.id.email_editor);
        mSendButton = findViewById(R.id.button_send);

        setOnClickListener(R.id.phone_tab, this::onPhoneTabClick);
        setOnClickListener(R.id.email_tab, this::onEmailTabClick);
        setOnClickListener(R.id.button_send, this::eSend);

        // The device's country is set before the username is prefilled, so a prefilled
        // international number can override it with its own calling code.
        mCountryCodeEditor.setCountryCode(CountryUtils.getCurrentCountry(this));
        mCountryCodeEditor.setOnPickCountryListener(editor -> eSelectCountry());
        mPhoneNumberEditor.linkCountryCode(mCountryCodeEditor.getEditText());

        // Either field re-runs refreshButtonStatus after every edit, so the send button follows
        // whichever field is visible.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshButtonStatus();
            }
        };
        mPhoneNumberEditor.addTextChangedListener(textWatcher);
        mEmailEditor.addTextChangedListener(textWatcher);

        // When the phone field is offered an autofill value that looks like an email, the value is
        // moved to the email tab and filled there. The email field's listener below does the
        // reverse for mobile numbers. The SDK check matters because autofill values exist only
        // from API 26 (Android 8.0).
        mPhoneNumberEditor.setOnAutoFillIgnoredListener(value -> {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && StringUtils.isEmailAddress(value.getTextValue().toString())) {
                setSelectedTab(Tab.EMAIL);
                mEmailEditor.autofill(value);
            }
        });
        mEmailEditor.setOnAutoFillIgnoredListener(value -> {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && PhoneUtils.isValidMobileNumber(value.getTextValue().toString())) {
                setSelectedTab(Tab.PHONE);
                mPhoneNumberEditor.autofill(value);
            }
        });
        // getSerializableExtra returns null when the extra is missing, so a null check follows.
        this.entrance = (Entrance) getIntent().getSerializableExtra(EXTRA_ENTRANCE);
        if (entrance == null) {
            entrance = Entrance.LOGIN;
        }
        // Outside LOGIN the prefilled account is fixed and cannot be edited.
        mCountryCodeEditor.setEnabled(entrance == Entrance.LOGIN);
        mPhoneNumberEditor.setEnabled(entrance == Entrance.LOGIN);
        mEmailEditor.setEnabled(entrance == Entrance.LOGIN);


        String phone = getIntent().getStringExtra(EXTRA_PHONE);
        String email = getIntent().getStringExtra(EXTRA_EMAIL);
        // hasPhoneOrEmail is true only when exactly one of the two extras is non-empty. For
        // example, phone only gives a count of 1, so it is true; phone and email give 2, so it is
        // false and the tab switch stays visible.
        boolean hasPhoneOrEmail = false;
        int hint_count = 0;

        if (!TextUtils.isEmpty(phone)) {
            hint_count++;
        }
        if (!TextUtils.isEmpty(email)) {
            hint_count++;
        }
        if (hint_count == 1) {
            hasPhoneOrEmail = true;
        }
        // The phone takes precedence. With both extras, setUsername(phone) selects the phone tab,
        // and the email is only placed into the hidden email editor. With neither, the remembered
        // username is used.
        if (!TextUtils.isEmpty(phone)) {
            setUsername(phone);
            if (!TextUtils.isEmpty(email)) {
                mEmailEditor.setText(email);
            }
        } else if (!TextUtils.isEmpty(email)) {
            setUsername(email);
        } else {
            setUsername(BellenorApp.getRememberedUsername());
        }

        View userNameTab = findViewById(R.id.user_name_tab);

        if(entrance == Entrance.CHANGE_PASSWORD && hasPhoneOrEmail) {
            userNameTab.setVisibility(View.GONE);
        } else {
            userNameTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling here stops an in-flight reset request from outliving the activity and later
        // calling back into it.
        if (isResetting()) {
            cancelReset();
        }
    }

    public void onPhoneTabClick(View view) {
        setSelectedTab(Tab.PHONE);
    }

    public void onEmailTabClick(View view) {
        setSelectedTab(Tab.EMAIL);
    }

    public void eSend(View view) {
        // Taps are ignored while a request is in flight.
        if (isResetting()) {
            return;
        }

        // On the phone path, the calling code is checked first, then emptiness. Next "+" and the
        // code are prepended and the result is formatted to E.164; for example, code 1 and input
        // "2025550123" become "+12025550123" before formatting. Only a valid mobile number is
        // accepted.
        if (mSelectedTab == Tab.PHONE) {
            int countryCallingCode = mCountryCodeEditor.getCountryCode();
            if (!PhoneUtils.isValidCountryCallingCode(countryCallingCode)) {
                mCountryCodeEditor.setError(getString(R.string.country_unknown_region));
                return;
            }
            // Each passed check clears the error left on the field by an earlier attempt.
            mCountryCodeEditor.setError(null);
            String phoneNumber = mPhoneNumberEditor.getText().toString();
            if (TextUtils.isEmpty(phoneNumber)) {
                UiHelper.setTextInputLayoutError(mPhoneNumberEditor, getString(R.string.error_field_required));
                mPhoneNumberEditor.requestFocus();
                return;
            }
            String countryCode = "+" + countryCallingCode;
            phoneNumber = PhoneUtils.formatNumberToE164(countryCode + phoneNumber);
            if (!PhoneUtils.isValidMobileNumber(phoneNumber)) {
                UiHelper.setTextInputLayoutError(mPhoneNumberEditor, getString(R.string.error_invalid_phone_number));
                mPhoneNumberEditor.requestFocus();
                return;
            }
            UiHelper.setTextInputLayoutError(mPhoneNumberEditor, null);
            mUsername = phoneNumber;
        } else {
            String email = mEmailEditor.getText().toString();
            if (TextUtils.isEmpty(email)) {
                UiHelper.setTextInputLayoutError(mEmailEditor, getString(R.string.error_field_required));
                mEmailEditor.requestFocus();
                return;
            }
            if (!StringUtils.isEmailAddress(email)) {
                UiHelper.setTextInputLayoutError(mEmailEditor, getString(R.string.error_invalid_email));
                mEmailEditor.requestFocus();
                return;
            }
            UiHelper.setTextInputLayoutError(mEmailEditor, null);
            mUsername = email;
        }
        // The reset request is sent only from the confirmation's callback, using the mUsername
        // just set.
        Confirmations.sendVerificationCode(this, mUsername, false, new Runnable() {
            @Override
            public void run() {
                requestReset(mUsername);
            }
        });
    }

    private void eSelectCountry() {
        startActivityForResult(new Intent(this, SelectCountryActivity.class), REQUEST_COUNTRY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == REQUEST_COUNTRY) && (resultCode == RESULT_OK)) {
            // The picker returns an alpha country code, not a calling code.
            mCountryCodeEditor.setCountryCode(data.getStringExtra("country_alpha_code"));
        } else if ((requestCode == REQUEST_RECOVER) && (resultCode == RESULT_OK)) {
            Intent intent = new Intent(this, ResetPasswordActivity.class);
            // All extras from the recovery screen's result are forwarded to the reset-password
            // screen.
            if (data != null) {
                intent.putExtras(data);
            }
            startActivityForResult(intent, REQUEST_RESET_PASSWORD);
        } else if (requestCode == REQUEST_RESET_PASSWORD) {
            BellenorApp.rememberUsername(mUsername);
            Intent result = new Intent(getIntent());
            result.putExtra(EXTRA_USERNAME, mUsername);
            if(null != data) {
                result.putExtra(EXTRA_PASSWORD, data.getStringExtra("result_password"));
            }
            setResult(resultCode, result);
            finish();
        }
    }

    /**
     * This is a no-op when the tab is unchanged. Otherwise it swaps the tab styling, shows only
     * the matching input, and focuses it only in LOGIN, since the fields are disabled otherwise.
     * It then moves the cursor to the end and refreshes the send button.
     */
    private void setSelectedTab(Tab tab) {
        if (mSelectedTab != tab) {
            mSelectedTab = tab;

            boolean phoneTabSelected = (tab == Tab.PHONE);
            if (phoneTabSelected) {
                mPhoneTabView.setTextColor(getResources().getColor(R.color.text_on_foreground_primary));
                mPhoneTabView.setBackgroundResource(R.drawable.bg_switch_tab_left_selected);
                mEmailTabView.setTextColor(getResources().getColor(R.color.text_primary));
                mEmailTabView.setBackgroundResource(R.drawable.bg_switch_tab_right_unselected);
                mPhoneInput.setVisibility(View.VISIBLE);
                mEmailInput.setVisibility(View.GONE);
                if (entrance == Entrance.LOGIN) {
                    mPhoneNumberEditor.requestFocus();
                }
                mPhoneNumberEditor.setSelection(mPhoneNumberEditor.length());
            } else {
                mPhoneTabView.setTextColor(getResources().getColor(R.color.text_primary));
                mPhoneTabView.setBackgroundResource(R.drawable.bg_switch_tab_left_unselected);
                mEmailTabView.setTextColor(getResources().getColor(R.color.text_on_foreground_primary));
                mEmailTabView.setBackgroundResource(R.drawable.bg_switch_tab_right_selected);
                mPhoneInput.setVisibility(View.GONE);
                mEmailInput.setVisibility(View.VISIBLE);
                if (entrance == Entrance.LOGIN) {
                    mEmailEditor.requestFocus();
                }
                mEmailEditor.setSelection(mEmailEditor.length());
            }
            refreshButtonStatus();

            // Autofill hints are moved to the visible field and cleared from the hidden one. The
            // manager is notified of both values, then the current autofill session is cancelled
            // so that a new one can start with the changed hints.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (phoneTabSelected) {
                    mPhoneNumberEditor.setAutofillHints("phoneNumber", View.AUTOFILL_HINT_USERNAME);
                    mEmailEditor.setAutofillHints();
                } else {
                    mPhoneNumberEditor.setAutofillHints();
                    mEmailEditor.setAutofillHints(View.AUTOFILL_HINT_EMAIL_ADDRESS, View.AUTOFILL_HINT_USERNAME);
                }

                final AutofillManager am = getSystemService(AutofillManager.class);
                if (am != null) {
                    am.notifyValueChanged(mPhoneNumberEditor);
                    am.notifyValueChanged(mEmailEditor);
                    am.cancel();
                }
            }
        }
    }

    /**
     * The value is remembered even when it is empty or null. A global phone number selects the
     * phone tab; its calling code is applied only when positive, and the editor gets the national
     * part. Any other non-empty value is treated as an email. An empty value selects the phone
     * tab.
     */
    private void setUsername(String username) {
        mUsername = username;
        BellenorApp.rememberUsername(username);

        if (!TextUtils.isEmpty(mUsername)) {
            if (PhoneUtils.isGlobalPhoneNumber(mUsername)) {
                // The tab is selected before setText, so refreshButtonStatus runs again through
                // the text watcher once the text arrives.
                setSelectedTab(Tab.PHONE);
                int countryCallingCode = PhoneUtils.getCountryCallingCode(mUsername);
                if (countryCallingCode > 0) {
                    mCountryCodeEditor.setCountryCode(countryCallingCode);
                }
                mPhoneNumberEditor.setText(PhoneUtils.getNationalNumber(mUsername));
                mPhoneNumberEditor.setSelection(mPhoneNumberEditor.length());
            } else {
                setSelectedTab(Tab.EMAIL);
                mEmailEditor.setText(mUsername);
                mEmailEditor.setSelection(mEmailEditor.length());
            }
        } else {
            setSelectedTab(Tab.PHONE);
        }
    }

    /**
     * This is shown when the server answers 404 for the username. Option 0 switches to the other
     * identifier's tab, and option 1 only closes the dialog.
     */
    private void showWrongAccountWarning(String username) {
        String title = getString(R.string.alert_not_registered_user_title);
        boolean isPhoneNumber = PhoneUtils.isGlobalPhoneNumber(username);
        String description;
        String action;
        if (isPhoneNumber) {
            description = getString(R.string.alert_not_registered_phone_number_description);
            action = getString(R.string.alert_not_registered_phone_number_use_email_action);
        } else {
            description = getString(R.string.alert_not_registered_email_description);
            action = getString(R.string.alert_not_registered_email_use_phone_number_action);
        }

        OptionDialog.Option[] options = new OptionDialog.Option[] {
                new OptionDialog.Option(action, getResources().getColor(R.color.bellenor_cyan), false),
                new OptionDialog.Option(getString(R.string.general_close), getResources().getColor(R.color.bellenor_cyan), true)};

        OptionDialog dialog = new OptionDialog(this, title, description, options, (dialogInterface, which) -> {
            if (which == 0) {
                setSelectedTab(isPhoneNumber ? Tab.EMAIL : Tab.PHONE);
            }
        });
        dialog.show();
    }

    // Coroutines
    // ---------------------------------------------------------------------------------------------------------------------------------

    private void requestReset(String username) {
        // Both callbacks clear resetCancelHandle before updateStatus so the send button is enabled
        // again. Status 429 shows the throttle dialog, whose boolean is true for email usernames
        // and whose retry goes through retryForTooManyRequests. Every other error goes to
        // onResetFailed.
        AbstractBellenorActivity.SessionCallback<SmsAuth> handler = new SessionCallback<SmsAuth>() {

            @Override
            public void onSuccess(SmsAuth result) {
                super.onSuccess(result);
                resetCancelHandle = null;
                updateStatus();

                gotoResetAccount(username, result);
            }

            @Override
            public void onFailure(BellenorError error) {
                super.onFailure(error);
                resetCancelHandle = null;
                updateStatus();

                // 429: too many requests
                if (error.getCode() == 429) {
                    Errors.showThrottleCodeError(ForgotPasswordActivity.this, !PhoneUtils.isGlobalPhoneNumber(username), () -> retryForTooManyRequests(username));
                } else {
                    onResetFailed(username, error);
                }
            }

        };
        // The Job is stored as soon as launch returns, and updateStatus then disables the send
        // button until a callback clears the Job.
        resetCancelHandle = CoreApiKt.launch(APIs.accountApi(), this, handler, (api, continuation) -> {
            return api.requestPasswordReset(username, continuation);
        });
        updateStatus();
    }

    private void onResetFailed(String username, BellenorError error) {
        int errorCode = error.getCode();

        // A 404 means the account was not found and offers to switch identifier type. Every other
        // code shows a generic toast.
        if (errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
            showWrongAccountWarning(username);
        } else {
            ToastHelper.toastText(this, R.string.error_could_not_request_password_recovery, Toast.LENGTH_LONG);
        }
    }

    private void retryForTooManyRequests(String username) {
        // Only email usernames continue after throttling. They go straight to the reset screen
        // without SMS authentication data, while phone numbers do nothing here.
        if (!PhoneUtils.isGlobalPhoneNumber(username)) {
            gotoResetAccount(username, null);
        }
    }

    /**
     * The destination is always passed. The SMS authentication phone number and token are added
     * only when the request succeeded and returned them.
     */
    private void gotoResetAccount(String dest, SmsAuth smsAuth) {
        Intent intent = new Intent(ForgotPasswordActivity.this, ResetAccountActivity.class);
        intent.putExtra("dest", dest);
        if (smsAuth != null) {
            intent.putExtra("auth_phone_number", smsAuth.getPhoneNumber());
            intent.putExtra("auth_token", smsAuth.getToken());
        }
        startActivityForResult(intent, REQUEST_RECOVER);
    }

    private void cancelReset() {
        if (resetCancelHandle != null) {
            // The Job is cancelled with no cause, cleared, and the button is re-enabled, so the
            // callbacks are not relied on to clear it.
            resetCancelHandle.cancel(null);
            resetCancelHandle = null;

            updateStatus();
        }
    }

    private boolean isResetting() {
        return resetCancelHandle != null;
    }

    /**
     * This looks only at request state, so it can enable the button while the visible field is
     * empty; refreshButtonStatus also checks the field's text.
     */
    private void updateStatus() {
        mSendButton.setEnabled(resetCancelHandle == null);
    }

    /**
     * The button is enabled only when no request is running and the field for the selected tab has
     * text.
     */
    private void refreshButtonStatus() {
        boolean enable;

        if (isResetting()) {
            enable = false;
        } else {
            if (mSelectedTab == Tab.PHONE) {
                enable = !TextUtils.isEmpty(mPhoneNumberEditor.getText());
            } else {
                enable = !TextUtils.isEmpty(mEmailEditor.getText());
            }
        }
        mSendButton.setEnabled(enable);
    }

    private enum Tab {

        PHONE,
        EMAIL;

    }

}
