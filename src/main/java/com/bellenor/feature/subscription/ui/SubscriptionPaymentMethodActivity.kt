/*
 * Base activity that collects a payment method for a subscription through the Stripe SDK and
 * reports each outcome to abstract hooks in subclasses. Card parameters go through
 * createPaymentMethod, and Google Pay goes through the launcher built in onCreate, so onCreate
 * must run before createPaymentMethodByGooglePay. Both paths end in onPaymentMethodCreated. The
 * subclass then passes a client secret to handleNextActionForPayment for any authentication step.
 * Stripe's activity result comes back through onActivityResult, which reads the setup id stored by
 * the setup-intent branch. The progress dialog is shown before each Stripe call and hidden in
 * every callback.
 */
package com.bellenor.feature.subscription.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.pojo.Currency
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.ResourceUtils
import com.bellenor.utils.appContext
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.dialogs.SimpleProgressDialog
import com.bellenor.view.helper.Errors
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentAuthConfig.Stripe3ds2ButtonCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2ToolbarCustomization
import com.stripe.android.PaymentAuthConfig.Stripe3ds2UiCustomization
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import com.stripe.android.retrieveSetupIntent
import kotlinx.coroutines.launch

abstract class SubscriptionPaymentMethodActivity : AbstractBellenorActivity() {

    /**
     * Built on first use with the application context, so it does not hold a reference to this
     * activity.
     */
    private val stripe by lazy { Stripe(appContext(), AppConfig.STRIPE_KEY) }

    private val loadingDialog: SimpleProgressDialog<Unit> by lazy {
        SimpleProgressDialog(this)
    }

    private lateinit var googlePayLauncher: GooglePayPaymentMethodLauncher

    /**
     * Empty means no setup id has been stored. The setup-intent branches set it.
     */
    private var clientSecret: String = ""

    /**
     * Masks off the alpha byte and prints six hex digits, so 0xFF112233 becomes "#112233" in the
     * format the 3DS2 builders take.
     */
    private fun Int.hexColor() = String.format("#%06X", 0xFFFFFF and this)

    /**
     * Applies the theme's primary color and the on-foreground text color to the 3DS2 toolbar and
     * to all four button types. PaymentAuthConfig.init sets a global config that later
     * authentication screens use.
     */
    private fun initConfig() {
        val colorNormal: String = ResourceUtils.getReferencedColor(this, androidx.appcompat.R.attr.colorPrimary).hexColor()
        val colorText: String = resources.getColor(R.color.text_on_foreground_primary).hexColor()
        val buttonCustomization: Stripe3ds2ButtonCustomization = Stripe3ds2ButtonCustomization.Builder()
            .setBackgroundColor(colorNormal)
            .setCornerRadius(resources.getDimensionPixelSize(R.dimen.round_rectangle_radius))
            .setTextColor(colorText)
            .build()
        val uiCustomization = Stripe3ds2UiCustomization.Builder()
            .setToolbarCustomization(
                Stripe3ds2ToolbarCustomization.Builder()
                    .setBackgroundColor(colorNormal)
                    .setTextColor(colorText)
                    .build(),
            )
            .setButtonCustomization(buttonCustomization, Stripe3ds2UiCustomization.ButtonType.CONTINUE)
            .setButtonCustomization(buttonCustomization, Stripe3ds2UiCustomization.ButtonType.NEXT)
            .setButtonCustomization(buttonCustomization, Stripe3ds2UiCustomization.ButtonType.RESEND)
            .setButtonCustomization(buttonCustomization, Stripe3ds2UiCustomization.ButtonType.SUBMIT)
            .build()
        val paymentAuthConfig: PaymentAuthConfig = PaymentAuthConfig.Builder()
            .set3ds2Config(
                PaymentAuthConfig.Stripe3ds2Config.Builder()
                    .setUiCustomization(uiCustomization)
                    .build(),
            )
            .build()
        PaymentAuthConfig.init(paymentAuthConfig)
    }

    private fun onGooglePayResult(result: GooglePayPaymentMethodLauncher.Result) {
        // Only a completed result produces a payment method. A failure maps to an unknown error,
        // and any other result, such as a cancellation, maps to an abort.
        when (result) {
            is GooglePayPaymentMethodLauncher.Result.Completed -> onPaymentMethodCreated(result.paymentMethod)
            is GooglePayPaymentMethodLauncher.Result.Failed -> onGooglePayError(BellenorError.unknown())
            else -> onGooglePayError(BellenorError.abort())
        }
    }

    protected fun createPaymentMethod(params: PaymentMethodCreateParams) {
        showProgress()
        stripe.createPaymentMethod(
            paymentMethodCreateParams = params,
            callback = object : ApiResultCallback<PaymentMethod> {
                override fun onSuccess(result: PaymentMethod) {
                    hideProgress()
                    // The hook is skipped while the activity is finishing. The error path needs no
                    // such check because handleStripeError returns early in that state.
                    if (isFinishing.not()) {
                        onPaymentMethodCreated(result)
                    }
                }

                override fun onError(e: Exception) {
                    hideProgress()
                    handleStripeError(e)
                }
            },
        )
    }

