/*
 * Shows one subscription instalment (due date, status badge, paid date, amount and per-item
 * breakdown) and opens a receipt for paid instalments. The base activity drives loading and calls
 * back into onInstalmentLoaded and onCurrencyLoaded. Both callbacks end in
 * updateCurrencyRelatedViews, which writes amounts only once both the currency and the instalment
 * are present, so the null guards let the two callbacks arrive in either order. Line items go to
 * ItemAdapter, which formats each amount with the currency it was last given. The receipt button
 * first looks up a payment receipt by id and falls back to the instalment receipt screen.
 */
package com.bellenor.view.activities.subscription

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.domain.usecase.payment.QueryPaymentReceiptUseCase
import com.bellenor.sdk.util.coroutine.launchCatching
import com.bellenor.sdk.util.time.format.shortDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityRecurringPaymentDetailBinding
import com.bellenor.bellenor.databinding.SubscribedCourseProductBinding
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.adapters.ListRecyclerAdapter
import com.bellenor.view.adapters.ViewBindingHolder

class SubscriptionInstalmentDetailActivity : BaseInstalmentActivity() {

    companion object {

        /**
         * Delegates to the inherited createIntent overload, passing this class as the target
         * together with both ids.
         */
        fun createIntent(context: Context, subscriptionId: String, instalmentId: String) =
            createIntent(context, SubscriptionInstalmentDetailActivity::class.java, subscriptionId, instalmentId)

    }

    private lateinit var binding: ActivityRecurringPaymentDetailBinding

    /**
     * Stays null until onCreate runs; the callbacks use safe calls, so they skip the list while it
     * is null.
     */
    private var productAdapter: ItemAdapter? = null

