/*
 * Shows the receipt for one paid instalment of a subscription. onCreate inflates the layout and
 * calls setupInstalment, closing the screen if that returns false. Data then arrives through
 * onInstalmentLoaded and onCurrencyLoaded, and the code handles them in either order. Item rows
 * get amounts only if the currency is already known. When the currency arrives later,
 * onCurrencyLoaded fills those amounts by finding each row through the PaymentItem stored in its
 * view tag.
 */
package com.bellenor.view.activities.subscription

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.forEach
import androidx.core.view.isVisible
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentInstalment
import com.bellenor.sdk.domain.model.payment.PaymentItem
import com.bellenor.sdk.domain.model.payment.PaymentSubscription
import com.bellenor.sdk.util.time.format.shortDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySubscriptionReceiptBinding
import com.bellenor.view.widgets.HorizontalLabeledTextView

class SubscriptionReceiptActivity : BaseInstalmentActivity() {

    private lateinit var binding: ActivitySubscriptionReceiptBinding

    private fun buildCategoryView(item: PaymentItem): View {
        // Inflated with attachToRoot false so the caller adds it itself. The item goes into the
        // tag, but onCurrencyLoaded only changes views that cast to HorizontalLabeledTextView.
        return (layoutInflater.inflate(R.layout.payment_receipt_detail_items_category, binding.receiptItems, false) as TextView).apply {
            tag = item
            text = item.category
        }
    }

    private fun buildItemView(item: PaymentItem): View {
        return (layoutInflater.inflate(R.layout.payment_receipt_detail_item, binding.receiptItems, false) as HorizontalLabeledTextView).apply {
            tag = item
            setLabel(item.description)
            // If the currency has not loaded yet, the amount stays blank until onCurrencyLoaded
            // sets it from the tagged item.
            currency?.let { currency ->
                setText(currency.exactFormat(item.amount))
            }
        }
    }

    private fun getPaidDate(instalment: PaymentInstalment): String {
        // Prefers the instalment's paid date and falls back to the receipt timestamp. With neither
        // it returns an empty string, which setValueText turns into a hidden row.
        return instalment.paidDate?.let { shortDateTimeFormatter.format(it) } ?: instalment.receipt?.timestamp?.let { shortDateTimeFormatter.format(it) } ?: ""
    }

    private fun setValueText(view: HorizontalLabeledTextView, text: String?) {
        // Null or empty text hides the row, so a missing receipt field leaves no blank label.
        view.isVisible = !text.isNullOrEmpty()
        view.setText(text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySubscriptionReceiptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews()

        // Without a loaded instalment the screen has nothing to show, so it closes.
        if (!setupInstalment()) {
            finish()
        }
    }

    override fun onCurrencyLoaded(currency: Currency) {
        // Does nothing if the instalment is not loaded yet, because onInstalmentLoaded formats the
        // total itself once both are available.
        instalment?.let { instalment ->
            setValueText(binding.paidTotal, currency.exactFormat(instalment.total))

            // Refresh the amounts of the already built item rows
            binding.receiptItems.forEach { view ->
                (view.tag as? PaymentItem)?.let { item ->
                    (view as? HorizontalLabeledTextView)?.setText(currency.exactFormat(item.amount))
                }
            }
        }
    }

    override fun onInstalmentLoaded(subscription: PaymentSubscription, instalment: PaymentInstalment) {
        setValueText(binding.receiptTitle, subscription.title)
        // Shown only when the receipt has a positive instalment count. For example,
        // instalmentNumber 2 and numInstalments 6 pass 2 and 6 to the string. A missing receipt
        // gives 0 and hides the row.
        binding.instalmentNum.isVisible = (instalment.receipt?.numInstalments ?: 0) > 0
        binding.instalmentNum.setText(getString(R.string.general_x_of_x, instalment.receipt?.instalmentNumber ?: 0, instalment.receipt?.numInstalments ?: 0))

        val hasItems = instalment.items.isNotEmpty()
        binding.headerItems.isVisible = hasItems
        binding.receiptItems.isVisible = hasItems
        // Cleared first so that a repeated load does not append duplicate rows.
        binding.receiptItems.removeAllViews()
        instalment.items.forEach { item ->
            if (item.category.isNotEmpty()) {
                binding.receiptItems.addView(buildCategoryView(item))
            }
            binding.receiptItems.addView(buildItemView(item))
        }

        // Covers the case where the currency arrived before the instalment.
        currency?.let { currency ->
            setValueText(binding.paidTotal, currency.exactFormat(instalment.total))
        }

        setValueText(binding.recipientClub, subscription.groupName)
        val contactPerson = subscription.contactPerson
        // When contactPerson is null, both the name and email rows end up hidden.
        binding.recipientName.setText(contactPerson?.name)
        binding.recipientName.isVisible = !contactPerson?.name.isNullOrEmpty()
        binding.recipientEmail.setText(contactPerson?.email)
        binding.recipientEmail.isVisible = !contactPerson?.email.isNullOrEmpty()

        setValueText(binding.behalfOf, instalment.receipt?.behalfOfName)
        setValueText(binding.groupName, subscription.groupName)
        setValueText(binding.receiptDate, getPaidDate(instalment))
        setValueText(binding.paymentSource, instalment.receipt?.paymentSource)
        setValueText(binding.paymentId, instalment.receipt?.simpleId)
    }

    companion object {
        /**
         * Delegates to the base class builder and passes this class, so the intent opens the
         * receipt screen with both IDs.
         */
        fun createIntent(context: Context, subscriptionId: String, instalmentId: String): Intent {
            return BaseInstalmentActivity.createIntent(context, SubscriptionReceiptActivity::class.java, subscriptionId, instalmentId)
        }
    }

}