    protected fun createPaymentMethodByGooglePay(currency: Currency, amount: Int) {
        // Requires googlePayLauncher, which is assigned in onCreate. The amount is passed through
        // unchanged.
        googlePayLauncher.present(currencyCode = currency.code, amount)
    }

    protected abstract fun onGooglePayReady(ready: Boolean)

    protected abstract fun onGooglePayError(error: BellenorError)

    protected abstract fun onPaymentMethodCreated(method: PaymentMethod)

    protected fun handleNextActionForPayment(clientSecret: String) {
        // A setup-intent secret is handled in a coroutine, because retrieveSetupIntent is a
        // suspend call. Every other secret is treated as a payment intent.
        if (clientSecret.startsWith("seti_")) {
            lifecycleScope.launch {
                runCatching { stripe.retrieveSetupIntent(clientSecret) }.onSuccess { setupIntent ->
                    this@SubscriptionPaymentMethodActivity.clientSecret = clientSecret.split("_secret_").firstOrNull().orEmpty()
                    if (setupIntent.status == StripeIntent.Status.RequiresAction) {
                        stripe.handleNextActionForSetupIntent(this@SubscriptionPaymentMethodActivity, clientSecret)
                    } else {
                        // No action is pending, so the stored id goes straight to the subclass.
                        onNoPaymentAreDue(this@SubscriptionPaymentMethodActivity.clientSecret)
                    }
                }.onFailure { handleStripeError(it) }
            }
        } else {
            // An exception here is only printed, and no hook is called.
            try {
                stripe.handleNextActionForPayment(this@SubscriptionPaymentMethodActivity, clientSecret)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    protected abstract fun onNoPaymentAreDue(setupId: String)

    /** Handle stripe error */
    protected open fun handleStripeError(e: Throwable) {
        if (isFinishing) {
            return
        }
        // Clears the modal flag before showing a dialog so the error is not masked by a progress
        // state.
        isInModalProgress = false
        // The general payment-failed dialog is shown only when the Stripe-specific dialog reports
        // that it did not handle the error.
        if (!Errors.showStripeErrorDialog(this, e, null)) {
            Errors.showGeneralPaymentFailedErrorDialog(this, null)
        }
    }

    protected fun hideProgress() {
        if (!isFinishing) {
            loadingDialog.dismiss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog is shown before onPaymentResult because the callback below hides it.
        // Unhandled results hide it again further down.
        showProgress()
        val handled = stripe.onPaymentResult(
            requestCode,
            data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    hideProgress()
                    val paymentIntent = result.intent
                    val status = paymentIntent.status
                    // RequiresConfirmation counts as authenticated, just like Succeeded. A null
                    // intent id is passed on as an empty string.
                    if (status == StripeIntent.Status.Succeeded || status == StripeIntent.Status.RequiresConfirmation) {
                        onPaymentAuthenticated(paymentIntent.id.orEmpty())
                    } else if (!isFinishing) {
                        onAuthenticateFailed()
                    }
                }

                override fun onError(e: Exception) {
                    hideProgress()
                    handleStripeError(e)
                }
            },
        )
        // onPaymentResult returns false when the result is not a payment-intent result, including
        // a setup-intent action.
        if (!handled) {
            hideProgress()
            if (requestCode == 50001) {
                // Reports the setup id only if handleNextActionForPayment stored one. Otherwise
                // nothing is reported.
                if (clientSecret.isNotEmpty()) {
                    onNoPaymentAreDue(clientSecret)
                }
            }
        }
    }

    protected abstract fun onPaymentAuthenticated(paymentIntentId: String)

    /**
     * Subclasses may override this. The default shows a generic processing error unless the
     * activity is finishing.
     */
    protected open fun onAuthenticateFailed() {
        if (isFinishing.not()) {
            Errors.showPaymentProcessErrorDialog(this, null)
        }
    }

    protected abstract fun onPaymentSuccess()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initConfig()
        // The publishable key used by the SDK is the same one passed to the lazily created Stripe
        // instance.
        PaymentConfiguration.init(this, AppConfig.STRIPE_KEY)
        val environment = if (AppConfig.PRODUCTION) {
            GooglePayEnvironment.Production
        } else {
            GooglePayEnvironment.Test
        }
        // The launcher is created in onCreate because it registers for activity results, which
        // must happen before the activity starts.
        googlePayLauncher = GooglePayPaymentMethodLauncher(
            activity = this,
            config = GooglePayPaymentMethodLauncher.Config(
                environment = environment,
                merchantCountryCode = Me.iso2CountryCode.orEmpty(),
                merchantName = "Bellenor",
                existingPaymentMethodRequired = AppConfig.PRODUCTION,
            ),
            readyCallback = ::onGooglePayReady,
            resultCallback = ::onGooglePayResult,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy property here creates the dialog even if it was never shown.
        loadingDialog.dismiss()
    }

    protected fun showProgress() {
        if (!isFinishing) {
            loadingDialog.show()
        }
    }
}
