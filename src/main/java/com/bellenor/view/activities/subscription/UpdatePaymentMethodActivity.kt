/*
 * Lets the user enter a new payment card for an existing subscription. onCreate sets up the card
 * form and its note, whose text and linked page depend on whether the user's country code is "NO".
 * Saving reads the card details from the card widget and passes them to createPaymentMethod.
 * onPaymentSuccess then returns RESULT_OK to the caller and closes the screen.
 */
package com.bellenor.view.activities.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPaymentCardBinding
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper

class UpdatePaymentMethodActivity : SubscriptionPaymentMethodActivity() {

    private lateinit var binding: ActivityPaymentCardBinding

    /**
     * This is a getter, so it reads Me's current country code on each access rather than once.
     */
    private val isNorwayPayment: Boolean
        get() = Me.iso2CountryCode == "NO"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)

        binding.buttonAction.text = getString(R.string.new_payment_method_action_save_card)
        binding.buttonAction.setOnClickListener { onSaveButtonClick(it) }
        binding.cardNote.setOnClickListener { eReadMoreAboutPaymentCard(it) }
        binding.cardNote.text = TextHelper.getText(this, if (isNorwayPayment) R.string.payment_enter_payment_card_note else R.string.payment_enter_payment_card_note_global)

        binding.rememberCardRow.isVisible = false
    }

    override fun onGooglePayReady(isReady: Boolean) {
    }

    /**
     * Opens the page with more information about paying by card.
     */
    private fun eReadMoreAboutPaymentCard(view: View) {
        // Taps on the note are ignored while modal progress is showing.
        if (isInModalProgress) {
            return
        }

        if (isNorwayPayment) {
            IntentHelper.openInBrowser(this, "https://stripe.com/docs/security")
        } else {
            IntentHelper.openInBrowser(this, "https://www.company.example/terms/")
        }
    }

    /**
     * Handle [R.id.button_action] clicks.
     */
    private fun onSaveButtonClick(v: View) {
        // When the widget yields no params, the click does nothing and the keyboard stays open.
        val paymentMethodCreateParams = binding.cardWidget.paymentMethodCreateParams ?: return
        UiHelper.hideKeyboard(this)
        createPaymentMethod(paymentMethodCreateParams)
    }

    public override fun onPaymentSuccess() {
        // The caller receives RESULT_OK before the screen closes.
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * @param subscriptionGid the GID of the subscription to receive the updated payment method
         */
        fun createIntent(context: Context, subscriptionGid: String): Intent {
            val intent = Intent(context, UpdatePaymentMethodActivity::class.java)
            // The subscription GID travels under the "subscription_gid" extra key.
            intent.putExtra("subscription_gid", subscriptionGid)
            return intent
        }
    }
}
