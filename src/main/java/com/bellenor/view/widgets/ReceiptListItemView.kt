/*
 * Row view for a receipt list that fills a date card, title, subtitle and fee from child views
 * found by id after inflation. The fee is kept as a raw Long through setFee(Long) and only reaches
 * the screen when bind formats it with a Currency. For that reason setFee(Long) has to be called
 * before bind.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.bellenor.R

@StabilityInferred(parameters = 0)
class ReceiptListItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These stay null until onFinishInflate, so any setter called earlier does nothing.
     */
    private var dateCardView: DateCardView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var feeView: TextView? = null


    private var fee: Long = 0L

    /**
     * A null currency clears the fee text. Otherwise the stored fee goes through toPresent and
     * then exactFormat.
     */
    fun bind(currency: Currency?) {
        if (currency == null) {
            setFee("")
        } else {
            setFee(currency.exactFormat(currency.toPresent(fee)))
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        dateCardView = findViewById(R.id.date_card)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        feeView = findViewById(R.id.fee)
    }

    fun setDate(timestamp: Long) {
        dateCardView?.setDate(timestamp)
    }

    fun setFee(fee: CharSequence?) {
        feeView?.text = fee
    }

    fun setSubtitle(subtitle: CharSequence?) {
        // Null or empty text hides the subtitle, and the previous text stays in the hidden view.
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView?.visibility = View.VISIBLE
            subtitleView?.text = subtitle
        } else {
            subtitleView?.visibility = View.GONE
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView?.text = title
    }

    /**
     * Only stores the value; nothing is shown until bind runs.
     */
    fun setFee(fee: Long) {
        this.fee = fee
    }

}
