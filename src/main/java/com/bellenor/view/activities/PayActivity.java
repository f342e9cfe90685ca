/*
 * An abstract base activity that runs Stripe card and Google Pay payments for the payment gid
 * taken from the launching intent. It has three entry points: startGooglePay, startPayment with a
 * saved card id, and startPayment with new card params. Each entry point sets inProgress, then a
 * payment use case runs with a card id or a payment method id. When that use case returns a next
 * action, Stripe authenticates with its client secret. The result comes back through
 * onActivityResult, and PerformPaymentWithIntentUseCase completes the payment. Outcomes reach the
 * subclass only through the abstract hooks. The Stripe instance is created in onCreate, so the
 * entry points need onCreate to have run, and the 3DS UI theme is set once per process.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellenor.app.AppConfig;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.model.payment.PaymentNextAction;
import com.bellenor.sdk.domain.usecase.payment.PerformPaymentWithCardUseCase;
import com.bellenor.sdk.domain.usecase.payment.PerformPaymentWithIntentUseCase;
import com.bellenor.sdk.domain.usecase.payment.PerformPaymentWithMethodUseCase;
import com.bellenor.bellenor.R;
import com.bellenor.utils.Logger;
import com.bellenor.utils.ResourceUtils;
import com.bellenor.view.helper.Errors;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;

import org.jetbrains.annotations.NotNull;

public abstract class PayActivity extends AbstractBellenorActivity {

    private static final String TAG = "Payment";
    public static final String EXTRA_PAYMENT_GID = "payment_gid";

    /**
     * Static guard so PaymentAuthConfig.init runs only for the first PayActivity created in the
     * process.
     */
    private static PaymentAuthConfig sConfig;

    private String paymentGid;
    private Stripe stripe;

    /**
     * Kept from the start call until PerformPaymentWithIntentUseCase runs after authentication,
     * because that call sends it again.
     */
    private boolean rememberCard;
    /**
     * Set by every start; the failure paths clear it through setPaymentInProgress(false), and the
     * success path leaves it to the subclass.
     */
    private boolean inProgress;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is passed on so Stripe can decide whether this result belongs to its
        // authentication flow.
        stripe.onPaymentResult(requestCode, data, new ApiResultCallback<PaymentIntentResult>() {

            @Override
            public void onSuccess(@NotNull PaymentIntentResult result) {
                PaymentIntent intent = result.getIntent();
                StripeIntent.Status status = intent.getStatus();
                // RequiresConfirmation is accepted as well as Succeeded, because the server
                // finishes the payment from the intent id.
                if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresConfirmation) {
                    onPaymentAuthenticated(intent.getId());
                } else {
                    Logger.logd(TAG, "authenticate failed: " + result.getIntent().getStatus());
                    // A finishing activity gets no progress or error updates.
                    if (!isFinishing()) {
                        setPaymentInProgress(false);
                        onAuthenticateFailed();
                    }
                }
            }

            @Override
            public void onError(@NotNull Exception e) {
                handleStripeError(e);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the Stripe instance is created, so the 3DS screens use the app colors.
        setupPaymentAuthConfig(this);

        paymentGid = getIntent().getStringExtra(EXTRA_PAYMENT_GID);
        // Shared by createPaymentMethod, handleNextActionForPayment and onPaymentResult.
        stripe = new Stripe(this, AppConfig.STRIPE_KEY);
    }


    private void handleStripeError(@NonNull Exception exception) {
        Logger.loge(TAG, "stripe error", exception);
        if (!isFinishing()) {
            setPaymentInProgress(false);
            onStripeError(exception);
        }
    }

    /**
     * Default shows a generic payment error dialog; progress has already been cleared.
     */
    public void onAuthenticateFailed() {
        Errors.showPaymentProcessErrorDialog(this, null);
    }

    public abstract void onStripeError(Exception e);

    public void onGooglePayResult(@NotNull GooglePayPaymentMethodLauncher.Result result) {
        // Completed carries a payment method; Failed maps to an unknown error; any other result,
        // such as a cancel, maps to abort with no throwable.
        if (result instanceof GooglePayPaymentMethodLauncher.Result.Completed) {
            PaymentMethod method = ((GooglePayPaymentMethodLauncher.Result.Completed) result).getPaymentMethod();
            onPaymentMethodCreated(method);
        } else if (result instanceof GooglePayPaymentMethodLauncher.Result.Failed) {
            Throwable error = ((GooglePayPaymentMethodLauncher.Result.Failed) result).getError();
            Logger.loge(TAG, "google pay failed", error);
            setPaymentInProgress(false);
            onPaymentError(BellenorError.unknown(), error);
        } else {
            setPaymentInProgress(false);
            onPaymentError(BellenorError.abort(), null);
        }
    }

    private void reportStartPaymentError(Throwable throwable) {
        handlePaymentError(BellenorError.from(throwable), throwable);
    }

    /**
     * A null next action means the server finished the payment without any authentication.
     */
    private void handleStartPaymentAction(PaymentNextAction nextAction) {
        if (nextAction != null) {
            onPaymentActionRequired(nextAction.getClientSecret());
        } else {
            onPaymentPerformed();
        }
    }

    private void handleMethodCreatedAction(PaymentNextAction nextAction) {
        if (nextAction != null) {
            onPaymentActionRequired(nextAction.getClientSecret());
        } else {
            onPaymentPerformed();
        }
    }


    private void onPaymentActionRequired(String clientSecret) {
        Logger.logd(TAG, "payment action required");
        // Opens Stripe's authentication UI; its outcome arrives in onActivityResult.
        stripe.handleNextActionForPayment(this, clientSecret);
    }

    private void onPaymentAuthenticated(String intentId) {
        Logger.logd(TAG, "payment authenticated: " + intentId);
        launchUseCase(new PerformPaymentWithIntentUseCase(getPaymentGid(), intentId, rememberCard))
                .onSuccess(this::handleAuthenticatedAction)
                .onFailure(this::reportAuthenticationError);
    }

    private void reportAuthenticationError(Throwable throwable) {
        handlePaymentError(BellenorError.from(throwable), throwable);
    }

    @CallSuper
    public void setPaymentInProgress(boolean isInProgress) {
        inProgress = isInProgress;
        onPaymentProgressChanged(isInProgress);
    }

    /**
     * After authentication any next action is ignored, and the payment is taken as done.
     */
    private void handleAuthenticatedAction(PaymentNextAction nextAction) {
        onPaymentPerformed();
    }

    private void handlePaymentError(BellenorError error, Throwable throwable) {
        Logger.loge(TAG, "error: " + error);
        if (!isFinishing()) {
            setPaymentInProgress(false);
            onPaymentError(error, throwable);
        }
    }

    private void onPaymentMethodCreated(@NotNull PaymentMethod paymentMethod) {
        Logger.logd(TAG, "payment method created");
        String methodId = paymentMethod.id;
        // A method without an id cannot be charged, so it is reported as an unknown error.
        if (TextUtils.isEmpty(methodId)) {
            handlePaymentError(BellenorError.unknown(), null);
        } else {
            launchUseCase(new PerformPaymentWithMethodUseCase(getPaymentGid(), methodId, rememberCard))
                    .onSuccess(this::handleMethodCreatedAction)
                    .onFailure(this::reportMethodCreationError);
        }

    }

    private void reportMethodCreationError(Throwable throwable) {
        handlePaymentError(BellenorError.from(throwable), throwable);
    }

    private void onPaymentPerformed() {
        Logger.logd(TAG, "payment performed");
        onPaymentSuccess();
    }

    /**
     * Start payment with Google Pay
     */
    public void startGooglePay(GooglePayPaymentMethodLauncher gPayLauncher, String currencyCode, boolean shouldRememberCard, long amount) {
        if (isPaymentInProgress()) {
            return;
        }
        rememberCard = shouldRememberCard;
        setPaymentInProgress(true);
        // The launcher takes an int, so amounts above Integer.MAX_VALUE wrap: 2147483648 becomes
        // -2147483648.
        gPayLauncher.present(currencyCode, (int) amount);
    }

    public void startPayment(@NotNull String cardId) {
        if (isPaymentInProgress()) {
            return;
        }
        // A saved card is already stored, so it is never remembered again.
        rememberCard = false;
        setPaymentInProgress(true);
        Logger.logd(TAG, "start payment with saved card...");
        launchUseCase(new PerformPaymentWithCardUseCase(getPaymentGid(), cardId))
                .onSuccess(this::handleStartPaymentAction)
                .onFailure(this::reportStartPaymentError);
    }

    public void startPayment(@NotNull PaymentMethodCreateParams params, boolean shouldRememberCard) {
        if (isPaymentInProgress()) {
            return;
        }
        rememberCard = shouldRememberCard;
        setPaymentInProgress(true);
        Logger.logd(TAG, "start new payment...");
        stripe.createPaymentMethod(params, new ApiResultCallback<PaymentMethod>() {

            @Override
            public void onSuccess(@NotNull PaymentMethod paymentMethod) {
                // While finishing, the created method is dropped and progress stays set.
                if (!isFinishing()) {
                    onPaymentMethodCreated(paymentMethod);
                }
            }

            @Override
            public void onError(@NotNull Exception e) {
                handleStripeError(e);
            }
        });
    }

    public abstract void onPaymentSuccess();

    public abstract void onPaymentError(BellenorError error, @Nullable Throwable throwable);

    public abstract void onPaymentProgressChanged(boolean isInProgress);

    public String getPaymentGid() {
        return paymentGid;
    }

    public boolean isPaymentInProgress() {
        return inProgress;
    }

    private static String hexColor(int color) {
        // The mask drops the alpha byte: 0xFF2196F3 gives "#2196F3".
        return String.format("#%06X", (0xFFFFFF & color));
    }

    private static void setupPaymentAuthConfig(Context context) {
        if (sConfig == null) {
            Resources res = context.getResources();
            // The buttons and toolbar use the theme's primary color with the text color made for
            // it.
            String colorPrimary = hexColor(ResourceUtils.getReferencedColor(context, androidx.appcompat.R.attr.colorPrimary));
            String colorTextPrimary = hexColor(res.getColor(R.color.text_on_foreground_primary));
            PaymentAuthConfig.Stripe3ds2ButtonCustomization button = new PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
                    .setBackgroundColor(colorPrimary)
                    .setCornerRadius(res.getDimensionPixelSize(R.dimen.round_rectangle_radius))
                    .setTextColor(colorTextPrimary).build();
            PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = new PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
                    .setToolbarCustomization(new PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder()
                            .setBackgroundColor(colorPrimary)
                            .setTextColor(colorTextPrimary).build())
                    .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE)
                    .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT)
                    .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.RESEND)
                    .setButtonCustomization(button, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT)
                    .build();
            PaymentAuthConfig config = new PaymentAuthConfig.Builder()
                    .set3ds2Config(new PaymentAuthConfig.Stripe3ds2Config.Builder()
                            .setUiCustomization(uiCustomization).build())
                    .build();
            // Installs the theme globally for Stripe, which is why this runs before the Stripe
            // instance is created.
            PaymentAuthConfig.init(config);
            sConfig = config;
        }
    }
}
