/*
 * Shows one payout account row with its name, last digits and an optional warning. Child views are
 * found in onFinishInflate, and assigning account runs update, which fills the text and picks at
 * most one status message.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.bellenor.R

class PayoutAccountItemView : LinearLayout {
    private var accountNameView: TextView? = null
    private var last4DigitsView: TextView? = null
    private var statusTextView: TextView? = null

    /**
     * A null account leaves the row showing whatever was set before.
     */
    var account: PayoutAccount? = null
        set(account) {
            field = account
            update(account)
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()

        accountNameView = findViewById(R.id.account_name)
        statusTextView = findViewById(R.id.status_text)
        last4DigitsView = findViewById(R.id.last_4_digits)

        if (isInEditMode) {
            accountNameView?.text = "Payout account"
            statusTextView?.text = ""
            last4DigitsView?.text = "**4837"
        }
    }

    private fun update(payoutAccount: PayoutAccount?) {
        if (payoutAccount == null) return

        accountNameView?.text = payoutAccount.name
        last4DigitsView?.text = payoutAccount.displayLastDigits

        var showStatus = true
        // Verification-required is checked before missing-account, so it wins when both are true.
        // When neither holds, the status view is hidden and its old text is left in place.
        when {
            payoutAccount.isVerificationRequired -> setStatusText(R.string.payout_status_extra_verification_title, R.color.bellenor_orange)
            payoutAccount.isMissingAccount -> setStatusText(R.string.payout_status_missing_information_title, R.color.bellenor_orange)
            else -> showStatus = false
        }

        statusTextView?.visibility = if (showStatus) View.VISIBLE else View.GONE
    }

    private fun setStatusText(statusStringId: Int, colorId: Int) {
        statusTextView?.setText(statusStringId)
        // The color is resolved from the view's resources on each call; both warnings pass the
        // same orange color.
        statusTextView?.setTextColor(resources.getColor(colorId))
    }
}
