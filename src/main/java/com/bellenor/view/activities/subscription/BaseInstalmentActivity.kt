/*
 * Reads a subscription id and an instalment id from the launching intent, loads that subscription
 * and picks the instalment with the matching id. It then passes the subscription's currency code
 * to the currency view model. Subclasses call setupInstalment and receive onInstalmentLoaded once
 * both objects are found. They also receive onCurrencyLoaded for each non-null currency. The
 * companion builds an intent carrying both ids.
 */
package com.bellenor.view.activities.subscription

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.view.activities.AbstractBellenorActivity
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.PathAndIntentHelpers

abstract class BaseInstalmentActivity : AbstractBellenorActivity() {

    var subscription: PaymentSubscription? = null
    var instalment: PaymentInstalment? = null

    var currency: Currency? = null

    abstract fun onCurrencyLoaded(currency: Currency)

    private val viewModel: PaymentSubscriptionViewModel by viewModels()
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    /**
     * A missing extra becomes an empty string, which setupInstalment treats as no id.
     */
    val subscriptionId: String by lazy { intent.getStringExtra(EXTRA_SUBSCRIPTION_ID) ?: "" }
    val instalmentId: String by lazy { intent.getStringExtra(EXTRA_INSTALMENT_ID) ?: "" }

    /**
     * Returns false without starting any loading when either id is empty. Otherwise it starts
     * observing the subscription and collecting currencies, then returns true.
     */
    fun setupInstalment(): Boolean {
        if (subscriptionId.isEmpty() || instalmentId.isEmpty()) {
            return false
        }
        viewModel.getSubscription(subscriptionId).observeDataStateOnStarted(this) {
            onSubscriptionLoaded(it)
        }

        lifecycleScope.launch {
            currencyViewModel.currency
                .collectLatest { currency ->
                    this@BaseInstalmentActivity.currency = currency
                    // The currency field is overwritten even with null, but subclasses are told
                    // only about non-null values.
                    if (currency != null) {
                        onCurrencyLoaded(currency)
                    }
                }
        }
        return true
    }

    private fun onSubscriptionLoaded(subscription: PaymentSubscription?) {
        // A null subscription closes the screen, and so does an instalment id missing from its
        // list.
        if (subscription == null) {
            finish()
            return
        }
        val instalment = subscription.instalments.find { it.id == instalmentId }
        if (instalment == null) {
            finish()
            return
        }
        this.subscription = subscription
        this.instalment = instalment
        // The currency code is known only from the loaded subscription, so it is set here.
        currencyViewModel.currencyCode = subscription.currency
        onInstalmentLoaded(subscription, instalment)
    }

    abstract fun onInstalmentLoaded(subscription: PaymentSubscription, instalment: PaymentInstalment)

    companion object {

        const val EXTRA_INSTALMENT_ID = "instalment_id"
        const val EXTRA_SUBSCRIPTION_ID = "subscription_id"

        fun <T : BaseInstalmentActivity> createIntent(
            context: Context,
            clazz: Class<T>,
            subscriptionId: String,
            instalmentId: String
        ): Intent {
            // Both extras use the same keys that the lazy ids read back.
            return PathAndIntentHelpers.intentWithExtra(context, clazz, EXTRA_SUBSCRIPTION_ID, subscriptionId).apply {
                putExtra(EXTRA_INSTALMENT_ID, instalmentId)
            }
        }
    }
}
