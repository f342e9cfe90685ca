/*
 * Displays one payment receipt as a date and a total amount. onFinishInflate looks up the two text
 * views, and bind fills them from the receipt and currency; until inflation has finished, bind
 * only stores the receipt. The total uses the caller's format choice, unless the presented amount
 * has a fractional part, in which case the exact format is forced.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import kotlin.jvm.JvmOverloads

class ClubPaymentReceiptItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var dateView: TextView? = null
    private var totalView: TextView? = null

    var receipt: PaymentReceipt? = null
        private set

    /**
     * Returns true whenever the presented amount is not whole. For example, a presented value of
     * 12.5 differs from 12.0, so the exact format is used; with 12.0, exactFormat decides.
     */
    private fun useExactFormat(exactFormat: Boolean, total: Long, currency: Currency): Boolean {
        val remainValue = currency.toPresent(total)
        return if (remainValue == remainValue.toInt().toDouble()) exactFormat else true
    }

    fun bind(receipt: PaymentReceipt, currency: Currency?, exactFormat: Boolean) {
        this.receipt = receipt
        dateView?.text = DatetimeFormatter.getDefault().formatDateOfBirth(receipt.timestamp)
        if (currency != null) {
            if (useExactFormat(exactFormat, receipt.total, currency)) {
                totalView?.text = currency.exactFormat(currency.toPresent(receipt.total))
            } else {
                totalView?.text = currency.simpleFormat(currency.toPresent(receipt.total))
            }
        } else {
            // Without a currency, the amount cannot be formatted, so the total is blanked.
            totalView?.text = ""
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dateView = findViewById(R.id.date)
        totalView = findViewById(R.id.total)
    }
}
