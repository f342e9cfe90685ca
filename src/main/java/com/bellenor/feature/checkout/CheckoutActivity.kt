/*
 * Runs one Stripe PaymentSheet payment for a CheckoutRequest passed in the launching intent, then
 * finishes with an activity result that tells the caller how it ended. onCreate reads the request,
 * initialises the Stripe configuration, builds the sheet and presents it, and then collects the
 * view model's state. Sheet callbacks go to the view model, and each terminal state it emits is
 * tracked in analytics, written as a result and ends the activity. The companion object holds the
 * extra keys, so callers build intents and read results only through its helpers.
 */
package com.bellenor.feature.checkout

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.AppConfig
import com.bellenor.app.CrashReport
import com.bellenor.app.BellenorAnalytics
import com.bellenor.controller.engine.BellenorError
import com.bellenor.bellenor.R
import com.bellenor.utils.asBellenorError
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.helper.ToastHelper
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import kotlinx.coroutines.launch

class CheckoutActivity : AbstractBellenorActivity() {

    /**
     * Built in initPaymentSheet during onCreate; it must be assigned before presentPaymentSheet or
     * any sheet callback uses it.
     */
    private lateinit var paymentSheet: PaymentSheet

    /**
     * Read once from the launching intent's EXTRA_REQUEST; null when the extra is missing, and
     * onCreate then finishes at once.
     */
    private val request: CheckoutRequest? by lazy {
        getRequestFor(this)
    }

    /**
     * The factory calls requireNotNull on request, so this delegate must only be resolved after
     * onCreate has confirmed a request exists.
     */
    private val viewModel: CheckoutViewModel by viewModels {
        getViewModelFactory(this)
    }

    /**
     * Resolves a colour resource as it would appear in the given night mode, whatever mode the
     * device is in now, so that light and dark palettes can be built side by side.
     */
    @ColorInt
    private fun color(@ColorRes colorRes: Int, inUiMode: Int): Int {
        val configuration = Configuration(resources.configuration)
        // Only the night bits are replaced and the UI type bits are kept: uiMode 0x21 (normal,
        // night yes) with inUiMode 0x10 gives 0x21 and not 0x30 = 0x01, then 0x01 or 0x10 = 0x11.
        configuration.uiMode = inUiMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        val context = createConfigurationContext(configuration)
        return ContextCompat.getColor(context, colorRes)
    }

					/**
					 * Builds both the light and dark palettes up front, and the sheet picks
					 * between them itself.
					 */
					private fun createPaymentSheetAppearance(): PaymentSheet.Appearance {
        val colorsLight = createPaymentSheetColors(Configuration.UI_MODE_NIGHT_NO)
        val colorsDark = createPaymentSheetColors(Configuration.UI_MODE_NIGHT_YES)
        val primaryButtonColorsLight = createPrimaryButtonColors(Configuration.UI_MODE_NIGHT_NO)
        val primaryButtonColorsDark = createPrimaryButtonColors(Configuration.UI_MODE_NIGHT_YES)
        return PaymentSheet.Appearance(
            colorsLight = colorsLight,
            colorsDark = colorsDark,
            shapes = PaymentSheet.Shapes(cornerRadiusDp = 8f, borderStrokeWidthDp = 1f),
            primaryButton = PaymentSheet.PrimaryButton(
                colorsLight = primaryButtonColorsLight,
                colorsDark = primaryButtonColorsDark,
                shape = PaymentSheet.PrimaryButtonShape(
                    cornerRadiusDp = 24f,
                    borderStrokeWidthDp = 0f
                )
            )
        )
    }

					/**
					 * Arguments are positional, so they map to the constructor's parameter order;
					 * reordering them moves a colour to a different part of the sheet.
					 */
					private fun createPaymentSheetColors(inUiMode: Int): PaymentSheet.Colors {
        return PaymentSheet.Colors(
            color(
                R.color.text_primary,
                inUiMode
            ),
            color(
                R.color.md_theme_background_secondary,
                inUiMode
            ),
            color(
                R.color.md_theme_surface,
                inUiMode
            ),
            color(
                R.color.border_gray,
                inUiMode
            ),
            color(
                R.color.divider_gray,
                inUiMode
            ),
            color(
                R.color.text_primary,
                inUiMode
            ),
            color(
                R.color.text_primary,
                inUiMode
            ),
            color(
                R.color.text_secondary,
                inUiMode
            ),
            color(
                R.color.text_secondary,
                inUiMode
            ),
            color(
                R.color.icon_primary,
                inUiMode
            ),
            color(
                R.color.text_destructive,
                inUiMode
            )
        )
    }

					/**
					 * The border resolves from R.color.transparent in both modes, so only the
					 * background and its foreground differ between light and dark.
					 */
					private fun createPrimaryButtonColors(inUiMode: Int): PaymentSheet.PrimaryButtonColors {
        return PaymentSheet.PrimaryButtonColors(
            background = color(
                R.color.semantic_fill_default_primary,
                inUiMode
            ),
            onBackground = color(
                R.color.semantic_label_default_inverted,
                inUiMode
            ),
            border = color(
                R.color.transparent,
                inUiMode
            )
        )
    }

					/**
					 * The publishable key is registered globally before the sheet is built, and
					 * sheet results come back through onPaymentSheetResult.
					 */
					private fun initPaymentSheet(request: CheckoutRequest) {
        PaymentConfiguration.init(this, request.stripePublishableKey)
        paymentSheet = PaymentSheet.Builder(::onPaymentSheetResult)
            .build(this)
    }