    /**
     * Touches only the strike-through bit and keeps every other paint flag; inv() builds a mask
     * that clears just that bit.
     */
    private fun setStrikeout(view: TextView, add: Boolean) {
        if (add) {
            view.paintFlags = view.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            view.paintFlags = view.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecurringPaymentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // Initialize recycler view
        productAdapter = ItemAdapter(layoutInflater)
        // The adapter is attached before setupInstalment runs, because onInstalmentLoaded drops
        // the items if productAdapter is still null.
        with(binding.products) {
            layoutManager = LinearLayoutManager(this@SubscriptionInstalmentDetailActivity)
            adapter = productAdapter
        }

        binding.paymentActionViewReceipt.setOnClickListener { viewReceipt() }

        // Load data
        if (!setupInstalment()) {
            // A false result from setupInstalment closes the screen without showing anything.
            finish()
        }
    }

    override fun onCurrencyLoaded(currency: Currency) {
        // Update adapter with new currency
        productAdapter?.updateCurrency(currency)
        // Reformats the amount and sum; returns early if the instalment has not been loaded yet.
        updateCurrencyRelatedViews(currency)
    }

    override fun onInstalmentLoaded(
        subscription: PaymentSubscription,
        instalment: PaymentInstalment,
    ) {
        title = subscription.title
        setSubtitle(subscription.memberName)
        binding.dueDate.text = shortDateTimeFormatter.format(instalment.dueDate)
        // Exempt instalments show their amount struck through; passing false clears the flag again
        // when the same view later shows another status.
        setStrikeout(binding.amount, instalment.status == PaymentInstalment.Status.EXEMPT)

        // Update payment status.
        val paymentDate = instalment.paidDate
        // The payment date row needs both PAID status and a non-null paidDate, so a PAID
        // instalment without a date hides the row.
        val showPaymentDate = instalment.status == PaymentInstalment.Status.PAID && paymentDate != null
        // Three exhaustive whens over the status set the label colour, text and badge tint. PAID
        // uses the success colours, FAILED the error and destructive colours, and every other
        // status the neutral surface colours.
        with(binding.paymentStatus) {
            setTextColor(
                when (instalment.status) {
                    PaymentInstalment.Status.PAID -> getColor(R.color.md_theme_onPrimary)
                    PaymentInstalment.Status.FAILED -> getColor(R.color.md_theme_onError)
                    PaymentInstalment.Status.SCHEDULED,
                    PaymentInstalment.Status.EXEMPT,
                    PaymentInstalment.Status.CANCELLED,
                        -> getColor(R.color.md_theme_onSurfaceVariant)
                },
            )

            setText(
                when (instalment.status) {
                    PaymentInstalment.Status.PAID -> resources.getString(R.string.payment_status_paid)
                    PaymentInstalment.Status.FAILED -> resources.getString(R.string.payment_status_failed)
                    PaymentInstalment.Status.SCHEDULED -> resources.getString(R.string.payment_status_scheduled)
                    PaymentInstalment.Status.EXEMPT -> resources.getString(R.string.payment_status_exempt)
                    PaymentInstalment.Status.CANCELLED -> resources.getString(R.string.general_cancelled)
                },
            )

            backgroundTintList = ColorStateList.valueOf(
                when (instalment.status) {
                    PaymentInstalment.Status.PAID -> getColor(R.color.md_theme_extended_success)
                    PaymentInstalment.Status.FAILED -> getColor(R.color.md_theme_extended_destructive)
                    PaymentInstalment.Status.SCHEDULED,
                    PaymentInstalment.Status.EXEMPT,
                    PaymentInstalment.Status.CANCELLED,
                        -> getColor(R.color.md_theme_surfaceDim)
                },
            )
        }

        binding.paymentDateLayout.isVisible = showPaymentDate
        if (showPaymentDate) {
            binding.paymentDate.text = shortDateTimeFormatter.format(paymentDate)
        }

        // Only paid instalments offer the receipt action.
        binding.paymentActionViewReceipt.isVisible = instalment.status == PaymentInstalment.Status.PAID

        productAdapter?.submitList(instalment.items)
        // Passes the currency already held by the base class, which covers the case where the
        // currency loaded before the instalment.
        updateCurrencyRelatedViews(currency)
    }

    private fun updateCurrencyRelatedViews(currency: Currency?) {
        currency ?: return
        val instalment = instalment ?: return

        with (binding) {
            // Both the headline amount and the product sum show instalment.total rather than a sum
            // computed from the items.
            amount.text = currency.exactFormat(instalment.total)
            productSum.text = currency.exactFormat(instalment.total)
        }
    }

    private fun viewReceipt() {
        val receiptId = instalment?.receipt?.id
        // A null or empty receipt id skips the lookup and opens the instalment receipt directly.
        if (receiptId.isNullOrEmpty()) {
            viewInstalmentReceipt()
        } else {
            // The lookup runs in lifecycleScope. A null result and a thrown failure both fall back
            // to the instalment receipt screen.
            lifecycleScope.launchCatching {
                QueryPaymentReceiptUseCase(receiptId).invoke()
            }.onSuccess {
                if (it != null) {
                    // Opens the receipt by the id the query returned, not by the id stored on the
                    // instalment.
                    viewPaymentReceipt(it.id)
                } else {
                    viewInstalmentReceipt()
                }
            }.onFailure {
                viewInstalmentReceipt()
            }
        }
    }

    private fun viewInstalmentReceipt() {
        startActivity(
            SubscriptionReceiptActivity.createIntent(
                this,
                subscriptionId,
                instalmentId,
            ),
        )
    }

    private fun viewPaymentReceipt(id: String) {
        startActivity(ComposeHostActivity.createIntent(this, BellenorRoute.PaymentReceiptDetail(id, false)))
    }

    /**
     * Binds PaymentItem rows. The currency is held apart from the list, so changing it rebinds
     * every row without resubmitting items.
     */
    class ItemAdapter(
        private val inflater: LayoutInflater,
    ) : ListRecyclerAdapter<PaymentItem, ViewBindingHolder<SubscribedCourseProductBinding>>() {

        private var currency: Currency? = null

        override val itemComparator = null
        override val itemDiffCallback = null
        override val coroutineScope = null

        @SuppressLint("NotifyDataSetChanged")
        fun updateCurrency(currency: Currency?) {
            this.currency = currency
            // A full refresh is needed because every visible row's amount depends on the currency.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(
            holder: ViewBindingHolder<SubscribedCourseProductBinding>,
            position: Int,
        ) {
            with (holder.binding) {
                val item = getItem(position)
                title.text = item.description
                summary.isVisible = !item.options.isNullOrEmpty()
                // The text is set even when the summary is hidden; it is simply not shown.
                summary.text = item.options
                // Until a currency arrives the value text is set to null, which leaves the row's
                // amount blank.
                value.text = currency?.exactFormat(item.amount)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ) = ViewBindingHolder(SubscribedCourseProductBinding.inflate(inflater, parent, false))
    }

}
