/*
 * Shows one saved payment card as a row. Child views are looked up once after inflation, and
 * assigning account fills them in through updatePaymentAccount. That method sets the brand text
 * and last digits, then picks a brand icon or hides it, and finally shows either the expired badge
 * or a formatted expiry date. The child references are only set in onFinishInflate, so an account
 * assigned before inflation finishes draws nothing. The default badge is controlled separately
 * through setDefaultVisible.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.model.entities.PaymentAccount
import com.bellenor.bellenor.R

class PaymentAccountItemView : LinearLayout {
    private var accountIconView: ImageView? = null
    private var accountTypeView: TextView? = null
    private var expireDateView: TextView? = null
    private var last4DigitsView: TextView? = null
    private var statusDefaultView: TextView? = null
    private var statusExpiredView: TextView? = null

    /**
     * Assigning null stores it but leaves on screen whatever the previous account drew, since
     * updatePaymentAccount returns at once on null.
     */
    var account: PaymentAccount? = null
        set(account) {
            field = account
            updatePaymentAccount(account)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        accountIconView = findViewById(R.id.account_icon)
        accountTypeView = findViewById(R.id.account_type)
        expireDateView = findViewById(R.id.expire_date)
        statusExpiredView = findViewById(R.id.status_expired)
        statusDefaultView = findViewById(R.id.status_default)
        last4DigitsView = findViewById(R.id.last_4_digits)

        // In the layout editor, sample values are drawn so the row has visible content.
        if (isInEditMode) {
            accountIconView?.setImageResource(R.drawable.icon_payment_method_visa)
            accountTypeView?.text = "Visa"
            expireDateView?.text = "12/2019"
            last4DigitsView?.text = "**4837"
        }
    }

    private fun updatePaymentAccount(paymentAccount: PaymentAccount?) {
        if (paymentAccount == null) return

        val brandType = paymentAccount.brand
        accountTypeView?.text = brandType
        last4DigitsView?.text = paymentAccount.displayedLastDigits

        // Brand matching ignores case, so "VISA" and "visa" both get the Visa icon. "American
        // Express" and "amex" share the Amex icon.
        var knownCardType = true
        if ("Visa".equals(brandType, ignoreCase = true)) {
            accountIconView?.setImageResource(R.drawable.icon_payment_method_visa)
        } else if ("MasterCard".equals(brandType, ignoreCase = true)) {
            accountIconView?.setImageResource(R.drawable.icon_payment_method_mastercard)
        } else if ("American Express".equals(brandType, ignoreCase = true)
            || "amex".equals(brandType, ignoreCase = true)
        ) {
            accountIconView?.setImageResource(R.drawable.icon_payment_method_amex)
        } else {
            knownCardType = false
        }

        // An unrecognized brand hides the icon rather than leaving a previous account's icon
        // showing.
        accountIconView?.visibility = if (knownCardType) View.VISIBLE else View.GONE

        val expired = paymentAccount.isExpired
        statusExpiredView?.visibility = if (expired) View.VISIBLE else View.GONE
        // An expired card shows the badge instead of a date, so the date text is left as it was
        // and the method ends here.
        if (expired) {
            expireDateView?.visibility = View.GONE
            return
        } else {
            expireDateView?.visibility = View.VISIBLE
        }

        val expMonth = paymentAccount.expMonth
        val expYear = paymentAccount.expYear
        // The month is zero-padded to two digits and the year to four; for example, month 3 and
        // year 2019 give "03/2019".
        expireDateView?.text = String.format("%02d/%04d", expMonth, expYear)
    }

    /**
     * This is independent of account, so callers set it per row; the badge is not reset when
     * account changes.
     */
    fun setDefaultVisible(defaultVisible: Boolean) {
        statusDefaultView?.visibility = if (defaultVisible) View.VISIBLE else View.GONE
    }
}
