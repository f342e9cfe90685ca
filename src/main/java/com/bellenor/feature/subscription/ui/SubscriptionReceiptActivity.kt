/*
 * Shows a receipt for one subscription instalment, built from two records that load independently.
 * The activity reads a subscription id, an instalment id and a currency from its launch intent,
 * asks the view model for both records, and caches each in a field as it arrives. Whichever
 * observer fires second supplies the pair that lets onInstalmentLoaded fill the layout; until both
 * are non-null, the receipt fields stay unfilled. Each render clears and rebuilds the item list,
 * and any field whose value is null or empty is hidden rather than shown blank.
 */
package com.bellenor.feature.subscription.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.bellenor.feature.subscription.model.entity.SubscriptionEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentEntity
import com.bellenor.feature.subscription.model.entity.SubscriptionInstalmentItem
import com.bellenor.feature.subscription.vm.SubscriptionViewModel
import com.bellenor.model.pojo.Currency
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscriptionReceiptBinding
import com.bellenor.utils.DateUtils
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.view.activities.AbstractBellenorActivity
import com.bellenor.view.widgets.HorizontalLabeledTextView
import dagger.hilt.android.EntryPointAccessors
import com.bellenor.di.AppComponent

class SubscriptionReceiptActivity : AbstractBellenorActivity() {

    companion object {

        private const val EXTRA_SUBSCRIPTION_GID = "subscription_gid"
        private const val EXTRA_INSTALMENT_GID = "instalment_gid"
        private const val EXTRA_CURRENCY = "currency"

        /**
         * The currency is cast to Parcelable so the Parcelable overload of putExtra is chosen; it
         * must always be supplied, because the activity unwraps it with a non-null assertion.
         */
        fun createIntent(
            context: Context,
            subscriptionGid: String,
            instalmentGid: String,
            currency: Currency
        ): Intent {
            return Intent(context, SubscriptionReceiptActivity::class.java)
                .putExtra(EXTRA_SUBSCRIPTION_GID, subscriptionGid)
                .putExtra(EXTRA_INSTALMENT_GID, instalmentGid)
                .putExtra(EXTRA_CURRENCY, currency as Parcelable)
        }

    }

    private lateinit var binding: ActivitySubscriptionReceiptBinding

    private val viewModel: SubscriptionViewModel by viewModels { AppComponent.viewModelFactory(this) }
    private val instalmentGid: String by lazy { intent.getStringExtra(EXTRA_INSTALMENT_GID).orEmpty() }
    private val subscriptionGid: String by lazy { intent.getStringExtra(EXTRA_SUBSCRIPTION_GID).orEmpty() }
    /**
     * Throws if the activity is started without the currency extra; being lazy, the intent is read
     * only on first use.
     */
    private val currency: Currency by lazy { intent.getParcelableExtra(EXTRA_CURRENCY)!! }

    /**
     * Latest value from each observer, kept so that the other observer can pair its own result
     * with it.
     */
    private var instalment: SubscriptionInstalmentEntity? = null
    private var subscription: SubscriptionEntity? = null

    private fun buildCategoryView(item: SubscriptionInstalmentItem): View {
        // Passing receiptItems as parent with attachToRoot false gives the view layout params from
        // the container, while the caller adds it.
        val view = layoutInflater.inflate(R.layout.payment_receipt_detail_items_category, binding.receiptItems, false) as TextView
        view.text = item.category
        return view
    }

    private fun buildItemView(item: SubscriptionInstalmentItem): View {
        val view = layoutInflater.inflate(R.layout.payment_receipt_detail_item, binding.receiptItems, false) as HorizontalLabeledTextView
        view.setLabel(item.description)
        view.setText(currency.exactFormat(item.amount))
        return view
    }

    /**
     * Prefers paidDate when it is positive; a null or zero paidDate falls back to the receipt's
     * UTC timestamp string, and with no receipt or timestamp the result is an empty string, which
     * setValueText then hides.
     */
    private fun getPaidDate(instalment: SubscriptionInstalmentEntity): String {
        return if ((instalment.paidDate ?: 0L) > 0L) {
            DatetimeFormatter.getDefault().formatShortWithYear(
                instalment.paidDate!!,
                false
            )
        } else {
            instalment.receipt?.timestamp?.let {
                DatetimeFormatter.getDefault().formatShortWithYear(
                    DateUtils.utcStringToUtcTimestamp(it),
                    false
                )
            }.orEmpty()
        }
    }

    private fun onInstalmentLoaded(
        instalment: SubscriptionInstalmentEntity?,
        subscription: SubscriptionEntity?,
    ) {
        // Runs on every emission from either source, so the first call usually returns here until
        // the other record has arrived.
        if (instalment == null || subscription == null) {
            return
        }
        setValueText(binding.receiptTitle, subscription.title)

        val receipt = instalment.receipt

        // For example, instalmentNumber 2 and numInstalments 6 fills general_x_of_x with 2 and 6;
        // with no receipt both become 0 and the line is hidden, though its text is still set.
        binding.instalmentNum.isVisible = (receipt?.numInstalments ?: 0) > 0
        binding.instalmentNum.setText(getString(R.string.general_x_of_x, receipt?.instalmentNumber ?: 0, receipt?.numInstalments ?: 0))
        binding.headerItems.isVisible = !instalment.items.isNullOrEmpty()
        binding.receiptItems.isVisible = !instalment.items.isNullOrEmpty()
        // Without clearing, a repeated emission would append a second copy of every row.
        binding.receiptItems.removeAllViews()
        instalment.items?.forEach { item ->
            val category = item.category
            // A header is added before each item that has a category, so consecutive items sharing
            // one category each get their own header.
            if (!category.isNullOrEmpty()) {
                binding.receiptItems.addView(buildCategoryView(item))
            }
            binding.receiptItems.addView(buildItemView(item))
        }
        setValueText(binding.paidTotal, currency.exactFormat(instalment.total))
        setValueText(binding.recipientClub, subscription.groupName)

        val recipientContact = subscription.contactPerson
        binding.recipientName.setText(recipientContact?.name)
        binding.recipientName.isVisible = !recipientContact?.name.isNullOrEmpty()
        binding.recipientEmail.setText(recipientContact?.email)
        binding.recipientEmail.isVisible = !recipientContact?.email.isNullOrEmpty()

        setValueText(binding.behalfOf, receipt?.behalfOfName)
        setValueText(binding.groupName, subscription.groupName)
        setValueText(binding.receiptDate, getPaidDate(instalment))
        setValueText(binding.paymentSource, receipt?.paymentSource)
        setValueText(binding.paymentId, receipt?.simpleGid)
    }

    /**
     * Hides the row for null or empty text so labels never appear without a value.
     */
    private fun setValueText(view: HorizontalLabeledTextView, text: String?) {
        view.isVisible = !text.isNullOrEmpty()
        view.setText(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members are injected before super.onCreate, ahead of any base-class setup.
        EntryPointAccessors.fromApplication<SubscriptionReceiptActivity_GeneratedInjector>(this).injectSubscriptionReceiptActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySubscriptionReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // Both observers are bound to this activity's lifecycle; each stores its record and
        // re-renders with the other's cached value.
        viewModel.getInstalment(instalmentGid).observe(this) { entity ->
            instalment = entity
            onInstalmentLoaded(instalment = entity, subscription = subscription)
        }

        viewModel.getSimpleSubscriptionById(subscriptionGid).observe(this) { entity ->
            subscription = entity
            onInstalmentLoaded(instalment = instalment, subscription = entity)
        }
    }

}
