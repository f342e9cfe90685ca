/*
 * Hosts Stripe Connect's embedded account-onboarding flow for the account named in the launching
 * intent, and reports the outcome through the activity result. onCreate finishes with
 * RESULT_CANCELED when the request extra is missing. Otherwise it registers with
 * EmbeddedComponentManager, starts collecting the view model's state and shows the onboarding
 * controller. The controller's exit, dismissal and load-error callbacks are forwarded to
 * PayoutOnboardingViewModel. The activity finishes once that state becomes Finished or Failed,
 * returning RESULT_OK or RESULT_FIRST_USER with an error message that getError reads back.
 */
package com.bellenor.feature.payout.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bellenor.bellenor.R
import com.bellenor.view.activities.AbstractBellenorActivity
import com.stripe.android.connect.AccountOnboardingController
import com.stripe.android.connect.AccountOnboardingListener
import com.stripe.android.connect.AccountOnboardingProps
import com.stripe.android.connect.EmbeddedComponentManager
import com.stripe.android.connect.StripeComponentController
import com.stripe.android.connect.appearance.Appearance
import com.stripe.android.connect.appearance.Button
import com.stripe.android.connect.appearance.Colors
import com.stripe.android.connect.appearance.CornerRadius
import kotlinx.coroutines.launch

class AccountOnboardingActivity : AbstractBellenorActivity() {

    companion object {
        private const val EXTRA_REQUEST = "extra_request"
        private const val EXTRA_ERROR = "extra_error"

        @JvmStatic
        fun createIntent(context: Context, request: AccountOnboardingRequest): Intent {
            return Intent(context, AccountOnboardingActivity::class.java)
                .putExtra(EXTRA_REQUEST, request)
        }

        /**
         * Returns null when data is null or has no error extra.
         */
        internal fun getError(data: Intent?): String? {
            return data?.getStringExtra(EXTRA_ERROR)
        }
    }

    /**
     * This is read once from the launching intent. It is null when the extra is missing, which
     * onCreate treats as a cancel.
     */
    private val request: AccountOnboardingRequest? by lazy {
        getRequest(intent)
    }

    /**
     * The factory calls requireNotNull on request, so the view model must not be touched before
     * onCreate's null check has passed.
     */
    private val viewModel: PayoutOnboardingViewModel by viewModels {
        val accountId = requireNotNull(request).accountId
        PayoutOnboardingViewModel.Factory(accountId)
    }

    /**
     * The manager is built on first use inside presentOnboarding. Because fetchClientSecret points
     * at the view model, building it also creates the view model. It is null only when request is
     * null.
     */
    private val embeddedComponentManager: EmbeddedComponentManager? by lazy {
        request?.let { payoutRequest ->
            EmbeddedComponentManager(
                publishableKey = payoutRequest.stripePublishableKey,
                fetchClientSecret = viewModel::fetchClientSecret,
                appearance = createAppearance()
            )
        }
    }

    private var onboardingController: AccountOnboardingController? = null
    /**
     * This flag stops the controller from being shown twice in one instance. It is not saved in
     * the bundle, so a recreated activity shows the flow again.
     */
    private var hasPresentedOnboarding = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This check must run before anything touches viewModel or embeddedComponentManager.
        if (request == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Registration with the activity happens here in onCreate, before the manager or any
        // controller is created.
        EmbeddedComponentManager.onActivityCreate(this)
        observeState()
        presentOnboarding()
    }

    private fun getRequest(data: Intent?): AccountOnboardingRequest? {
        return data?.getParcelableExtra(EXTRA_REQUEST)
    }

    private fun presentOnboarding() {
        val manager = embeddedComponentManager ?: return
        // The flag is set before the controller is built, so a repeat call returns even if
        // creation throws.
        if (hasPresentedOnboarding) return

        hasPresentedOnboarding = true
        // The collection options ask for eventually due fields and include future requirements, so
        // the user may be asked for more than is currently due.
        val controller = manager.createAccountOnboardingController(
            this,
            getString(R.string.payout_method_go_to_verification),
            AccountOnboardingProps(
                collectionOptions = AccountOnboardingProps.CollectionOptions(
                    AccountOnboardingProps.FieldOption.EVENTUALLY_DUE,
                    AccountOnboardingProps.FutureRequirementOption.INCLUDE
                )
            )
        )

        controller.listener = object : AccountOnboardingListener {
            override fun onExit() {
                viewModel.onOnboardingExit()
            }

            override fun onLoadError(error: Throwable) {
                viewModel.onOnboardingFailed(error)
            }
        }
        // Dismissal is handled like an explicit exit, so closing the sheet also goes through
        // onOnboardingExit.
        controller.onDismissListener = StripeComponentController.OnDismissListener {
            viewModel.onOnboardingExit()
        }
        controller.show()
        onboardingController = controller
    }

    private fun observeState() {
        // lifecycleScope cancels this collection when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                when (state) {
                    // Idle keeps the activity open while onboarding continues.
                    PayoutOnboardingState.Idle -> Unit
                    PayoutOnboardingState.Finished -> finishWithResult()
                    is PayoutOnboardingState.Failed -> finishWithError(state.error)
                }
            }
        }
    }

    /**
     * Every corner radius is set to 8, and all colors are resolved from app resources.
     */
    private fun createAppearance(): Appearance = Appearance.Builder()
        .colors(createConnectColors())
        .cornerRadius(
            CornerRadius.Builder()
                .base(8.0f)
                .form(8.0f)
                .button(8.0f)
                .badge(8.0f)
                .overlay(8.0f)
                .build()
        )
        .buttonPrimary(
            Button(
                color(R.color.semantic_fill_default_primary),
                color(R.color.transparent),
                color(R.color.text_on_foreground_primary)
            )
        )
        .buttonSecondary(
            Button(
                color(R.color.semantic_fill_default_inverted),
                color(R.color.border_gray),
                color(R.color.bellenor_btn_primary_plain_text)
            )
        )
        .build()

    private fun createConnectColors(): Colors = Colors.Builder()
        .primary(color(R.color.text_primary))
        .text(color(R.color.text_primary))
        .secondaryText(color(R.color.text_secondary))
        .background(color(R.color.md_theme_background_secondary))
        .border(color(R.color.border_gray))
        .danger(color(R.color.text_destructive))
        .offsetBackground(color(R.color.md_theme_surface))
        .formBackground(color(R.color.md_theme_surface))
        .formHighlightBorder(color(R.color.border_gray))
        .formAccent(color(R.color.text_primary))
        .actionPrimaryText(color(R.color.text_primary))
        .actionSecondaryText(color(R.color.text_secondary))
        .build()

    /**
     * Resolves the color resource using this activity's context and theme.
     */
    private fun color(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

    private fun finishWithResult() {
        // The launching intent is copied, so the caller gets the original request extra back with
        // the result.
        setResult(RESULT_OK, Intent(intent))
        finish()
    }

    private fun finishWithError(error: Throwable) {
        // RESULT_FIRST_USER keeps failure apart from RESULT_CANCELED, which is used only for a
        // missing request. The message extra may be null if the throwable has no message.
        setResult(RESULT_FIRST_USER, Intent(intent).putExtra(EXTRA_ERROR, error.message))
        finish()
    }
}
