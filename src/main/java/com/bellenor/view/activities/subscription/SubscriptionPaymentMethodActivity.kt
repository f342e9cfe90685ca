/*
 * Base activity that switches a subscription to a new payment method through Stripe, from card
 * parameters or Google Pay, and then completes any authentication the backend asks for. A created
 * payment method goes to the view model's changePaymentMethod. Each successful reply reaches
 * onChangePaymentMethodSuccess, which either ends with onPaymentSuccess or, when a client secret
 * comes back, starts Stripe's next action. Payment-intent actions return through onActivityResult
 * and are reported by intent id. Setup-intent actions return there too and are reported with the
 * id stored in clientSecret. The paymentMethodId and clientSecret fields carry state between
 * rounds, and onCreate must run before Google Pay or the 3DS2 screens are used.
 */
package com.bellenor.view.activities.subscription

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.utils.ResourceUtils
import com.bellenor.utils.appContext
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Errors
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.retrieveSetupIntent
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import java.util.Objects
import kotlinx.coroutines.launch

/**
 * Subclasses must implement onGooglePayReady and may override onPaymentSuccess, onGooglePayError,
 * onAuthenticateFailed and handleStripeError to change how outcomes are shown.
 */
abstract class SubscriptionPaymentMethodActivity : AbstractBellenorActivity() {

    /**
     * Built on first use; Objects.requireNonNull throws a NullPointerException at that moment if
     * the configured key is null.
     */
    private val stripe: Stripe by lazy {
        Stripe(appContext(), Objects.requireNonNull(AppConfig.STRIPE_KEY))
    }

    private val loadingDialog: SimpleProgressDialog<Unit> by lazy {
        SimpleProgressDialog(this)
    }

    /**
     * Assigned only in onCreate; calling createPaymentMethodByGooglePay earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher

    /**
     * Falls back to an empty string when the extra is absent, and that value is sent unchanged in
     * every changePaymentMethod call.
     */
    val subscriptionId: String by lazy { intent.getStringExtra("subscription_gid") ?: "" }
    val viewModel: PaymentSubscriptionViewModel by viewModels()

    /**
     * Holds the part of a setup-intent secret before "_secret_". It is set in
     * handleNextActionForPayment and read in onActivityResult; empty means no setup intent is
     * pending.
     */
    private var clientSecret: String = ""
    /**
     * Last created payment method id, sent again by onNoPaymentAreDue on the later round.
     */
    private var paymentMethodId: String? = null

    abstract fun onGooglePayReady(ready: Boolean)

    /**
     * Masks off the alpha byte and prints six uppercase hex digits, e.g. 0xFF1A2B3C gives
     * "#1A2B3C".
     */
    private fun hexColor(intColor: Int): String {
        return String.format("#%06X", 0xFFFFFF and intColor)
    }

    /**
     * Applies the theme's primary colour and the foreground text colour to the 3DS2 toolbar and to
     * the continue, next, resend and submit buttons.
     */
    private fun initConfig() {
        val colorBackground = hexColor(ResourceUtils.getReferencedColor(this, androidx.appcompat.R.attr.colorPrimary))
        val colorText = hexColor(resources.getColor(R.color.text_on_foreground_primary))
        val buttonCustomization = PaymentAuthConfig.Stripe3ds2ButtonCustomization.Builder()
            .setBackgroundColor(colorBackground)
            .setCornerRadius(resources.getDimensionPixelSize(R.dimen.round_rectangle_radius))
            .setTextColor(colorText)
            .build()

        val uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder()
            .setToolbarCustomization(
                PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder()
                    .setBackgroundColor(colorBackground)
                    .setTextColor(colorText)
                    .build()
            )
            .setButtonCustomization(buttonCustomization, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.CONTINUE)
            .setButtonCustomization(buttonCustomization, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.NEXT)
            .setButtonCustomization(buttonCustomization, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.RESEND)
            .setButtonCustomization(buttonCustomization, PaymentAuthConfig.Stripe3ds2UiCustomization.ButtonType.SUBMIT)
            .build()

        val paymentAuthConfig = PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setUiCustomization(uiCustomization)
                    .build()
            )
            .build()

