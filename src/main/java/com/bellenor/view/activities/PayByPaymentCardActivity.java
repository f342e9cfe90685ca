/*
 * Card-payment screen that reads a payment target, an optional on-behalf-of person, a currency and
 * an amount from its launch intent, and shows the amount on the pay button. When onPaymentSuccess
 * is called after the card step, it runs one follow-up server call chosen by the target type.
 * Every success path ends in finishWithResult with RESULT_OK. Each failure path clears the
 * in-progress state and shows an error dialog that names the on-behalf person. If the intent marks
 * card remembering as required, the remember switch is locked and tapping its row shows a warning
 * snackbar at the top instead.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.PaymentTarget;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.bellenor.BellenorRequiredPayment;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.domain.usecase.post.ValidateClubPaymentUseCase;
import com.bellenor.sdk.domain.usecase.post.ValidatePaymentUseCase;
import com.bellenor.sdk.domain.usecase.bellenor.JoinPaymentBellenorUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ScreenUtils;
import com.bellenor.view.helper.Errors;
import com.bellenor.view.helper.UiHelper;
import com.stripe.android.model.PaymentMethodCreateParams;

import kotlin.Unit;

public class PayByPaymentCardActivity extends PaymentCardActivity {
    public static final String EXTRA_TARGET = "target";
    public static final String EXTRA_BEHALF_GID = "behalf_gid";
    public static final String EXTRA_BEHALF_NAME = "behalf_name";
    public static final String EXTRA_CURRENCY = "currency";
    public static final String EXTRA_TOTAL = "total";
    public static final String EXTRA_REMEMBER_CARD_REQUIRED = "remember_card_required";
    public static final String EXTRA_REMEMBER_CARD_MESSAGE = "remember_card_message";
    public static final String EXTRA_COUNTRY_CODE = "country_code";

    private PaymentTarget target;
    private String behalfGid;
    private String behalfName;
    private Currency currency;
    private long total;
    private boolean requiredRememberCard = false;
    private String countryCode;

    /**
     * Packs every argument into the intent as extras. paymentGid goes under a literal key rather
     * than one of the constants above, and onCreate checks it only through getPaymentGid().
     */
    public static Intent createIntent(Context context,
                                      PaymentTarget target,
                                      String behalfGid,
                                      String behalfName,
                                      String paymentGid,
                                      Currency currency,
                                      long total,
                                      String countryCode,
                                      boolean isRequiredRememberCard,
                                      String rememberCardMessage) {
        Intent intent = new Intent(context, PayByPaymentCardActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        intent.putExtra(EXTRA_BEHALF_GID, behalfGid);
        intent.putExtra(EXTRA_BEHALF_NAME, behalfName);
        intent.putExtra("payment_gid", paymentGid);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_REMEMBER_CARD_REQUIRED, isRequiredRememberCard);
        intent.putExtra(EXTRA_REMEMBER_CARD_MESSAGE, rememberCardMessage);
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode);
        return intent;
    }

    /**
     * Inner, non-static class, so its handlers can call this activity's methods directly. The
     * private constructor means only this activity can create one. Success finishes with
     * RESULT_OK, and failure goes to onPaymentError.
     */
    public class PaymentCallback<T> extends AbstractBellenorActivity.SessionCallback<T> {

        private PaymentCallback() {
            super();
        }

        @Override
        public void onFailure(BellenorError error) {
            super.onFailure(error);
            // Skips UI work once the activity is closing, for example after onCreate's early
            // finish() or an earlier success.
            if (!isFinishing()) {
                setPaymentInProgress(false);
                onPaymentError(error, null);
            }
        }

        @Override
        public void onSuccess(T result) {
            super.onSuccess(result);
            finishWithResult();
        }
    }

    /**
     * The isFinishing guard keeps setResult and finish from running twice if more than one success
     * callback arrives.
     */
    private void finishWithResult() {
        if (!isFinishing()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void onRememberCardRowClicked(View view) {
        String message = getIntent().getStringExtra(EXTRA_REMEMBER_CARD_MESSAGE);
        // A missing or empty extra falls back to the default tips string.
        message = TextUtils.isEmpty(message) ? getString(R.string.clubpayment_remember_card_tips) : message;
        showRememberCardIsRequiredTips(message);
    }

    @Override
    public boolean isNorwayPayment() {
        // Falls back to the intent extra, then to the user's own country
        if (TextUtils.isEmpty(countryCode)) {
            countryCode = getIntent().getStringExtra(EXTRA_COUNTRY_CODE);
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = Me.getIso2CountryCode();
            }
        }
        // Only the exact uppercase value "NO" counts. The first non-empty code found is cached in
        // the field so later calls skip both lookups, but an empty result is not cached and the
        // lookups repeat.
        return "NO".equals(countryCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.rememberCardRow.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        target = intent.getParcelableExtra(EXTRA_TARGET);
        behalfGid = intent.getStringExtra(EXTRA_BEHALF_GID);
        behalfName = intent.getStringExtra(EXTRA_BEHALF_NAME);
        currency = intent.getParcelableExtra(EXTRA_CURRENCY);
        total = intent.getLongExtra(EXTRA_TOTAL, 0);
        requiredRememberCard = intent.getBooleanExtra(EXTRA_REMEMBER_CARD_REQUIRED, false);
        // A missing target, empty payment gid, missing currency or non-positive total closes the
        // screen at once. Because getLongExtra defaults to 0, an absent total also fails. No
        // result is set, so the caller receives Android's default RESULT_CANCELED.
        if (target == null || TextUtils.isEmpty(getPaymentGid()) || currency == null || total <= 0) {
            finish();
        } else {
            if (requiredRememberCard) {
                // With the switch disabled and unclickable, its current checked state is what
                // onExecuteAction passes to startPayment. The row click listener explains why it
                // cannot be changed.
                binding.rememberCardSwitch.setEnabled(false);
                binding.rememberCardSwitch.setClickable(false);
                binding.rememberCardRow.setOnClickListener(this::onRememberCardRowClicked);
            }

            // Whole display amounts use fullFormat and fractional ones use exactFormat. For
            // example, 150.0 casts to 150 and matches, while 149.5 casts to 149 and does not.
            double presentTotal = currency.toPresent(total);
            if (presentTotal == (int)presentTotal) {
                binding.buttonAction.setText(getString(R.string.payment_pay, currency.fullFormat(presentTotal)));
            } else {
                binding.buttonAction.setText(getString(R.string.payment_pay, currency.exactFormat(presentTotal)));
            }
        }
    }

    @Override
    public void onExecuteAction() {
        PaymentMethodCreateParams params = getPaymentMethodCreateParams();
        // No params means the card input cannot be used yet, so no payment is started and the
        // keyboard stays open.
        if (params == null) {
            return;
        }
        UiHelper.hideKeyboard(this);
        startPayment(params, binding.rememberCardSwitch.isChecked());
    }

    @Override
    public void onStripeError(Exception e) {
        // The Stripe-specific dialog is tried first, and the general failure dialog is shown only
        // when that call returns false.
        if (!Errors.showStripeErrorDialog(this, e, null)) {
            Errors.showGeneralPaymentFailedErrorDialog(this, null);
        }
    }

    /**
     * The returned payload is ignored; success only closes the screen with RESULT_OK.
     */
    private void onJoinSucceeded(BellenorRequiredPayment payload) {
        finishWithResult();
    }

    private void onJoinFailed(Throwable error) {
        setPaymentInProgress(false);
        // BellenorError.from converts the raw throwable for the dialog. The throwable is also
        // forwarded, but this class's onPaymentError does not use it.
        onPaymentError(BellenorError.from(error), error);
    }

    private void onValidateSucceeded(Unit payload) {
        finishWithResult();
    }

    private void onValidateFailed(Throwable error) {
        setPaymentInProgress(false);
        onPaymentError(BellenorError.from(error), error);
    }

    private void onClubValidateSucceeded(Unit payload) {
        finishWithResult();
    }

    private void onClubValidateFailed(Throwable error) {
        setPaymentInProgress(false);
        onPaymentError(BellenorError.from(error), error);
    }

    @Override
    public void onPaymentSuccess() {
        // After the card payment, the target type decides the follow-up call. BELLENOR and
        // POST_PAYMENT pass behalfGid, but CLUB_PAYMENT does not. Any other type finishes with
        // RESULT_OK straight away.
        if (target.getType() == PaymentTarget.Type.BELLENOR) {
            launchUseCase(new JoinPaymentBellenorUseCase(target.getGid(), behalfGid, false, false))
                    .onSuccess(this::onJoinSucceeded)
                    .onFailure(this::onJoinFailed);
        } else if (target.getType() == PaymentTarget.Type.POST_PAYMENT) {
            // The payment gid here is the one onCreate required to be non-empty.
            launchUseCase(new ValidatePaymentUseCase(target.getGid(), behalfGid, getPaymentGid()))
                    .onSuccess(this::onValidateSucceeded)
                    .onFailure(this::onValidateFailed);
        } else if (target.getType() == PaymentTarget.Type.CLUB_PAYMENT) {
            launchUseCase(new ValidateClubPaymentUseCase(target.getGid(), getPaymentGid()))
                    .onSuccess(this::onClubValidateSucceeded)
                    .onFailure(this::onClubValidateFailed);
        } else {
            finishWithResult();
        }
    }

    @Override
    public void onPaymentError(BellenorError error, Throwable throwable) {
        // The dialog receives behalfName, which is null when the caller did not supply one.
        showPaymentError(error);
    }

    private void showPaymentError(BellenorError error) {
        Errors.showPaymentError(this, error, behalfName, null);
    }

    @Override
    public void onPaymentProgressChanged(boolean show) {
        setInModalProgress(show);
    }

    /**
     * Builds a long-duration snackbar and moves it from its default position to the top of the
     * screen.
     */
    private void showRememberCardIsRequiredTips(String content) {
        Snackbar snackbar = Snackbar.make(binding.getRoot(), content, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        // The existing layout params are copied into FrameLayout params so gravity can be set to
        // TOP. The top margin equal to the action bar height keeps the snackbar from covering the
        // bar.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(snackbarView.getLayoutParams());
        params.gravity = Gravity.TOP;
        params.topMargin = ScreenUtils.getActionBarHeight();
        snackbarView.setLayoutParams(params);
        snackbarView.setBackgroundColor(getResources().getColor(R.color.md_theme_extended_warning));
        snackbar.show();
    }
}
