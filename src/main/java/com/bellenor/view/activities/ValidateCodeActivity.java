/*
 * Drives a screen where the user types a verification code that was sent to a phone number or
 * email address, checks it, and returns a password token to the caller. Validation and resending
 * are delegated to subclass methods that return cancellable jobs; each job's field being non-null
 * is what marks that request as running. A main-thread handler runs a timed note cycle: after a
 * delay a countdown runs, and then a clickable resend note or a contact-support note appears.
 * Every state change ends in updateViewStatus, which rebuilds note visibility, the note click
 * target and the validate button's enabled state from the shared fields.
 */
package com.bellenor.view.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AlertDialog;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.results.SmsAuth;
import com.bellenor.bellenor.R;
import com.bellenor.utils.PhoneUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses supply the resend, validate and two-factor steps; the launching intent must carry a
 * non-empty destination, or the screen finishes at once.
 */
public abstract class ValidateCodeActivity extends AbstractBellenorActivity {

    /**
     * Keys for the launching intent's extras. The password token key is also written into the
     * result intent, and the auth token extra is overwritten after a successful resend.
     */
    public static final String EXTRA_DEST = "dest";
    public static final String EXTRA_DEST_TYPE = "dest_type";
    public static final String EXTRA_AUTH_TOKEN = "auth_token";
    public static final String EXTRA_AUTH_PHONE_NUMBER = "auth_phone_number";
    public static final String EXTRA_TOO_MANY_REQUESTS = "too_many_requests";
    public static final String EXTRA_PASSWORD_TOKEN = "password_token";

    public enum DestType {
        PHONE_NUMBER,
        EMAIL
    }

    /**
     * Resend success resets the state to RESEND_PENDING. Each finished countdown yields
     * RESEND_READY, or SUPPORT_READY from the second finished countdown on. A 429 on resend, or
     * the launch extra, gives TOO_MANY_REQUESTS, which hides every note.
     */
    private enum NoteState {
        RESEND_PENDING,     // Resend note has not been shown; pending to show
        RESEND_READY,       // Resend note is ready to be shown for resending
        SUPPORT_PENDING,    // Contact support note has not been shown; pending to show
        SUPPORT_READY,      // Contact support note is ready to be shown
        TOO_MANY_REQUESTS   // Can't do any requesting
    }

    private EditText codeEditor;
    private Button validateButton;
    private View noteParentView;
    private TextView initialNoteView;
    private TextView resendNoteView;
    private TextView supportNoteView;

    /**
     * Length of the visible countdown in seconds, since each tick is posted 1000 ms apart.
     */
    private static final int RESEND_DELAY = 40;

    /**
     * Gates canValidateCode; it is set to true in onCreate and after each successful resend.
     */
    private boolean codeSentSucceed;
    /**
     * Counts finished countdowns, not resend requests. It decides when the support note replaces
     * the resend note.
     */
    private int resendTimes;

    private final int MSG_RESEND_DELAY = 1;
    private final int MSG_RESEND_COUNTER = 2;
    /**
     * Messages are ignored once the activity is finishing, so a tick that arrives late does not
     * touch views. Returning true marks each message as handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (!isFinishing()) {
            switch (msg.what) {
                case MSG_RESEND_DELAY:
                    onResendCountDelayed();
                    break;
                case MSG_RESEND_COUNTER:
                    onResendCountDown();
                    break;
            }
        }
        return true;
    });
    /**
     * Holds the remaining seconds during a countdown. It is reset to RESEND_DELAY at the start of
     * each countdown.
     */
    private int resendCounter = 0;
    private NoteState noteState = NoteState.RESEND_PENDING;

    /**
     * A non-null value means a request is in flight. Callbacks check these fields, so nulling them
     * on cancel makes any late result a no-op.
     */
    private Job validateCancelHandle;
    private Job resendCancelHandle;

    private DestType destType;
    private Intent resultIntent;

    /**
     * Builds a fresh 750 ms fade-in that starts slowly and speeds up, played when a note first
     * becomes visible.
     */
    private Animation createNoteAnimation() {
        Animation v = new AlphaAnimation(0.0f, 1.0f);
        v.setDuration(750);
        Interpolator it = new AccelerateInterpolator();
        v.setInterpolator(it);
        return v;
    }

    /**
     * Runs when the 15-second delay expires and starts a countdown of RESEND_DELAY ticks.
     */
    private void onResendCountDelayed() {
        resendCounter = RESEND_DELAY;
        onResendCountDown();
    }