        // Registered globally, so this styling also applies to later authentication flows in the
        // process.
        PaymentAuthConfig.init(paymentAuthConfig)
    }

    /**
     * Every result other than Completed, a cancel included, goes to onGooglePayError.
     */
    private fun onGooglePayResult(result: GooglePayPaymentMethodLauncher.Result) {
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> onPaymentMethodCreated(result.paymentMethod)
            else -> onGooglePayError()
        }
    }

    private fun onPaymentMethodCreated(paymentMethod: PaymentMethod) {
        // With no id the method returns before assigning, keeping the previous paymentMethodId and
        // sending nothing.
        paymentMethodId = paymentMethod.id ?: return
        // The first round sends only the payment method id; later rounds send a setup-intent id or
        // a payment-intent id instead.
        viewModel.changePaymentMethod(subscriptionId,
            paymentMethodId, null, null, null, simpleProgress)
            .onSuccess {
                onChangePaymentMethodSuccess(it)
            }.onFailure {
                Alerts.showSubscriptionErrorDialog(this@SubscriptionPaymentMethodActivity, it)
            }
    }

    fun createPaymentMethod(params: PaymentMethodCreateParams) {
        showProgress()

        // Both callbacks hide the dialog first; a success that arrives while the activity is
        // finishing is dropped.
        stripe.createPaymentMethod(params, callback = object : ApiResultCallback<PaymentMethod> {
            override fun onSuccess(result: PaymentMethod) {
                hideProgress()
                if (!isFinishing) {
                    onPaymentMethodCreated(result)
                }
            }

            override fun onError(e: Exception) {
                hideProgress()
                handleStripeError(e)
            }
        })
    }

    fun createPaymentMethodByGooglePay(currencyCode: String, amount: Long) {
        // The outcome arrives asynchronously in onGooglePayResult.
        googlePayLauncher.present(currencyCode, amount)
    }

    /**
     * Handle the next action required for the given {@link PaymentIntent}'s client secret.
     *
     * @param clientSecret the `client_secret` of a [PaymentIntent]
     *   or a [SetupIntent]
     */
    fun handleNextActionForPayment(clientSecret: String) {
        // Secrets with this prefix are handled as setup intents on the coroutine path; all others
        // are treated as payment-intent secrets.
        if (clientSecret.startsWith("seti_")) {
            lifecycleScope.launch {
                runCatching {
                    // The intent is fetched first so that its status decides whether user action
                    // is needed.
                    stripe.retrieveSetupIntent(clientSecret)
                }.onSuccess {
                    // Keeps only the text before "_secret_", e.g. "seti_A_secret_B" becomes
                    // "seti_A", which onActivityResult later sends back.
                    this@SubscriptionPaymentMethodActivity.clientSecret = clientSecret.split("_secret_")
                        .firstOrNull() ?: ""
                    if (it.status == StripeIntent.Status.RequiresAction) {
                        // Passes the full secret, not the trimmed field; the outcome returns in
                        // onActivityResult.
                        stripe.handleNextActionForSetupIntent(this@SubscriptionPaymentMethodActivity, clientSecret)
                    } else {
                        // No action is needed, so the backend is told at once with the stored id.
                        onNoPaymentAreDue(this@SubscriptionPaymentMethodActivity.clientSecret)
                    }
                }.onFailure {
                    handleStripeError(it)
                }
            }
            return
        }
        try {
            // The outcome returns through onActivityResult; exceptions thrown here are only
            // printed and no dialog is shown.
            stripe.handleNextActionForPayment(this, clientSecret)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    open fun handleStripeError(e: Throwable) {
        if (isFinishing) {
            return
        }
        isInModalProgress = false
        // Falls back to the general dialog when showStripeErrorDialog reports that it showed
        // nothing.
        if (!Errors.showStripeErrorDialog(this, e, null)) {
            Errors.showGeneralPaymentFailedErrorDialog(this, null)
        }
    }

    fun hideProgress() {
        if (!isFinishing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Every backend round ends here: a non-empty secret triggers another Stripe step, which calls
     * changePaymentMethod again, so the cycle repeats until no secret comes back.
     */
    private fun onChangePaymentMethodSuccess(subscription: PaymentSubscription) {
        val clientSecret = subscription.clientSecret
        if (!clientSecret.isNullOrEmpty()) {
            handleNextActionForPayment(clientSecret)
        } else {
            onPaymentSuccess()
        }
    }

    open fun onPaymentSuccess() {}

    open fun onGooglePayError() {
        Logger.default.loge("Google Pay payment failed")
    }

    private fun onNoPaymentAreDue(clientSecret: String) {
        // Second-round call that carries both the payment method id and the stored setup-intent
        // id.
        viewModel.changePaymentMethod(subscriptionId, paymentMethodId, clientSecret,
            null, null, simpleProgress)
            .onSuccess {
                onChangePaymentMethodSuccess(it)
            }.onFailure {
                Alerts.showSubscriptionErrorDialog(this@SubscriptionPaymentMethodActivity, it)
            }
    }

    open fun onAuthenticateFailed() {
        if (!isFinishing) {
            Errors.showPaymentProcessErrorDialog(this, null)
        }
    }

    private fun onPaymentAuthenticated(paymentIntentId: String) {
        // Reports an authenticated payment intent by id only; paymentMethodId is not sent again.
        viewModel.changePaymentMethod(subscriptionId, null, null, paymentIntentId,
            null, simpleProgress)
            .onSuccess {
                onChangePaymentMethodSuccess(it)
            }.onFailure {
                Alerts.showSubscriptionErrorDialog(this@SubscriptionPaymentMethodActivity, it)
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The dialog is shown before it is known whether Stripe claims this result, so the skipped
        // branch must hide it again.
        showProgress()

        // onPaymentResult returns false when the result is not a payment-intent result, and then
        // neither callback runs.
        val isSkipped = !stripe.onPaymentResult(requestCode, data, object : ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                hideProgress()

                val paymentIntent = result.intent
                val status = paymentIntent.status
                // RequiresConfirmation counts as authenticated along with Succeeded; any other
                // status goes to onAuthenticateFailed, and a missing intent id is sent as an empty
                // string.
                if (status == StripeIntent.Status.Succeeded
                    || status == StripeIntent.Status.RequiresConfirmation) {
                    onPaymentAuthenticated(paymentIntent.id ?: "")
                } else {
                    if (!isFinishing) {
                        onAuthenticateFailed()
                    }
                }
            }

            override fun onError(e: Exception) {
                hideProgress()
                handleStripeError(e)
            }
        })
        // Setup-intent results land here because onPaymentResult does not claim them; with no
        // stored setup id, only the dialog is hidden.
        if (isSkipped) {
            hideProgress()
            // Result of a setup intent's next action: continue with the stored setup intent id
            if (requestCode == 50001 && clientSecret.isNotEmpty()) {
                onNoPaymentAreDue(clientSecret)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The 3DS2 styling must be registered before any next-action call can open an
        // authentication screen.
        initConfig()

        // init stripe configuration
        PaymentConfiguration.init(this, AppConfig.STRIPE_KEY)

        // The launcher registers for activity results, so it is built during onCreate. Production
        // builds use the production environment and require an existing payment method; other
        // builds use the test environment without that requirement.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            this,
            GooglePayPaymentMethodLauncher.Config(
                environment = if (AppConfig.PRODUCTION) {
                    GooglePayEnvironment.Production
                } else {
                    GooglePayEnvironment.Test
                },
                merchantCountryCode = Me.iso2CountryCode.orEmpty(),
                merchantName = "Example Merchant",
                existingPaymentMethodRequired = AppConfig.PRODUCTION
            ),
            readyCallback = ::onGooglePayReady,
            resultCallback = ::onGooglePayResult
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so the dialog is not left showing over a destroyed activity.
        loadingDialog.dismiss()
    }

    fun showProgress() {
        if (!isFinishing) {
            loadingDialog.show()
        }
    }
}
