/*
 * Provides a shared card-entry screen whose action button and note link are wired here while
 * subclasses provide the action itself and the Norway flag. The flag selects the note text and
 * which page the note opens. While modal progress is active, the action button is disabled and
 * taps, note taps and back presses are ignored.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.View
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPaymentCardBinding
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethodCreateParams

abstract class PaymentCardActivity : PayActivity() {
    lateinit var binding: ActivityPaymentCardBinding

    /**
     * Runs when the action button is tapped, but only when no modal progress is active.
     */
    abstract fun onExecuteAction()

    /**
     * Chooses the note text in onCreate and the page the note opens, so both stay consistent.
     */
    abstract fun isNorwayPayment(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPaymentCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // Bind listeners
        binding.buttonAction.setOnClickListener { view -> eAction(view) }
        binding.cardNote.setOnClickListener { view -> eReadMoreAboutPaymentCard(view) }

        // Card note
        binding.cardNote.text = TextHelper.getText(
            this,
            if (isNorwayPayment())
                R.string.payment_enter_payment_card_note
            else
                R.string.payment_enter_payment_card_note_global,
        )
    }

    private fun eAction(view: View) {
        // Besides the disabled button, this check also stops taps that arrive while progress is
        // active.
        if (isInModalProgress) {
            return
        }

        onExecuteAction()
    }

    private fun eReadMoreAboutPaymentCard(view: View) {
        if (isInModalProgress) {
            return
        }

        if (isNorwayPayment()) {
            IntentHelper.openInBrowser(this, "https://stripe.com/docs/security")
            return
        }

        IntentHelper.openInBrowser(this, "https://www.company.example/terms/")
    }

    /**
     * Returns the card widget's parameters, which are nullable, so callers must handle a null
     * value.
     */
    fun getCardParams(): CardParams? {
        return binding.cardWidget.cardParams
    }

    fun getPaymentMethodCreateParams(): PaymentMethodCreateParams? {
        return binding.cardWidget.paymentMethodCreateParams
    }

    /**
     * Keeps the button's enabled state in step with the progress state, re-enabling it when
     * progress ends.
     */
    override fun onModalProgressStateChanged(inProgress: Boolean) {
        super.onModalProgressStateChanged(inProgress)

        binding.buttonAction.setEnabled(!inProgress)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Blocks leaving the screen while a modal operation is still running.
        if (isInModalProgress) {
            return
        }

        super.onBackPressed()
    }
}