    @SuppressLint("SetTextI18n")
    private void onResendCountDown() {
        // Post-decrement: with the counter at 40, the label shows (40) and then counts down to
        // (1). On the 41st call the counter is 0, so the else branch ends the countdown.
        if (resendCounter-- > 0) {
            String s = " (" + (resendCounter + 1) + ")";
            initialNoteView.setText(getString(R.string.register_validate_note_2) + s);
            handler.sendEmptyMessageDelayed(MSG_RESEND_COUNTER, 1000);
        } else {
            initialNoteView.setText(R.string.register_validate_note_2);
            // After the first finished countdown resendTimes is 1, so the resend note shows. After
            // a resend, the next finished countdown makes it 2, and the support note shows
            // instead.
            resendTimes++;
            if (resendTimes >= 2) {
                noteState = NoteState.SUPPORT_READY;
            } else {
                noteState = NoteState.RESEND_READY;
            }
            updateViewStatus();
        }
    }

    /**
     * Arms the note cycle. onDestroy removes this message if it is still pending.
     */
    private void scheduleToShowResendNote() {
        handler.sendEmptyMessageDelayed(MSG_RESEND_DELAY, 15000);
    }

    /**
     * Starts validation and stores its job so isValidatingCode is true. The trailing
     * updateViewStatus then disables the validate button.
     */
    private void validateCode(final String verificationCode) {
        validateCancelHandle = validateCode(verificationCode, new SessionCallback<SmsAuth>() {

            // Acts only while the job field is still set, so results after cancelValidating are
            // dropped. The field is cleared before updateViewStatus so the button can be enabled
            // again.
            private void onFinish(final SmsAuth result, final BellenorError error) {
                if (validateCancelHandle != null) {
                    validateCancelHandle = null;
                    if (!isFinishing()) {
                        updateViewStatus();
                        if (error != null) {
                            codeEditor.setText("");
                            onValidateCodeFailed(error);
                        } else if (result != null && TextUtils.isEmpty(result.getPasswordToken())) {
                            onTwoFactorAuthRequired(result, verificationCode);
                        } else {
                            // Success path: the caller gets a copy of the launching intent plus
                            // the password token, and the screen closes.
                            Intent resultIntent = getResultIntent();
                            if (result != null) {
                                resultIntent.putExtra(EXTRA_PASSWORD_TOKEN, result.getPasswordToken());
                            }
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(final SmsAuth result) {
                super.onSuccess(result);
                onFinish(result, null);
            }

            @Override
            public void onFailure(final BellenorError error) {
                super.onFailure(error);
                onFinish(null, error);
            }
        });
        updateViewStatus();
    }

    protected abstract Job resendCode(UiCompletionCallback<String> callback);

    protected abstract Job validateCode(String code, UiCompletionCallback<SmsAuth> callback);

    protected abstract void onTwoFactorAuthRequired(@NotNull SmsAuth smsAuth, String promptToken);

    /**
     * Validation needs a sent code and no resend or validation in flight.
     */
    protected boolean canValidateCode() {
        return this.codeSentSucceed && !isResendingCode() && !isValidatingCode();
    }

    /**
     * Cancels the Kotlin job and drops the handle so the callback ignores any later result.
     */
    protected void cancelResending() {
        if (resendCancelHandle != null) {
            resendCancelHandle.cancel(null);
            resendCancelHandle = null;
            updateViewStatus();
        }
    }

    protected void cancelValidating() {
        if (validateCancelHandle != null) {
            validateCancelHandle.cancel(null);
            validateCancelHandle = null;
            updateViewStatus();
        }
    }

    /**
     * Click handler for the validate button. Input that is empty or only whitespace is ignored,
     * and the code is trimmed by getInputCode before it is sent.
     */
    public void eValidateCode(final View view) {
        if (!canValidateCode()) {
            return;
        }
        String c = getInputCode();
        if (StringUtils.isEmptyOrWs(c)) {
            return;
        }
        UiHelper.hideKeyboard(view);
        validateCode(c);
    }

    public String getAuthPhoneNumber() {
        return getIntent().getStringExtra(EXTRA_AUTH_PHONE_NUMBER);
    }

    public String getAuthToken() {
        return getIntent().getStringExtra(EXTRA_AUTH_TOKEN);
    }

    protected int getContentViewResourceId() {
        return R.layout.activity_validate_code;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewResourceId());
        initializeBaseViews(true, true, true);

        String dest = getIntent().getStringExtra(EXTRA_DEST);
        // Without a destination there is nothing to show or resend, so the activity closes before
        // any view is bound.
        if (TextUtils.isEmpty(dest)) {
            finish();
            return;
        }
        // Reaching this screen is treated as the code having been sent, which lets canValidateCode
        // pass.
        codeSentSucceed = true;
        boolean sendingTooMany = getIntent().getBooleanExtra(EXTRA_TOO_MANY_REQUESTS, false);
        // When the caller reports throttling, notes stay hidden and the resend timer is never
        // armed, because of the check near the end of onCreate.
        if (sendingTooMany) {
            noteState = NoteState.TOO_MANY_REQUESTS;
        }

        codeEditor = findViewById(R.id.code_editor);
        validateButton = findViewById(R.id.button_validate);
        noteParentView = findViewById(R.id.note);
        initialNoteView = findViewById(R.id.initial_note);
        resendNoteView = findViewById(R.id.resend_note);
        supportNoteView = findViewById(R.id.support_note);

        setOnClickListener(R.id.button_validate, this::eValidateCode);
        TextView destView = findViewById(R.id.dest);
        if (destView != null) {
            // Numbers in global format are shown with separators; any other destination, such as
            // an email address, is shown as given.
            if (PhoneUtils.isGlobalPhoneNumber(dest)) {
                destView.setText(PhoneUtils.formatPhoneNumberWithSeparator(dest));
            } else {
                destView.setText(dest);
            }
        }

        codeEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Refreshes the validate button's enabled state on each edit, since that state
                // depends on whether the input is non-empty.
                updateViewStatus();
            }
        });
        resendNoteView.setText(TextHelper.getText(this, R.string.register_validate_note));
        supportNoteView.setText(TextHelper.getText(this, R.string.register_validate_contact_support_note));
        updateViewStatus();
        if (this.noteState == NoteState.RESEND_PENDING) {
            scheduleToShowResendNote();
        }
        codeEditor.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no handler message outlives the activity, then cancels any
        // running requests.
        handler.removeMessages(MSG_RESEND_DELAY);
        handler.removeMessages(MSG_RESEND_COUNTER);
        if (isResendingCode()) {
            cancelResending();
        }
        if (isValidatingCode()) {
            cancelValidating();
        }
    }

