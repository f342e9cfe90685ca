/*
 * Registers a payment card for the signed-in user. Card fields read by the parent
 * PaymentCardActivity are turned into a Stripe card token, and the token is sent to
 * walletApi.createPaymentAccount with the "STRIPE" provider. The resulting PaymentAccount goes
 * back to the caller with RESULT_OK under EXTRA_RESULT_PAYMENT_ACCOUNT, and then the activity
 * finishes. The parent's action button starts this through onExecuteAction; the modal progress
 * flag is raised before tokenization and lowered only when tokenization fails.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.session.Me
import android.content.Intent
import android.os.Bundle
import com.bellenor.app.AppConfig
import com.bellenor.controller.api.walletApi
import com.bellenor.controller.engine.BellenorError
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.bellenor.R
import com.bellenor.utils.Logger
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.UiHelper
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

class RegisterPaymentCardActivity : PaymentCardActivity() {

    companion object {
        /**
         * Key for the created PaymentAccount in the result Intent; callers should read it only
         * after RESULT_OK.
         */
        const val EXTRA_RESULT_PAYMENT_ACCOUNT = "result_payment_account"
    }

    // ===========================================================================================
    // Override (PaymentCardActivity)
    // ===========================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.buttonAction.setText(R.string.payment_register_payment_card)
    }

    override fun onExecuteAction() {
        // If getCardParams returns null, the action stops here, before the keyboard is hidden or
        // progress is shown.
        val cardParams: CardParams = getCardParams() ?: return
        UiHelper.hideKeyboard(this)
        isInModalProgress = true
        // Tokenization is asynchronous. On success the progress flag is not lowered here; control
        // passes straight to createPaymentAccount, which runs under withModalProgress.
        Stripe(this, AppConfig.STRIPE_KEY).createCardToken(cardParams, null, null, object : ApiResultCallback<Token> {
            override fun onError(e: Exception) {
                Logger.default.loge(e)
                // UI work is skipped if the activity is already finishing when the callback
                // arrives. When the Stripe-specific dialog is not shown (it returns false), a
                // general payment-failure dialog is shown instead.
                if (!isFinishing) {
                    isInModalProgress = false
                    if (!Errors.showStripeErrorDialog(this@RegisterPaymentCardActivity, e, null)) {
                        Errors.showGeneralPaymentFailedErrorDialog(this@RegisterPaymentCardActivity, null)
                    }
                }
            }

            override fun onSuccess(result: Token) {
                createPaymentAccount(result.id)
            }
        })
    }

    override fun onStripeError(error: Exception) {
    }

    override fun onPaymentSuccess() {
    }

    override fun onPaymentError(error: BellenorError, throwable: Throwable?) {
    }

    override fun onPaymentProgressChanged(inProgress: Boolean) {
    }

    /**
     * Norway handling is chosen only when the user's ISO two-letter country code is exactly "NO".
     */
    override fun isNorwayPayment() = Me.iso2CountryCode == "NO"

    // ===========================================================================================
    // Private
    // ===========================================================================================

    private fun createPaymentAccount(cardToken: String) {
        val context = this
        // On failure the error is converted to a BellenorError and shown, and the activity stays
        // open so the user can try again.
        withModalProgress { walletApi.createPaymentAccount("STRIPE", cardToken) }
            .onSuccess { account: PaymentAccount ->
                val resultIntent = Intent().putExtra(EXTRA_RESULT_PAYMENT_ACCOUNT, account)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
            .onFailure {
                Errors.showPaymentAccountError(context, BellenorError.from(it), null)
            }
    }
}
