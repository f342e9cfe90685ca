/*
 * Lists one BehalfOfPaymentRespondentView per payment respondent on top of ListLinearLayout. The
 * currency and two click listeners are stored so that initItemView can apply them to an item view.
 * The setters also push these values to the current child views, and the listener setters push
 * them to the cached item views as well. update rebinds the existing item views when their count
 * matches the respondent count; otherwise it clears them and builds new ones.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.Payment
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.bellenor.R

class BehalfOfPaymentRespondentsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListLinearLayout<BehalfOfPaymentRespondentView>(
    context,
    attrs,
    defStyleAttr
) {

    private var onBehalfHeaderClickListener: BehalfOfPaymentRespondentView.OnBehalfHeaderClickListener? = null
    private var onButtonClickListener: BehalfOfPaymentRespondentView.OnButtonClickListener? = null
    private var currency: Currency? = null

    init {
        // In the layout editor preview, shows one empty item.
        if (isInEditMode) {
            addItemView()
        }
    }

    fun bindCurrency(currency: Currency) {
        this.currency = currency
        val count = itemViewCount
        for (i in 0 until count) {
            val itemView = getItemViewAt(i)
            itemView?.bindCurrency(currency)
        }
    }

    override fun getItemResourceId(): Int = R.layout.behalf_of_payment_respondent

    override fun initItemView(itemView: BehalfOfPaymentRespondentView) {
        onBehalfHeaderClickListener?.let {
            itemView.setOnBehalfHeaderClickListener(it)
        }
        onButtonClickListener?.let {
            itemView.setOnButtonClickListener(it)
        }
        currency?.let {
            itemView.bindCurrency(it)
        }
    }

    fun setOnBehalfHeaderClickListener(listener: BehalfOfPaymentRespondentView.OnBehalfHeaderClickListener?) {
        onBehalfHeaderClickListener = listener
        for (i in 0 until childCount) {
            (getChildAt(i) as BehalfOfPaymentRespondentView).setOnBehalfHeaderClickListener(listener)
        }
        // The cached item views get the listener too, so each of them holds the current listener.
        for (itemView in cachedItemViews) {
            itemView.setOnBehalfHeaderClickListener(listener)
        }
    }

    fun setOnButtonClickListener(listener: BehalfOfPaymentRespondentView.OnButtonClickListener?) {
        onButtonClickListener = listener
        for (i in 0 until childCount) {
            (getChildAt(i) as BehalfOfPaymentRespondentView).setOnButtonClickListener(listener)
        }
        for (itemView in cachedItemViews) {
            itemView.setOnButtonClickListener(listener)
        }
    }

    fun update(payment: Payment, respondents: List<PaymentRespondent>) {
        val size = respondents.size
        // Claimable is false only for a single respondent who is the user; with zero respondents,
        // or two or more, it is true.
        val isClaimable = if (size == 1) { !respondents[0].isSelf } else true
        val itemViewCount = itemViewCount
        val n = size
        // For example, 3 views and 2 respondents means all views are cleared and 2 are added; 2
        // views and 2 respondents means both are rebound in place.
        if (itemViewCount != n) {
            clearItemViews()
            for (respondent in respondents) {
                // If addItemView returns null, that respondent gets no view.
                addItemView()?.bind(payment, respondent, isClaimable)
            }
        } else {
            for (i in 0 until n) {
                getItemViewAt(i)?.bind(payment, respondents[i], isClaimable)
            }
        }
    }
}