    /**
     * Installed on the whole note area by updateViewStatus, depending on the note state.
     */
    protected final View.OnClickListener resendNoteClickListener = view -> onResendCodeClick();

    protected final View.OnClickListener supportNoteClickListener = view -> onContactSupportClick();

    protected void onContactSupportClick() {
        SysUtils.sendMail(this, "feedback@vendor.example");
    }

    protected void onResendCodeClick() {
        // Resending is not silent here, so a checkmark toast confirms success. It runs only after
        // the user accepts the confirmation dialog for the destination type.
        Runnable callback = () -> resendCode(false);
        if (getDestType() == DestType.PHONE_NUMBER) {
            Confirmations.sendPhoneNumberVerificationCode(this, getDest(), true, callback);
        } else {
            Confirmations.sendEmailVerificationCode(this, getDest(), true, callback);
        }
    }

    protected void onResendCodeFailed(final BellenorError error) {
        int code = error.getCode();
        // An invalid prompt token ends the flow: the dialog's OK button finishes the activity.
        // HTTP 429 or 409 shows a throttle message worded for email or phone.
        if ("invalidPromptToken".equals(error.getInternalErrorKey())) {
            showInvalidPromptTokenError(true);
        } else if (code == 429 || code == 409) {
            Errors.showThrottleCodeError(this, getDestType() == DestType.EMAIL);
        } else {
            ToastHelper.toastError(error);
        }
    }

    /**
     * Subclasses must call this, because it stores the new auth token in the launching intent,
     * where getAuthToken reads it.
     */
    @CallSuper
    protected void onResendCodeSuccess(final String authToken) {
        getIntent().putExtra(EXTRA_AUTH_TOKEN, authToken);
    }

    protected void onValidateCodeFailed(final BellenorError error) {
        int code = error.getCode();
        if ("invalidPromptToken".equals(error.getInternalErrorKey())) {
            showInvalidPromptTokenError(true);
        } else if (code == 404 || code == 403 || code == 401) {
            showWrongCodeWarning();
        } else {
            ToastHelper.toastError(error);
        }
    }

