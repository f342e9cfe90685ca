/*
 * Shows a card entry screen that replaces the payment method of one subscription, which is
 * identified by the GID passed through createIntent. Pressing save turns the card widget's input
 * into creation params and hands them to the inherited createPaymentMethod. The resulting hooks
 * each call the view model's changeSubscriptionPaymentMethod with a different key map. The view
 * model's LiveData drives the progress display, error dialogs and further payment actions through
 * the client secret. On success the screen returns RESULT_OK and closes.
 */
package com.bellenor.feature.subscription.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.bellenor.controller.engine.BellenorError
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityPaymentCardBinding
import com.bellenor.view.helper.Errors
import com.bellenor.view.helper.IntentHelper
import com.bellenor.view.helper.TextHelper
import com.bellenor.view.helper.UiHelper
import com.stripe.android.model.PaymentMethod
import dagger.hilt.android.EntryPointAccessors
import com.bellenor.di.AppComponent

class UpdatePaymentMethodActivity : SubscriptionPaymentMethodActivity() {

    private lateinit var binding: ActivityPaymentCardBinding
    private val viewModel: SubscriptionViewModel by viewModels { AppComponent.viewModelFactory(this) }
    private val subscriptionGid by lazy { intent.getStringExtra(EXTRA_SUBSCRIPTION_GID) ?: "" }

    /**
     * Holds the id of the last created method so a later setup-only callback can send it together
     * with the setup id.
     */
    private var paymentMethodId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected members are set before the base
        // class's onCreate runs.
        EntryPointAccessors.fromApplication<UpdatePaymentMethodActivity_GeneratedInjector>(this).injectUpdatePaymentMethodActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)
        binding.buttonAction.text = getString(R.string.new_payment_method_action_save_card)
        binding.buttonAction.setOnClickListener(::onSaveButtonClick)
        binding.cardNote.setOnClickListener(::eReadMoreAboutPaymentCard)
        binding.cardNote.text = TextHelper.getText(
            this,
            if (isNorwayPayment()) R.string.payment_enter_payment_card_note else R.string.payment_enter_payment_card_note_global
        )
        binding.rememberCardRow.setVisibility(View.GONE)

        // viewmodel
        viewModel.progress.observe(this) {
            if (it) showProgress() else hideProgress()
        }

        viewModel.error.observe(this) {
            Errors.showSubscriptionErrorDialog(this, it)
        }
        viewModel.clientSecret.observe(this) {
            handleNextActionForPayment(it!!)
        }
        viewModel.changeSubscriptionPaymentMethodSuccess.observe(this) {
            onPaymentSuccess()
        }
    }

    private fun eReadMoreAboutPaymentCard(view: View){
        // Taps are ignored while modal progress is shown.
        if (isInModalProgress) return
        if (isNorwayPayment()) {
            IntentHelper.openInBrowser(this, "https://stripe.com/docs/security")
        } else {
            IntentHelper.openInBrowser(this, "https://www.app.example/terms/")
        }
    }

    /**
     * Only the exact code "NO" selects the Norway note and link; every other value uses the global
     * variants.
     */
    private fun isNorwayPayment() = Me.iso2CountryCode == "NO"

    private fun onSaveButtonClick(v: View) {
        // If the widget yields no params, the method returns without hiding the keyboard or
        // starting creation.
        val cardValue = binding.cardWidget.paymentMethodCreateParams ?: return
        UiHelper.hideKeyboard(this)
        createPaymentMethod(cardValue)
    }

    override fun onPaymentMethodCreated(method: PaymentMethod) {
        // A method without an id is ignored. Otherwise its id is stored for onNoPaymentAreDue and
        // sent under the paymentMethodId key.
        paymentMethodId = method.id ?: return
        viewModel.changeSubscriptionPaymentMethod(subscriptionGid, mapOf("paymentMethodId" to method.id.orEmpty()))
    }

    override fun onPaymentAuthenticated(paymentIntentId: String) {
        // After authentication the change is keyed by the payment intent id instead of the method
        // id.
        viewModel.changeSubscriptionPaymentMethod(subscriptionGid, mapOf("intentId" to paymentIntentId))
    }

    override fun onNoPaymentAreDue(setupId: String) {
        // Depends on paymentMethodId having been set in onPaymentMethodCreated; if it was never
        // set, orEmpty sends an empty string.
        viewModel.changeSubscriptionPaymentMethod(
            subscriptionGid,
            mapOf("paymentMethodId" to paymentMethodId.orEmpty(), "setupId" to setupId)
        )
    }

    override fun onGooglePayError(error: BellenorError) {
        // do nothing
    }
    
    override fun onGooglePayReady(ready: Boolean) {
        
    }

    override fun onPaymentSuccess() {
        // A caller that started this screen for a result receives RESULT_OK with no data intent.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {

        private const val EXTRA_SUBSCRIPTION_GID = "subscription_gid"

        /**
         * Builds the launch intent; the subscription GID is the only extra this screen reads.
         */
        fun createIntent(
            context: Context,
            subscriptionGid: String,
        ) = Intent(context, UpdatePaymentMethodActivity::class.java).apply {
            putExtra(EXTRA_SUBSCRIPTION_GID, subscriptionGid)
        }

    }
}
