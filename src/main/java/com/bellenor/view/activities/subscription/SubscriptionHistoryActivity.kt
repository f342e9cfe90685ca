/*
 * Shows one payment subscription's instalment history as a list. The subscription id comes from
 * the launching intent, and an empty id closes the activity before any view is built. onCreate
 * creates the adapter before it starts the subscription observer and the currency collector, so
 * both callbacks update that instance. A loaded subscription sets the subtitle, passes its
 * currency code to the currency view model and sends the filtered instalments to the adapter.
 * Currency updates reach the adapter separately, and tapping an instalment opens its detail
 * screen.
 */
package com.bellenor.view.activities.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payment.PaymentSubscriptionViewModel
import com.bellenor.sdk.util.observeDataStateOnStarted
import com.bellenor.bellenor.databinding.ActivityRecyclerListBinding
import com.bellenor.utils.dp
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.adapters.payments.SubscriptionInstalmentAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubscriptionHistoryActivity : AbstractBellenorActivity() {

    companion object {

        /**
         * Uses the same extra key that readSubscriptionIdExtra reads, so the two keys must stay
         * identical.
         */
        fun createIntent(context: Context, subscriptionId: String): Intent {
            return Intent(context, SubscriptionHistoryActivity::class.java)
                .putExtra("subscription_gid", subscriptionId)
        }
    }

    private val viewModel: PaymentSubscriptionViewModel by viewModels()
    private val currencyViewModel: DynamicCurrencyViewModel by viewModels()

    /**
     * Lazy, so the intent is read only when onCreate first touches the id.
     */
    private val subscriptionId: String by lazy { readSubscriptionIdExtra() }

    private lateinit var binding: ActivityRecyclerListBinding

    private var subscription: PaymentSubscription? = null
    private var currency: Currency? = null
    private var adapter: SubscriptionInstalmentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra arrives here as an empty string and closes the screen.
        if (subscriptionId.isEmpty()) {
            finish()
            return
        }

        binding = ActivityRecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()

        adapter = SubscriptionInstalmentAdapter(layoutInflater, Int.MAX_VALUE, true) {
            openInstalmentDetail(it)
        }

        // Setup RecyclerView
        binding.recyclerView.setPadding(0, 16.dp(), 0, 0)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@SubscriptionHistoryActivity)
            setHasFixedSize(true)
            adapter = this@SubscriptionHistoryActivity.adapter
        }

        viewModel.getSubscription(subscriptionId)
            .observeDataStateOnStarted(this) {
                onSubscriptionLoaded(it)
            }

        lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer currency arrives.
            currencyViewModel.currency.collectLatest { currency ->
                if (currency != null) {
                    onCurrencyLoaded(currency)
                }
            }
        }
    }

    private fun readSubscriptionIdExtra(): String {
        return intent.getStringExtra("subscription_gid") ?: ""
    }

    private fun openInstalmentDetail(instalment: PaymentInstalment) {
        startActivity(
            SubscriptionInstalmentDetailActivity.createIntent(
                this,
                subscriptionId,
                instalment.id
            )
        )
    }

    internal fun onCurrencyLoaded(currency: Currency) {
        this.currency = currency
        adapter?.updateCurrency(currency)
    }

    /**
     * A null subscription closes the screen, just as a missing id does.
     */
    private fun onSubscriptionLoaded(subscription: PaymentSubscription?) {
        if (subscription == null) {
            finish()
            return
        }

        this.subscription = subscription

        setSubtitle(subscription.title)

        // Hands the subscription's own currency code to the currency view model.
        currencyViewModel.currencyCode = subscription.currency

        // History shows paid instalments and exempt ones that are overdue (not due today)
        val instalments = subscription.instalments
            .filter { instalment: PaymentInstalment ->
                instalment.status == PaymentInstalment.Status.PAID ||
                    (instalment.isOverDue() && !instalment.isOverdueToday() &&
                        instalment.status == PaymentInstalment.Status.EXEMPT)
            }

        // Only PAID instalments and EXEMPT ones overdue before today reach the adapter. For
        // example, an EXEMPT instalment that is overdue today is left out, and so is any
        // instalment with another status.
        adapter?.updateData(instalments)
    }
}