    protected void resendCode(final boolean silent) {
        // Resending is ignored while a resend is already running. The input is cleared because the
        // old code is being replaced.
        if (isResendingCode()) {
            return;
        }
        codeEditor.setText("");

        resendCancelHandle = resendCode(new SessionCallback<String>() {

            @Override
            public void onSuccess(final String result) {
                super.onSuccess(result);
                if (resendCancelHandle != null) {
                    resendCancelHandle = null;
                    codeSentSucceed = true;
                    if (!isFinishing()) {
                        onResendCodeSuccess(result);
                        if (!silent) {
                            ToastHelper.toastCheckmark();
                        }
                        // Restarts the note cycle from the 15-second delay for the new code.
                        noteState = NoteState.RESEND_PENDING;
                        updateViewStatus();
                        scheduleToShowResendNote();
                    }
                }
            }

            @Override
            public void onFailure(final BellenorError error) {
                super.onFailure(error);
                if (resendCancelHandle != null) {
                    resendCancelHandle = null;
                    if (!isFinishing()) {
                        onResendCodeFailed(error);
                        // HTTP 429 hides the notes; any other failure shows the resend note again
                        // so the user can retry.
                        noteState = error.getCode() == 429 ? NoteState.TOO_MANY_REQUESTS : NoteState.RESEND_READY;
                        updateViewStatus();
                    }
                }
            }
        });

        // While the request runs, SUPPORT_PENDING hides the resend note and removes the note's
        // click listener, which blocks a second tap.
        if (resendCancelHandle != null) {
            noteState = NoteState.SUPPORT_PENDING;
            updateViewStatus();
        }
    }

    protected boolean isResendingCode() {
        return resendCancelHandle != null;
    }

    protected boolean isValidatingCode() {
        return validateCancelHandle != null;
    }

    protected void setButtonText(final CharSequence text) {
        if (validateButton != null) {
            validateButton.setText(text);
        }
    }

    /**
     * With finishOnOk false, OK only closes the dialog and the screen stays open.
     */
    protected void showInvalidPromptTokenError(boolean finishOnOk) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.tfa_invalid_prompt_token_title)
                .setMessage(R.string.tfa_invalid_prompt_token_description)
                .setPositiveButton(R.string.general_ok, finishOnOk ? (di, i) -> finish() : null)
                .show();
    }

    protected void showWrongCodeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.alert_wrong_verification_code_title);
        if (getDestType() == DestType.PHONE_NUMBER) {
            builder.setMessage(R.string.alert_wrong_verification_code_SMS_description);
        } else {
            builder.setMessage(R.string.alert_wrong_verification_code_email_description);
        }
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * The only place note visibility, the note click target and the button state are derived from
     * the fields, so it must run after every change to them.
     */
    protected void updateViewStatus() {
        if (noteState == NoteState.TOO_MANY_REQUESTS) {
            initialNoteView.setVisibility(View.GONE);
            resendNoteView.setVisibility(View.GONE);
            supportNoteView.setVisibility(View.GONE);
        } else if (noteState == NoteState.SUPPORT_READY) {
            initialNoteView.setVisibility(View.GONE);
            resendNoteView.setVisibility(View.GONE);
            // Animates only on the change from hidden to visible, so repeated calls do not restart
            // the fade.
            if (supportNoteView.getVisibility() != View.VISIBLE) {
                supportNoteView.setVisibility(View.VISIBLE);
                supportNoteView.startAnimation(createNoteAnimation());
            }
            noteParentView.setOnClickListener(supportNoteClickListener);
        } else {
            initialNoteView.setVisibility(View.VISIBLE);
            supportNoteView.setVisibility(View.GONE);
            if (noteState == NoteState.RESEND_READY) {
                if (resendNoteView.getVisibility() != View.VISIBLE) {
                    resendNoteView.setVisibility(View.VISIBLE);
                    resendNoteView.startAnimation(createNoteAnimation());
                }
                noteParentView.setOnClickListener(resendNoteClickListener);
            } else {
                resendNoteView.setVisibility(View.GONE);
                noteParentView.setOnClickListener(null);
                noteParentView.setClickable(false);
            }
        }
        // The button reflects only validation and non-empty input; eValidateCode also checks for a
        // running resend through canValidateCode.
        validateButton.setEnabled(!isValidatingCode() && !TextUtils.isEmpty(getInputCode()));
    }

    public DestType getDestType() {
        // Resolved once and cached. The explicit extra wins; otherwise a global phone number means
        // PHONE_NUMBER and anything else means EMAIL.
        if (destType == null) {
            destType = (DestType) getIntent().getSerializableExtra(EXTRA_DEST_TYPE);
            if (destType == null) {
                if (PhoneUtils.isGlobalPhoneNumber(getDest())) {
                    destType = DestType.PHONE_NUMBER;
                } else {
                    destType = DestType.EMAIL;
                }
            }
        }
        return destType;
    }

    public String getDest() {
        return getIntent().getStringExtra(EXTRA_DEST);
    }

    protected String getInputCode() {
        // Returns an empty string before the editor is bound, so updateViewStatus and
        // eValidateCode never see null.
        return codeEditor != null ? codeEditor.getText().toString().trim() : "";
    }

    @NotNull
    protected Intent getResultIntent() {
        // Created lazily as a copy of the launching intent, so the result keeps its extras, and is
        // reused on later calls.
        if (resultIntent == null) {
            resultIntent = new Intent(getIntent());
        }
        return resultIntent;
    }
}