					/**
					 * Collects for the lifetime of lifecycleScope. Idle is ignored, and each other
					 * state reports analytics, sets a result and finishes, so at most one terminal
					 * state is acted on.
					 */
					private fun observeCheckoutState() {
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    is CheckoutState.Idle -> Unit
                    is CheckoutState.Completed -> {
                        trackPaymentCompleted("succeeded", null)
                        // Copies the launching intent, so the caller can recover the original
                        // request from the result with getRequest.
                        setResult(RESULT_OK, Intent(intent))
                        finish()
                    }
                    is CheckoutState.Aborted -> {
                        trackPaymentCompleted("cancelled", null)
                        // No data intent is attached, so the caller sees only the result code.
                        setResult(RESULT_CANCELED)
                        finish()
                    }
    is CheckoutState.Failed -> {
                        val error = state.error.asBellenorError()
                        trackPaymentCompleted("failed", error)
                        // A failure uses RESULT_FIRST_USER with the converted error in
                        // EXTRA_ERROR, which getError reads back on the caller's side.
                        setResult(
                            RESULT_FIRST_USER,
                            Intent(intent).putExtra(EXTRA_ERROR, error)
                        )
                        finish()
                    }
                }
            }
        }
    }

					/**
					 * Hands each sheet outcome to the view model, and the activity reacts only to
					 * the state the view model then emits.
					 */
					private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        when (paymentSheetResult) {
            is PaymentSheetResult.Canceled -> viewModel.onStripePaymentCancelled()
            is PaymentSheetResult.Completed -> viewModel.onStripePaymentCompleted()
            is PaymentSheetResult.Failed -> viewModel.onStripePaymentFailed(paymentSheetResult.error)
        }
    }

					/**
					 * The customer id and ephemeral key let the sheet show the customer's saved
					 * methods, and Google Pay uses the production environment only when
					 * AppConfig.PRODUCTION is set.
					 */
					private fun presentPaymentSheet(request: CheckoutRequest) {
        val name = getString(R.string.app_name)
        paymentSheet.presentWithPaymentIntent(
            request.paymentIntent,
            PaymentSheet.Configuration(
                merchantDisplayName = name,
                customer = PaymentSheet.CustomerConfiguration(
                    id = request.stripeCustomerId,
                    ephemeralKeySecret = request.ephemeralKey
                ),
                googlePay = PaymentSheet.GooglePayConfiguration(
                    environment = if (AppConfig.PRODUCTION) {
                        PaymentSheet.GooglePayConfiguration.Environment.Production
                    } else {
                        PaymentSheet.GooglePayConfiguration.Environment.Test
                    },
                    countryCode = request.countryCode,
                    currencyCode = request.currency
                ),
                appearance = createPaymentSheetAppearance()
            )
        )
    }

    /**
     * Sends one analytics event per outcome. EventFee reports its bellenorId under the
     * "registration_fee" type, Payment reports its postId and initiatedPaymentId under
     * "payment_request", and any other request type is not tracked.
     */
    private fun trackPaymentCompleted(outcome: String, error: BellenorError?) {
        // Without a request there is nothing to attribute the event to, so nothing is sent.
        val request = this.request ?: return
        val analytics = BellenorAnalytics.getInstance()
        when (request) {
            is CheckoutRequest.EventFee -> analytics.paymentCompleted(
                request.behalfId,
                request.groupId,
                request.bellenorId,
                "registration_fee",
                request.groupType?.lowercase(),
                request.groupActivity,
                request.entryPoint,
                null,
                outcome,
                "Stripe",
                error?.internalErrorKey,
                request.total
            )
            is CheckoutRequest.Payment -> analytics.paymentCompleted(
                request.behalfId,
                request.groupId,
                request.postId,
                "payment_request",
                request.groupType?.lowercase(),
                request.groupActivity,
                request.entryPoint,
                request.initiatedPaymentId,
                outcome,
                "Stripe",
                error?.internalErrorKey,
                request.total
            )
            else -> Unit
        }
    }

    /**
     * Steps run in order: configure and build the sheet, present it unless the activity is being
     * recreated, then observe state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no request there is nothing to pay, so the activity closes without setting a result
        // and the caller receives RESULT_CANCELED.
        val request = this.request ?: run {
            finish()
            return
        }
                try {
                    initPaymentSheet(request)
                    // On recreation the sheet is not presented again, which keeps the customer
                    // from being shown a second sheet for the same payment.
                    if (savedInstanceState == null) {
                        presentPaymentSheet(request)
                    }
                    observeCheckoutState()
                } catch (e: Throwable) {
                    // Any setup failure is shown, logged and ends the activity with no result set,
                    // which the caller receives as RESULT_CANCELED.
                    ToastHelper.toastError(e)
                    CrashReport.log(e)
                    finish()
        }
    }

    companion object {

        /**
         * Private keys, so requests and errors cross the intent boundary only through
         * createIntent, getRequest and getError.
         */
        private const val EXTRA_REQUEST = "extra_request"
        private const val EXTRA_ERROR = "extra_error"

        @JvmStatic
        fun createIntent(context: Context, request: CheckoutRequest): Intent {
            return Intent(context, CheckoutActivity::class.java)
                .putExtra(EXTRA_REQUEST, request)
        }

        /**
         * Returns null for a null intent or when no error extra is present.
         */
        fun getError(data: Intent?): BellenorError? {
            return data?.getParcelableExtra(EXTRA_ERROR)
        }

        fun getRequest(data: Intent?): CheckoutRequest? {
            return data?.getParcelableExtra(EXTRA_REQUEST)
        }

        private fun getRequestFor(activity: CheckoutActivity): CheckoutRequest? {
            return getRequest(activity.intent)
        }

        /**
         * Reads the lazily loaded request and throws if it is null.
         */
        private fun getViewModelFactory(activity: CheckoutActivity): ViewModelProvider.Factory {
            return CheckoutViewModel.factory(requireNotNull(activity.request))
        }
    }
}
